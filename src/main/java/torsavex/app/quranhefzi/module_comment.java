/*
 * Shows a scrollable list of groups fetched from a server, one row per group with an image, two
 * text labels and a new-message count, and opens another screen when a row is tapped. The Android
 * callbacks in the first half build a process-wide BA once and a per-activity BA after the first
 * layout pass, then raise named events such as globals, activity_create and activity_resume, which
 * the underscore methods below handle. Creation lays out the fixed views, reads ten last ids from
 * the local database and sends one GET request; its string callback parses a JSON array into
 * _list1 and draws rows with _additems. Finished image downloads come back through
 * _pfn1_onfiledownloadstatuscompleted, which repaints row images found by their tags. Shared state
 * lives in static fields and in the mostCurrent instance, so the handlers expect mostCurrent to be
 * set while they run.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_comment extends Activity implements B4AActivity{
	/**
	 * Points at the instance in front. onCreate and onResume set it and onPause clears it. Every
	 * static handler below reaches views through it.
	 */
	public static module_comment mostCurrent;
	/**
	 * Becomes true once the root layout has a nonzero width. WaitForLayout stops polling when it
	 * is true, and onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It decides whether
	 * processBA is built, and its value is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes it so
     * only one copy stays live. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA, loads its subs and sets the
        // device scale. Later creations reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_comment");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that is still reachable and is not this one gets finished. This
			// keeps two copies of the screen from running at once.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (module_comment).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires window features to be requested before setContentView below.
        	// includeTitle is false, so the title bar is always removed.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
   
		mostCurrent = this;
        // Drops the shared pointer to the old activity BA. afterFirstLayout sets it again once the
        // new BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted with a 5 ms delay only when startFromActivity returns true.
        // Otherwise wl is left with that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms on the UI handler until the root layout has a width. It then pins
	 * the layout params to the measured size and runs afterFirstLayout once. It does nothing if
	 * the layout was already handled or no instance is current.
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
			// Copying the measured size into the params fixes the root size for every view placed
			// later. For example, a 1080 by 1920 measurement stays 1080 by 1920.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A layout wait left over from an instance that is no longer current does no create work.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_comment");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids from zero for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process. CREATE then hands over both BAs and the
        // wrapper, and the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_comment", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. main's process globals run first, then _globals builds this
        // instance's wrappers, and only then is activity_create raised, so _activity_create finds
        // every field created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_comment) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst turns false only after activity_create, so that handler sees true on the first
		// creation in the process.
		isFirst = false;
		// activity_create may have finished this screen or started another. If this is no longer
		// the current instance, resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_comment) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, the options menu is invalidated by reflection so items added during
        // create are shown. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items keep the order they were added in. The list is created lazily, so it stays null
		// when nothing was added, and onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when a handler for
            // activity_actionbarhomeclick exists. Any failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name, lower-cased with BA.cul, followed by _click.
			// The item title is the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar home button. It raises activity_actionbarhomeclick and
    // is consumed.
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
       // The focus event is raised only when its handler exists. This is checked on every call.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return module_comment.class;
	}
    /**
     * Caches the subExists result for activity_keypress. It is null until the first key press and
     * then fixed for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on API 18 and up is posted to the handler and consumed at once, and the event
            // runs later. Other keys run directly, and default handling is skipped only when
            // runDirectly returns true.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true answer consumes the key. A false answer for back finishes the
            // activity here, and a false answer for any other key falls through to super.
            // _activity_keypress on this screen always returns false, so back always ends in
            // finish.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true answer from activity_keyup consumes the key,
			// and anything else goes to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	@Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the layout wait has not finished. Pause is then not raised,
        // because create was never raised either.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_comment) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes posted resume messages and layout waits for this instance do
        // nothing. An instance paused without finishing is kept weakly so the next onCreate can
        // finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing, so the weak handle is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised now. ResumeMessage checks again that
        	// this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If no instance is current, or a different one is, the resume event is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_comment) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first. The hook then gets only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which _globals handles to build this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission. Its flag is true when the grant
        // result is 0, Android's PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Loads the class main in the app's package by name and calls its static
            // initializeProcessGlobals. Any failure, including a missing class or method, is
            // rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ten slots, indexed by group id 0 to 9, holding the last id per group read from the local
 * database. _process_globals creates them, _getgrouplastid fills them, and _additems reads them.
 */
