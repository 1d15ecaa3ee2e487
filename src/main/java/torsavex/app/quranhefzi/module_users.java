/*
 * Shows a paged list of users fetched from a server, and lets the user search it, refresh it, step
 * through a help overlay, open a user's profile or invite a listed user to a match. The lifecycle
 * runs in order: onCreate builds the process-wide BA once and polls with WaitForLayout, then
 * afterFirstLayout creates the per-instance BA and raises globals, activity_create and resume.
 * activity_create loads the layout, sizes the views in _setobjects and asks for the first page
 * with _getuserslist. The asynchronous reply lands in _pfn1_ongetstringoklistener, which parses
 * JSON into _list1 and draws each row with _additems. State is shared through static fields and
 * through mostCurrent, so every static sub assumes a live current instance. A visible progress bar
 * means a request is busy, and a nonzero _intnumhelp means the help overlay is up; both block most
 * taps.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_users extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static sub reaches its views
	 * through this reference, so those subs only work while an instance is current.
	 */
	public static module_users mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it to false, so
	 * each new instance waits again before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It decides whether
	 * onCreate builds processBA, and it is the value passed to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate and reused by later instances. It dispatches
	 * lifecycle hooks and events to the static subs below.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It is null until afterFirstLayout runs, and onResume
	 * relies on that to skip its resume message while the activity is still being created.
	 */
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Lazily created by addMenuItem; while it is null, onCreateOptionsMenu reports that there is
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next non-first onCreate
     * finishes that instance, so two instances do not stay alive together; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On the first creation in this process, build the shared BA, load its hook subs and
		// record the display density used for layout scaling; later creations only retire a
		// previous instance that is still alive.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_users");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a re-created instance from finishing itself when the weak
			// reference still points to it.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (module_users).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// Android only accepts window features before content is set, so this must stay ahead of
		// setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Drops the shared link to the old activity BA; afterFirstLayout stores a weak reference
		// to the new one once the layout is measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The wait runnable goes to the starter-service helper; only when the helper returns true
		// is it posted here, after 5 ms.
		WaitForLayout wl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the layout has a nonzero width, then runs afterFirstLayout once. It
	 * stops quietly if that already happened or if no instance is current, for example after a
	 * pause.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// wait until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, so the layout keeps the size
			// it had when first measured.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * Returns at once if another instance became current while this one waited. Otherwise it
	 * builds the activity BA, resets the view id counter and wraps the activity. In shell mode it
	 * first raises SHELL and CREATE. It then runs the process globals and the per-activity
	 * globals, raises activity_create with isFirst, and finally marks the activity resumed and
	 * raises activity_resume.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_users");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_users", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();

		BA.LogInfo("** Activity (module_users) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause or replace this instance, and onPause nulls mostCurrent, so
		// resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (module_users) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists only from API 11. It is called by reflection so the menu is
		// rebuilt with items added during create; any failure is only printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action-bar home button is enabled by reflection only when the
			// activity_actionbarhomeclick sub exists; onOptionsItemSelected then routes
			// android.R.id.home to that sub.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation entirely, and the collected items are
		// not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
						// addToBar go into the action bar when there is space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul to match the lowercased sub names; a click
			// raises "<name>_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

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
		// Always returns true, so the menu is shown after the hook has had a chance to change it.
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The focus event is raised only when the sub exists, which saves a dispatch on every
		// focus change.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

    /**
     * Returns the class object that StartActivity and CallSubDelayed take as a target; this file
     * uses the same pattern with other modules' getObject.
     */
    public static Class<?> getObject() {
		return module_users.class;
	}
    /**
     * Cached results of subExists, null until the first key event, so each lookup happens once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result consumes the key. A false result for
		 * Back finishes the activity, and false for any other key falls through to default
		 * handling. _activity_keypress in this file always returns false, so Back ends in finish()
		 * here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
    }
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
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_users) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        // activityBA is null only during the first creation, when afterFirstLayout raises resume
        // itself; in every later resume a ResumeMessage is posted instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It does nothing if, by the time it runs, the activity it was made for
     * is no longer the current instance.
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
            BA.LogInfo("** Activity (module_users) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first. The hook then receives only the request and result codes,
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Raises the "globals" sub, which is _globals below; it runs once per activity instance,
        // right before activity_create.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Each permission is raised separately as activity_permissionresult with its name and a granted
// flag. A grant result of 0 is PackageManager.PERMISSION_GRANTED, and the event goes through the
// different-thread dispatch.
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
 * Loads the package's main class by reflection and calls its initializeProcessGlobals. Any
 * failure, such as a missing class or method or an exception inside, is rethrown as a
 * RuntimeException, which aborts the creation in progress.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

/**
 * SooreId of the row last tapped. It is passed to _checkkeys and copied into module_game by
 * _exitact, and since only _process_globals resets it, it survives across instances.
 */
public static int _intsooreid = 0;
/**
 * Reset only in _process_globals. _imgitem_click compares it with the tapped user's HarifDt
 * (_inthspeed), and a larger value here blocks the invitation.
 */
public static long _intmyspeed = 0L;
/**
 * Last search text. Scroll paging sends it again while _blnsearch is true.
 */
public static String _strsearch = "";
public static String _strusersid = "";
public static String _strimg = "";
public static String _strname = "";
public static String _strfont = "";
/**
 * Rows in the most recent reply. Scroll paging asks for another page only when this reached 10.
 */
public static int _introwscount = 0;
/**
 * Running count of rows received since the last reset. The next page asks for rows _offset+1 to
 * _offset+_intitems.
 */
public static int _offset = 0;
/**
 * Page size, read from code_my._getcountlistitem in _globals.
 */
public static int _intitems = 0;
/**
 * Running row number shown in each row's number label; it continues across pages and is reset by
 * refresh and search.
 */
public static int _intradif = 0;
/**
 * Y position of the next row panel, which is also the height of the scroll panel's content.
 */
public static int _intitemtop = 0;
/**
 * Help step. 0 means no overlay is shown, and any value above 0 makes the back, refresh, search,
 * row, avatar, up and scroll handlers ignore input.
 */
public static int _intnumhelp = 0;
/**
 * HarifDt of the tapped user. 0 means that user sets no minimum speed.
 */
public static long _inthspeed = 0L;
/**
 * True while the list shows search results; it picks the empty-result toast and decides whether
 * paging sends _strsearch.
 */
public static boolean _blnsearch = false;
public static boolean _blnhidden = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Network objects: _pfn1 builds requests and raises the reply and download events, _get1 is the
 * current list request, which Back cancels, and _downl1 downloads avatars.
 */
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imghelp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsoore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp6 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
/**
 * Row record being filled from JSON. After each add it is replaced with a new instance, so each
 * entry in _list1 is a distinct object.
 */
public torsavex.app.quranhefzi.class_db._users _tempus = null;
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
public torsavex.app.quranhefzi.module_users2 _module_users2 = null;
public torsavex.app.quranhefzi.module_avatar _module_avatar = null;
public torsavex.app.quranhefzi.module_help _module_help = null;
public torsavex.app.quranhefzi.module_image _module_image = null;
public torsavex.app.quranhefzi.module_imgmax _module_imgmax = null;
public torsavex.app.quranhefzi.code_multipartpost _code_multipartpost = null;
public torsavex.app.quranhefzi.module_gethelp _module_gethelp = null;
/**
 * On Back, cancels a pending list request if one exists and runs _setfinish. It returns false for
 * every key, so for other keys default handling continues in runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
		if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
			if (mostCurrent._get1.IsInitialized()) { 
				mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);
			};
			_setfinish();
		};
		return false;
	}
/**
 * The order matters. Loading frmusers fills the view fields, the helpers are initialized before
 * use, and _setobjects needs the activity size. The first page then asks for rows 0 to _intitems.
 * Any exception is sent to service_my's SendErr as "<title>_Activity_Create" with its message.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
		try {
			mostCurrent._activity.LoadLayout("frmusers",mostCurrent.activityBA);
			mostCurrent._tempus.Initialize();
			mostCurrent._sf1._initialize(processBA);
			mostCurrent._ariaphotoshp1.Initialize(processBA,"");
			mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
			// Downloads are written to the internal Img folder, the same folder that _additems and
			// _setimgs check for cached avatars.
			mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",10,1,anywheresoftware.b4a.keywords.Common.False,10000);
			mostCurrent._list1.Initialize();
			_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
			_setobjects();
			mostCurrent._sv1.getPanel().RemoveAllViews();
			mostCurrent._sv1.setScrollPosition((int) (0));
			_intitemtop = (int) (0);
			mostCurrent._list1.Clear();
			_getuserslist("",(int) (0),_intitems);
		} 
		catch (Exception e) {
			processBA.setLastException(e);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
public static String  _activity_pause(boolean _userclosed) throws Exception{
		return "";
	}
public static String  _activity_resume() throws Exception{
		return "";
	}
/**
 * Draws row _index of _list1 at _intitemtop. A panel the height of the hidden template is added
 * and frmtemplate4 is loaded into it, which rebinds the row view fields to this panel's views, so
 * every sizing call below affects only this row. Errors go to SendErr as "<title>_AddItems".
 */
public static String  _additems(Object _index) throws Exception{
torsavex.app.quranhefzi.class_db._users _w = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
		try {
			_w = new torsavex.app.quranhefzi.class_db._users();
			_w.Initialize();
			_w = (torsavex.app.quranhefzi.class_db._users)(mostCurrent._list1.Get((int) (BA.ObjectToNumber(_index))));
			_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
			_panel1.Initialize(mostCurrent.activityBA,"");
			mostCurrent._sv1.getPanel().AddView((android.view.View)(_panel1.getObject()),(int) (0),_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
			_panel1.LoadLayout("frmtemplate4",mostCurrent.activityBA);
			// Moves the next row down one template height and grows the scroll panel to match.
			// With a 120 px template, rows land at 0, 120 and 240, and the panel is 360 px tall
			// after three rows.
			_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
			mostCurrent._sv1.getPanel().setHeight(_intitemtop);
			mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
			mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
			mostCurrent._imgitem.setTop((int) (0));
			mostCurrent._imgitem.setLeft((int) (0));
			mostCurrent._imgitem.setBitmap((android.graphics.Bitmap)(mostCurrent._imgitemtemp.getBitmap()));
			// The number label is row height / 2.8 tall and roughly centred. For a 140 px row it
			// is 50 px tall, with top 70 - 50/2.1 = 46.
			mostCurrent._lblnumber.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)2.8));
			mostCurrent._lblnumber.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._lblnumber.getHeight()/(double)2.1));
			// The number label is 3.6% of the screen width and right-aligned to the row's right
			// edge.
			mostCurrent._lblnumber.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.6),mostCurrent.activityBA));
			mostCurrent._lblnumber.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lblnumber.getWidth()));
			mostCurrent._lblnumber.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
			mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnumber);
			// The avatar is a square 80% of the row height, set 1/7.35 of the row width in from
			// the right. For a 140 x 735 row it is 112 px, top 70 - 112/1.95 = 12 and left 735 -
			// 100 = 635.
			mostCurrent._imgu.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)1.25));
			mostCurrent._imgu.setWidth(mostCurrent._imgu.getHeight());
			mostCurrent._imgu.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._imgu.getHeight()/(double)1.95));
			mostCurrent._imgu.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._imgitem.getWidth()/(double)7.35));
			// The name label is 45% of the row height and 2.8 avatar widths wide, placed left of
			// the avatar with a gap of one ninth of the avatar width. Continuing the example:
			// height 63, width 313, left 635 - 313 - 12.4 = 309.
			mostCurrent._lblname.setHeight((int) (mostCurrent._imgitem.getHeight()*0.45));
			mostCurrent._lblname.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._lblname.getHeight()*0.52));
			mostCurrent._lblname.setWidth((int) (2.8*mostCurrent._imgu.getWidth()));
			mostCurrent._lblname.setLeft((int) (mostCurrent._imgu.getLeft()-mostCurrent._lblname.getWidth()-(mostCurrent._imgu.getWidth()/(double)9)));
			mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
			mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname);
			// hidden users are shown in faded colors
			if (_w.Hidden==anywheresoftware.b4a.keywords.Common.False) { 
				mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
				mostCurrent._lblsoore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (100),(int) (4)));
				mostCurrent._lbltedad.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (132),(int) (46),(int) (114)));
			}else {
				mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (148),(int) (148)));
				mostCurrent._lblsoore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (107),(int) (150),(int) (85)));
				mostCurrent._lbltedad.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (134),(int) (167)));
			};
			// The SooreId label shares the name label's height and top, is 90% of its width, sits
			// 1.25 name widths to its left, and uses a text size 4 below the name's fitted size.
			mostCurrent._lblsoore.setHeight(mostCurrent._lblname.getHeight());
			mostCurrent._lblsoore.setTop(mostCurrent._lblname.getTop());
			mostCurrent._lblsoore.setWidth((int) (mostCurrent._lblname.getWidth()*0.9));
			mostCurrent._lblsoore.setLeft((int) (mostCurrent._lblname.getLeft()-mostCurrent._lblname.getWidth()*1.25));
			mostCurrent._lblsoore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
			mostCurrent._lblsoore.setTextSize((float) (mostCurrent._lblname.getTextSize()-4));
			// The TedadM label is pinned near the row's left edge, 1/40 of the row width in, with
			// the same height, top and text size rule as the SooreId label.
			mostCurrent._lbltedad.setHeight(mostCurrent._lblname.getHeight());
			mostCurrent._lbltedad.setTop(mostCurrent._lblname.getTop());
			mostCurrent._lbltedad.setWidth((int) (mostCurrent._lblname.getWidth()*0.8));
			mostCurrent._lbltedad.setLeft((int) (mostCurrent._imgitem.getLeft()+(mostCurrent._imgitem.getWidth()/(double)40)));
			mostCurrent._lbltedad.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
			mostCurrent._lbltedad.setTextSize((float) (mostCurrent._lblname.getTextSize()-4));
			// The number increases across all rows since the last reset, so page two continues
			// from where page one ended.
			_intradif = (int) (_intradif+1);
			mostCurrent._lblnumber.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intradif))));
			// The name is first shortened by _fitstrvalue to fit the label height, then passed
			// through _covertenglish2persian.
			mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname,mostCurrent._lblname.getHeight(),_w.Name,anywheresoftware.b4a.keywords.Common.True))));
			mostCurrent._lblsoore.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_w.SooreId))));
			// A TedadM of 0, which is also the value set when the JSON field is missing, shows a
			// fixed text instead of a count.
			if (_w.TedadM==0) { 
				mostCurrent._lbltedad.setText(BA.ObjectToCharSequence("مسابقه نداده"));
			}else {
				mostCurrent._lbltedad.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_w.TedadM))+" "+"مسابقه"));
			};
			// Picks the avatar. An empty Img uses the user2.jpg asset. When _sf1._vvvv5(Img,1,6)
			// is "avatar", the asset of that name is loaded. A name that _isimgdirfile rejects
			// falls back to user2.jpg. A file missing from the Img folder shows user2.jpg and
			// starts a download, whose completion leads to _setimgs. Otherwise the cached file is
			// loaded. Every bitmap is passed through RoundCorner with 100.
			if ((_w.Img).equals("") == false) { 
				// built-in avatars are loaded from the assets
				if ((mostCurrent._sf1._vvvv5(_w.Img,(int) (1),(int) (6))).equals("avatar")) { 
					mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_w.Img).getObject()),(float) (100)));
				}else {
					if (_isimgdirfile(_w.Img)==false) { 
						mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
					}else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_w.Img)==anywheresoftware.b4a.keywords.Common.False) { 
						mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
						mostCurrent._downl1.startDonload("http://storage.backtory.com/"+"quranhefzi/QuranHefzi_Users/"+_w.Img);
					}else {
						try {
							mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_w.Img).getObject()),(float) (100)));
						} catch (Exception e77) {
							processBA.setLastException(e77);
							// the cached image is unreadable: show the default one and drop the file
							mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
							anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_w.Img);
						};
					};
				};
			}else {
				mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
			};
			// The row image tag holds six values in the order that _imgitem_click reads them back:
			// Id, Name, SooreId, Hidden, HarifDt, Img.
			mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_w.Id),(Object)(_w.Name),(Object)(_w.SooreId),(Object)(_w.Hidden),(Object)(_w.HarifDt),(Object)(_w.Img)}));
			// The "ImgU" marker at index 0 lets _setimgs tell avatars from row images. Index 1
			// (Id) is read by _imgu_click and index 2 (Img) by _setimgs.
			mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgU"),(Object)(_w.Id),(Object)(_w.Img)}));
		} 
		catch (Exception e99) {
			processBA.setLastException(e99);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
/**
 * Returns how many keys the level needs when the stored key count is too low, else 0. For
 * "TwoKeys" with a stored "1", 1 < 2 gives 2; with "3" it gives 0. "NoneKey" and any unmatched
 * string give 0. The count is parsed as a double and truncated, and a value that cannot be parsed
 * throws to the caller.
 */
public static int  _checkkeys(int _nid) throws Exception{
String _licences = "";
int _intkeys = 0;
int _resault = 0;
		_licences = "";
		_resault = 0;
		_licences = _getlic(_nid);
		_intkeys = 0;
		_intkeys = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
		// returns the number of keys still missing for this level, 0 if enough
		if ((_licences).equals("NoneKey")) { 
		}else if((_licences).equals("OneKeys")) { 
			if (_intkeys<1) { 
				_resault = (int) (1);
			};
		}else if((_licences).equals("TwoKeys")) { 
			if (_intkeys<2) { 
				_resault = (int) (2);
			};
		}else if((_licences).equals("ThreeKeys")) { 
			if (_intkeys<3) { 
				_resault = (int) (3);
			};
		}else if((_licences).equals("FourKeys")) { 
			if (_intkeys<4) { 
				_resault = (int) (4);
			};
		};
		return _resault;
	}
/**
 * When _exitus is true, loads module_game with the selected SooreId, its aya count, its name, its
 * first aya number and that number minus one, its svaje count, and the opponent's id, name and
 * image, and sets the rival flag. It then queues ExitAct2 on module_main and finishes this
 * activity; false does nothing.
 */
public static String  _exitact(boolean _exitus) throws Exception{
		if (_exitus) { 
			mostCurrent._module_game._intsooreid = _intsooreid;
			mostCurrent._module_game._intayatcount = mostCurrent._service_my._db._ayatgetcountaye(_intsooreid);
			mostCurrent._module_game._strnamesoore = mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_intsooreid));
			mostCurrent._module_game._intayenum = (int) (mostCurrent._service_my._db._ayatgetfirstnum(_intsooreid)-1);
			mostCurrent._module_game._intfirstnum = mostCurrent._service_my._db._ayatgetfirstnum(_intsooreid);
			mostCurrent._module_game._svajecount = mostCurrent._service_my._db._ayatgetsvajecount(_intsooreid);
			mostCurrent._module_game._strreghabatid = _strusersid;
			mostCurrent._module_game._strreghabatname = _strname;
			mostCurrent._module_game._strreghabatimg = _strimg;
			mostCurrent._module_game._blnreghabat = anywheresoftware.b4a.keywords.Common.True;
			anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"ExitAct2");
			_setfinish();
		};
		return "";
	}
