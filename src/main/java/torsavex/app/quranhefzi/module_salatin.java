/*
 * Runs an Android screen, built on the B4A activity structure, that fetches a ranked list of users
 * from a server and shows one row per user with a rank, name, time value and rounded avatar.
 * onCreate sets up a process-wide BA on first use, then WaitForLayout polls until the root layout
 * has a size and afterFirstLayout creates the activity BA, runs the globals and raises
 * activity_create and activity_resume. _activity_create loads the layout, positions views in
 * _setobjects and sends the request in _getsalatinlist. The reply reaches
 * _pfn1_ongetstringoklistener, which parses JSON records into _list1 and builds the rows with
 * _additems. Avatars not yet cached are queued for download, and each finished download makes
 * _setimgs reload them. All handlers are static and reach the live instance through mostCurrent
 * and shared static fields.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_salatin extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static handlers act on whichever
	 * instance is in front, and it is null while the screen is paused.
	 */
	public static module_salatin mostCurrent;
	/**
	 * Reset to false on each onCreate; WaitForLayout stops polling once it turns true, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it survives instances: true until the first activity_create has been raised, and
	 * it is passed to that event as the first-time flag.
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
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so a single instance remains.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // processBA is static and built only on the first creation; later creations reuse it.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_salatin");
            
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        // The display density is handed to BALayout so later layout sizes are scaled for this
	        // device.
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips the case where the stored instance is this one or has already been collected.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (module_salatin).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before any content is set, so this must stay ahead
        	// of setContentView.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
		// Clears the shared weak reference until afterFirstLayout stores the new activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the layout poll is posted with a 5 ms delay;
        // otherwise this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then pins the layout params to the
	 * measured size and runs afterFirstLayout on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the poll is queued
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured size keeps later layout passes from changing the
			// size that the loaded views were sized against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A poll can finish after a newer instance became current; a stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_salatin");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this creation will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event fires only on the first creation, and CREATE passes the BA
        // objects, density and instance along.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_salatin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both before activity_create, so the
        // handlers find initialized fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_salatin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that event sees true on the first creation and
		// false on every later one.
		isFirst = false;
		// onPause clears mostCurrent, so if the screen was paused or replaced during
		// activity_create the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_salatin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached through reflection on SDK 11 and up; any failure is
        // printed and creation goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; items are kept in call order and duplicates are not
		// filtered.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; failures of the reflective calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
// A hook that returns true takes over menu creation and the items below are not added.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked addToBar get setShowAsAction with 1 through reflection, only on
                    // SDK 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is routed to activity_actionbarhomeclick; other items fall through to
    // the base class.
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
    // Always true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Bound to one menu item; on click it raises the stored event with the item title as sender
	 * and reports the click handled.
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
    public static Class<?> getObject() {
		return module_salatin.class;
	}
    /**
     * Both caches start null and are filled on the first key event, so subExists runs at most once
     * per instance for each.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and up the back key is handled later through a posted message and reported
            // consumed now, so the system's own back handling does not run.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled at once; a false result from runDirectly passes the key
                // to the base class.
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
        /**
         * A null or true event result consumes the key; a false result on the back key finishes
         * the activity; any other false result returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Key-up follows the same rules as key-down, without the special back handling.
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
		// setIntent makes later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause that comes earlier raises
        // no pause event.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_salatin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing(), true when the activity is closing rather than only being
        // hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference keeps a destroyed instance from being finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after this lifecycle
        	// call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly; run raises activity_resume only if that instance is still
      * mostCurrent, so a resume queued before a new pause is dropped.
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
            BA.LogInfo("** Activity (module_salatin) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA in full; the hook gets only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" runs _globals, which creates fresh objects for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
     // One permission event is raised per entry, in array order; a grant result of 0 is
     // PackageManager.PERMISSION_GRANTED and becomes true.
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
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, including
 * a missing class, becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Public and static, so it keeps its value across instances; when non-empty at creation it is
 * written to the database setting.
 */
public static String  _strlastdatel = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
public anywheresoftware.b4a.objects.collections.List _list1 = null;
/**
 * Number of records parsed so far; _additems is called for indices 0 up to this count minus one.
 */