public static int[] _arrlastid = null;
/**
 * Ten slots, indexed by group id, holding new-message counts taken from the server's CountIdG0 to
 * CountIdG9 fields.
 */
public static int[] _arrcountid = null;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblonvan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltozih = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnew = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
/**
 * Number of rows in the latest server reply. _getgrouplist resets it to zero before each request.
 */
public static int _introwscount = 0;
/**
 * Reset to zero only by _globals and _imgrefresh_click.
 */
public static int _offset = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgban = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgghavanin = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public static int _intitems = 0;
/**
 * Y position for the next row inside the scroll panel. It grows by one template height per row and
 * is reset to zero before each full reload.
 */
public static int _intitemtop = 0;
/**
 * Name of the asset font from code_my._getprogramfont. _setobjects and _additems load it as a
 * typeface, so it must be set before they run.
 */
public static String _strfont = "";
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * The group being filled while parsing. After each row it is added to _list1 and replaced with a
 * fresh object, so list entries never share one instance.
 */
public torsavex.app.quranhefzi.class_db._group _tempgp = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public torsavex.app.quranhefzi.main _main = null;
public torsavex.app.quranhefzi.service_my _service_my = null;
public torsavex.app.quranhefzi.module_game _module_game = null;
public torsavex.app.quranhefzi.module_game2 _module_game2 = null;
public torsavex.app.quranhefzi.module_iq _module_iq = null;
public torsavex.app.quranhefzi.module_main2 _module_main2 = null;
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
 * The layout is loaded first because every view field below comes from it. The helpers that
 * _globals has just made are initialized on every creation. The list, scroll panel and row top
 * are reset before _getgrouplastid sends the request.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Loading frmcomment binds the view fields that _setobjects then sizes. Calling _setobjects before
// this would touch wrappers with no views.
mostCurrent._activity.LoadLayout("frmcomment",mostCurrent.activityBA);
mostCurrent._tempgp.Initialize();
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Downloads are saved under the internal Img folder, the same folder that _additems and _setimgs
// read cached images from.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",(int) (10),(int) (1),anywheresoftware.b4a.keywords.Common.False,10000);
mostCurrent._list1.Initialize();
// The font is fetched before _setobjects, which applies it to _lbltitle.
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
_setobjects();
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
_getgrouplastid();
 } 
       catch (Exception e33) {
			// Any failure is recorded and reported later to service_my's SendErr with the screen
			// title plus _Activity_Create and the exception message. The screen stays open.
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
try {
// Back cancels a pending list request if _get1 was initialized, stops downloads and finishes, and
// asks module_main to run RefreshLblChat later. Returning false also makes runDirectly call
// finish.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);
 };
_setfinish();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"RefreshLblChat");
 };
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_KeyPress"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one row for list entry index. A panel is placed at _intitemtop with the template height,
 * and frmtemplate5 is loaded into it. The loaded views are the ones _imgitem, _imgu, _lblonvan,
 * _lbltozih and _lblnew refer to in the lines that follow. Index must be below _list1's size.
 */