/**
 * Draws a spotlight around the rectangle (left, top, width, height). Labels 1 to 4 are the same
 * black ColorDrawable with alpha 220 and cover the areas above, below, left of and right of the
 * rectangle. Label 5 shows _strhelp in its own rectangle, and label 6 is the "next" button. On a
 * 1080 px wide screen with the rectangle at 600, 40, 100 x 100, the bands are: top 0..40, bottom
 * from 140, left 600 px wide, right from 700 and 380 px wide.
 */
public static String  _gethelp(double _left,double _top,double _width,double _height,String _strhelp,double _helpleft,double _helpwidth,double _helptop,double _helpheight) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cls = null;
		mostCurrent._lblhelp1.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblhelp2.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblhelp3.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblhelp4.Initialize(mostCurrent.activityBA,"");
		mostCurrent._lblhelp5.Initialize(mostCurrent.activityBA,"");
		// Only label 6 gets an event prefix, so its taps reach _lblhelp6_click; the other labels
		// only cover the screen.
		mostCurrent._lblhelp6.Initialize(mostCurrent.activityBA,"lblHelp6");
		_cls = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
		_cls.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
		mostCurrent._lblhelp1.setBackground(_cls.getObject());
		mostCurrent._lblhelp2.setBackground(_cls.getObject());
		mostCurrent._lblhelp3.setBackground(_cls.getObject());
		mostCurrent._lblhelp4.setBackground(_cls.getObject());
		// four dark labels around the highlighted area
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_top));
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp2.getObject()),(int) (0),(int) (_top+_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._activity.getHeight());
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp3.getObject()),(int) (0),(int) (_top),(int) (_left),(int) (_height));
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp4.getObject()),(int) (_left+_width),(int) (_top),(int) (mostCurrent._activity.getWidth()-(_left+_width)),(int) (_height));
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp5.getObject()),(int) (_helpleft),(int) (_helptop),(int) (_helpwidth),(int) (_helpheight));
		// The next button sits 1.5% of the screen height below the text box, with the same left
		// and width, and is 7.5% of the screen height tall.
		mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhelp6.getObject()),mostCurrent._lblhelp5.getLeft(),(int) (mostCurrent._lblhelp5.getTop()+mostCurrent._lblhelp5.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),mostCurrent._lblhelp5.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA));
		mostCurrent._lblhelp5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
		mostCurrent._lblhelp5.setText(BA.ObjectToCharSequence(_strhelp));
		mostCurrent._lblhelp5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
		mostCurrent._lblhelp5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
		mostCurrent._lblhelp6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
		mostCurrent._lblhelp6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
		mostCurrent._lblhelp6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		mostCurrent._lblhelp6.setText(BA.ObjectToCharSequence("بعدی"));
		// The text is fitted to the button first and the text box copies that size, so both share
		// one size; the button then grows by 1% of the screen height and is fitted again.
		mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblhelp6);
		mostCurrent._lblhelp5.setTextSize(mostCurrent._lblhelp6.getTextSize());
		mostCurrent._lblhelp6.setHeight((int) (mostCurrent._lblhelp6.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
		mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblhelp6);
		return "";
	}
