/*
 * Runs one Android screen that pages through a list of users fetched from a server and lets the
 * player answer the entry they tap. The Android lifecycle methods forward to `processBA`, which
 * raises the lower-case event subs further down, such as `_activity_create`, `_activity_keypress`
 * and `_pfn1_ongetstringoklistener`. Data flows from `_getkaminlist` (an async GET) to the JSON
 * handler, which fills `_list1`, then to `_additems`, which builds one scroll-view row per entry
 * and stores each row's data in view tags. Tapping a row reads its tag and, on confirmation,
 * copies the values into `module_game2` before switching to it. The static fields hold the paging,
 * search and selection state that these subs share, and `mostCurrent` must point at the live
 * instance for any of them to reach views.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity shell and event subs in one class; the instance part handles lifecycle plumbing, and
 * the static subs below do the screen's work through `mostCurrent`.
 */
public class module_kaminlist extends Activity implements B4AActivity {
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`; the static subs and delayed
	 * runnables compare against it to act only on the instance currently in front.
	 */
	public static module_kaminlist mostCurrent;
	/**
	 * Guards `WaitForLayout` so `afterFirstLayout` runs once per creation; `onCreate` resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `afterFirstLayout` completes; it decides whether `onCreate` builds a
	 * new `processBA` and is passed to `activity_create` as its first-time flag.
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
     * Weak reference to an instance that was paused without finishing; a later `onCreate` finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of `subExists("activity_keypress")`; null means not yet looked up, so the
     * lookup happens once on the first key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache for `activity_keyup`, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;


public anywheresoftware.b4a.keywords.Common __c = null;
public static String _strname2 = "";
/**
 * Number of rows in the most recent server response; reset to 0 by `_getkaminlist` and counted up
 * in the JSON handler.
 */
public static int _introwscount = 0;
/**
 * Total rows loaded since the list was last reset; next-page indices are derived from it and
 * `_searchusers` sets it back to 0.
 */
public static int _offset = 0;
public static int _intsooreid = 0;
public static int _intayenum = 0;
public static int _intlevel = 0;
public static int _intemtiaz = 0;
/**
 * Page size, taken from `code_my._getcountlistitem` in `_globals`; a request asks for indices
 * `from` through `from + _intitems`.
 */
public static int _intitems = 0;
/**
 * Running row number shown on each row; incremented before display, so the first row after a reset
 * shows 1.
 */
public static int _intradif = 0;
/**
 * Y position in the scroll panel where the next row is placed; each row advances it by the
 * template height.
 */
public static int _intitemtop = 0;
/**
 * `_strusersid`, `_strname1`, `_strimg`, `_intsooreid`, `_intayenum` and `_intemtiaz` hold the
 * tapped row's values, copied out of its tag by `_imgitem_click` and into `module_game2` by
 * `_getayepatak`.
 */
public static String _strusersid = "";
public static String _strname1 = "";
public static String _strimg = "";
public static String _strsearch = "";
public static String _strfont = "";
/**
 * When true, paging requests reuse `_strsearch` as the filter; when false they send an empty
 * filter.
 */
public static boolean _blnsearch = false;
/**
 * Set when any shown entry is past the time limit; the back actions then post `ActRefresh` to
 * `module_main`.
 */
public static boolean _blnchanged = false;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsoore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
/**
 * Users parsed from the current response only; it is cleared before each next-page request, so
 * `_additems` indexes it from 0.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
/**
 * Hidden template image sized from `frame4.png`; every row takes its height, width and bitmap from
 * it.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * Scratch user filled field by field from each JSON item; after being added to `_list1` it is
 * replaced with a fresh instance so list entries stay distinct objects.
 */
public class_db._users _tempus = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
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
public module_kamin _module_kamin = null;
public code_my _code_my = null;
public module_groups _module_groups = null;
public module_sale _module_sale = null;
public module_ghavanin _module_ghavanin = null;
public module_comment _module_comment = null;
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
 * Calls `main.initializeProcessGlobals` by reflection on the package name; any failure, including
 * a missing method, is rethrown wrapped in a `RuntimeException`.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Class handle that other modules pass to `StartActivity` and `CallSubDelayed` to target this
 * screen.
 */
public static Class<?> getObject() {
		return module_kaminlist.class;
	}
    /**
     * Stores the new intent so later `getIntent` calls see it, then lets registered hooks react.
     */
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Builds the root layout and defers all event-sub work until the layout has a real size; the
     * process-level `BA` is created only on the very first creation.
     */
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		// First creation in this process: create the shared `BA`, load its sub table from this
		// class and record the display density used for scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_kaminlist");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (module_kaminlist).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The title feature must be requested before `setContentView`, which follows below.
		if (!includeTitle) {
        	this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the activity `BA` reference until `afterFirstLayout` installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted only when this call returns true; `WaitForLayout` then polls
        // every 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a non-zero width, then pins its layout params to the
	 * measured size and runs `afterFirstLayout` once; it stops silently if no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity-level `BA` and wrapper, runs process globals then `globals` (which
	 * resets this screen's fields), raises `activity_create` and then `activity_resume`. Creation
	 * therefore raises resume itself, because `onResume` skips it while `activityBA` is still
	 * null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_kaminlist");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for views created by this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra `SHELL` and `CREATE` events are raised and the activity wrapper is
        // rebuilt for the shell before normal creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_kaminlist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_kaminlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// `mostCurrent` can change or be cleared while `activity_create` runs; resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_kaminlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` is called by reflection on API 11 and later so menu items added
        // during `activity_create` appear; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the menu is built; the list is created lazily on the first item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an `activity_actionbarhomeclick` sub exists. A
	 * hook can take over the whole menu, and with no items it returns false so no menu shows.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged `addToBar` get `setShowAsAction(1)`, the if-room
            // action bar mode, through reflection.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click raises `<eventname>_click` with the event name lower-cased.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action bar home button raises `activity_actionbarhomeclick`; other items go to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets hooks adjust the menu and always keeps it shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * `onStart` and `onStop` only forward to registered hooks after the platform call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    
}
    /**
     * Raises `activity_windowfocuschanged` only when that sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Menu listener that raises the stored event with the item title as the sender.
	 */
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

    /**
     * Raises `activity_permissionresult` once per permission with `(name, granted)`, where granted
     * means a result code of 0. It indexes both arrays with the same counter.
     */
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

	/**
	 * If `_activity` is null, layout never completed and no event subs ran, so pause is skipped.
	 * Otherwise any open message box is closed, `activity_pause` receives `isFinishing` as the
	 * user-closed flag, and the instance stops being current.
	 */
	@Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
           return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_kaminlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later `onCreate` can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Dropping `previousOne` keeps a destroyed instance from being finished again later.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current. After creation has finished, `activity_resume` is posted
     * through `ResumeMessage` rather than raised inline.
     */
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
     /**
      * Deferred resume event that holds the activity weakly and does nothing if another instance,
      * or none, became current before it ran.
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
            BA.LogInfo("** Activity (module_kaminlist) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes results to `processBA` for pending callers, then to hooks with the codes only.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises `globals`, which runs `_globals` and replaces this screen's view wrappers and
	 * counters.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
   /**
    * On API 18 and later, BACK is consumed at once and `activity_keypress` runs later on the
    * handler; other keys are handled inline and fall through to the platform when the sub does not
    * consume them.
    */
   @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
    /**
     * Runs `activity_keypress` for a key code; `kc` carries the code when the call is posted
     * instead of run inline.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result for BACK finishes the activity,
         * and any other false result lets the key fall through.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
    

/**
 * This loads the layout and rebuilds the network client and download queue. It then resets the
 * list and requests the first page from index 0 to _intitems. Helpers are initialised on every
 * creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// `_strfont` must be set before `_setobjects`, which applies it to the title label. `_intitems`
// was already set by `_globals`, so the first request covers indices 0 to `_intitems`.
try {
mostCurrent._activity.LoadLayout("frmkaminlist",mostCurrent.activityBA);
mostCurrent._tempus.Initialize();
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Downloaded avatars go into the internal `Img` folder, where `_additems` and `_setimgs` look for
// them by file name.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",(int) (10),(int) (1),anywheresoftware.b4a.keywords.Common.False,(int) (10000));
mostCurrent._list1.Initialize();
_blnchanged = anywheresoftware.b4a.keywords.Common.False;
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
_setobjects();
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
_getkaminlist("",(int) (0),_intitems);
 } 
       catch (Exception e57) {
			processBA.setLastException(e57);
// Any failure is reported to `service_my.SendErr` with the activity title plus `_Activity_Create`,
// together with the exception message.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Handles BACK only: cancels an unfinished list request if there is one, stops networking and
 * finishes, then asks `module_main` to refresh if an expired entry was shown. It returns false in
 * every case, so the caller's BACK branch also calls `finish`.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if ((_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);
 };
_setfinish();
if (_blnchanged) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"ActRefresh");
 };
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
 * Builds the scroll-view row for `_list1` entry `_num`. It adds a panel at `_intitemtop`, loads
 * `frmtemplate3` into it, grows the scroll panel, then positions the template's views relative to
 * the row image and fills them from the user record.
 */
