/*
 * Runs one screen that lets the player pick an entry and a verse number, then starts a challenge
 * against another user or a group. The Activity callbacks at the top create the shared BA objects,
 * wait for the first layout pass, and forward every lifecycle, menu and key event as a named event
 * or hook. The static B4A-style subs below do the screen's work: _activity_create lays out the
 * views and fills the two spinners, either from a server reply (user mode) or from the local
 * database (group mode). _spinner1_itemclick keeps the verse spinner in step with the chosen
 * entry. _imgstart_click sends a check request, and _pfn1_ongetstringoklistener routes each reply
 * by its tag ("t1", "t2", "t3"). All of these subs reach the live instance through the static
 * mostCurrent and share the static fields for the selection state.
 */
package torsavex.app.quranhefzi;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ariaphotoshop.Photoshop;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.reza.sh.fastnet.Fastnet;
import com.reza.sh.fastnet.GetRequestRaper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields hold process-wide state that outlives any single instance of this Activity, while
 * instance fields hold the views and helpers of the instance that is currently shown.
 */
public class module_kamin extends Activity implements B4AActivity{
	/**
	 * Stays true until the first activity_create event has been raised. While true, onCreate
	 * builds processBA, the SHELL event is raised, and activity_create receives true as its
	 * first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause only when the instance is not finishing, and cleared in onDestroy. onCreate
     * uses it to finish a stale instance that was left behind.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * The instance whose views the static subs act on. It is set in onCreate and onResume and cleared
 * in onPause, so code that runs while the screen is paused sees null here.
 */
public static module_kamin mostCurrent;
	/**
	 * Static so that WaitForLayout, a static class, can tell that the first-layout work has
	 * already run.
	 */
	static boolean afterFirstLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process-level BA and the device scale are created only once per process; later
        // instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_kamin");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and it may point at this very instance,
			// so both cases are checked before finishing it.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (module_kamin).");
				p.finish();
			}
		}
        // Hooks receive this instance and an argument array (null here); where a hook's boolean
        // result is checked elsewhere, true means it handled the call.
        processBA.runHook("oncreate", this, null);
        // Android accepts window feature requests only before content is set, so this has to come
        // before setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The activity-level BA does not exist until afterFirstLayout creates it, so the shared
		// reference is cleared to avoid pointing at a previous instance's BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance, so the WaitForLayout poll runs the first-layout work again
		// for this one.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout once; if mostCurrent is null by then, the
	 * poll simply stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing width and height to the measured pixels keeps later layout code (such as
			// _setobjects, which reads the activity size) working from stable numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the ActivityWrapper, raises globals and then activity_create, and
	 * finally raises activity_resume. If this instance is no longer current, nothing is done.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_kamin");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the view id counter makes the views of this instance get ids from a fresh
        // count.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the wrapper is then
        // reinitialized against the new activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_kamin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The process globals must exist before globals and activity_create run, because those
        // subs read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_kamin) Create, isFirst = " + isFirst + " **");
        // The create event is raised while isFirst still holds its old value, so the first
        // instance in a process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may make another instance current, for example by starting a new one;
		// the resume event is then skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_kamin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on SDK 11 or later; any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Collects the items to add later in onCreateOptionsMenu. The list is created lazily on the
	 * first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A
	 * hook returning true takes over the whole menu. With no items, false is returned, so no menu
	 * is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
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
			// Each item's click is raised as "<eventname>_click", with the event name lower-cased
			// using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home button raises activity_actionbarhomeclick and consumes the selection; any
  * other item goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is always returned, so the menu is always displayed.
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
    /**
     * The focus event is raised only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to its lower-cased event name, passes the item title as the sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return module_kamin.class;
	}
	/**
	 * Each of these two flags caches a subExists lookup. It stays null until the first key event
	 * and is then fixed for the life of the instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * On SDK 18 or later, the back key is consumed at once and handled on a later handler turn.
	 * Other keys are handled directly and fall back to the default handling when the event returns
	 * false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// A true result means the key was consumed, so the default handling is skipped.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result counts as consumed. A false result for the
	 * back key finishes the activity here, and any other false result lets the caller fall back to
	 * the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Here this raises _activity_keypress below, which always returns false; for the back
			// key that sub has already finished the activity.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Mirrors onKeyDown for key-up: a hook first, then activity_keyup when that sub exists. A null
	 * or true result consumes the event.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Storing the new intent makes later getIntent calls see it rather than the intent that first
	 * started the screen.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * _activity is still null when the pause happens before the first layout completes, so no
     * pause event is raised in that case.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_kamin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed flag, so a pause caused by finishing reports
        // true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes the static subs and the ResumeMessage runner treat the screen
        // as inactive until onResume sets it again.
        mostCurrent = null;
        // Only an instance that is still alive is kept, so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later through the handler, not here, so that it runs after the rest
        	// of this resume pass.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs. A pause or a newer instance in between cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_kamin) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are forwarded to processBA; the hook receives only the request and result codes, not
	 * the intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and builds new view and helper objects for
	 * the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with true when the grant result
     * is 0 (PackageManager.PERMISSION_GRANTED) and false otherwise.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such
     * as a missing class or method, is rethrown as a RuntimeException and stops the create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * References to the other modules of the program; they start out null.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public service_my _service_my = null;
public module_game _module_game = null;
public module_game2 _module_game2 = null;
public module_iq _module_iq = null;
public module_main2 _module_main2 = null;
public module_main _module_main = null;
public module_joz _module_joz = null;
public module_masjed _module_masjed = null;
public module_group _module_group = null;
public module_sign _module_sign = null;
public module_step _module_step = null;
public code_my _code_my = null;
public module_groups _module_groups = null;
public module_sale _module_sale = null;
public module_ghavanin _module_ghavanin = null;
public module_comment _module_comment = null;
public module_kaminlist _module_kaminlist = null;
public module_grouplist _module_grouplist = null;
public module_about _module_about = null;
public module_banned _module_banned = null;
public module_events _module_events = null;
public module_comment2 _module_comment2 = null;
public module_dialog _module_dialog = null;
public module_dialogdl _module_dialogdl = null;
public module_info _module_info = null;
public module_salatin _module_salatin = null;
public module_sort _module_sort = null;
public module_users _module_users = null;
public module_users2 _module_users2 = null;
public module_avatar _module_avatar = null;
public module_help _module_help = null;
public module_image _module_image = null;
public module_imgmax _module_imgmax = null;
public code_multipartpost _code_multipartpost = null;
public module_gethelp _module_gethelp = null;
/**
 * Static inputs for the screen. This class only reads them, apart from resetting them in
 * _process_globals, so they must be assigned before the screen is created.
 */
public static String _strtype = "";
public static String _struid = "";
public static String _strname1 = "";
public static String _strname2 = "";
public static String _strspeed = "";
public static String _strimg = "";
public static String _strgid1 = "";
public static String _strgid2 = "";
/**
 * Levels 1 to 3 pick the level image and, through the lower of the two levels, the score shown in
 * user mode.
 */
public static int _intlevel1 = 0;
public static int _intlevel2 = 0;
/**
 * Position in spinner1 (and so in list1, list2 and list3) of the entry currently selected; 0 after
 * _globals.
 */
public static int _intoldpos = 0;
/**
 * Score computed in _activity_create and passed to module_game2 in user mode.
 */
public static int _intemtiaz = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblemtiaz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstart = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglevel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglevel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstart = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
/**
 * Three parallel lists whose indexes match spinner1 positions: list1 holds the database entry
 * index, while list2 and list3 hold the first and last verse numbers for that entry.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.collections.List _list2 = null;
public anywheresoftware.b4a.objects.collections.List _list3 = null;
/**
 * Loads the layout, then builds the screen for the mode in _strtype. "User" shows the opponent's
 * levels and score and asks the server for the list of entries. "Group" fills the lists with every
 * local entry. Any other value leaves both spinners empty and disabled.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try { 
mostCurrent._activity.LoadLayout("frmkamin",mostCurrent.activityBA);
// The helpers, pfn1 and the lists are set up on every create.
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
mostCurrent._list1.Initialize();
mostCurrent._list2.Initialize();
mostCurrent._list3.Initialize();
// The font name must be known before _setobjects, which loads the typeface from it for several
// labels.
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
// Runs after LoadLayout because it sizes everything from the activity's height and width.
_setobjects();
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_strname2));
if ((_strtype).equals("User")) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence("تک به حریف"));
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("سرعت: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,_strspeed)));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence("سوره هایی که حریف با موفقیت مرور کرده"));
// _blnimg becomes true whenever a name is given, even when the file is missing from the internal
// Img folder and the default asset image is shown instead.
if ((_strimg).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimg)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimg).getObject()),(float) (100)));
 };
_blnimg = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
_blnimg = anywheresoftware.b4a.keywords.Common.False;
 };
// Level images are chosen independently for each side: 1, 2 and 3 map to lb.png, ln.png and
// lt.png. Any other level keeps the lb.png image loaded by _setobjects.
if (_intlevel1==1) { 
mostCurrent._imglevel1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",mostCurrent._imglevel1.getWidth(),mostCurrent._imglevel1.getHeight()).getObject()));};
if (_intlevel1==2) { 
mostCurrent._imglevel1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ln.png",mostCurrent._imglevel1.getWidth(),mostCurrent._imglevel1.getHeight()).getObject()));};
if (_intlevel1==3) { 
mostCurrent._imglevel1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lt.png",mostCurrent._imglevel1.getWidth(),mostCurrent._imglevel1.getHeight()).getObject()));};
if (_intlevel2==1) { 
mostCurrent._imglevel2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",mostCurrent._imglevel2.getWidth(),mostCurrent._imglevel2.getHeight()).getObject()));};
if (_intlevel2==2) { 
mostCurrent._imglevel2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ln.png",mostCurrent._imglevel2.getWidth(),mostCurrent._imglevel2.getHeight()).getObject()));};
if (_intlevel2==3) { 
mostCurrent._imglevel2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lt.png",mostCurrent._imglevel2.getWidth(),mostCurrent._imglevel2.getHeight()).getObject()));};
// The score follows the lower of the two levels: 1 gives 10, 2 gives 15 and 3 gives 20. For
// example, levels 3 and 2 give 15. A first level outside 1 to 3 leaves _intemtiaz at its previous
// value, which is 0 right after _globals.
if (_intlevel1==1) { 
_intemtiaz = (int) (10);};
if (_intlevel1==2) { 
if (_intlevel2==2 || _intlevel2==3) { 
_intemtiaz = (int) (15);};
if (_intlevel2==1) { 
_intemtiaz = (int) (10);};
 };
if (_intlevel1==3) { 
if (_intlevel2==3) { 
_intemtiaz = (int) (20);};
if (_intlevel2==2) { 
_intemtiaz = (int) (15);};
if (_intlevel2==1) { 
_intemtiaz = (int) (10);};
 };
mostCurrent._lblemtiaz.setText(BA.ObjectToCharSequence("تک "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intemtiaz))+" امتیازی"));
mostCurrent._lblemtiaz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imglevel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imglevel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The spinners are filled only when the server answers with tag "t1"; until then they stay
// disabled and the progress bar is shown.
_getusersovarfromserver();
 };
if ((_strtype).equals("Group")) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence("تک به گروه حریف"));
// In group mode the speed text is shown as given, without the digit conversion used in user mode.
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence(_strspeed));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence("با کدوم آیه تک می زنی؟"));
if ((_strimg).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimg)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimg).getObject()),(float) (100)));
 };
_blnimg = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
_blnimg = anywheresoftware.b4a.keywords.Common.False;
 };
// Group mode does not call the server for the list; it reads every local entry at once.
_getallsovar();
 };
 } 
       catch (Exception e31) {
			// Errors are not shown to the player. The message, tagged with the activity title and
			// the sub name, is sent to service_my's SendErr sub on a later turn.
			processBA.setLastException(e31);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
};
return "";
}
/**
 * The back key cancels the pending request (if one was ever built), so its reply does not arrive
 * after the screen has finished, and then closes the screen. Returning false lets the framework's
 * back handling run as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._activity.Finish();
 };
// Other keys also return false, so they receive the default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns the number of keys required to open the entry with database index _st, or 0 when the
 * stored key count already meets that requirement. For example, "TwoKeys" with 1 stored key
 * returns 2, and with 2 stored keys returns 0. "NoneKey" and any unrecognized string return 0.
 */
public static int  _checkkeys(int _st) throws Exception{
String _strlid = "";
int _intkeyscount = 0;
int _res = 0;
_strlid = _getlic(_st);
// The stored key count is read as text and parsed as a number, so a non-numeric value throws.
_intkeyscount = (int) (Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
_res = (int) (0);
if ((_strlid).equals("NoneKey")) { 
 }else if((_strlid).equals("OneKeys")) { 
if (_intkeyscount<1) { 
_res = (int) (1);};
 }else if((_strlid).equals("TwoKeys")) { 
if (_intkeyscount<2) { 
_res = (int) (2);};
 }else if((_strlid).equals("ThreeKeys")) { 
if (_intkeyscount<3) { 
_res = (int) (3);};
 }else if((_strlid).equals("FourKeys")) { 
if (_intkeyscount<4) { 
_res = (int) (4);};
 };
return _res;
}
/**
 * Fills all 325 entries (indexes 0 to 324) into spinner1 and the parallel lists, then fills
 * spinner2 with the verse numbers of the first entry and enables both spinners. The progress bar
 * stays visible while this runs.
 */
public static String  _getallsovar() throws Exception{
class_db._sovar _so = null;
int _i = 0;
String _s = "";
int _star = 0;
int _end = 0;
int _j = 0;
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_so = new class_db._sovar();
{
final int step10 = 1;
final int limit10 = (int) (324);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
_so = mostCurrent._service_my._db._sovargetinfo(_i);
// Each list gets exactly one value per pass, so a spinner1 position can index list1, list2 and
// list3 directly.
mostCurrent._list1.Add((Object)(_i));
mostCurrent._spinner1.Add(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,_so.Name));
_s = _so.Ayat;
// Ayat holds the verse range as "start-end"
{
final int step17 = 1;
// The scan uses 1-based positions from 1 to the string's length and stops at the first "-". If the
// string has no "-", _star and _end keep the values from the previous entry (0 for the first).
final int limit17 = _s.length();
for (_j = (int) (1) ; (step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17); _j = ((int)(0 + _j + step17)) ) {
if ((mostCurrent._sf1._vvvv5(_s,_j,(int) (1))).equals("-")) { 
_star = (int) (Double.parseDouble(mostCurrent._sf1._vvvvvvv4(mostCurrent._sf1._vvvv5(_s,(int) (1),(int) (_j-1)))));
_end = (int) (Double.parseDouble(mostCurrent._sf1._vvvvvvv4(mostCurrent._sf1._vvvv5(_s,(int) (_j+1),(int) (_s.length()-_j)))));
// Setting _j past the end ends the loop after the first match.
_j = (int) (_s.length()+1);
 };
 }
};
mostCurrent._list2.Add((Object)(_star));
mostCurrent._list3.Add((Object)(_end));
// DoEvents lets the UI process pending messages during this 325-step loop.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
{
final int step31 = 1;
// Spinner2 gets every verse number from the first entry's start to its end, inclusive. For
// example, a range of 1 to 7 adds seven items.
final int limit31 = (int) (BA.ObjectToNumber(mostCurrent._list3.Get((int) (0))));
for (_i = (int) (BA.ObjectToNumber(mostCurrent._list2.Get((int) (0)))) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
mostCurrent._spinner2.Add(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_i)));
 }
};
mostCurrent._spinner2.setSelectedIndex((int) (0));
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Asks the server, with reply tag "t3", whether the two groups can start a new challenge. The
 * reply is handled in _pfn1_ongetstringoklistener, which also hides the progress bar.
 */
public static String  _getgkamincheck() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _get1 is replaced with each new request, so _activity_keypress can cancel only the most recent
// one.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/GKaminCheck","t3");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_GKAMINCHECK_PASS"));
mostCurrent._get1.addParametrs("StrGId1",mostCurrent._code_my._encode(mostCurrent.activityBA,_strgid1));
mostCurrent._get1.addParametrs("StrGId2",mostCurrent._code_my._encode(mostCurrent.activityBA,_strgid2));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Same check as the group version, but between the local user's id (read from the settings
 * database) and _struid; the reply comes back with tag "t2".
 */