/**
 * Maps a level id to a key name read through code_my._getnumco: up to 15 gives k00, 16 to 25 k01,
 * 26 to 30 k02, 31 to 37 k03, and above 37 k04. For example, 28 gives k02. The ranges cover every
 * int, so exactly one branch runs.
 */
public static String  _getlic(int _ids) throws Exception{
String _res = "";
		_res = "";
		if (_ids<=15) { 
			_res = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k00");
		}else if(_ids>=16 && _ids<=25) { 
			_res = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k01");
		}else if(_ids>=26 && _ids<=30) { 
			_res = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k02");
		}else if(_ids>=31 && _ids<=37) { 
			_res = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k03");
		}else if(_ids>37) { 
			_res = mostCurrent._code_my._getnumco(mostCurrent.activityBA,"k04");
		};
		return _res;
	}
/**
 * Marks the list busy, clears the row count and sends an asynchronous GET to code_my._geturl plus
 * "/UsersGetListVer6". Each parameter is passed through code_my._encode. The parameter _strsearch
 * shadows the static field, so that field is not changed here. The reply is handled in
 * _pfn1_ongetstringoklistener.
 */
public static String  _getuserslist(String _strsearch,int _indexf,int _indexto) throws Exception{
		mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
		_introwscount = (int) (0);
		mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UsersGetListVer6","get1");
		mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_STR_PASS"));
		mostCurrent._get1.addParametrs("StrSearch",mostCurrent._code_my._encode(mostCurrent.activityBA,_strsearch));
		// StrId is this device's own id from the settings table; StrIndexFrom and StrIndexTo bound
		// the requested page.
		mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
		mostCurrent._get1.addParametrs("StrIndexFrom",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_indexf)));
		mostCurrent._get1.addParametrs("StrIndexTo",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_indexto)));
		mostCurrent._get1.executRequesAsString();
		return "";
	}