public static String  _additems(Object _num) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnltemplate = null;
long _timelimitgame = 0;
int _hm = 0;
int _hh = 0;
class_db._users _user = null;
try {
_user = new class_db._users();
_user.Initialize();
_user = (class_db._users)(mostCurrent._list1.Get((int)(BA.ObjectToNumber(_num))));
_pnltemplate = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltemplate.Initialize(mostCurrent.activityBA,"");
// The row height equals the hidden template's height; for example, with a template 140 px high,
// rows sit at y = 0, 140, 280 and so on.
mostCurrent._sv1.getPanel().AddView((android.view.View)(_pnltemplate.getObject()),(int) (0),_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
_pnltemplate.LoadLayout("frmtemplate3",mostCurrent.activityBA);
_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) (0));
// After `LoadLayout`, `_imgitem` and the labels refer to the views of this new row, so the sizing
// below affects only this row.
mostCurrent._imgitem.setBitmap(mostCurrent._imgitemtemp.getBitmap());
// The number label is 1/2.8 of the row height and centred slightly high. A 140 px row gives height
// 50 and top 70 − 50/2.1 ≈ 46.
mostCurrent._lblnumber.setHeight((int) ((mostCurrent._imgitem.getHeight()/(double)2.8)));
mostCurrent._lblnumber.setTop((int) (((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lblnumber.getHeight()/(double)2.1))));
mostCurrent._lblnumber.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.6),mostCurrent.activityBA));
mostCurrent._lblnumber.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lblnumber.getWidth()));
mostCurrent._lblnumber.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnumber);
mostCurrent._imgu.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)1.2));
mostCurrent._imgu.setWidth(mostCurrent._imgu.getHeight());
mostCurrent._imgu.setTop((int) (((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._imgu.getHeight()/(double)2))));
// The avatar is square at 1/1.2 of the row height and sits 1/7.3 of the row width from the right
// edge; the name and soore labels are then chained leftwards from it.
mostCurrent._imgu.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._imgitem.getWidth()/(double)7.3));
mostCurrent._lblname.setHeight((int) ((mostCurrent._imgitem.getHeight()*0.45)));
mostCurrent._lblname.setTop((int) (((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lblname.getHeight()*0.52))));
mostCurrent._lblname.setWidth((int) ((mostCurrent._imgu.getWidth()*2.8)));
mostCurrent._lblname.setLeft((int) (mostCurrent._imgu.getLeft()-mostCurrent._lblname.getWidth()-(mostCurrent._imgu.getWidth()/(double)9)));
mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname);
mostCurrent._lblsoore.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._lblsoore.setTop((int) (mostCurrent._lblname.getTop()+(mostCurrent._lblname.getHeight()*0.03)));
mostCurrent._lblsoore.setWidth((int) (mostCurrent._imgu.getWidth()*2));
mostCurrent._lblsoore.setLeft((int) (mostCurrent._lblname.getLeft()-(mostCurrent._lblsoore.getWidth()*1.42)));
mostCurrent._lblsoore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._lblsoore.setTextSize((float) (mostCurrent._lblname.getTextSize()-2));
mostCurrent._lbltime.setHeight((int) (((mostCurrent._lblsoore.getHeight()/(double)3)*2)));
mostCurrent._lbltime.setTop((int) (((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lbltime.getHeight()/(double)2))));
mostCurrent._lbltime.setWidth((int) (mostCurrent._lblsoore.getWidth()/(double)1.4));
mostCurrent._lbltime.setLeft((int) (mostCurrent._lblsoore.getLeft()-(mostCurrent._lblsoore.getWidth()*1.2)));
mostCurrent._lbltime.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltime);
// The level badge is sized from `lb.png` for every level; the other badge images are sampled into
// the same box.
mostCurrent._imgle.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"lb.png")));
mostCurrent._imgle.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"lb.png",mostCurrent._imgle.getHeight())));
mostCurrent._imgle.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)7.6)));
mostCurrent._imgle.setLeft((int) (mostCurrent._imgitem.getLeft()+(mostCurrent._imgle.getWidth()/(double)6.5)));
_intradif = (int) (_intradif+1);
mostCurrent._lblnumber.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intradif))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname,mostCurrent._lblname.getHeight(),_user.Name,anywheresoftware.b4a.keywords.Common.True))));
// Shows the soore name from `service_my`'s database plus `/` and the `AyeNum`.
mostCurrent._lblsoore.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_user.SooreId)+"/"+BA.NumberToString(_user.AyeNum))));
// The label shows `_getfaseledates` of the two times, while the countdown text built below goes
// only into the row tag, where `_imgitem_click` displays it.
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(mostCurrent._code_my._getfaseledates(mostCurrent.activityBA,_user.DateL,(long) (Double.parseDouble(_user.DateNow)))));
// Elapsed time in milliseconds between the server's `DateNow` and `DateL`, both stored as ticks by
// the JSON handler.
_timelimitgame = (long) (Double.parseDouble(_user.DateNow)-_user.DateL);
String _strtimelimitgame = "\u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647: ";
// three days in milliseconds
if (_timelimitgame<259200000L) { 
_hh = (int) ((Double.parseDouble(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_timelimitgame,"HH"))));
_hm = (int) ((Double.parseDouble(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_timelimitgame,"MM"))));
// Below hour 71 the countdown shows `72 − _hh` hours; for example, `_hh` 10 gives 62.
if (_hh<71) { 
_strtimelimitgame = "\u0645\u0647\u0644\u062a \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString((72-_hh)))+" \u0633\u0627\u0639\u062a";
 };