public static int _introwscount = 0;
/**
 * Y position of the next row inside the scroll panel; it grows by one template height per row.
 */
public static int _intitemtop = 0;
/**
 * Rank shown on each row, raised by one per row added, so rows are numbered 1, 2, 3 in list order.
 */
public static int _intradif = 0;
/**
 * Font file name taken from _getprogramfont, loaded as the typeface of the title and name labels.
 */
public static String _strfont = "";
public torsavex.app.quranhefzi.main _main = null;
public torsavex.app.quranhefzi.code_my _code_my = null;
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
public torsavex.app.quranhefzi.code_multipartpost _code_multipartpost = null;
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
public torsavex.app.quranhefzi.module_sort _module_sort = null;
public torsavex.app.quranhefzi.module_users _module_users = null;
public torsavex.app.quranhefzi.module_users2 _module_users2 = null;
public torsavex.app.quranhefzi.module_gethelp _module_gethelp = null;
public torsavex.app.quranhefzi.module_avatar _module_avatar = null;
public torsavex.app.quranhefzi.module_help _module_help = null;
public torsavex.app.quranhefzi.module_image _module_image = null;
public torsavex.app.quranhefzi.module_imgmax _module_imgmax = null;
/**
 * Record being filled from the current JSON item; it is replaced with a new object after each add
 * to _list1.
 */
public torsavex.app.quranhefzi.class_db._users _tempus = null;
public static String  _process_globals() throws Exception{
_strlastdatel = "";
return "";
    }
/**
 * Order matters: the layout must load before its views are used, and _strfont must be set before
 * _setobjects applies it to the title; the request goes out last because its reply builds rows on
 * the positioned scroll view.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("frmsalatin",mostCurrent.activityBA);
// _globals makes these objects anew on every creation, so they are initialized each time.
mostCurrent._tempus.Initialize();
// These helper objects are set up before the download query is built from _pfn1.
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Downloads are written to the Img folder under the internal dir, the same folder that _additems
// and _setimgs read avatars from.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",10,1,anywheresoftware.b4a.keywords.Common.False,10000);
mostCurrent._list1.Initialize();
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
_setobjects();
// Clearing the panel, scroll position, row offset and list makes the new reply build its rows from
// the top.
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
// A non-empty stored value is written through _setting_updateiqdt before the list is requested.
if ((_strlastdatel).equals("") == false) { 
mostCurrent._service_my._db._setting_updateiqdt(_strlastdatel);
 };
_getsalatinlist();
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
// Errors are recorded and sent later to SendErr on _service_my, tagged with the activity title
// plus "_Activity_Create".
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * On the back key, a pending request is cancelled when _get1 has been initialized, then _setfinish
 * shuts down the network objects and finishes; the result is always False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._get1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
_setfinish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Builds the row for one index of _list1: a panel is added at _intitemtop with the template's
 * height and the scroll view's width, the row layout is loaded into it, and the row's views are
 * sized as fractions of the template height. Example with a template height of 100: the number
 * label is (int)(100/2.8)=35 high at top (int)(50-35/2.1)=33, and the avatar is (int)(100/1.2)=83
 * square at top (int)(50-41.5)=8.
 */