public static String  _globals() throws Exception{
		// Runs once per activity instance and gives it fresh wrapper objects, so nothing is
		// carried over from a destroyed instance. _intsooreid and _intmyspeed are not reset here
		// and keep their process-wide values.
		mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
		mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
		mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
		mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
		mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
		mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
		mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgrefresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imghelp = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgitemtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblsoore = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lbltedad = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp1 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp2 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp3 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp4 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp5 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._lblhelp6 = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
		mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
		_strsearch = "";
		_strusersid = "";
		_strimg = "";
		_strname = "";
		_strfont = "";
		_introwscount = 0;
		_offset = 0;
		_intitems = 0;
		_intradif = 0;
		_intitemtop = 0;
		_intnumhelp = 0;
		_inthspeed = 0L;
		// The page size is read after the reset above, so it holds the value from
		// code_my._getcountlistitem rather than 0.
		_intitems = mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
		_blnsearch = false;
		_blnhidden = false;
		mostCurrent._tempus = new torsavex.app.quranhefzi.class_db._users();
		return "";
	}
public static String  _imgback_click() throws Exception{
		// Back is ignored while the help overlay is shown; the user has to step through the
		// overlay first.
		if (_intnumhelp<=0) { 
			_setfinish();
		};
		return "";
	}
public static String  _imghelp_click() throws Exception{
		// Starts help only when no request is busy and no help is shown. Fresh labels are created,
		// the step is set to 1, and _lblhelp6_click is called, which shows the help for the
		// refresh button and advances to step 2.
		if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
			if (_intnumhelp<=0) { 
				mostCurrent._lblhelp1.Initialize(mostCurrent.activityBA,"");
				mostCurrent._lblhelp2.Initialize(mostCurrent.activityBA,"");
				mostCurrent._lblhelp3.Initialize(mostCurrent.activityBA,"");
				mostCurrent._lblhelp4.Initialize(mostCurrent.activityBA,"");
				mostCurrent._lblhelp5.Initialize(mostCurrent.activityBA,"");
				mostCurrent._lblhelp6.Initialize(mostCurrent.activityBA,"");
				_intnumhelp = (int) (1);
				_lblhelp6_click();
			};
		};
		return "";
	}