// In the last hour the remaining minutes are appended to the prefix. For example, _hm 45 shows 15.
if (_hh==71 && _hm>0) { 
_strtimelimitgame = _strtimelimitgame+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString((60-_hm)))+" \u062f\u0642\u06cc\u0642\u0647";
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (246),(int) (181)));
 };
// At exactly hour 71 and minute 0, a fixed last-minute message replaces the whole text and the
// label turns light red.
if (_hh==71 && _hm==0) { 
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (194),(int) (194)));
_strtimelimitgame = "\u06a9\u0645\u062a\u0631 \u0627\u0632 \u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647";
 };
 }else {
// At three days or more the tag text is the `-` marker that `_imgitem_click` checks for. The label
// is replaced with a fixed message in red, and the back action is told to refresh `module_main`.
_strtimelimitgame = "-";
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (228),(int) (17),(int) (17)));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a\u06cc!"));
_blnchanged = anywheresoftware.b4a.keywords.Common.True;
 };
if ((_user.Img).equals("") == false) { 
// When `_vvvv5` of the name with 1 and 6 yields `avatar`, the image comes from the bundled assets
// instead of the download folder.
if ((mostCurrent._sf1._vvvv5(_user.Img,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgu.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_user.Img).getObject()),100)));
 }else {
// A missing file shows the default `user2.jpg` now and queues a download; when it completes,
// `_setimgs` swaps in the real image.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_user.Img)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imgu.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),100)));
mostCurrent._downl1.startDonload("http://storage.backtory.com/quranhefzi/QuranHefzi_Users/"+_user.Img);
 }else {
try {
mostCurrent._imgu.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_user.Img).getObject()),100)));
 } 
       catch (Exception e97) {
			processBA.setLastException(e97);
mostCurrent._imgu.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),100)));
// A file that exists but fails to load is deleted, so the next time it is shown, `File.Exists` is
// false and it is downloaded again.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_user.Img);
 };
 };
 };
 }else {
mostCurrent._imgu.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),100)));
 };