public static String  _additems(Object _index) throws Exception{
class_db._users _tempus = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
try {
_tempus = new class_db._users();
_tempus.Initialize();
// The record at the given index replaces the one created just above it.
_tempus = (class_db._users)(mostCurrent._list1.Get((int)(BA.ObjectToNumber(_index))));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv1.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
// The view fields styled below are those of the row just loaded into this panel.
_pnl.LoadLayout("frmtemplate7",mostCurrent.activityBA);
_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
// The panel height follows the running offset, so the scroll range covers every row added so far.
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) (0));
mostCurrent._imgitem.setBitmap(mostCurrent._imgitemtemp.getBitmap());
mostCurrent._lblnumber.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)2.8));
mostCurrent._lblnumber.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lblnumber.getHeight()/(double)2.1)));
mostCurrent._lblnumber.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.6),mostCurrent.activityBA));
// The number label is aligned to the item's right edge.
mostCurrent._lblnumber.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lblnumber.getWidth()));
mostCurrent._lblnumber.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnumber);
mostCurrent._imgu.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)1.2));
mostCurrent._imgu.setWidth(mostCurrent._imgu.getHeight());
mostCurrent._imgu.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._imgu.getHeight()/(double)2)));
// The avatar sits at the item's right edge minus one 7.3th of its width; for a width of 730 that
// is 730-100=630.
mostCurrent._imgu.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-(mostCurrent._imgitem.getWidth()/(double)7.3)));
mostCurrent._lblname.setHeight((int) (mostCurrent._imgitem.getHeight()*0.45));
mostCurrent._lblname.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._lblname.getHeight()*0.52)));
mostCurrent._lblname.setWidth((int) (mostCurrent._imgu.getWidth()*4.7));
// The name label is 4.7 avatar widths wide and ends left of the avatar with a gap of one ninth of
// the avatar width.
mostCurrent._lblname.setLeft((int) ((mostCurrent._imgu.getLeft()-mostCurrent._lblname.getWidth())-(mostCurrent._imgu.getWidth()/(double)9)));
mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname);
mostCurrent._lblspeed.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._lblspeed.setTop(mostCurrent._lblname.getTop());
mostCurrent._lblspeed.setWidth((int) (mostCurrent._lblname.getWidth()/(double)2.1));
mostCurrent._lblspeed.setLeft((int) (mostCurrent._imgitem.getLeft()+(mostCurrent._imgitem.getWidth()/(double)8.5)));
mostCurrent._lblspeed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
// The time label uses the name label's size minus 3, set after the name label was fitted.
mostCurrent._lblspeed.setTextSize((float) (mostCurrent._lblname.getTextSize()-3));
_intradif = (int) (_intradif+1);
mostCurrent._lblnumber.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intradif))));
// The name is fitted to the label height through _fitstrvalue, then passed through
// _covertenglish2persian.
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname,mostCurrent._lblname.getHeight(),_tempus.Name,anywheresoftware.b4a.keywords.Common.True))));
// SumDT is formatted against a start of 0 with the pattern "MM:SS.SSS".
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_tempus.SumDT,"MM:SS.SSS"))));
// Image choice: an empty name uses the default asset; a name whose _vvvv5 with 1 and 6 is "avatar"
// loads from assets; an uncached file shows the default and is queued for download; a cached file
// is loaded, and if that fails the default is shown and the file deleted.
if ((_tempus.Img).equals("") == false) { 
if ((mostCurrent._sf1._vvvv5(_tempus.Img,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tempus.Img).getObject()),(float) (100)));
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempus.Img)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
// The download is queued by file name; on completion _pfn1_onfiledownloadstatuscompleted runs
// _setimgs, which swaps in the cached file.
mostCurrent._downl1.startDonload("http://storage.backtory.com/quranhefzi/QuranHefzi_Users/"+_tempus.Img);
 }else {
try {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempus.Img).getObject()),(float) (100)));
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);
// The cached image could not be loaded: show the default avatar and drop the file
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_tempus.Img);
 };
 };
 };
 }else {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
 };
// Tag holds name and time text, read back by _imgitem_click.
mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_tempus.Name),(Object)(mostCurrent._lblspeed.getText())}));
// Tag holds the marker "ImgU", the user id and the image name; _imgu_click reads the id and
// _setimgs uses the marker and name.
mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgU"),(Object)(_tempus.Id),(Object)(_tempus.Img)}));
 } 
       catch (Exception e79) {
			processBA.setLastException(e79);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Shows the progress bar and sends a GET to the _geturl base plus the list path with an encoded
 * StrPass parameter; the string reply arrives in _pfn1_ongetstringoklistener, which hides the bar
 * again.
 */
public static String  _getsalatinlist() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/IqGetListVer4","get1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"STR_PASS_PLACEHOLDER"));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Runs on each creation, so every instance gets new network, parser, view and list objects and
 * counters start from 0.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitemtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
