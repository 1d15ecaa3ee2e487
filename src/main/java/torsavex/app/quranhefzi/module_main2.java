/*
 * An Android screen that waits until its layout is measured, then loads a saved layout and
 * arranges a tiled background, two garden images, an animated GIF and five copies of one sign
 * image with text and number labels; tapping a sign opens the module_masjed activity. Lifecycle
 * callbacks become named events ("activity_create", "activity_resume", "activity_keypress" and
 * others) raised through processBA, which calls the matching static underscore method below. The
 * static fields are shared by every instance, so only the instance held in mostCurrent drives the
 * views. _showgif starts TimerGif1 and each _timergif1_tick shows the next frame. The back key
 * stops that timer and finishes the screen.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_main2 extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; WaitForLayout,
	 * afterFirstLayout and ResumeMessage compare against it so a stale instance does nothing, and
	 * every static event method reaches its views through it, so those methods need it non-null.
	 */
	public static module_main2 mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width; once true, further polls stop
	 * at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it gates building processBA and
	 * is passed as the firstTime flag, so the GIF timer is initialized only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances and built only on the first onCreate; every event, hook and sub
	 * lookup in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout; onResume uses that null to tell the first
	 * resume from later ones.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; null means no items, and onCreateOptionsMenu then returns
     * false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up the activity_keypress handler; null means not looked up yet, so
     * the lookup runs once on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Created in _process_globals and initialized on the first create with the event prefix
     * "TimerGif1", so its ticks reach _timergif1_tick.
     */
    public static Timer _timergif1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gifd1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggif1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblc5 = null;
/**
 * Copied into module_masjed by _getmasjed only when the network flag is set; _process_globals
 * resets it to an empty string.
 */
public static String _strcheckq = "";
/**
 * Copied into module_masjed together with _strcheckq on the online path of _getmasjed; reset to 0
 * in _process_globals.
 */
public static long _intchecktime = 0L;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public torsavex.app.quranhefzi.main _main = null;
public torsavex.app.quranhefzi.service_my _service_my = null;
public torsavex.app.quranhefzi.module_game _module_game = null;
public torsavex.app.quranhefzi.module_game2 _module_game2 = null;
public torsavex.app.quranhefzi.module_iq _module_iq = null;
public torsavex.app.quranhefzi.module_main _module_main = null;
public torsavex.app.quranhefzi.module_joz _module_joz = null;
public torsavex.app.quranhefzi.module_masjed _module_masjed = null;
public torsavex.app.quranhefzi.module_group _module_group = null;
public torsavex.app.quranhefzi.module_sign _module_sign = null;
public torsavex.app.quranhefzi.module_step _module_step = null;
public torsavex.app.quranhefzi.module_kamin _module_kamin = null;
public torsavex.app.quranhefzi.code_my _code_my = null;
public torsavex.app.quranhefzi.module_groups _module_groups = null;
public torsavex.app.quranhefzi.module_sale _module_sale = null;
public torsavex.app.quranhefzi.module_ghavanin _module_ghavanin = null;
public torsavex.app.quranhefzi.module_comment _module_comment = null;
public torsavex.app.quranhefzi.module_kaminlist _module_kaminlist = null;
public torsavex.app.quranhefzi.module_grouplist _module_grouplist = null;
public torsavex.app.quranhefzi.module_about _module_about = null;
public torsavex.app.quranhefzi.module_banned _module_banned = null;
public torsavex.app.quranhefzi.module_events _module_events = null;
public torsavex.app.quranhefzi.module_comment2 _module_comment2 = null;
public torsavex.app.quranhefzi.module_dialog _module_dialog = null;
public torsavex.app.quranhefzi.module_dialogdl _module_dialogdl = null;
public torsavex.app.quranhefzi.module_info _module_info = null;
public torsavex.app.quranhefzi.module_salatin _module_salatin = null;
public torsavex.app.quranhefzi.module_sort _module_sort = null;
public torsavex.app.quranhefzi.module_users _module_users = null;
public torsavex.app.quranhefzi.module_users2 _module_users2 = null;
public torsavex.app.quranhefzi.module_avatar _module_avatar = null;
public torsavex.app.quranhefzi.module_help _module_help = null;
public torsavex.app.quranhefzi.module_image _module_image = null;
public torsavex.app.quranhefzi.module_imgmax _module_imgmax = null;
public torsavex.app.quranhefzi.code_multipartpost _code_multipartpost = null;
public torsavex.app.quranhefzi.module_gethelp _module_gethelp = null;
/**
 * Font asset name obtained from code_my in _activity_create and loaded as the typeface of every
 * label in _setobjects.
 */