// Levels 1, 2 and 3 choose `lb`, `ln` and `lt`. The `CountIq` check runs last, so any positive
// count replaces the level badge with `lq`.
_intlevel = mostCurrent._code_my._getlevel(mostCurrent.activityBA,_user.Completed,_user.Coin);
if (_intlevel==1) { 
mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==2) { 
mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ln.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==3) { 
mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lt.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_user.CountIq>0) { 
mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lq.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
// Seven-element tag read by `_imgitem_click` in this order: id, name, img, `SooreId`, `AyeNum`,
// `Emtiaz` and the countdown text (`-` when expired).
mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_user.Id),(Object)(_user.Name),(Object)(_user.Img),(Object)(_user.SooreId),(Object)(_user.AyeNum),(Object)(_user.Emtiaz),(Object)(_strtimelimitgame)}));
// The `ImgU` marker at index 0 is how `_setimgs` picks avatar views out of all views; index 2
// holds the file name it looks for.
mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgU"),(Object)(_user.Id),(Object)(_user.Img)}));
 } 
       catch (Exception e148) {
			processBA.setLastException(e148);
// A failure leaves the row partly built and is reported to `SendErr`; `_intitemtop` may already
// have advanced.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Passes the tapped row's data to `module_game2` through its public fields before starting it, so
 * the values are in place when that activity is created. It then posts `ExitAct` with true to
 * `module_main` and closes this screen.
 */
public static String  _getayepatak() throws Exception{
mostCurrent._module_game2._strtype /*String*/  = "User";
mostCurrent._module_game2._intsooreid /*int*/  = _intsooreid;
// `_intayenum` is turned into a string, passed through `_covertpersian2english` and parsed back to
// an int.
mostCurrent._module_game2._intayenum /*int*/  = (int)(Double.parseDouble(mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,BA.NumberToString(_intayenum))));
mostCurrent._module_game2._strnamesoore /*String*/  = mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_intsooreid));
mostCurrent._module_game2._struid2 /*String*/  = mostCurrent._strusersid;
mostCurrent._module_game2._struser1 /*String*/  = mostCurrent._strname2;
mostCurrent._module_game2._struser2 /*String*/  = mostCurrent._strname1;
mostCurrent._module_game2._strimg /*String*/  = mostCurrent._strimg;
mostCurrent._module_game2._strgamer /*String*/  = "2";
mostCurrent._module_game2._intemtiaz /*int*/  = _intemtiaz;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._module_main.getObject()),"ExitAct",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_game2.getObject()));
_setfinish();
return "";
}
/**
 * Sends one async page request and shows the progress bar. While the bar is visible, search and
 * scroll paging do nothing, so only one request runs at a time. The reply arrives in
 * `_pfn1_ongetstringoklistener`.
 */