/**
 * Handles a tap on a row image. It reads the six-value tag back into the statics, then checks in
 * order: a hidden user gets a notice; an opponent whose minimum speed is above 0 and below yours
 * gets a comparison; too few keys for the level gets a key notice; otherwise a confirm dialog
 * offers the invitation. Nothing happens while help is shown.
 */
public static String  _imgitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
Object[] _tag = null;
		try {
			if (_intnumhelp<=0) { 
				_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
				_imv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
				try {
					_tag = new Object[(int) (0)];
					{
					int d0 = _tag.length;
					for (int i0 = 0;i0 < d0;i0++) {
						_tag[i0] = new Object();
					}
					}
					;
					// If the tag cannot be read, the exception is recorded and the click does
					// nothing.
					_tag = (Object[])(_imv.getTag());
					_strusersid = BA.ObjectToString(_tag[(int) (0)]);
					_strname = BA.ObjectToString(_tag[(int) (1)]);
					_intsooreid = (int) (BA.ObjectToNumber(_tag[(int) (2)]));
					_blnhidden = BA.ObjectToBoolean(_tag[(int) (3)]);
					_inthspeed = BA.ObjectToLongNumber(_tag[(int) (4)]);
					_strimg = BA.ObjectToString(_tag[(int) (5)]);
				} 
				catch (Exception e14) {
					processBA.setLastException(e14);
					return "";
					};
				if (_blnhidden==anywheresoftware.b4a.keywords.Common.True) { 
					anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("حافظ قرآن: "+_strname+anywheresoftware.b4a.keywords.Common.CRLF+"این کاربر در حال حاضر تو مسابقه شرکت نمیکنه"),BA.ObjectToCharSequence("دعوت به مسابقه"),"خب","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
				}else 
					// the other user requires a faster opponent
					if (_inthspeed>0 && _intmyspeed>_inthspeed) { 
						anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("حافظ قرآن: "+_strname+anywheresoftware.b4a.keywords.Common.CRLF+"حداقل سرعت حریف: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_inthspeed,"SS.SSS"))+anywheresoftware.b4a.keywords.Common.CRLF+"سرعت شما: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_intmyspeed,"SS.SSS"))+anywheresoftware.b4a.keywords.Common.CRLF+"متاسفانه سرعت شما ضعیف تر از سرعت مورد نظر این کاربر است"),BA.ObjectToCharSequence("دعوت به مسابقه"),"خب","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
					}else {
						// _checkkeys runs twice, once for the test and once for the number shown
						// in the message, so the settings value is read twice.
						if (_checkkeys(_intsooreid)>0) { 
							anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای این مرحله باید حداقل "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_checkkeys(_intsooreid)))+" کلید داشته باشید"+anywheresoftware.b4a.keywords.Common.CRLF+"\u0644\u0637\u0641\u0627 \u0628\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0628\u0631\u06cc\u062f \u0648 \u0628\u0627 \u0627\u0645\u062a\u06cc\u0627\u0632\u062a\u0648\u0646 \u0648 \u06cc\u0627 \u0628\u0627 \u062e\u0631\u06cc\u062f\u060c \u06a9\u0644\u06cc\u062f \u062a\u0647\u06cc\u0647 \u0641\u0631\u0645\u0627\u06cc\u06cc\u062f"),BA.ObjectToCharSequence("تهیه کلید"),"باشه","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
						}else {
							// Msgbox2 blocks until it is answered; only the positive button passes
							// the user id to module_dialog and opens it.
							if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("حافظ قرآن: "+_strname+anywheresoftware.b4a.keywords.Common.CRLF+" می خوای دعوتش کنی به رقابت؟"),BA.ObjectToCharSequence("دعوت به مسابقه"),"بله","","نه",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
								mostCurrent._module_dialog._strusersid = _strusersid;
								anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_dialog.getObject()));
							};
						};
					};
			};
		} 
		catch (Exception e93) {
			processBA.setLastException(e93);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
/**
 * Ignored while help is shown or a request is busy. It clears all rows, scroll position, counters
 * and the search flag, then asks for the first unfiltered page.
 */
public static String  _imgrefresh_click() throws Exception{
		if (_intnumhelp<=0) { 
			if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
				mostCurrent._sv1.getPanel().RemoveAllViews();
				mostCurrent._sv1.setScrollPosition((int) (0));
				mostCurrent._list1.Clear();
				mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
				_intitemtop = (int) (0);
				_offset = (int) (0);
				_intradif = (int) (0);
				_blnsearch = anywheresoftware.b4a.keywords.Common.False;
				_getuserslist("",(int) (0),_intitems);
			};
		};
		return "";
	}