public static String  _getkamincheck() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/KaminCheck","t2");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_KAMINCHECK_PASS"));
mostCurrent._get1.addParametrs("StrId1",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.addParametrs("StrId2",mostCurrent._code_my._encode(mostCurrent.activityBA,_struid));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Maps an entry index to a key code passed to code_my._getnumco: up to 15 gives "k00", 16 to 25
 * "k01", 26 to 30 "k02", 31 to 37 "k03", and above 37 "k04". For example, index 28 gives "k02".
 * The ranges cover every int, so the empty starting value is always replaced.
 */
public static String  _getlic(int _i) throws Exception{
String _strl = "";
_strl = "";
if (_i<=15) { 
_strl = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k00");
 }else if((_i>=16) && (_i<=25)) { 
_strl = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k01");
 }else if((_i>=26) && (_i<=30)) { 
_strl = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k02");
 }else if((_i>=31) && (_i<=37)) { 
_strl = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k03");
 }else if(_i>37) { 
_strl = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k04");
 };
return _strl;
}
/**
 * Asks the server, with reply tag "t1", which entries the opponent _struid has. The reply fills
 * the spinners.
 */
public static String  _getusersovarfromserver() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UsersGetSovarVer4","t1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_USERSOVAR_PASS"));
mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,_struid));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Runs for each new instance, through initializeGlobals. It replaces every view wrapper and helper
 * and resets the selection, score, date, font and image flag; the static inputs are left alone.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new Fastnet();