public static String  _getkaminlist(String _typefilter,int _from,int _to) throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_introwscount = (int) (0);
// Each call replaces `_get1`; the back key cancels this request if it is still unfinished.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/KaminGetListVer6","get1");
// Every parameter value, including the index bounds, is passed through `code_my._encode` before
// sending.
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_STR_PASS"));
mostCurrent._get1.addParametrs("StrSearch",mostCurrent._code_my._encode(mostCurrent.activityBA,_typefilter));
mostCurrent._get1.addParametrs("StrUId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.addParametrs("StrIndexFrom",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_from)));
mostCurrent._get1.addParametrs("StrIndexTo",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_to)));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Runs through the `globals` event on each creation: it replaces every wrapper with a fresh
 * uninitialised one and resets all counters and flags. `_intitems` is read from `code_my` after
 * being zeroed.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsoore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitemtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_introwscount = 0;
_offset = 0;
_intsooreid = 0;
_intayenum = 0;
_intlevel = 0;
_intemtiaz = 0;
_intitems = 0;
_intradif = 0;
_intitemtop = 0;
_intitems = mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
_strusersid = "";
_strname1 = "";
_strimg = "";
_strsearch = "";
_strfont = "";
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_blnsearch = false;
_blnchanged = false;
mostCurrent._tempus = new class_db._users();
return "";
}
/**
 * Same exit path as the back key: stop networking, finish, and ask `module_main` to refresh if an
 * expired entry was shown.
 */
public static String  _imgback_click() throws Exception{
_setfinish();
if (_blnchanged) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"ActRefresh");
 };
return "";
}
/**
 * Reads the tapped row's tag into the selection fields. An expired entry (`-`) only gets an
 * information dialog; otherwise the countdown text is shown with two buttons, and the positive one
 * starts the game.
 */