_introwscount = (int) (0);
_intitemtop = (int) (0);
_intradif = (int) (0);
_strfont = "";
mostCurrent._tempus = new class_db._users();
return "";
}
public static String  _imgback_click() throws Exception{
_setfinish();
return "";
}
/**
 * Shows a message box built from a fixed prefix, the tapped item's name and its time text, taken
 * from tag elements 0 and 1.
 */
public static String  _imgitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgtemp = null;
Object[] _tempobject = null;
try {
_imgtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tempobject = new Object[(int) (0)];
java.util.Arrays.fill(_tempobject,new Object());
// Sender is the ImageView whose click raised this event.
_imgtemp.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_tempobject = (Object[])(_imgtemp.getTag());
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);};
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("سرعت حل جورچین توسط: "+BA.ObjectToString(_tempobject[(int) (0)])+"\n"+BA.ObjectToString(_tempobject[(int) (1)])),BA.ObjectToCharSequence("سلطان هوش"),"خب","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Opens the info screen for the tapped avatar's user id, tag element 1, when it is non-empty; the
 * id is stored on _module_info before StartActivity so the new screen can read it.
 */
public static String  _imgu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgtemp = null;
Object[] _tempobject = null;
try {
_imgtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgtemp.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_tempobject = new Object[(int) (0)];
java.util.Arrays.fill(_tempobject,new Object());
_tempobject = (Object[])(_imgtemp.getTag());
// Open the profile of the user whose id is stored in the tag
if (_tempobject[(int) (1)].equals((Object)(""))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._module_info._strid = BA.ObjectToString(_tempobject[(int) (1)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_info.getObject()));};
 } 
       catch (Exception e25) {
			// Failures reading the tag are only recorded, with no error report sent.
			processBA.setLastException(e25);};
 } 
       catch (Exception e26) {
			processBA.setLastException(e26);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgU_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Each completed download rescans every row through _setimgs; the download info itself is not
 * used.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _info) throws Exception{
_setimgs();
return "";
}
/**
 * Expects a JSON array of objects with UId, Name, DT and Img keys; each becomes a record in
 * _list1, then a row is built for each record, or a toast is shown when none were parsed.
 */
public static String  _pfn1_ongetstringoklistener(String _data,String _tag) throws Exception{
BA.IterableList _jl = null;
anywheresoftware.b4a.objects.collections.Map _im = null;
int _i = 0;
try {
mostCurrent._json.Initialize(_data);
_jl = mostCurrent._json.NextArray();
_im = new anywheresoftware.b4a.objects.collections.Map();
{
final int step5 = 1;
final int limit5 = (int) (_jl.getSize()-1);
// With step 1 the loop runs i from 0 to size-1; an empty array gives a limit of -1, so it does not
// run.
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))  ) {
_im.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jl.Get(_i)));
mostCurrent._tempus.Id = BA.ObjectToString(_im.Get((Object)("UId")));
mostCurrent._tempus.Name = BA.ObjectToString(_im.Get((Object)("Name")));
// DT is cast to int before being stored in SumDT.
mostCurrent._tempus.SumDT = (int) (BA.ObjectToNumber(_im.Get((Object)("DT"))));
mostCurrent._tempus.Img = BA.ObjectToString(_im.Get((Object)("Img")));
// _list1 keeps the _tempus object itself, so once it is added a fresh instance must replace it
// before the next row. Without this, every list entry would point to one object holding the last
// row's values.
_introwscount = (int) (_introwscount+1);
mostCurrent._list1.Add((Object)(mostCurrent._tempus));
mostCurrent._tempus = new class_db._users();
mostCurrent._tempus.Initialize();
// DoEvents lets pending UI messages run between records.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// The count is compared with 0 here; _globals is what resets it for a new instance.
if (_introwscount==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("موردی پیدا نشد."),anywheresoftware.b4a.keywords.Common.False);}
else {
{
final int step23 = 1;
final int limit23 = (int) (_introwscount-1);
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i+= step23 ) {
// For three records this calls _additems with 0, 1 and 2, building rows top to bottom.
_additems((Object)(_i));
}
;};
 };
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Pauses and releases downloads and shuts down _pfn1 before finishing, so no download callback
 * runs _setimgs after the screen closes.
 */