public static String  _additems(Object _index) throws Exception{
torsavex.app.quranhefzi.class_db._group _item = null;
anywheresoftware.b4a.objects.PanelWrapper _pn_01 = null;
try {
_item = new torsavex.app.quranhefzi.class_db._group();
_item.Initialize();
// The _group made just above is replaced at once by the list entry, so only the list entry is
// used.
_item = (torsavex.app.quranhefzi.class_db._group)(mostCurrent._list1.Get((int)(anywheresoftware.b4a.BA.ObjectToNumber(_index))));
_pn_01 = new anywheresoftware.b4a.objects.PanelWrapper();
_pn_01.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv1.getPanel().AddView((android.view.View)(_pn_01.getObject()),(int) (0),_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
_pn_01.LoadLayout("frmtemplate5",mostCurrent.activityBA);
// The panel height follows the rows so the scroll range covers all of them. For example, with a
// template height of 136, after three rows _intitemtop and the panel height are both 408.
_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) (0));
mostCurrent._imgitem.setBitmap(mostCurrent._imgitemtemp.getBitmap());
mostCurrent._imgu.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)1.36));
mostCurrent._imgu.setWidth(mostCurrent._imgu.getHeight());
mostCurrent._imgu.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._imgu.getHeight()/(double)1.98)));
mostCurrent._imgu.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-(mostCurrent._imgitem.getWidth()/(double)10.1)));
// Continuing the example: _lblonvan is 61 high with top 37, 330 wide, and its left is 910 - 330 -
// 11.1 truncated to 568. _lbltozih then sits 400 wide at left 168, directly to its left.
mostCurrent._lblonvan.setHeight((int) (mostCurrent._imgitem.getHeight()*0.45));
mostCurrent._lblonvan.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lblonvan.getHeight()/(double)2)));
mostCurrent._lblonvan.setWidth((int) (mostCurrent._imgu.getWidth()*3.3));
mostCurrent._lblonvan.setLeft((int) (mostCurrent._imgu.getLeft()-mostCurrent._lblonvan.getWidth()-(mostCurrent._imgu.getWidth()/(double)9)));
mostCurrent._lblonvan.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblonvan);
mostCurrent._lbltozih.setHeight(mostCurrent._lblonvan.getHeight());
mostCurrent._lbltozih.setTop(mostCurrent._lblonvan.getTop());
mostCurrent._lbltozih.setWidth((int) (mostCurrent._imgu.getWidth()*4));
mostCurrent._lbltozih.setLeft((int) (mostCurrent._lblonvan.getLeft()-mostCurrent._lbltozih.getWidth()));
mostCurrent._lbltozih.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
// Text sizes are relative to the fitted _lblonvan size: _lbltozih is 3 smaller and _lblnew is 5
// smaller. Fitting must happen first for these to follow it.
mostCurrent._lbltozih.setTextSize((float) (mostCurrent._lblonvan.getTextSize()-3));
mostCurrent._lblnew.setHeight(mostCurrent._lbltozih.getHeight());
mostCurrent._lblnew.setTop(mostCurrent._lbltozih.getTop());
mostCurrent._lblnew.setWidth((int) (mostCurrent._imgu.getWidth()*2));
mostCurrent._lblnew.setLeft((int) (mostCurrent._imgitem.getLeft()+(mostCurrent._lblnew.getWidth()/(double)7)));
// _lblnew uses the asset font f5.ttf rather than the program font.
mostCurrent._lblnew.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lblnew.setTextSize((float) (mostCurrent._lblonvan.getTextSize()-5));
// The title is first fitted to the label height by code_my._fitstrvalue and then passed through
// code_my._covertenglish2persian. The second text gets only the fitting.
mostCurrent._lblonvan.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblonvan,mostCurrent._lblonvan.getHeight(),_item.Title,anywheresoftware.b4a.keywords.Common.True))));
mostCurrent._lbltozih.setText(BA.ObjectToCharSequence(mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lbltozih,mostCurrent._lbltozih.getHeight(),_item.Tozih,anywheresoftware.b4a.keywords.Common.True)));
// the group id indexes the per-group last-id and new-message counters
if (_arrlastid[(int) (Double.parseDouble((_item.Id)))]==0) { 
// The id string is parsed as a double and truncated, so "3" and "3.0" both index slot 3. The count
// label shows only when the group has a nonzero last id and a positive count. For example, last id
// 57 and count 4 shows 4 followed by the fixed suffix text.
mostCurrent._lblnew.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_arrcountid[(int) (Double.parseDouble((_item.Id)))]>0) { 
mostCurrent._lblnew.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrcountid[(int) (Double.parseDouble((_item.Id)))]))+" پیام جدید"));
mostCurrent._lblnew.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblnew.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Image choice: an empty name gets the asset group1.jpg. A name for which _sf1._vvvv5 with 1 and 6
// returns "avatar" loads from assets. A file already cached in Img is loaded from there. Otherwise
// the default is shown and a download starts, and _setimgs swaps the image in later.
if (_item.Img.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._sf1._vvvv5(_item.Img,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_item.Img).getObject(),(float) (100)));
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_item.Img)) { 
try {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_item.Img).getObject(),(float) (100)));
 } 
       catch (Exception e802) {
			processBA.setLastException(e802);
// the cached image is unreadable: show the default and drop the file
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject(),(float) (100)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_item.Img);
 };
 }else {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject(),(float) (100)));