public static String  _imgitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgitem1 = null;
Object[] _tag = null;
int _result = 0;
try {
_imgitem1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgitem1.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag read errors are only recorded here; a missing tag then fails at the `_tag[6]` check, and the
// outer catch reports it.
try {
_tag = new Object[(int) (0)];
_tag = (Object[])(_imgitem1.getTag());
mostCurrent._strusersid = BA.ObjectToString(_tag[(int) (0)]);
mostCurrent._strname1 = BA.ObjectToString(_tag[(int) (1)]);
mostCurrent._strimg = BA.ObjectToString(_tag[(int) (2)]);
_intsooreid = (int) (BA.ObjectToNumber(_tag[(int) (3)]));
_intayenum = (int) (BA.ObjectToNumber(_tag[(int) (4)]));
_intemtiaz = (int) (BA.ObjectToNumber(_tag[(int) (5)]));
 } 
       catch (Exception e25) {
			processBA.setLastException(e25); };
if ((_tag[(int) (6)]).equals((Object)("-"))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u0647\u0644\u062a \u062f\u0641\u0627\u0639 \u062a\u0645\u0648\u0645 \u0634\u062f\n\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0628\u0627\u062e\u062a\u06cc!"),BA.ObjectToCharSequence("\u067e\u0627\u062a\u06a9"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 }else {
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_tag[(int) (6)]),BA.ObjectToCharSequence("\u067e\u0627\u062a\u06a9"),"\u062f\u0641\u0627\u0639 \u0645\u06cc \u06a9\u0646\u0645","","\u0628\u06cc \u062e\u06cc\u0627\u0644",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
// `Msgbox2` is modal, so `_result` holds the button pressed; only `POSITIVE` leads to
// `_getayepatak`.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_getayepatak();
 };
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Opens the search dialog only when no list request is in flight.
 */
public static String  _imgsearch_click() throws Exception{
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_searchusers();
 };
return "";
}
/**
 * Opens `module_info` for the user id stored at index 1 of the avatar tag; an empty id does
 * nothing. Tag errors are only recorded.
 */
public static String  _imgu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgu1 = null;
Object[] _tag = null;
try {
_imgu1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgu1.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_tag = new Object[(int) (3)];
_tag = (Object[])(_imgu1.getTag());
if ((_tag[(int) (1)]).equals((Object)("")) == false) { 
mostCurrent._module_info._strid /*String*/  = BA.ObjectToString(_tag[(int) (1)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_info.getObject()));
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17); };
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgU_Click",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Jumps back to the top and hides the up arrow until the next time the list reaches the bottom.
 */
public static String  _imgup_click() throws Exception{
mostCurrent._sv1.setScrollPosition((int) (0));
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each finished download triggers a full rescan of the rows, so every avatar whose file now exists
 * is reloaded.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _info) throws Exception{
_setimgs();
return "";
}
/**
 * Parses the reply as a JSON array of user objects into `_list1`, adds their count to `_offset`,
 * then builds one row per new entry. Any exception hides the progress bar and is reported to
 * `SendErr`.
 */
public static String  _pfn1_ongetstringoklistener(String _response,String _tag) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist1 = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
anywheresoftware.b4a.objects.collections.Map _myitem = null;
String _dl = "";
String _datenow = "";
int _i = 0;
try {
mostCurrent._json.Initialize(_response);
_mylist1 = new anywheresoftware.b4a.objects.collections.List();
_mylist1 = mostCurrent._json.NextArray();
_myitem = new anywheresoftware.b4a.objects.collections.Map();
group2 = _mylist1;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_myitem.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(group2.Get(index2)));
mostCurrent._tempus.Id /*String*/  = BA.ObjectToString(_myitem.Get((Object)("Id")));
mostCurrent._tempus.Name /*String*/  = BA.ObjectToString(_myitem.Get((Object)("Name")));
mostCurrent._tempus.Img /*String*/  = BA.ObjectToString(_myitem.Get((Object)("Img")));
mostCurrent._tempus.Coin /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("Coin"))));
mostCurrent._tempus.Completed /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("Completed"))));
mostCurrent._tempus.SooreId /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("SooreId"))));
mostCurrent._tempus.AyeNum /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("AyeNum"))));
// Changes the process-wide `DateTime` formats. Characters 0–10 and 11–19 of each date string are
// parsed, so a value shorter than 19 characters throws and ends in the catch.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_dl = BA.ObjectToString(_myitem.Get((Object)("DateL")));
mostCurrent._tempus.DateL /*long*/  = DateTime.DateTimeParse(_dl.substring((int) (0),(int) (10)),_dl.substring((int) (11),(int) (19)));
_datenow = BA.ObjectToString(_myitem.Get((Object)("DateNow")));
// `DateNow` is kept as a string of ticks, and `_additems` parses it back with
// `Double.parseDouble`.
mostCurrent._tempus.DateNow /*String*/  = BA.NumberToString(DateTime.DateTimeParse(_datenow.substring((int) (0),(int) (10)),_datenow.substring((int) (11),(int) (19))));
mostCurrent._tempus.Emtiaz /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("Emtiaz"))));
mostCurrent._tempus.CountIq /*int*/  = (int) (BA.ObjectToNumber(_myitem.Get((Object)("CountIq"))));
_introwscount = (int) (_introwscount+1);
mostCurrent._list1.Add((Object)(mostCurrent._tempus));
mostCurrent._tempus = new class_db._users();
mostCurrent._tempus.Initialize();
// Lets queued UI events run between items while the list is parsed.
anywheresoftware.b4a.keywords.Common.DoEvents();
index2++;
 }