mostCurrent._get1 = new GetRequestRaper();
mostCurrent._sf1 = new stringfunctions();
mostCurrent._ariaphotoshp1 = new Photoshop();
mostCurrent._json = new JSONParser();
mostCurrent._lbltitle1 = new LabelWrapper();
mostCurrent._lbltitle2 = new LabelWrapper();
mostCurrent._lbltitle3 = new LabelWrapper();
mostCurrent._lbltitle4 = new LabelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblspeed = new LabelWrapper();
mostCurrent._lblemtiaz = new LabelWrapper();
mostCurrent._lblstart = new LabelWrapper();
mostCurrent._imgbg = new ImageViewWrapper();
mostCurrent._imageu = new ImageViewWrapper();
mostCurrent._imglevel1 = new ImageViewWrapper();
mostCurrent._imglevel2 = new ImageViewWrapper();
mostCurrent._imgback = new ImageViewWrapper();
mostCurrent._imgstart = new ImageViewWrapper();
mostCurrent._spinner1 = new SpinnerWrapper();
mostCurrent._spinner2 = new SpinnerWrapper();
mostCurrent._list1 = new List();
mostCurrent._list2 = new List();
mostCurrent._list3 = new List();
mostCurrent._progressbarwate = new ProgressBarWrapper();
_intoldpos = (int) (0);
_intemtiaz = (int) (0);
_strsovar = "";
_strdt = "";
_strfont = "";
_blnimg = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Opens module_imgmax with the current picture name, but only when a picture name was given
 * (_blnimg).
 */