public static String _strfont = "";
/**
 * Index of the GIF frame on screen; _timergif1_tick advances it and wraps it to 0 at the frame
 * count.
 */
public static int _intframe1 = 0;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA, registers this class's methods
		// for event dispatch and records the screen density used for scaling; later creations
		// reuse all three.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_main2");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (module_main2).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView, otherwise Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The activity link is cleared until afterFirstLayout supplies the new one, so process
		// code does not reach a BA from an older instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size until Android measures it, so WaitForLayout polls every 5 ms; the
		// first poll is posted here only when startFromActivity returns true.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

// Waits until the layout has been measured before creating the activity.
static class WaitForLayout implements Runnable {
	public void run() {
		// A poll left over after the layout was handled, or arriving while no instance is current,
		// does nothing.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// Width 0 means not measured yet; the same runnable is reposted every 5 ms until a size
		// appears.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pins the layout's params to the measured pixel size before any view is loaded into it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while this one was waiting; only the current one
    // goes on.
    if (this != mostCurrent)
		return;
    // Per-activity BA bound to this activity and layout with processBA as its parent; the weak
    // reference in sharedProcessBA lets process code reach it without keeping the activity alive.
    activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_main2");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view id numbering before this instance's views are created.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_main2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Order matters: process globals first, then _globals creates fresh view wrappers, then
    // activity_create loads the layout into them; running activity_create earlier would hit null
    // wrappers.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (module_main2) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // Cleared after the first create even when _activity_create failed, since that method catches
    // its own exceptions.
    isFirst = false;
    // activity_create may have caused onPause to clear mostCurrent; in that case the first
    // activity_resume is not raised here.
    if (this != mostCurrent)
    	return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (module_main2) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the menu is rebuilt through reflection so items added during
    // activity_create appear; failures are only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
	/**
	 * Collects items for onCreateOptionsMenu, which turns each into a real menu entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        // Each item gets its title, an icon when it has one, show-as-action value 1
        // (SHOW_AS_ACTION_IF_ROOM) on API 11+ when addToBar is set, and a listener raising
        // "<eventname>_click" with the name lowercased.
        for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
                } catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is routed to activity_actionbarhomeclick; every other item goes
    // to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class for code that needs to target this activity, such as StartActivity or
     * CallSubDelayed.
     */
    public static Class<?> getObject() {
        return module_main2.class;
    }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and handled on a later pass of
			// the message loop; other keys are handled now and fall through to the default when
			// the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
						HandleKeyDelayed hkd = new HandleKeyDelayed();
						hkd.kc = keyCode;
						BA.handler.post(hkd);
						return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key; false with the back key finishes the
			// activity. _activity_keypress always returns false, so every back press takes the
			// finish() branch.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeyDown, for activity_keyup; without that handler the key goes
		// straight to the default.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so later getIntent calls return the newest intent rather than the one the
		// activity started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran; no pause event is raised in that
        // case.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_main2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, so pressing back (which finishes the activity)
        // reports true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without touching this instance.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activity_resume is raised by afterFirstLayout instead; later resumes
        // post a ResumeMessage so the event runs after onResume returns.
        if (activityBA != null) { //will skip on the first time
            BA.handler.post(new ResumeMessage(mostCurrent));
		}
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
			
		}
		public void run() {
			// The message is dropped when the activity paused again or another instance became
			// current before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_main2) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result on to processBA first; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raising "globals" runs _globals, which creates this instance's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A grant value of 0 is PERMISSION_GRANTED; each permission raises its own event, so
        // results {0, -1} give (first, true) then (second, false).
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public static void initializeProcessGlobals() {
	 try {
		    // Calls main.initializeProcessGlobals in the app's package through reflection; any
		    // failure is wrapped in a RuntimeException and ends the create.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Loads the "frmmain2" layout into the wrappers made by _globals.
module_main2.mostCurrent._activity.LoadLayout("frmmain2",mostCurrent.activityBA);
// The timer object from _process_globals is initialized only on the first create, with a 1 ms
// interval that _showgif replaces.
if (_firsttime) { 
_timergif1.Initialize(processBA,"TimerGif1",(long) (1));};
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
// _setobjects must run before _showgif because it creates and places _imggif1, which _showgif
// draws into.
_setobjects();
_showgif();
 }catch (Exception e4) {
			processBA.setLastException(e4);
// Any failure is sent later to service_my's SendErr with "<activity title>_Activity_Create" and
// the exception message, and the screen stays open.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_main2.mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
// Only the back key is acted on: module_main is asked to run RefreshOffCoins later, the GIF timer
// is stopped so no tick touches the views after the finish, and the activity is finished.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"RefreshOffCoins");
_settimersfalse();
module_main2.mostCurrent._activity.Finish();
 };
 }catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_KeyPress"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
// Returning false in all cases, including after an error, lets the activity's default key handling
// follow.
return false;
}
/**
 * Nothing happens on pause or resume; the GIF timer is stopped only on the back key path or after
 * a tick error.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _getmasjed() throws Exception{
// The choice rests on code_my's network flag; offline only sets module_masjed's offline flag,
// online also copies the two check values, and both paths start module_masjed. Callers set
// module_masjed._strpart first.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._code_my._blnchecknetconnetion)) { 
mostCurrent._module_masjed._blnoffline = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_masjed.getObject()));
 }else {
mostCurrent._module_masjed._blnoffline = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_masjed._strcheckq = _strcheckq;
mostCurrent._module_masjed._intchecktime = _intchecktime;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_masjed.getObject()));
 };
return "";
}
public static String  _globals() throws Exception{
// Every wrapper is created fresh on each create; LoadLayout in _activity_create binds the layout's
// views to them, while _imggif1 is initialized in _setobjects instead.
mostCurrent._gifd1 = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgbg1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbg2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imggif1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblc5 = new anywheresoftware.b4a.objects.LabelWrapper();
// The font and frame index are reset on every create, before _activity_create sets them again.
_strfont = "";
_intframe1 = (int) (0);
return "";
}
public static String  _img1_click() throws Exception{
// Each of the first three signs stores its own letter in module_masjed._strpart before opening it.
mostCurrent._module_masjed._strpart = "A";
_getmasjed();
return "";
}
public static String  _img2_click() throws Exception{
mostCurrent._module_masjed._strpart = "J";
_getmasjed();
return "";
}
public static String  _img3_click() throws Exception{
mostCurrent._module_masjed._strpart = "S";
_getmasjed();
return "";
}
public static String  _img4_click() throws Exception{
// The fourth sign opens module_masjed only when the network flag is set; offline it shows a long
// toast and does nothing else.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._code_my._blnchecknetconnetion)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این امکان در وضعیت آفلاین در دسترس نیست"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._module_masjed._strpart = "V";
_getmasjed();
 };
return "";
}
public static String  _img5_click() throws Exception{
// The fifth sign only shows a short toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" به زودی ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
// Creates the timer object that _activity_create initializes on the first create, and resets the
// masjed check values.
_timergif1 = new anywheresoftware.b4a.objects.Timer();
_strcheckq = "";
_intchecktime = 0L;
return "";
}
public static String  _setobjects() throws Exception{
// The tiled panel background is set before the images are placed.
_tiledbackground();
// imgbg1's height comes from code_my using the activity height and the asset name, its width from
// that height; its top is 100%y minus its height, so it sits at the bottom left. Example: 1000 px
// tall screen and height 300 give top 700.
mostCurrent._imgbg1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"garden1.png")));
mostCurrent._imgbg1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"garden1.png",mostCurrent._imgbg1.getHeight())));
mostCurrent._imgbg1.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgbg1.getHeight()));
mostCurrent._imgbg1.setLeft((int) (0));
// Each bitmap is decoded with the view's size as the sample target rather than at its full size.
mostCurrent._imgbg1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"garden1.png",mostCurrent._imgbg1.getWidth(),mostCurrent._imgbg1.getHeight()).getObject());
mostCurrent._imgbg2.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"garden2.png")));
mostCurrent._imgbg2.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"garden2.png",mostCurrent._imgbg2.getHeight())));
mostCurrent._imgbg2.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgbg2.getHeight()));
// imgbg2 is placed at the bottom right: left is 100%x minus its width.
mostCurrent._imgbg2.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgbg2.getWidth()));
mostCurrent._imgbg2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"garden2.png",mostCurrent._imgbg2.getWidth(),mostCurrent._imgbg2.getHeight()).getObject());
// panel2 is a full-width strip at the bottom, 1/18 of imgbg1's height; a height of 360 gives 20
// px.
mostCurrent._panel2.setHeight((int) ((mostCurrent._imgbg1.getHeight()/(double)18)));
mostCurrent._panel2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel2.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._panel2.getHeight()));
mostCurrent._panel2.setLeft((int) (0));
// The GIF view is created in code, added at the bottom-right corner with size 0 and then resized;
// its left is imgbg2's left minus half its width, centring it on that edge, and its top is lowered
// by half of panel2's height.
mostCurrent._imggif1.Initialize(mostCurrent.activityBA,"ImgGif1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imggif1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(int) (0),(int) (0));
mostCurrent._imggif1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"gif3.gif")));
mostCurrent._imggif1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"gif3.gif",mostCurrent._imggif1.getHeight())));
mostCurrent._imggif1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imggif1.setLeft((int) (mostCurrent._imgbg2.getLeft()-(mostCurrent._imggif1.getWidth()/(double)2)));
mostCurrent._imggif1.setTop((int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imggif1.getHeight()+(mostCurrent._panel2.getHeight()/(double)2))));
// The middle sign's bottom edge is at 45%y and it is centred at 50%x.
mostCurrent._img2.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"tablo.png")));
mostCurrent._img2.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"tablo.png",mostCurrent._img2.getHeight())));
mostCurrent._img2.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA)-mostCurrent._img2.getHeight()));
mostCurrent._img2.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._img2.getWidth()/(double)2))));
mostCurrent._img2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tablo.png",mostCurrent._img2.getWidth(),mostCurrent._img2.getHeight()).getObject());
mostCurrent._img1.setHeight(mostCurrent._img2.getHeight());
mostCurrent._img1.setWidth(mostCurrent._img2.getWidth());
mostCurrent._img1.setTop(mostCurrent._img2.getTop());
// img1 and img3 copy img2's size, top and bitmap and are moved 1.3 widths right and left; with
// width 100 and img2 left 200, img1's left is 330, img3's left is 70, leaving 30 px gaps.
mostCurrent._img1.setLeft((int) (mostCurrent._img2.getLeft()+(1.3*mostCurrent._img1.getWidth())));
mostCurrent._img1.setBitmap(mostCurrent._img2.getBitmap());
mostCurrent._img3.setHeight(mostCurrent._img2.getHeight());
mostCurrent._img3.setWidth(mostCurrent._img2.getWidth());
mostCurrent._img3.setTop(mostCurrent._img2.getTop());
mostCurrent._img3.setLeft((int) (mostCurrent._img2.getLeft()-(1.3*mostCurrent._img3.getWidth())));
mostCurrent._img3.setBitmap(mostCurrent._img2.getBitmap());
mostCurrent._img4.setHeight(mostCurrent._img2.getHeight());
mostCurrent._img4.setWidth(mostCurrent._img2.getWidth());
// The second row starts at 45.5%y, just below the first row, whose bottom edge is 45%y.
mostCurrent._img4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45.5),mostCurrent.activityBA));
// img4 is centred on the midpoint of img2's right edge and img1's left edge; with the numbers
// above, (300)/2 + 330/2 - 50 = 265, so it spans 265 to 365 around 315.
mostCurrent._img4.setLeft((int) (((mostCurrent._img2.getLeft()+mostCurrent._img2.getWidth())/(double)2)+(mostCurrent._img1.getLeft()/(double)2)-(mostCurrent._img4.getWidth()/(double)2)));
mostCurrent._img4.setBitmap(mostCurrent._img2.getBitmap());
mostCurrent._img5.setHeight(mostCurrent._img2.getHeight());
mostCurrent._img5.setWidth(mostCurrent._img2.getWidth());
mostCurrent._img5.setTop(mostCurrent._img4.getTop());
// img5 is centred the same way between img2's right edge and img3's left edge; (300)/2 + 70/2 - 50
// = 135, so its centre is 185.
mostCurrent._img5.setLeft((int) (((mostCurrent._img2.getLeft()+mostCurrent._img2.getWidth())/(double)2)+(mostCurrent._img3.getLeft()/(double)2)-(mostCurrent._img5.getWidth()/(double)2)));
mostCurrent._img5.setBitmap(mostCurrent._img2.getBitmap());
// lbl1 is 15.5% of the sign's height and 70% of its width, 27% down and centred; only lbl1 is
// fitted by code_my, and the other four copy its size and text size so all five match.
mostCurrent._lbl1.setHeight((int) (mostCurrent._img1.getHeight()*0.155));
mostCurrent._lbl1.setWidth((int) (mostCurrent._img1.getWidth()*0.7));
mostCurrent._lbl1.setTop((int) (mostCurrent._img1.getTop()+mostCurrent._img1.getHeight()*0.27));
mostCurrent._lbl1.setLeft((int) (mostCurrent._img1.getLeft()+(mostCurrent._img1.getWidth()/(double)2)-(mostCurrent._lbl1.getWidth()/(double)2)));
mostCurrent._lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbl1);
mostCurrent._lbl2.setHeight(mostCurrent._lbl1.getHeight());
mostCurrent._lbl2.setWidth(mostCurrent._lbl1.getWidth());
mostCurrent._lbl2.setTop(mostCurrent._lbl1.getTop());
mostCurrent._lbl2.setLeft((int) (mostCurrent._img2.getLeft()+(mostCurrent._img2.getWidth()/(double)2)-(mostCurrent._lbl2.getWidth()/(double)2)));
mostCurrent._lbl2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbl2.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._lbl3.setHeight(mostCurrent._lbl1.getHeight());
mostCurrent._lbl3.setWidth(mostCurrent._lbl1.getWidth());
mostCurrent._lbl3.setTop(mostCurrent._lbl1.getTop());
mostCurrent._lbl3.setLeft((int) (mostCurrent._img3.getLeft()+(mostCurrent._img3.getWidth()/(double)2)-(mostCurrent._lbl3.getWidth()/(double)2)));
mostCurrent._lbl3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbl3.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._lbl4.setHeight(mostCurrent._lbl1.getHeight());
mostCurrent._lbl4.setWidth(mostCurrent._lbl1.getWidth());
// The second-row labels sit 28% down their signs instead of 27%.
mostCurrent._lbl4.setTop((int) (mostCurrent._img4.getTop()+mostCurrent._img4.getHeight()*0.28));
mostCurrent._lbl4.setLeft((int) (mostCurrent._img4.getLeft()+(mostCurrent._img4.getWidth()/(double)2)-(mostCurrent._lbl4.getWidth()/(double)2)));
mostCurrent._lbl4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbl4.setTextSize(mostCurrent._lbl1.getTextSize());
mostCurrent._lbl5.setHeight(mostCurrent._lbl1.getHeight());
mostCurrent._lbl5.setWidth(mostCurrent._lbl1.getWidth());
mostCurrent._lbl5.setTop(mostCurrent._lbl4.getTop());
mostCurrent._lbl5.setLeft((int) (mostCurrent._img5.getLeft()+(mostCurrent._img5.getWidth()/(double)2)-(mostCurrent._lbl5.getWidth()/(double)2)));
mostCurrent._lbl5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbl5.setTextSize(mostCurrent._lbl1.getTextSize());
// Number labels are 17% of a sign's height and 20% of its width, start 1% above its top and 28% in
// from its left; with a 200 px sign the height is 34 and the top is 2 px above the sign.
mostCurrent._lblc1.setHeight((int) (mostCurrent._img1.getHeight()*0.17));
mostCurrent._lblc1.setWidth((int) (mostCurrent._img1.getWidth()*0.2));
mostCurrent._lblc1.setTop((int) (mostCurrent._img1.getTop()-mostCurrent._img1.getHeight()*0.01));
mostCurrent._lblc1.setLeft((int) (mostCurrent._img1.getLeft()+mostCurrent._img1.getWidth()*0.28));
mostCurrent._lblc1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
// Each number label gets a fixed digit string passed through code_my._covertenglish2persian; only
// lblc1 is fitted and the rest copy its text size.
mostCurrent._lblc1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"7")));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblc1);
mostCurrent._lblc2.setHeight(mostCurrent._lblc1.getHeight());
mostCurrent._lblc2.setWidth(mostCurrent._lblc1.getWidth());
mostCurrent._lblc2.setTop(mostCurrent._lblc1.getTop());
mostCurrent._lblc2.setLeft((int) (mostCurrent._img2.getLeft()+mostCurrent._img2.getWidth()*0.28));
mostCurrent._lblc2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblc2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"9")));
mostCurrent._lblc2.setTextSize(mostCurrent._lblc1.getTextSize());
mostCurrent._lblc3.setHeight(mostCurrent._lblc1.getHeight());
mostCurrent._lblc3.setWidth(mostCurrent._lblc1.getWidth());
mostCurrent._lblc3.setTop(mostCurrent._lblc1.getTop());
mostCurrent._lblc3.setLeft((int) (mostCurrent._img3.getLeft()+mostCurrent._img3.getWidth()*0.28));
mostCurrent._lblc3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblc3.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"12")));
mostCurrent._lblc3.setTextSize(mostCurrent._lblc1.getTextSize());
mostCurrent._lblc4.setHeight(mostCurrent._lblc1.getHeight());
mostCurrent._lblc4.setWidth(mostCurrent._lblc1.getWidth());
mostCurrent._lblc4.setTop((int) (mostCurrent._img4.getTop()-mostCurrent._img4.getHeight()*0.01));
mostCurrent._lblc4.setLeft((int) (mostCurrent._img4.getLeft()+mostCurrent._img4.getWidth()*0.28));
mostCurrent._lblc4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblc4.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"4")));
mostCurrent._lblc4.setTextSize(mostCurrent._lblc1.getTextSize());
mostCurrent._lblc5.setHeight(mostCurrent._lblc1.getHeight());
mostCurrent._lblc5.setWidth(mostCurrent._lblc1.getWidth());
mostCurrent._lblc5.setTop(mostCurrent._lblc4.getTop());
mostCurrent._lblc5.setLeft((int) (mostCurrent._img5.getLeft()+mostCurrent._img5.getWidth()*0.28));
mostCurrent._lblc5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblc5.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"6")));
mostCurrent._lblc5.setTextSize(mostCurrent._lblc1.getTextSize());
return "";
}
public static String  _settimersfalse() throws Exception{
// Stops the GIF animation; it runs only from the back key path.
_timergif1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _showgif() throws Exception{
try {
// Frames from an earlier load are released before the GIF is decoded again from the assets.
mostCurrent._gifd1.DisposeFrames();
mostCurrent._gifd1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gif3.gif");
_intframe1 = (int) (0);
mostCurrent._imggif1.setBitmap(mostCurrent._gifd1.Frame(_intframe1));
// A frame delay below 1 is replaced by 1 so the timer always gets a positive interval; a delay of
// 0 becomes 1 ms.
if (mostCurrent._gifd1.Delay(_intframe1)>=1) { 
_timergif1.setInterval((long) (mostCurrent._gifd1.Delay(_intframe1)));
 }else {
_timergif1.setInterval((long) (1));
 };
_timergif1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ShowGif"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _tiledbackground() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// bg2.png is loaded at full size and wrapped in a BitmapDrawable so its tile mode can be set.
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg2.png").getObject()));
// setTileModeXY is called through reflection with Shader.TileMode values given by name.
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_bd.getObject());
// Repeat the bitmap in both directions to tile the panel background.
_r.RunMethod3("setTileModeXY","REPEAT","android.graphics.Shader$TileMode","REPEAT","android.graphics.Shader$TileMode");
// panel1 receives the tiled drawable as its background.
mostCurrent._panel1.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
}
public static String  _timergif1_tick() throws Exception{
try {
// The timer is switched off while the frame changes and on again at the end, so the new frame's
// interval is counted from this moment.
_timergif1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_intframe1 = (int) (_intframe1+1);
// The index wraps after the last frame; with 10 frames, index 9 is followed by 0.
if (_intframe1>=mostCurrent._gifd1.getFrameCount()) { 
_intframe1 = (int) (0);};
// Same minimum-of-1 rule as in _showgif, using the delay of the frame about to be shown.
if (mostCurrent._gifd1.Delay(_intframe1)>=1) { 
_timergif1.setInterval((long) (mostCurrent._gifd1.Delay(_intframe1)));
 }else {
_timergif1.setInterval((long) (1));
 };
mostCurrent._imggif1.setBitmap(mostCurrent._gifd1.Frame(_intframe1));
_timergif1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
// After an error the timer stays off, so the animation stops and the error goes to service_my's
// SendErr.
_timergif1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_TimerGif1_Tick"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
}