;
// `_offset` is 0 only when nothing has been loaded since the last reset, which shows the not-found
// toast. A later empty page leaves `_offset` non-zero, so it adds no rows and shows no toast.
_offset = (int) (_offset+_introwscount);
if (_offset==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
 }else {
{
final int step35 = 1;
final int limit35 = (int) (_introwscount-1);
_i = (int) (0) ;
// Builds rows for indices 0 to `_introwscount − 1`, which are exactly the entries just added,
// because `_list1` was cleared before the request.
for (;_i <= limit35 ;_i = _i + step35 ) {
_additems((Object)(_i));
 }
};
 };
// Hiding the bar re-enables search and paging; the catch hides it too.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Only `_strname2` is reset here; it is passed on to `module_game2` as `_struser1`.
 */
public static String  _process_globals() throws Exception{
_strname2 = "";
return "";
}
/**
 * Shows a modal text dialog, and only a `NEGATIVE` response acts. It resets the rows, scroll,
 * counters and list, then loads the first page, either filtered by the text or unfiltered when
 * `_vvvvvvv4` of the input is empty.
 */
public static String  _searchusers() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _md = null;
int _result = 0;
_md = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_md.setHint("\u0642\u0633\u0645\u062a\u06cc \u0627\u0632 \u0646\u0627\u0645 \u062d\u0627\u0641\u0638 \u0645\u0648\u0631\u062f \u0646\u0638\u0631");
_md.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_md.setInputType(_md.INPUT_TYPE_TEXT);
_result = _md.Show("","\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u062a\u06a9 \u0632\u062f\u0647","\u0628\u06cc \u062e\u06cc\u0627\u0644","","\u0628\u06af\u0631\u062f",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
_offset = (int) (0);
_intradif = (int) (0);
if ((mostCurrent._sf1._vvvvvvv4(_md.getInput())).equals("") == false) { 
mostCurrent._strsearch = _md.getInput();
_blnsearch = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lbltitle,mostCurrent._lbltitle.getHeight(),"\u062c\u0633\u062a\u062c\u0648\u06cc "+mostCurrent._strsearch,anywheresoftware.b4a.keywords.Common.True)));
_getkaminlist(mostCurrent._strsearch,(int) (0),_intitems);
 }else {
// With empty input, search mode ends, the default title text is restored and an unfiltered first
// page is requested.
_blnsearch = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646\u0627 \u062a\u06a9 \u0632\u062f\u0646"));
_getkaminlist("",(int) (0),_intitems);
 };
 };
return "";
}
/**
 * Stops all downloads, releases the queue and shuts down the network client before finishing;
 * after this, none of the network objects can be used again.
 */
public static String  _setfinish() throws Exception{
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
mostCurrent._activity.Finish();
return "";
}
/**
 * Walks every view in the scroll panel and reloads each avatar marked `ImgU` from the download
 * folder once its file exists. Views whose tag is not an array fail the cast and are skipped by
 * the inner catch.
 */