public static String  _imgsearch_click() throws Exception{
		// Uses the same guards as refresh; _searchusers does its own reset only if the dialog is
		// confirmed.
		if (_intnumhelp<=0) { 
			if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
				_searchusers();
			};
		};
		return "";
	}
/**
 * Handles a tap on an avatar by opening module_info for the user id at tag index 1; an empty id
 * does nothing. Problems reading the tag are recorded and the tap is ignored.
 */
public static String  _imgu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
Object[] _tag = null;
		try {
			if (_intnumhelp<=0) { 
				_imv = new anywheresoftware.b4a.objects.ImageViewWrapper();
				_imv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
				try {
					_tag = new Object[(int) (0)];
					{
					int d0 = _tag.length;
					for (int i0 = 0;i0 < d0;i0++) {
						_tag[i0] = new Object();
					}
					}
					;
					_tag = (Object[])(_imv.getTag());
					if ((_tag[(int) (1)]).equals("") == false) { 
						mostCurrent._module_info._strid = BA.ObjectToString(_tag[(int) (1)]);
						anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_info.getObject()));
					};
				} 
				catch (Exception e12) {
					processBA.setLastException(e12);};
			};
		} 
		catch (Exception e14) {
			processBA.setLastException(e14);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgU_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
public static String  _imgup_click() throws Exception{
		if (_intnumhelp<=0) { 
			// Jumps back to the top and hides the button until the next time the end of the list
			// is reached.
			mostCurrent._sv1.setScrollPosition((int) (0));
			mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
		};
		return "";
	}
/**
 * Advances the help overlay. Any shown overlay is removed first, and step 1 draws the
 * refresh-button help. The step then increases, and values above 2 return to 0. Trace:
 * _imghelp_click sets 1, which draws help and becomes 2; the next tap on "next" removes it, draws
 * nothing, becomes 3 and wraps to 0, which enables taps again.
 */
public static String  _lblhelp6_click() throws Exception{
		if (_intnumhelp>0) { 
			mostCurrent._lblhelp1.RemoveView();
			mostCurrent._lblhelp2.RemoveView();
			mostCurrent._lblhelp3.RemoveView();
			mostCurrent._lblhelp4.RemoveView();
			mostCurrent._lblhelp5.RemoveView();
			mostCurrent._lblhelp6.RemoveView();
		};
		if (_intnumhelp==1) { 
			_gethelp(mostCurrent._imgrefresh.getLeft(),mostCurrent._imgrefresh.getTop(),mostCurrent._imgrefresh.getWidth(),mostCurrent._imgrefresh.getHeight(),"تو این لیست کاربرانی نمایش داده میشه که از زمان"+anywheresoftware.b4a.keywords.Common.CRLF+"نمایش این لیست تا یه دقیقه قبلش تو سوره ها آنلاین بودن"+anywheresoftware.b4a.keywords.Common.CRLF+"میتونی از اینجا برای به روز کردن(تازه شدن) لیست استفاده کنی",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
		};
		_intnumhelp = (int) (_intnumhelp+1);
		if (_intnumhelp>2) { 
			_intnumhelp = (int) (0);
		};
		return "";
	}
/**
 * Every finished download refreshes all avatars on screen, not only the one that was downloaded.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _fileinfo) throws Exception{
		_setimgs();
		return "";
	}
/**
 * Parses the reply as a JSON array of user maps, appends each one to _list1 and counts it. If
 * nothing has been received since the last reset, it shows a toast; otherwise it draws this page's
 * rows. Any error hides the progress bar and is reported to SendErr.
 */
public static String  _pfn1_ongetstringoklistener(String _responsestring,String _sendedparam) throws Exception{
anywheresoftware.b4a.objects.collections.List _t1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _mm = 0;
int _index = 0;
		try {
			mostCurrent._json.Initialize(_responsestring);
			_t1 = mostCurrent._json.NextArray();
			_m = new anywheresoftware.b4a.objects.collections.Map();
			{
				final int step5 = 1;
				final int limit5 = (int) (_t1.getSize()-1);
				_mm = (int) (0) ;
				// DoEvents lets the UI process pending messages between rows, so a long reply does
				// not freeze the screen.
				for (;_mm <= limit5 ;_mm = _mm + step5 ) {
					_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_t1.Get(_mm)));
					mostCurrent._tempus.Id = BA.ObjectToString(_m.Get((Object)("Id")));
					mostCurrent._tempus.Name = BA.ObjectToString(_m.Get((Object)("Name")));
					mostCurrent._tempus.SooreId = (int) (BA.ObjectToNumber(_m.Get((Object)("SooreId"))));
					mostCurrent._tempus.Hidden = BA.ObjectToBoolean(_m.Get((Object)("Hidden")));
					mostCurrent._tempus.Img = BA.ObjectToString(_m.Get((Object)("Img")));
					mostCurrent._tempus.HarifDt = BA.ObjectToLongNumber(_m.Get((Object)("HarifDt")));
					// TedadM may be absent from the JSON; it then becomes 0, which _additems shows
					// as a fixed text.
					if (_m.Get((Object)("TedadM"))!= null) { 
						mostCurrent._tempus.TedadM = (int) (BA.ObjectToNumber(_m.Get((Object)("TedadM"))));
					}else {
						mostCurrent._tempus.TedadM = (int) (0);
					};
					_introwscount = (int) (_introwscount+1);
					mostCurrent._list1.Add((Object)(mostCurrent._tempus));
					mostCurrent._tempus = new torsavex.app.quranhefzi.class_db._users();
					mostCurrent._tempus.Initialize();
					anywheresoftware.b4a.keywords.Common.DoEvents();
				}
			};
			// Example: a first reply of 10 rows makes _offset 10 and draws rows 0 to 9; the next
			// scroll asks for rows 11 to 10 + _intitems. A later empty page leaves _offset above
			// 0, so no toast appears and no rows are added.
			_offset = (int) (_offset+_introwscount);
			if (_offset==0) { 
				if (_blnsearch==anywheresoftware.b4a.keywords.Common.False) { 
					anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر کسی تو سوره ها آنلاین نیست"),anywheresoftware.b4a.keywords.Common.False);
				}else {
					anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کسی با این مشخصات تو سوره ها آنلاین نیست"),anywheresoftware.b4a.keywords.Common.False);
				};
			}else {
				{
					final int step18 = 1;
					final int limit18 = (int) (_introwscount-1);
					_index = (int) (0);
					// _additems indexes _list1 from 0, so _list1 must hold only this page; the
					// scroll and reset paths clear it before each request.
					for (;_index <= limit18;_index = _index + step18) {
						_additems(_index);
					}
				};
			};
			// The progress bar doubles as the busy flag checked by the refresh, search, help and
			// scroll handlers. It is hidden here, at the end of the success path, and when the reply fails.
			mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
		} 
		catch (Exception e38) {
			processBA.setLastException(e38);
			mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
public static String  _process_globals() throws Exception{
		// Runs once per process, so these two values persist across activity instances, unlike the
		// values reset in _globals.
		_intsooreid = 0;
		_intmyspeed = 0L;
	return "";
}
/**
 * Shows a modal input dialog. On confirmation, the list and counters are reset and either a
 * filtered or a full first page is requested; cancelling changes nothing.
 */
public static String  _searchusers() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _input = null;
		_input = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
		_input.setHint("قسمتی از نام مورد نظر");
		_input.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
		_input.setInputType(_input.INPUT_TYPE_TEXT);
		// the search button is the dialog's negative button
		if (_input.Show("","جستجو در کاربران","بی خیال","","بگرد",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject())) == anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
			mostCurrent._sv1.getPanel().RemoveAllViews();
			mostCurrent._sv1.setScrollPosition((int) (0));
			_intitemtop = (int) (0);
			mostCurrent._list1.Clear();
			mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
			_offset = (int) (0);
			_intradif = (int) (0);
			// The emptiness test uses _sf1._vvvvvvv4 of the input, but the raw input is what gets
			// stored and sent.
			if ((mostCurrent._sf1._vvvvvvv4(_input.getInput())).equals("") == false) { 
				_strsearch = _input.getInput();
				_blnsearch = anywheresoftware.b4a.keywords.Common.True;
				_getuserslist(_strsearch,(int) (0),_intitems);
			}else {
				_blnsearch = anywheresoftware.b4a.keywords.Common.False;
				_getuserslist("",(int) (0),_intitems);
			};
		};
		return "";
	}