public static String  _imageu_click() throws Exception{
if (_blnimg==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._module_imgmax._strid = "0";
mostCurrent._module_imgmax._strimg = _strimg;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_imgmax.getObject()));
 };
return "";
}
public static String  _imgback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts a challenge for the current selection. A visible progress bar means a request is still
 * pending, so the click is ignored. User mode first applies two local daily limits and then asks
 * the server; group mode asks the server directly.
 */
public static String  _imgstart_click() throws Exception{
try { 
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
if ((_strtype).equals("User")) { 
// The two delete calls run with the date from the last "t1" reply, before the counts below are
// read.
mostCurrent._service_my._db._atak1del(_strdt);
mostCurrent._service_my._db._atak2del(_strdt);
// The limit applies when the count for this entry and verse is exactly 3. The verse is read back
// from spinner2's text by converting its digits and parsing it.
if (mostCurrent._service_my._db._atak1ayecount((int) (BA.ObjectToNumber(mostCurrent._list1.Get(_intoldpos))),(int) (Double.parseDouble(mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,mostCurrent._spinner2.getSelectedItem()))))==3) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("با این آیه امروز سه بار تک زدید\nنمیشه یه آیه رو تو یه روز، بیشتر از سه بار تک زد"),BA.ObjectToCharSequence("تک/پاتک"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 };
// A second limit counts the challenges already made against this opponent; it also applies only at
// exactly 3.
if (mostCurrent._service_my._db._atak2usercount(_struid)==3) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("به این کاربر امروز سه بار تک زدید\nنمیشه به یه کاربر تو یه روز، بیشتر از سه بار تک زد"),BA.ObjectToCharSequence("تک/پاتک"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 };
_getkamincheck();
 };
if ((_strtype).equals("Group")) { 
_getgkamincheck();
 };
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgStart_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
};
return "";
}
/**
 * Handles every successful reply from pfn1, choosing the branch by the tag given when the request
 * was built. Each branch hides the progress bar on the paths shown, apart from a thrown exception,
 * which is only reported to SendErr.
 */