public static String  _setfinish() throws Exception{
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
mostCurrent._activity.Finish();
return "";
}
// Reloads user images that have been downloaded into the internal Img folder
public static String  _setimgs() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
BA.IterableList _cons = null;
Object[] _tempobject = null;
String _simg = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imgtemp = null;
int _i = 0;
try {
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Walks every view under the scroll panel, not only direct children, because avatars sit inside
// each row panel.
_cons = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_cons.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
_v.setObject((android.view.View)(_cons.Get(_i)));
// GetType must equal exactly "android.widget.ImageView", so only plain image views are checked.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.ImageView") && (_v.getTag()).equals("") == false) { 
try {
_tempobject = new Object[(int) (0)];
java.util.Arrays.fill(_tempobject,new Object());
_tempobject = (Object[])(_v.getTag());
// Only avatar tags start with "ImgU"; the item images carry name-and-time tags and fail this
// check.
if (_tempobject[(int) (0)].equals((Object)("ImgU"))) { 
_simg = BA.ObjectToString(_tempobject[(int) (2)]);
_imgtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgtemp.setObject((android.widget.ImageView)(_v.getObject()));
// Only files already in the Img folder are loaded; others keep the default image until their
// download completes.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_simg)) { 
_imgtemp.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_simg).getObject()),(float) (100)));
 };
 };
 } 
       catch (Exception e24) {
			// A view whose tag is not an Object array throws here and is skipped, so the walk
			// continues with the next view.
			processBA.setLastException(e24);};
 };
 }
};
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Sizes every fixed view from the activity size: the background keeps its image ratio and is
 * centered, and the scroll view, title, back button and progress bar are placed relative to it.
 * Example: a 1000x600 activity and a 900x540 background give top 50 and left 30; the scroll view
 * is then 750 high, 504 wide, at top 152 and left 51.
 */
public static String  _setobjects() throws Exception{
try {
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imgbg.getHeight()/(double)2)));
mostCurrent._imgbg.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imgbg.getWidth()/(double)2)));
mostCurrent._imgbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject());
// Hidden template image whose size and bitmap are reused by every list item
mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
// The template is added at size 0 and hidden; only its size and bitmap are used, as the pattern
// for each row.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgitemtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgitemtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgitemtemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame9.png")));
mostCurrent._imgitemtemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame9.png",mostCurrent._imgitemtemp.getHeight())));
mostCurrent._imgitemtemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame9.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject());
// The scroll view is five sixths of the background height and fourteen fifteenths of its width,
// set in from the top by one 8.8th of the height.
mostCurrent._sv1.setHeight((int) (mostCurrent._imgbg.getHeight()-(mostCurrent._imgbg.getHeight()/(double)6)));
mostCurrent._sv1.setWidth((int) (mostCurrent._imgbg.getWidth()-(mostCurrent._imgbg.getWidth()/(double)15)));
mostCurrent._sv1.setTop((int) (mostCurrent._imgbg.getTop()+(mostCurrent._imgbg.getHeight()/(double)8.8)));
mostCurrent._sv1.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)25)));
mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Centers the progress bar over the scroll view, using the scroll view's position and size set
// just above.
mostCurrent._progressbarwate.setLeft((int) ((mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2))-(mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) ((mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2))-(mostCurrent._progressbarwate.getHeight()/(double)2)));
mostCurrent._lbltitle.setHeight((int) ((mostCurrent._imgbg.getHeight()/(double)12)));
mostCurrent._lbltitle.setWidth((int) ((mostCurrent._imgbg.getWidth()/(double)3)));
mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
// The title spans a third of the background width at its top edge, centered horizontally.
mostCurrent._lbltitle.setLeft((int) ((mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)2))-(mostCurrent._lbltitle.getWidth()/(double)2)));
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle);
mostCurrent._imgback.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_back.png")));
mostCurrent._imgback.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",mostCurrent._imgback.getHeight())));
// The back button sits at the background's top-left corner.
mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._imgback.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject());
 } 
       catch (Exception e75) {
			processBA.setLastException(e75);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
}