/**
 * Pauses and releases the avatar downloads and shuts the network client down before finishing, so
 * replies or downloads that are still running have no client once the activity closes.
 */
public static String  _setfinish() throws Exception{
		mostCurrent._downl1.pauseAllDownload();
		mostCurrent._downl1.releas();
		mostCurrent._pfn1.shutDown();
		mostCurrent._activity.Finish();
		return "";
	}
/**
 * Walks every view under the scroll panel. For each ImageView with a non-empty tag whose first
 * element is "ImgU", it reloads the avatar when the file name passes _isimgdirfile and the file
 * exists in the Img folder. A failure on one view is recorded and the walk continues with the
 * next.
 */
public static String  _setimgs() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cvu = null;
Object[] _tag = null;
String _name = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imgtu = null;
		try {
			_cvu = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
			{
				final anywheresoftware.b4a.BA.IterableList group5 = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
				final int groupLen5 = group5.getSize();
				for (int index5 = 0; index5 < groupLen5; index5++) {
					_cvu.setObject((View)(group5.Get(index5)));
					if (anywheresoftware.b4a.keywords.Common.GetType(_cvu.getObject()).equals("android.widget.ImageView") && _cvu.getTag().equals("") == false) { 
						try {
							_tag = new Object[(int) (0)];
							{
							int d0 = _tag.length;
							for (int i0 = 0;i0 < d0;i0++) {
								_tag[i0] = new Object();
							}
							}
							;
							_tag = (Object[])(_cvu.getTag());
							// only the user pictures are refreshed from the downloaded files
							if (_tag[(int) (0)].equals("ImgU")) { 
								_name = BA.ObjectToString(_tag[(int) (2)]);
								_imgtu = new anywheresoftware.b4a.objects.ImageViewWrapper();
								_imgtu.setObject((android.widget.ImageView)(_cvu.getObject()));
								if (_isimgdirfile(_name) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_name)==anywheresoftware.b4a.keywords.Common.True) { 
									_imgtu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_name).getObject()),(float) (100)));
								};
							};
						} 
						catch (Exception e18) {
							processBA.setLastException(e18);};
					};
				}
			}
			;
		} 
		catch (Exception e23) {
			processBA.setLastException(e23);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
/**
 * Resolves the name under the internal Img folder to its canonical path and accepts it only if the
 * path lies strictly inside that folder. "a.jpg" gives true; "../x.jpg" resolves outside and gives
 * false; "" resolves to the folder itself, which lacks the trailing separator, so it gives false.
 * An IOException gives false.
 */
private static boolean _isimgdirfile(String _name) {
		try {
			java.io.File _base = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Img").getCanonicalFile();
			java.io.File _f = new java.io.File(_base, _name).getCanonicalFile();
			return _f.getPath().startsWith(_base.getPath() + java.io.File.separator);
		} catch (java.io.IOException e) {
			return false;
		}
	}
/**
 * Lays out the screen relative to frame1.png, which is scaled to the activity height and centred.
 * The hidden template holds frame5.png's size and bitmap, which every row copies. The scroll view,
 * up button, progress bar, title and top buttons are then placed inside the frame. Errors go to
 * SendErr as "<title>_SetObjects".
 */
public static String  _setobjects() throws Exception{
		try {
			mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
			mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
			mostCurrent._imgbg.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._imgbg.getHeight()/(double)2));
			mostCurrent._imgbg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._imgbg.getWidth()/(double)2));
			mostCurrent._imgbg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject()));
			// hidden template view that holds the size and bitmap of a list row
			mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
			// The template is added at size 0 and hidden; only its later height, width and bitmap
			// are used, by _additems.
			mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
			mostCurrent._imgitemtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
			mostCurrent._imgitemtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
			mostCurrent._imgitemtemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame5.png")));
			mostCurrent._imgitemtemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame5.png",mostCurrent._imgitemtemp.getHeight())));
			mostCurrent._imgitemtemp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame5.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject()));
			// The scroll view is inset inside the frame. For a 900 x 1200 frame it is 840 x 1000,
			// placed 136 px down and 36 px in from the frame's top left.
			mostCurrent._sv1.setHeight((int) (mostCurrent._imgbg.getHeight()-(mostCurrent._imgbg.getHeight()/(double)6)));
			mostCurrent._sv1.setWidth((int) (mostCurrent._imgbg.getWidth()-mostCurrent._imgbg.getWidth()/(double)15));
			mostCurrent._sv1.setTop((int) (mostCurrent._imgbg.getTop()+mostCurrent._imgbg.getHeight()/(double)8.8));
			mostCurrent._sv1.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)25));
			mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
			mostCurrent._imgup.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"up.png")));
			mostCurrent._imgup.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"up.png",mostCurrent._imgup.getHeight())));
			// The up button sits centred at the scroll view's bottom, 0.5% of the screen height
			// above its lower edge.
			mostCurrent._imgup.setTop((int) (mostCurrent._sv1.getTop()+mostCurrent._sv1.getHeight()-mostCurrent._imgup.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
			mostCurrent._imgup.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2-mostCurrent._imgup.getWidth()/(double)2)));
			mostCurrent._imgup.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"up.png",mostCurrent._imgup.getWidth(),mostCurrent._imgup.getHeight()).getObject()));
			mostCurrent._progressbarwate.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2-mostCurrent._progressbarwate.getWidth()/(double)2)));
			mostCurrent._progressbarwate.setTop((int) (mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2-mostCurrent._progressbarwate.getHeight()/(double)2)));
			mostCurrent._lbltitle.setHeight((int) (mostCurrent._imgbg.getHeight()/(double)12));
			mostCurrent._lbltitle.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)3));
			mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
			mostCurrent._lbltitle.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2-mostCurrent._lbltitle.getWidth()/(double)2));
			mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
			mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle);
			mostCurrent._imgback.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_back.png")));
			mostCurrent._imgback.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",mostCurrent._imgback.getHeight())));
			mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
			mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
			mostCurrent._imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject()));
			// Help, search and refresh copy the back button's size and top. Help sits right of
			// back, search at the frame's right edge, and refresh one button width left of search.
			mostCurrent._imghelp.setHeight(mostCurrent._imgback.getHeight());
			mostCurrent._imghelp.setWidth(mostCurrent._imgback.getWidth());
			mostCurrent._imghelp.setTop(mostCurrent._imgback.getTop());
			mostCurrent._imghelp.setLeft((int) (mostCurrent._imgback.getLeft()+mostCurrent._imgback.getWidth()));
			mostCurrent._imghelp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help2.png",mostCurrent._imghelp.getWidth(),mostCurrent._imghelp.getHeight()).getObject()));
			mostCurrent._imgsearch.setHeight(mostCurrent._imgback.getHeight());
			mostCurrent._imgsearch.setWidth(mostCurrent._imgback.getWidth());
			mostCurrent._imgsearch.setTop(mostCurrent._imgback.getTop());
			mostCurrent._imgsearch.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-mostCurrent._imgsearch.getWidth()));
			mostCurrent._imgsearch.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_search.png",mostCurrent._imgsearch.getWidth(),mostCurrent._imgsearch.getHeight()).getObject()));
			mostCurrent._imgrefresh.setHeight(mostCurrent._imgback.getHeight());
			mostCurrent._imgrefresh.setWidth(mostCurrent._imgback.getWidth());
			mostCurrent._imgrefresh.setTop(mostCurrent._imgback.getTop());
			mostCurrent._imgrefresh.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-mostCurrent._imgrefresh.getWidth()*2));
			mostCurrent._imgrefresh.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_reload.png",mostCurrent._imgrefresh.getWidth(),mostCurrent._imgrefresh.getHeight()).getObject()));
		} 
		catch (Exception e38) {
			processBA.setLastException(e38);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
/**
 * Fires when the bottom of the list is reached, but not while help is shown or a request is busy.
 * It shows the up button, clears _list1 and requests the next page. Example: with content 1200 px
 * tall in a 1000 px view, it fires at scroll 200 or more; with _offset 20 and _intitems 20 it asks
 * for rows 21 to 40.
 */
public static String  _sv1_scrollchanged(int _scrolly) throws Exception{
		try {
			if (_intnumhelp<=0 && mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
				// reached the end of the list: load the next page
				if (_scrolly+mostCurrent._sv1.getHeight()>=mostCurrent._sv1.getPanel().getHeight()) { 
					mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
					mostCurrent._list1.Clear();
					// The threshold is the literal 10, not _intitems; a reply with fewer rows ends
					// paging until the next refresh or search, although _list1 has already been
					// cleared.
					if (_introwscount>=10) { 
						if (_blnsearch==anywheresoftware.b4a.keywords.Common.False) { 
							_getuserslist("",(int) (_offset+1),(int) (_offset+_intitems));
						}else {
							_getuserslist(_strsearch,(int) (_offset+1),(int) (_offset+_intitems));
						};
					};
				};
			};
		} 
		catch (Exception e13) {
			processBA.setLastException(e13);
			anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SV1_ScrollChanged"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
		}
		return "";
	}
}