// The download URL is the fixed storage base followed by the image name. Completion reaches
// _pfn1_onfiledownloadstatuscompleted.
mostCurrent._downl1.startDonload("http://storage.backtory.com/quranhefzi/QuranHefzi_Groups/"+_item.Img);
 };
 }else {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject(),(float) (100)));
 };
// _imgitem's tag carries id, title and image name for _imgitem_click. _imgu's tag starts with the
// marker ImgG so _setimgs can find it, and carries the name for _imgu_click.
mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_item.Id),(Object)(_item.Title),(Object)(_item.Img)}));
mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgG"),(Object)(_item.Img)}));
 } 
       catch (Exception e823) {
			processBA.setLastException(e823);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Finishes this screen first, then opens module_kaminlist or module_users2 when status matches
 * exactly. Any other status only finishes.
 */
public static String  _exitact(String _status) throws Exception{
_setfinish();
if ((_status).equals("KaminList")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_kaminlist.getObject()));
 };
if ((_status).equals("Users2")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_users2.getObject()));
 };
return "";
}
/**
 * Reads the last id of groups 0 to 9 inclusive, one database call each, into the ten slots, then
 * sends the list request. The array must already have ten slots.
 */
public static String  _getgrouplastid() throws Exception{
int _i = 0;
{
final int step4 = 1;
final int limit4 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_arrlastid[(int) (_i)] = mostCurrent._service_my._db._group_getlastid(_i);
 }
};
_getgrouplist();
return "";
}
public static String  _getgrouplist() throws Exception{
// The spinner stays visible until the string callback hides it. _imgban_click and
// _sv1_scrollchanged treat it as the request-pending flag.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_introwscount = (int) (0);
// The request goes to code_my._geturl plus /GroupGetList under the tag get1. The reply arrives
// asynchronously in _pfn1_ongetstringoklistener.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/GroupGetList","get1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"STR_PASS_PLACEHOLDER"));
// StrG0 to StrG9 each carry the encoded last id of the group with the same number, in slot order.
mostCurrent._get1.addParametrs("StrG0",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (0)])));
mostCurrent._get1.addParametrs("StrG1",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (1)])));
mostCurrent._get1.addParametrs("StrG2",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (2)])));
mostCurrent._get1.addParametrs("StrG3",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (3)])));
mostCurrent._get1.addParametrs("StrG4",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (4)])));
mostCurrent._get1.addParametrs("StrG5",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (5)])));
mostCurrent._get1.addParametrs("StrG6",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (6)])));
mostCurrent._get1.addParametrs("StrG7",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (7)])));
mostCurrent._get1.addParametrs("StrG8",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (8)])));
mostCurrent._get1.addParametrs("StrG9",mostCurrent._code_my._encode(mostCurrent.activityBA,anywheresoftware.b4a.BA.NumberToString(_arrlastid[(int) (9)])));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Runs on every creation through the globals event, before activity_create. It gives each field a
 * fresh empty wrapper, and LoadLayout later attaches real views to the view wrappers. _intitems
 * comes from code_my._getcountlistitem.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblonvan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltozih = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnew = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