public static String  _pfn1_ongetstringoklistener(String _ret,String _tag) throws Exception{
Map _m1 = null;
JSONParser _parser = null;
Map _m = null;
class_db._sovar _so = null;
int _i = 0;
String _s = "";
int _star = 0;
int _end = 0;
int _j = 0;
try { 
if ((_tag).equals("t1")) { 
// Every "[" and "]" is removed from the reply so that a single-object JSON array parses as one
// object.
mostCurrent._json.Initialize(_ret.replace("[","").replace("]",""));
_m1 = new Map();
_m1.Initialize();
_m1 = mostCurrent._json.NextObject();
_strsovar = BA.ObjectToString(_m1.Get((Object)("Sovar")));
// Only the first ten characters of DateNow are used. They are parsed as yyyy-MM-dd at midnight,
// and the resulting ticks are kept as text in _strdt.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss.sss");
_s = BA.ObjectToString(_m1.Get((Object)("DateNow")));
_strdt = BA.NumberToString(DateTime.DateTimeParse(_s.substring((int) (0),(int) (10)),"00:00:00.000"));
_so = new class_db._sovar();
_parser = new JSONParser();
_parser.Initialize(_strsovar);
_m = new Map();
_m.Initialize();
_m = _parser.NextObject();
{
final int step19 = 1;
// The keys s0 up to s(size - 2) are checked. For example, a map with 5 entries checks s0 to s3.
final int limit19 = (int) (_m.getSize()-2);
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
// Only entries whose value is non-zero are added, so spinner positions no longer equal entry
// indexes; list1 maps a position back to its entry index.
if ((int)(BA.ObjectToNumber(_m.Get((Object)("s"+BA.NumberToString(_i)))))!=0) { 
_so = mostCurrent._service_my._db._sovargetinfo(_i);
mostCurrent._list1.Add((Object)(_i));
mostCurrent._spinner1.Add(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,_so.Name));
_s = _so.Ayat;
// Ayat holds the verse range as "start-end"
{
final int step28 = 1;
final int limit28 = _s.length();
for (_j = (int) (1) ; (step28 > 0 && _j <= limit28) || (step28 < 0 && _j >= limit28); _j = ((int)(0 + _j + step28)) ) {
if ((mostCurrent._sf1._vvvv5(_s,_j,(int) (1))).equals("-")) { 
_star = (int) (Double.parseDouble(mostCurrent._sf1._vvvvvvv4(mostCurrent._sf1._vvvv5(_s,(int) (1),(int) (_j-1)))));
_end = (int) (Double.parseDouble(mostCurrent._sf1._vvvvvvv4(mostCurrent._sf1._vvvv5(_s,(int) (_j+1),(int) (_s.length()-_j)))));
_j = (int) (_s.length()+1);
 };
 }
};
mostCurrent._list2.Add((Object)(_star));
mostCurrent._list3.Add((Object)(_end));
 };
// DoEvents runs on every pass, whether or not the entry was added.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
{
final int step43 = 1;
// If no entry was added, Get(0) throws, and the catch below reports the error while the progress
// bar stays visible.
final int limit43 = (int) (BA.ObjectToNumber(mostCurrent._list3.Get((int) (0))));
for (_i = (int) (BA.ObjectToNumber(mostCurrent._list2.Get((int) (0)))) ; (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i = ((int)(0 + _i + step43)) ) {
mostCurrent._spinner2.Add(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_i)));
 }
};
mostCurrent._spinner2.setSelectedIndex((int) (0));
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// "Err" means the server could not be reached. Any reply other than "0" blocks the challenge with
// a message. Only "0" lets it go ahead.
if ((_tag).equals("t2")) { 
if ((_ret).equals("Err")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در دسترسی به سرور"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
if ((_ret).equals("Err") == false && (_ret).equals("0") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("شما قبلا یه تک به "+_strname2+" زدید که هنوز پاسخ نداده \nتا اومدن نتیجه، نمیشه بهش یه تک دیگه زد"),BA.ObjectToCharSequence("تک/پاتک"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// The chosen entry, the verse, the names, the picture, the date and the score are handed to
// module_game2 through its fields before this screen finishes.
mostCurrent._module_game2._strtype = "User";
mostCurrent._module_game2._intsooreid = (int) (BA.ObjectToNumber(mostCurrent._list1.Get(_intoldpos)));
mostCurrent._module_game2._intayenum = (int) (Double.parseDouble(mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,mostCurrent._spinner2.getSelectedItem())));
mostCurrent._module_game2._strnamesoore = mostCurrent._spinner1.getSelectedItem();
mostCurrent._module_game2._struid2 = _struid;
mostCurrent._module_game2._struser1 = _strname1;
mostCurrent._module_game2._struser2 = _strname2;
mostCurrent._module_game2._strimg = _strimg;
mostCurrent._module_game2._strgamer = "1";
mostCurrent._module_game2._strdt = _strdt;
mostCurrent._module_game2._intemtiaz = _intemtiaz;
// Asks module_users2 to run its ExitAct sub with True on a later turn, then closes this screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._module_users2.getObject()),"ExitAct",(Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._activity.Finish();
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Same outcomes as "t2", but for groups: the message box has no icon, module_game2 gets the group
// ids and no date or score, and module_groups is asked to run ExitAct1.
if ((_tag).equals("t3")) { 
if ((_ret).equals("Err")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در دسترسی به سرور"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_ret).equals("Err")==false && (_ret).equals("0")==false) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("گروه شما قبلا یه تک به گروه "+_strname2+" زده که هنوز به پایان نرسیده \nتا اومدن نتیجه، نمیشه به این گروه تک جدید زد"),BA.ObjectToCharSequence("تک/پاتک"),"خب","","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._module_game2._strtype = "Group";
mostCurrent._module_game2._intsooreid = (int) (BA.ObjectToNumber(mostCurrent._list1.Get(_intoldpos)));
mostCurrent._module_game2._intayenum = (int) (Double.parseDouble(mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,mostCurrent._spinner2.getSelectedItem())));
mostCurrent._module_game2._strnamesoore = mostCurrent._spinner1.getSelectedItem();
mostCurrent._module_game2._strgid1 = _strgid1;
mostCurrent._module_game2._strgid2 = _strgid2;
mostCurrent._module_game2._struser1 = _strname1;
mostCurrent._module_game2._struser2 = _strname2;
mostCurrent._module_game2._strimg = _strimg;
mostCurrent._module_game2._strgamer = "1";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_groups.getObject()),"ExitAct1");
mostCurrent._activity.Finish();
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e127) {
			processBA.setLastException(e127);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
};
return "";
}
/**
 * Request object for the most recent server call; each request sub replaces it.
 */
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
/**
 * JSON text from the "t1" reply, parsed again to get the per-entry values.
 */
public static String _strsovar = "";
/**
 * Midnight ticks, as text, of the server date from the "t1" reply; used by the delete calls in
 * _imgstart_click and passed to module_game2.
 */
public static String _strdt = "";
public static String _strfont = "";
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * True when a picture name was given, which lets a tap on the picture open module_imgmax.
 */
public static boolean _blnimg = false;
/**
 * Visible while a request or the list filling is in progress; _imgstart_click reads it as a busy
 * flag.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * Resets the static inputs to empty and zero.
 */
public static String  _process_globals() throws Exception{
_strtype = "";
_struid = "";
_strname1 = "";
_strname2 = "";
_strspeed = "";
_strimg = "";
_strgid1 = "";
_strgid2 = "";
_intlevel1 = 0;
_intlevel2 = 0;
return "";
}
/**
 * Places every view in a chain: each position uses views already placed, so the statements cannot
 * be reordered. The frame image is centered on the screen, the back button sits at its top-left,
 * and the user picture, labels, spinners and start button follow down the frame.
 */
public static String  _setobjects() throws Exception{
try { 
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",(int) (mostCurrent._imgbg.getHeight()))));
// Centering: for a 1000-pixel-high activity and a 600-pixel-high frame, the top is 500 - 300 =
// 200. The left edge uses the widths in the same way.
mostCurrent._imgbg.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._imgbg.getHeight()/(double)2));
mostCurrent._imgbg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._imgbg.getWidth()/(double)2));
mostCurrent._imgbg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject()));
mostCurrent._lbltitle1.setHeight((int) (mostCurrent._imgbg.getHeight()/(double)12));
mostCurrent._lbltitle1.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)3));
mostCurrent._lbltitle1.setTop(mostCurrent._imgbg.getTop());
mostCurrent._lbltitle1.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2-mostCurrent._lbltitle1.getWidth()/(double)2));
mostCurrent._lbltitle1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle1);
// Each asset image is sized the same way: a height from the screen height and the file, then the
// width derived from that height.
mostCurrent._imgback.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()),"btn_back.png")));
mostCurrent._imgback.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",(int) (mostCurrent._imgback.getHeight()))));
mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject()));
mostCurrent._imageu.setHeight((int) (mostCurrent._imgback.getHeight()*1.5));
mostCurrent._imageu.setWidth(mostCurrent._imageu.getHeight());
// The picture's top is 1.5 back-button heights from the top of the activity, not from the frame's
// top.
mostCurrent._imageu.setTop((int) (mostCurrent._imgback.getHeight()*1.5));
// The picture's right edge sits half a picture width inside the frame's right edge. For example,
// with a frame spanning 100 to 700 and a 120-pixel picture, the left is 700 - 180 = 520.
mostCurrent._imageu.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-mostCurrent._imageu.getWidth()*1.5));
mostCurrent._lblname.setHeight((int) (mostCurrent._imageu.getHeight()/(double)1.8));
mostCurrent._lblname.setWidth((int) (mostCurrent._imageu.getWidth()*4));
mostCurrent._lblname.setTop(mostCurrent._imageu.getTop());
// The name label is four picture widths wide and ends 1% of the screen width to the left of the
// picture.
mostCurrent._lblname.setLeft((int) (mostCurrent._imageu.getLeft()-mostCurrent._lblname.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname);
mostCurrent._lblspeed.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._lblspeed.setWidth(mostCurrent._lblname.getWidth());
mostCurrent._lblspeed.setTop((int) (mostCurrent._lblname.getTop()+mostCurrent._lblname.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._lblspeed.setLeft(mostCurrent._lblname.getLeft());
mostCurrent._lblspeed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
// The speed text is set 3 smaller than the name's text size, and it uses a different font file
// than the other labels.
mostCurrent._lblspeed.setTextSize((float) (mostCurrent._lblname.getTextSize()-3));
mostCurrent._imglevel1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()),"lb.png")));
mostCurrent._imglevel1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"lb.png",(int) (mostCurrent._imglevel1.getHeight()))));
mostCurrent._imglevel1.setTop((int) (mostCurrent._imageu.getTop()+mostCurrent._imageu.getHeight()/(double)2-mostCurrent._imglevel1.getHeight()/(double)2));
mostCurrent._imglevel1.setLeft((int) (mostCurrent._imgbg.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._imglevel1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",mostCurrent._imglevel1.getWidth(),mostCurrent._imglevel1.getHeight()).getObject()));
// Both level images and the score label start hidden; only user mode in _activity_create shows
// them.
mostCurrent._imglevel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblemtiaz.setWidth((int) (mostCurrent._imglevel1.getWidth()*2.5));
mostCurrent._lblemtiaz.setHeight((int) (mostCurrent._imglevel1.getHeight()*0.7));
mostCurrent._lblemtiaz.setTop((int) (mostCurrent._imglevel1.getTop()+mostCurrent._imglevel1.getHeight()*0.1));
mostCurrent._lblemtiaz.setLeft((int) (mostCurrent._imglevel1.getLeft()+mostCurrent._imglevel1.getWidth()));
mostCurrent._lblemtiaz.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblemtiaz);
mostCurrent._lblemtiaz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imglevel2.setHeight(mostCurrent._imglevel1.getHeight());
mostCurrent._imglevel2.setWidth(mostCurrent._imglevel1.getWidth());
mostCurrent._imglevel2.setTop(mostCurrent._imglevel1.getTop());
// Order left to right: first level image, score label, second level image, each starting where the
// previous one ends.
mostCurrent._imglevel2.setLeft((int) (mostCurrent._lblemtiaz.getLeft()+mostCurrent._lblemtiaz.getWidth()));
mostCurrent._imglevel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitle2.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._lbltitle2.setWidth(mostCurrent._imgbg.getWidth());
mostCurrent._lbltitle2.setTop((int) (mostCurrent._lblspeed.getTop()+mostCurrent._lblspeed.getHeight()*2));
mostCurrent._lbltitle2.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._lbltitle2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbltitle2.setTextSize(mostCurrent._lblname.getTextSize());
mostCurrent._spinner1.setHeight((int) (mostCurrent._lbltitle2.getHeight()*1.3));
mostCurrent._spinner1.setWidth((int) (mostCurrent._lbltitle2.getWidth()/(double)3));
mostCurrent._spinner1.setTop((int) (mostCurrent._lbltitle2.getTop()+mostCurrent._lbltitle2.getHeight()*1.3));
// The spinners end at the horizontal center of the screen, and their labels are placed to the
// right of them.
mostCurrent._spinner1.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._spinner1.getWidth()));
mostCurrent._spinner1.setTextSize((float) (mostCurrent._lbltitle2.getTextSize()-1));
mostCurrent._spinner1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Both spinners stay disabled until their lists are filled, by _getallsovar or by the "t1" reply.
mostCurrent._spinner1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitle3.setHeight((int) (mostCurrent._lbltitle2.getHeight()-mostCurrent._lbltitle2.getHeight()/(double)10));
mostCurrent._lbltitle3.setWidth((int) (mostCurrent._lbltitle2.getWidth()/(double)5));
// Labels 3 and 4 are centered vertically on the spinners they sit beside.
mostCurrent._lbltitle3.setTop((int) (mostCurrent._spinner1.getTop()+mostCurrent._spinner1.getHeight()/(double)2-mostCurrent._lbltitle3.getHeight()/(double)2));
mostCurrent._lbltitle3.setLeft((int) (mostCurrent._spinner1.getLeft()+mostCurrent._spinner1.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
mostCurrent._lbltitle3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle3);
mostCurrent._spinner2.setHeight(mostCurrent._spinner1.getHeight());
mostCurrent._spinner2.setWidth(mostCurrent._spinner1.getWidth());
mostCurrent._spinner2.setTop((int) (mostCurrent._spinner1.getTop()+mostCurrent._spinner1.getHeight()*1.1));
mostCurrent._spinner2.setLeft(mostCurrent._spinner1.getLeft());
mostCurrent._spinner2.setTextSize(mostCurrent._spinner1.getTextSize());
mostCurrent._spinner2.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._spinner2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltitle4.setHeight(mostCurrent._lbltitle3.getHeight());
mostCurrent._lbltitle4.setWidth(mostCurrent._lbltitle3.getWidth());
mostCurrent._lbltitle4.setTop((int) (mostCurrent._spinner2.getTop()+mostCurrent._spinner2.getHeight()/(double)2-mostCurrent._lbltitle4.getHeight()/(double)2));
mostCurrent._lbltitle4.setLeft(mostCurrent._lbltitle3.getLeft());
mostCurrent._lbltitle4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lbltitle4.setTextSize(mostCurrent._lbltitle3.getTextSize());
mostCurrent._imgstart.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,(int) (mostCurrent._activity.getHeight()),"a_send.png")));
mostCurrent._imgstart.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"a_send.png",(int) (mostCurrent._imgstart.getHeight()))));
// The start button sits two button heights above the bottom of the frame and is centered across
// the screen.
mostCurrent._imgstart.setTop((int) (mostCurrent._imgbg.getTop()+mostCurrent._imgbg.getHeight()-mostCurrent._imgstart.getHeight()*2));
mostCurrent._imgstart.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._imgstart.getWidth()/(double)2));
mostCurrent._imgstart.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"a_send.png",mostCurrent._imgstart.getWidth(),mostCurrent._imgstart.getHeight()).getObject()));
mostCurrent._lblstart.setHeight(mostCurrent._imgstart.getHeight());
mostCurrent._lblstart.setWidth((int) (mostCurrent._imgstart.getWidth()*0.9));
// The start label is shifted up by a fifteenth of its height and covers the right 90% of the
// button.
mostCurrent._lblstart.setTop((int) (mostCurrent._imgstart.getTop()-mostCurrent._lblstart.getHeight()/(double)15));
mostCurrent._lblstart.setLeft((int) (mostCurrent._imgstart.getLeft()+mostCurrent._imgstart.getWidth()*0.1));
mostCurrent._lblstart.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblstart.setTextSize(mostCurrent._lbltitle2.getTextSize());
 } 
       catch (Exception e255) {
			// Layout errors are reported to SendErr and the create goes on with whatever was
			// placed so far.
			processBA.setLastException(e255);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
};
return "";
}
/**
 * Reacts only when the selected position changes. In user mode an entry that needs more keys than
 * the player has is refused, and the old selection is restored. Otherwise spinner2 is rebuilt with
 * the new entry's verse range, and the new position is stored.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
try { 
if (_intoldpos!=_position) { 
// _checkkeys is given the entry index from list1, not the spinner position, because in user mode
// the two can differ.
if ((_strtype).equals("User") && _checkkeys((int) (BA.ObjectToNumber(mostCurrent._list1.Get(_position))))>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای این مرحله باید حداقل "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_checkkeys((int) (BA.ObjectToNumber(mostCurrent._list1.Get(_position))))))+" کلید داشته باشید\nلطفا به فروشگاه برید و با امتیازتون و یا با خرید، کلید تهیه فرمایید"),BA.ObjectToCharSequence("تهیه کلید"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
// Putting back the old index keeps _intoldpos and the shown selection in agreement after a
// refusal.
mostCurrent._spinner1.setSelectedIndex(_intoldpos);
return "";
 };
// Spinner2 is cleared first so that only the new entry's verse numbers are shown.
mostCurrent._spinner2.Clear();
{
final int step10 = 1;
// The range is inclusive: for an entry with start 5 and end 9, spinner2 gets five items, and item
// 0 (verse 5) is selected.
final int limit10 = (int) (BA.ObjectToNumber(mostCurrent._list3.Get(_position)));
for (_i = (int) (BA.ObjectToNumber(mostCurrent._list2.Get(_position))) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10)) ) {
mostCurrent._spinner2.Add(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_i)));
 }
};
mostCurrent._spinner2.setSelectedIndex((int) (0));
// Stored only after a successful rebuild; _imgstart_click and the "t2" and "t3" replies read list1
// through this position.
_intoldpos = _position;
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Spinner1_ItemClick"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
};
return "";
}
}