public static String  _setimgs() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
Object[] _tag = null;
String _strimgname = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imgu1 = null;
try {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group1 = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_v.setObject((android.view.View)(group1.Get(index1)));
// Row images carry an array tag whose first element is a user id, not `ImgU`, so they pass this
// test but are skipped below.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.ImageView") && (_v.getTag()).equals((Object)("")) == false) { 
try {
_tag = new Object[(int) (3)];
_tag = (Object[])(_v.getTag());
if ((_tag[(int) (0)]).equals((Object)("ImgU"))) { 
_strimgname = "";
_strimgname = BA.ObjectToString(_tag[(int) (2)]);
_imgu1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgu1.setObject((android.widget.ImageView)(_v.getObject()));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimgname)) { 
_imgu1.setBitmap((android.graphics.Bitmap)(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimgname).getObject()),100)));
 };
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22); };
 };
index1++;
 }
;
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Lays out the fixed frame from asset aspect ratios scaled to the activity height, then places the
 * scroll view, up arrow, progress bar, title, back and search buttons relative to it. All offsets
 * are derived from the frame's final size.
 */
public static String  _setobjects() throws Exception{
try {
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) (((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imgbg.getHeight()/(double)2))));
mostCurrent._imgbg.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imgbg.getWidth()/(double)2))));
mostCurrent._imgbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject());
mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
// The template image is added hidden at zero size, then sized from `frame4.png`; it is never shown
// and only lends its size and bitmap to rows.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgitemtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgitemtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgitemtemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame4.png")));
mostCurrent._imgitemtemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame4.png",mostCurrent._imgitemtemp.getHeight())));
mostCurrent._imgitemtemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame4.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject());
// The scroll view is inset within the frame. For a 600×450 frame it is 500 high and 420 wide,
// placed 68 below and 18 right of the frame's corner.
mostCurrent._sv1.setHeight((int) ((mostCurrent._imgbg.getHeight()-(mostCurrent._imgbg.getHeight()/(double)6))));
mostCurrent._sv1.setWidth((int) ((mostCurrent._imgbg.getWidth()-(mostCurrent._imgbg.getWidth()/(double)15))));
mostCurrent._sv1.setTop((int) ((mostCurrent._imgbg.getTop()+(mostCurrent._imgbg.getHeight()/(double)8.8))));
mostCurrent._sv1.setLeft((int) ((mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)25))));
mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._imgup.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"up.png")));
mostCurrent._imgup.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"up.png",mostCurrent._imgup.getHeight())));
// The up arrow sits centred at the bottom of the scroll view, raised by 0.5% of the screen height.
mostCurrent._imgup.setTop((int) (mostCurrent._sv1.getTop()+mostCurrent._sv1.getHeight()-mostCurrent._imgup.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._imgup.setLeft((int) (mostCurrent._sv1.getLeft()+((mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgup.getWidth()/(double)2))));
mostCurrent._imgup.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"up.png",mostCurrent._imgup.getWidth(),mostCurrent._imgup.getHeight()).getObject());
mostCurrent._progressbarwate.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) (mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2)-(mostCurrent._progressbarwate.getHeight()/(double)2)));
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
// The search button copies the back button's size and top, aligned to the frame's right edge
// instead of its left.
mostCurrent._imgsearch.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgsearch.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgsearch.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgsearch.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth())-mostCurrent._imgsearch.getWidth()));
mostCurrent._imgsearch.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_search.png",mostCurrent._imgsearch.getWidth(),mostCurrent._imgsearch.getHeight()).getObject());
 } 
       catch (Exception e111) {
			processBA.setLastException(e111);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Loads the next page when the user scrolls to the bottom: the visible height plus `_position`
 * reaching the content height counts as the bottom. Nothing happens while a request is in flight.
 */
public static String  _sv1_scrollchanged(int _position) throws Exception{
try {
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._sv1.getHeight()+_position>=mostCurrent._sv1.getPanel().getHeight()) { 
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
// `_list1` is cleared before the next request so the new rows index from 0; the rows already built
// stay in the panel.
mostCurrent._list1.Clear();
// A page with fewer than 10 rows is treated as the last one, regardless of `_intitems`. With
// `_intitems` 10 and `_offset` 10, the next request asks for 11 to 20.
if (_introwscount>=10) { 
if (_blnsearch==anywheresoftware.b4a.keywords.Common.False) { 
_getkaminlist("",(int) (_offset+1),(int) (_offset+_intitems));
 }else {
_getkaminlist(mostCurrent._strsearch,(int) (_offset+1),(int) (_offset+_intitems));
 };
 };
 };
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SV1_ScrollChanged",(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
}