_introwscount = 0;
_offset = 0;
mostCurrent._imgitemtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgrefresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgban = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgghavanin = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_introwscount = (int) (0);
_offset = (int) (0);
_intitems = 0;
_intitemtop = 0;
_intitems = mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
_strfont = "";
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._tempgp = new torsavex.app.quranhefzi.class_db._group();
return "";
}
public static String  _process_globals() throws Exception{
// Both arrays get ten zeroed slots once per process. Group ids used as indexes must stay in 0 to
// 9.
_arrlastid = new int[(int) (10)];
;
_arrcountid = new int[(int) (10)];
;
return "";
}
/**
 * Copies the tapped row's tag, set in _additems, into module_comment2: the id as a number, the
 * title with a leading space, and the image name. It then starts module_comment2.
 */
public static String  _imgitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
try {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
final Object[] _values = (Object[])(_iv.getTag());
mostCurrent._module_comment2._intgroupid = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_values[(int) (0)]));
mostCurrent._module_comment2._strgtitle = " "+BA.ObjectToString(_values[(int) (1)]);
mostCurrent._module_comment2._strgimg = BA.ObjectToString(_values[(int) (2)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_comment2.getObject()));
 } 
       catch (Exception e804) {
			// A tag that is not the expected array is recorded as the last exception and nothing
			// opens. No report is sent.
			processBA.setLastException(e804);
 };
 } 
       catch (Exception e806) {
			processBA.setLastException(e806);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _imgrefresh_click() throws Exception{
// Same reset as creation, plus _offset back to zero, then a fresh read of last ids and a new
// request.
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
_offset = (int) (0);
mostCurrent._list1.Clear();
_getgrouplastid();
return "";
}
public static String  _imgu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
try {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
final Object[] _values = (Object[])(_iv.getTag());
// module_imgmax opens only for a non-empty image name, always with id "0".
if ((_values[(int) (1)]).equals("") == false) { 
mostCurrent._module_imgmax._strid = "0";
mostCurrent._module_imgmax._strimg = BA.ObjectToString(_values[(int) (1)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_imgmax.getObject()));
 };
 } 
       catch (Exception e346) {
			processBA.setLastException(e346);
 };
 } 
       catch (Exception e348) {
			processBA.setLastException(e348);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgU_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _imgup_click() throws Exception{
// Jumps to the top and hides the button until _sv1_scrollchanged shows it again at the bottom.
mostCurrent._sv1.setScrollPosition((int) (0));
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imgback_click() throws Exception{
// Same exit as the back key, without cancelling _get1.
_setfinish();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"RefreshLblChat");
return "";
}
public static String  _imgban_click() throws Exception{
// While the spinner shows, a request is pending, so a toast is shown and module_banned is not
// opened.
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا کمی صبر کنید و دوباره اقدام نمائید"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_banned.getObject()));
 };
return "";
}
public static String  _imgghavanin_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_ghavanin.getObject()));
return "";
}
public static String  _pfn1_ongetstringoklistener(String _strres,String _mytag) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _mapitem = null;
int _i = 0;
try {
// The reply must be a JSON array of objects. Each object's Id, Title, Tozih and Img go into
// _tempgp, which is then appended to _list1.
mostCurrent._json.Initialize(_strres);
_list = new anywheresoftware.b4a.objects.collections.List();
_list = mostCurrent._json.NextArray();
_mapitem = new anywheresoftware.b4a.objects.collections.Map();
{
final int step6 = 1;
// An empty array gives a limit of -1, so the loop is skipped and _introwscount stays 0.
final int limit6 = (int) (_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_mapitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
mostCurrent._tempgp.Id = BA.ObjectToString(_mapitem.Get((Object)("Id")));
mostCurrent._tempgp.Title = BA.ObjectToString(_mapitem.Get((Object)("Title")));
mostCurrent._tempgp.Tozih = BA.ObjectToString(_mapitem.Get((Object)("Tozih")));
mostCurrent._tempgp.Img = BA.ObjectToString(_mapitem.Get((Object)("Img")));
// The ten counts are overwritten by every object, so after the loop they hold the values from the
// last object in the array.
_arrcountid[(int) (0)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG0"))));
_arrcountid[(int) (1)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG1"))));
_arrcountid[(int) (2)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG2"))));
_arrcountid[(int) (3)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG3"))));
_arrcountid[(int) (4)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG4"))));
_arrcountid[(int) (5)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG5"))));
_arrcountid[(int) (6)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG6"))));
_arrcountid[(int) (7)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG7"))));
_arrcountid[(int) (8)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG8"))));
_arrcountid[(int) (9)] = (int) (BA.ObjectToNumber(_mapitem.Get((Object)("CountIdG9"))));
_introwscount = (int) (_introwscount+1);
mostCurrent._list1.Add((Object)(mostCurrent._tempgp));
mostCurrent._tempgp = new torsavex.app.quranhefzi.class_db._group();
mostCurrent._tempgp.Initialize();
// DoEvents lets queued UI messages run between rows of a long reply.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// _offset totals the rows received since the screen opened or was last refreshed.
_offset = (int) (_offset+_introwscount);
// Rows are drawn for indexes 0 to _introwscount - 1. These match _list1 because the list is
// cleared before every request. For example, five objects fill list slots 0 to 4 and call
// _additems 0 to 4.
if (_offset!=0) { 
{
final int step26 = 1;
final int limit26 = (int) (_introwscount-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_additems(_i);
 }
};
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
// After a successful load, module_ghavanin opens when the database setting _settinggetghavanin is
// an empty string.
if ((mostCurrent._service_my._db._settinggetghavanin()).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_ghavanin.getObject()));
 };
 }else {
// A zero total shows a short toast and hides the spinner.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("موردی پیدا نشد."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e43) {
			processBA.setLastException(e43);
// A parse failure hides the spinner so the ban button and scroll arrow work again, then reports
// the error.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _donload) throws Exception{
// Any completed download repaints every row image that has a cached file, not only the file that
// just finished.
_setimgs();
return "";
}
public static String  _setfinish() throws Exception{
// Called before this screen leaves by back, the back button or _exitact. It pauses and releases
// downloads and shuts down the network helper before finishing.
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
mostCurrent._activity.Finish();
return "";
}
public static String  _setimgs() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
try {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Walks every view under the scroll panel. Only views whose type is exactly
// android.widget.ImageView are checked.
final anywheresoftware.b4a.BA.IterableList group4 = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_v.setObject((android.view.View)(group4.Get(index4)));
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.ImageView")) { 
_iv.setObject((android.widget.ImageView)(_v.getObject()));
// Tags that are not an array, such as plain values, fall into the inner catch and are skipped.
// _imgitem tags start with the id rather than ImgG, so they are left alone.
if ((_iv.getTag()).equals("") == false) { 
try {
final Object[] _values = (Object[])(_iv.getTag());
if ((_values[(int) (0)]).equals((Object)("ImgG"))) { 
final String _imagename = BA.ObjectToString(_values[(int) (1)]);
// A row keeps its default image until its file exists in the Img folder. Then it is loaded and
// rounded like in _additems.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_imagename)) { 
_iv.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_imagename).getObject(),(float) (100)));
 };
 };
 } 
       catch (Exception e389) {
			processBA.setLastException(e389); };
 };
 };
 }
};
 } 
       catch (Exception e392) {
			processBA.setLastException(e392);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _setobjects() throws Exception{
try {
// _imgbg is sized from frame1.png for the screen height and centered. Every other fixed view is
// placed relative to it, so it must be set first.
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imgbg.getHeight()/(double)2)));
mostCurrent._imgbg.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imgbg.getWidth()/(double)2)));
mostCurrent._imgbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject());
// _imgitemtemp is a hidden view sized from frame6.png. It serves only as the row template:
// _additems copies its height, width and bitmap.
mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgitemtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgitemtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgitemtemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame6.png")));
mostCurrent._imgitemtemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame6.png",mostCurrent._imgitemtemp.getHeight())));
mostCurrent._imgitemtemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame6.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject());
// For a frame 900 by 600 at top 200: the list is 500 high and 840 wide, starts 68 below the frame
// top, and is inset 36 from its left.
mostCurrent._sv1.setHeight((int) (mostCurrent._imgbg.getHeight()-(mostCurrent._imgbg.getHeight()/(double)6)));
mostCurrent._sv1.setWidth((int) (mostCurrent._imgbg.getWidth()-(mostCurrent._imgbg.getWidth()/(double)15)));
mostCurrent._sv1.setTop((int) (mostCurrent._imgbg.getTop()+(mostCurrent._imgbg.getHeight()/(double)8.8)));
mostCurrent._sv1.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)25)));
mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._imgup.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"up.png")));
mostCurrent._imgup.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"up.png",mostCurrent._imgup.getHeight())));
mostCurrent._imgup.setTop((int) ((mostCurrent._sv1.getTop()+mostCurrent._sv1.getHeight())-mostCurrent._imgup.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._imgup.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgup.getWidth()/(double)2)));
mostCurrent._imgup.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"up.png",mostCurrent._imgup.getWidth(),mostCurrent._imgup.getHeight()).getObject());
// The spinner is centered on the list using its own size from the layout.
mostCurrent._progressbarwate.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) (mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2)-(mostCurrent._progressbarwate.getHeight()/(double)2)));
// The title label is one twelfth of the frame height and one third of its width, centered along
// the frame's top edge.
mostCurrent._lbltitle.setHeight((int) (mostCurrent._imgbg.getHeight()/(double)12));
mostCurrent._lbltitle.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)3));
mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
mostCurrent._lbltitle.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)2)-(mostCurrent._lbltitle.getWidth()/(double)2)));
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle);
mostCurrent._imgback.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_back.png")));
mostCurrent._imgback.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",mostCurrent._imgback.getHeight())));
mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._imgback.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject());
// The lock, refresh and info buttons copy the back button's size and top. Back and lock sit at the
// frame's left edge side by side. Refresh sits at the right edge, and info one button width to its
// left.
mostCurrent._imgban.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgban.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgban.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgban.setLeft((int) (mostCurrent._imgback.getLeft()+mostCurrent._imgback.getWidth()));
mostCurrent._imgban.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_lock.png",mostCurrent._imgban.getWidth(),mostCurrent._imgban.getHeight()).getObject());
mostCurrent._imgrefresh.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgrefresh.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgrefresh.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgrefresh.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth())-mostCurrent._imgrefresh.getWidth()));
mostCurrent._imgrefresh.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_reload.png",mostCurrent._imgrefresh.getWidth(),mostCurrent._imgrefresh.getHeight()).getObject());
mostCurrent._imgghavanin.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgghavanin.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgghavanin.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgghavanin.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth())-mostCurrent._imgghavanin.getWidth()*2));
mostCurrent._imgghavanin.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_info.png",mostCurrent._imgghavanin.getWidth(),mostCurrent._imgghavanin.getHeight()).getObject());
 } 
       catch (Exception e590) {
			processBA.setLastException(e590);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _sv1_scrollchanged(int _positiony) throws Exception{
try {
// The up arrow shows only when no request is pending and the visible bottom reaches the panel's
// end. For example, a list 500 high at position 1500 with a panel 2000 high gives 2000 >= 2000, so
// it shows.
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._sv1.getHeight()+_positiony>=mostCurrent._sv1.getPanel().getHeight())) { 
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(anywheresoftware.b4a.BA.ObjectToString(mostCurrent._activity.getTitle())+"_SV1_ScrollChanged"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
}
