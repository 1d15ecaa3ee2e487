/*
 * Runs the profile screen where a user signs up, renames, sets a profile picture, a hidden flag, a
 * time value and a font choice, or deletes the account. The Android lifecycle methods build a
 * process-wide BA, wait for the first layout pass, then raise "globals", "activity_create" and
 * "activity_resume", which the BA runtime dispatches to the static underscore handlers below.
 * Those handlers reach views and fields only through mostCurrent, so they must run while an
 * instance is current. Opening the screen fetches storage credentials (tag get2), logs in (p1) and
 * only then enables the accept and settings buttons. Accept sends the user record (get1), then
 * optionally uploads the new picture (u1) and deletes the old one (p2) before _continuesign.
 * Delete runs get3, an optional p3 delete, then _continuedel.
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
import java.util.ArrayList;

/**
 * Activity host for the screen; the instance methods adapt Android callbacks to BA events and
 * hooks, while the static methods hold the screen's own logic.
 */
public class module_sign extends Activity implements B4AActivity{
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause; every static
	 * handler dereferences it, so a handler that runs after a pause would hit null.
	 */
	public static module_sign mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout; onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it selects the
	 * process-BA setup branch in onCreate and is passed to the handler as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Cached on the first key event after a subExists lookup, so later key events skip the lookup;
	 * null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Created once per process in the first onCreate from the application context, so it outlives
	 * any single instance and later instances reuse it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout; it stays null until afterFirstLayout runs, and
	 * onResume uses that null to skip the posted resume during creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and read when the options menu is built; stays null when no item was
	 * added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so at most one instance is kept alive.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Returns the class object, the same form as the module getObject() values this file passes to
	 * StartActivity and CallSubDelayed.
	 */
	public static Class<?> getObject() {
		return module_sign.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds the shared BA with the application context,
        // loads hook subs for this class and records the display density used for scaling.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_sign");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// A later creation finishes the older instance remembered in onPause, unless it was
			// collected or is this same instance.
			Activity p = previousOne.get();
			if (p != null && p != this) {                   
                BA.LogInfo("Killing previous instance (module_sign).");
				p.finish();
			}
		}
		// Hooks run before the window is set up, so a hook can still change window features here.
		processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, or Android rejects it once content has
		// been added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);

		mostCurrent = this;
        // Drops the reference to the previous instance's activity BA, so nothing reaches it until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared before polling starts; WaitForLayout returns at once while this is true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted 5 ms later only when startFromActivity returns true; wl
        // is handed to it as well.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and starts the event
	 * sequence exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the instance paused before layout finished; the poll then
			// ends without creating anything.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has run yet, so sizes read now would be useless to
			// the handlers; the poll reposts itself.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, so the views placed by _setobjects keep
			// the same frame afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance BA and activity wrapper, runs global initialisation, then raises
	 * activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        // A poll can fire after another instance became current; a stale instance must not take
        // over the shared BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_sign");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for every new layout built in this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about creation first, and the activity wrapper is
        // rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_sign", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals must exist before this screen's globals and activity_create run;
        // a failure there becomes a RuntimeException in initializeProcessGlobals.
        initializeProcessGlobals();		
        // Must run before activity_create, because _activity_create calls into helper objects such
        // as _pfn1, _sf1 and _ariaphotoshp1 that _globals creates.
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_sign) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the first activity_create of the process still receives
		// true.
		isFirst = false;
		// onPause nulls mostCurrent, so if the instance paused or was replaced while
		// activity_create ran, the resume event is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_sign) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated by reflection so it is rebuilt with items
        // added during activity_create; any failure is only printed.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when a home-click handler
            // exists; errors such as a missing action bar are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem item : menuItems) {
			android.view.MenuItem mi = menu.add(item.title);
			if (item.drawable != null)
                mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so marked items go on the action
                    // bar when space allows.
                    if (item.addToBar) {
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with BA.cul so that "_click" is appended to a name
			// matching the lower-case handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home item raises its own event and is consumed; every other item falls
    // through to the platform handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true, so the menu is shown even when a hook prepared nothing.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }	
	/**
	 * Click listener that raises "<eventName>_click" with the menu title as sender and always
	 * reports the click as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress handler is
        // consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and handled in a posted
			// runnable; other keys run synchronously, so their result decides whether the platform
			// sees them.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
                Boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
                    return true;                    
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler for one key code, either posted from onKeyDown (back key)
	 * or directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Calls the keypress handler with the wrapper as sender and casts its result to
			// Boolean.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null or true counts as consumed; false on the back key finishes the activity.
			// _activity_keypress always returns False, so a back press ends at finish() here.
			if (res == null || res == true)
				return true;
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before afterFirstLayout, so no pause event is raised
        // for a screen never created.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so none outlive the paused
		// window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_sign) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing() is passed as UserClosed: true when the activity is ending, false for a
        // temporary pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused, unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing here stops a later onCreate from finishing an instance already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline, so it runs after the platform has
        // finished onResume.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        }
     /**
      * Posted resume event; a weak reference keeps a queued message from holding the activity, and
      * run() checks the instance is still current.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Raises activity_resume only if no other instance took over and this one was not
			// paused between posting and running.
			if (mostCurrent != null && mostCurrent == activity.get()) {
				processBA.setActivityPaused(false);
		        BA.LogInfo("** Activity (module_sign) Resume **");
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the BA first; hooks receive only the request and result codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which reaches _globals and creates fresh view wrappers and helper
		// objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, pairing the name with whether it
     * was granted; with two requested permissions of which one is granted, two events go out, one
     * true and one false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Finds the main class by package name through reflection and runs its process-global setup; any
 * lookup or invocation failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Server-side user id; "0" switches the first note to the picture hint, and a successful
 * add/update response replaces it.
 */
public static String _strid = "";
/**
 * Current user name shown in the name field when the screen opens.
 */
public static String _strname = "";
/**
 * Stored hidden flag; it seeds the checkbox, and a checkbox change differing from it marks the
 * form as changed.
 */
public static boolean _blnhidden = false;
/**
 * Passed to _getfaseledates2 with "SS" and "SSS" to fill the seconds and milliseconds fields.
 */
public static int _intharifdt = 0;
/**
 * Renames left; 0 disables the name field, and any other value is shown in the first note.
 */
public static int _intrename = 0;
/**
 * Picture value sent as StrImg: an avatar name, "Selected_<now>", "False", "-1" or empty, chosen
 * in _addusertoserver.
 */
public static String _strimg = "";
/**
 * Avatar name set by _refreshimg; when non-empty, the avatar is sent instead of uploading the
 * picked file.
 */
public static String _stravatar = "";
/**
 * Storage credentials read from the get2 response and used by _postlogin and the storage requests;
 * _strxbsi is the storage id header.
 */
public static String _strun = "";
public static String _strps = "";
public static String _strxbai = "";
public static String _strxbak = "";
public static String _strxbsi = "";
/**
 * Timestamp taken when the user is sent; it names the uploaded picture file after the server
 * returns an id.
 */
public static String _strnow = "";
/**
 * Name the picture gets in internal storage; _stroldimgname holds the previous stored name so it
 * can be deleted locally and remotely.
 */
public static String _strimgname = "";
public static String _stroldimgname = "";
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
/**
 * One GET wrapper is rebuilt for every request (tags get1, get2, get3), so it always holds the
 * latest query; the back key cancels it while the progress bar shows.
 */
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
/**
 * One POST wrapper is reused for the storage login (p1) and deletes (p2, p3).
 */
public com.reza.sh.fastnet.PostRequestRaper _post1 = null;
public com.reza.sh.fastnet.UploadRequest _upl = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public com.reza.sh.securforb4a.SecureDataClass _msd = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.collections.Map _map = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcheck = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeeds = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeedm = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblaccept = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsetta1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsetta2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsetta3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettb1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettb2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsettb3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldel = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittxtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittxtsec = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittxtmili = null;
public static String _strfont = "";
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkhidden = null;
/**
 * Dirty flag checked on accept for an existing user: when false and no picked file exists, accept
 * closes without contacting the server.
 */
public static boolean _blnchange = false;
/**
 * True for a first sign-up, which changes the toast in _continuesign and triggers
 * _setting_updatesvr after the server replies.
 */
public static boolean _blnfirst = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radioa1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radioa2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiob1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiob2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsetting = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgaccept = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * Set when the user chose to remove the picture; the file is removed only after the server accepts
 * the change.
 */
public static boolean _btnremove = false;
/**
 * Parsed seconds and milliseconds; the server receives _intsec*1000+_intmili, so 29 s and 997 ms
 * become "29997".
 */
public static int _intsec = 0;
public static int _intmili = 0;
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
 * Builds the screen: loads the layout, starts helpers, positions views, fills fields from globals
 * and stored settings, then begins the credential fetch; any exception is reported to service_my
 * instead of being thrown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// Loading "frmsign" creates the views behind the wrapper fields; everything below touches those
// views and fails if the layout is missing.
mostCurrent._activity.LoadLayout("frmsign",mostCurrent.activityBA);
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
// The event prefix "pfn1" routes every request result to the _pfn1_* handlers in this class.
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// The font must be known before _setobjects, which applies _strfont to titles and labels.
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
// _setobjects also writes "29" and "997" into the time fields; the two lines after the rename
// check overwrite them with values derived from _intharifdt.
_setobjects();
mostCurrent._edittxtname.setText(BA.ObjectToCharSequence(_strname));
if (_intrename==0) { 
mostCurrent._lblnote1.setText(BA.ObjectToCharSequence("دفعات تغییر اسم برای شما تموم شده"));
mostCurrent._edittxtname.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The remaining count goes through _covertenglish2persian before it is placed in the note text.
mostCurrent._lblnote1.setText(BA.ObjectToCharSequence("فقط "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intrename))+" دفعه دیگه میتونی اسمتو تغییر بدی"));
 };
// When the id is "0", this note replaces the rename note set just above.
if (_strid.equals(BA.NumberToString(0))) { 
mostCurrent._lblnote1.setText(BA.ObjectToCharSequence("برای (انتخاب/تغییر/حذف) عکس، روی محل عکس تاچ کنید"));};
mostCurrent._edittxtsec.setText(BA.ObjectToCharSequence(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_intharifdt,"SS")));
mostCurrent._edittxtmili.setText(BA.ObjectToCharSequence(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_intharifdt,"SSS")));
String _imgname = mostCurrent._service_my._db._settinggetimg();
// A stored picture is shown only when an id and an image name are stored and the file exists in
// internal storage; otherwise the bundled user2.jpg is shown, rounded with radius 100.
if ((mostCurrent._service_my._db._settinggetid()).equals("") == false && (_imgname).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imgname)) { 
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_imgname).getObject(),(float) (100)));
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 };
 }else {
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 };
// Stored font code maps to a radio pair: 0 → a1+b1, 1 → a2+b2, 2 → a1+b2, 3 → a2+b1;
// _imgaccept_click writes back with the same table, and other codes leave the radios untouched.
if (mostCurrent._service_my._db._settinggetfnt()==0) { 
mostCurrent._radioa1.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiob1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._service_my._db._settinggetfnt()==1) { 
mostCurrent._radioa2.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiob2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._service_my._db._settinggetfnt()==2) { 
mostCurrent._radioa1.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiob2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._service_my._db._settinggetfnt()==3) { 
mostCurrent._radioa2.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiob1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The settings page starts hidden, so the user page is the first one shown.
_setvisibled(anywheresoftware.b4a.keywords.Common.False);
// buttons stay disabled until the storage login has finished
mostCurrent._imgsetting.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgaccept.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Starts get2; the buttons are enabled after its result, directly or after the p1 login.
_getbacktory();
 }catch (Exception e26) {
			processBA.setLastException(e26);
// Errors go to service_my's SendErr, delayed, tagged with the activity title plus
// "_Activity_Create", so the screen stays open.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * While the progress bar shows, back cancels whichever GET or POST wrapper is initialized, then
 * closes; it returns False, which the key dispatch also treats as back-to-finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._post1.IsInitialized()) { 
mostCurrent._post1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
 };
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Chooses the picture value for StrImg, then sends the user record with tag get1; the result
 * arrives in _pfn1_ongetstringoklistener.
 */
public static String  _addusertoserver(String _sdid) throws Exception{
try {
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._strimg = "";
// The timestamp is fixed now so the stored file name built after the server reply matches this
// request.
mostCurrent._strnow = BA.NumberToString(DateTime.getNow());
// With a picked file present and no removal: an avatar name wins; otherwise the file must be at
// most 30720 bytes and is sent as "Selected_<now>". Removal with a picked file sends "False".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg")) { 
if (_btnremove==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._stravatar).equals("") == false) { 
mostCurrent._strimg = mostCurrent._stravatar;
 }else {
// a picked image larger than 30 KB is rejected
if (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg")>30720) { 
// If the settings page is showing, the user page returns so the rejected picture is in view.
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
// No request is sent on this path, so the progress bar is hidden before the dialog.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("حجم عکس بیشتر از اندازه مجاز هست"+anywheresoftware.b4a.keywords.Common.CRLF+" لطفا در اندازه کوچکتر برش بزنید"),BA.ObjectToCharSequence("انتخاب عکس"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 }else {
mostCurrent._strimg = "Selected_"+mostCurrent._strnow;
 };
 };
 }else {
mostCurrent._strimg = "False";
 };
 };
// Without a picked file: a missing stored file or a removal sends "False"; a present stored file
// that is kept sends "-1".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._service_my._db._settinggetimg())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._strimg = "False";
 }else {
if (_btnremove==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._strimg = "False";
 }else {
mostCurrent._strimg = "-1";
 };
 };
 };
// Every parameter passes through _encode; StrHidden is the checkbox state as text and StrDId the
// device id from code_my.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UsersAddVer8","get1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"<ADD_USER_PASS>"));
mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,_sdid));
mostCurrent._get1.addParametrs("StrName",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._edittxtname.getText()));
mostCurrent._get1.addParametrs("StrImg",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strimg));
mostCurrent._get1.addParametrs("StrHidden",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._chkhidden.getChecked())));
mostCurrent._get1.addParametrs("StrHdt",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intsec*1000+_intmili)));
mostCurrent._get1.addParametrs("StrDId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._code_my._getdeviceid(mostCurrent.activityBA)));
mostCurrent._get1.executRequesAsString();
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddUserToServer"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Marks the form changed only when the new state differs from the stored flag; it never clears the
 * mark.
 */
public static String  _chkhidden_checkedchange(boolean _checked) throws Exception{
if (_blnhidden!=_checked) { 
_blnchange = anywheresoftware.b4a.keywords.Common.True;};
return "";
}
/**
 * Clears the local database, informs the user, closes the screen and asks module_main to run
 * ExitAfterDel; the delayed call runs after this activity has been told to finish.
 */
public static String  _continuedel() throws Exception{
mostCurrent._service_my._db._dbdelete();
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کاربری شما با موفقیت حذف شد"),BA.ObjectToCharSequence("حذف کاربری"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"ExitAfterDel");
return "";
}
/**
 * Final step of a successful save: toast on first sign-up, ask module_main to run CheckUser, hide
 * progress and close.
 */
public static String  _continuesign() throws Exception{
if (_blnfirst==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام شما ثبت شد"+anywheresoftware.b4a.keywords.Common.CRLF+"حالا می تونی وارد سوره بشی"),anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_main.getObject()),"CheckUser");
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Each text change sets the flag to whether old and new differ, so the flag holds the outcome of
 * the latest such event.
 */
public static String  _edittxtmili_textchanged(String _old,String _new) throws Exception{
if ((_old).equals(_new) == false) { 
_blnchange = anywheresoftware.b4a.keywords.Common.True;}
else {
_blnchange = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _edittxtname_textchanged(String _old,String _new) throws Exception{
if ((_old).equals(_new) == false) { 
_blnchange = anywheresoftware.b4a.keywords.Common.True;}
else {
_blnchange = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _edittxtsec_textchanged(String _old,String _new) throws Exception{
if ((_old).equals(_new) == false) { 
_blnchange = anywheresoftware.b4a.keywords.Common.True;}
else {
_blnchange = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
/**
 * Requests the storage credentials with tag get2 and shows the progress bar until the result
 * arrives.
 */
public static String  _getbacktory() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/BacktoryGet","get2");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"<BACKTORY_GET_PASS>"));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Creates fresh wrappers and helpers for the new instance and resets the per-screen flags; process
 * globals such as _strid and _intrename are not touched, so their values carry over.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._post1 = new com.reza.sh.fastnet.PostRequestRaper();
mostCurrent._upl = new com.reza.sh.fastnet.UploadRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._msd = new com.reza.sh.securforb4a.SecureDataClass();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._map = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcheck = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeeds = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeedm = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblaccept = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnote1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnote2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnote3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsetta1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsetta2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsetta3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsettb1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsettb2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsettb3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbldel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittxtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittxtsec = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittxtmili = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._strfont = "";
mostCurrent._chkhidden = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_blnchange = false;
_blnfirst = false;
mostCurrent._radioa1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radioa2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiob1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiob2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgsetting = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgaccept = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._strimg = "";
mostCurrent._stravatar = "";
_btnremove = false;
_intsec = 0;
_intmili = 0;
mostCurrent._strun = "";
mostCurrent._strps = "";
mostCurrent._strxbai = "";
mostCurrent._strxbak = "";
mostCurrent._strxbsi = "";
mostCurrent._strnow = "";
mostCurrent._strimgname = "";
mostCurrent._stroldimgname = "";
return "";
}
/**
 * Picture menu: with no stored id, or with an id but no usable stored picture, the user picks
 * avatar or gallery; with a stored picture, a third choice removes it. Msgbox2 blocks, so _x holds
 * the answer when the next line runs.
 */
public static String  _imageu_click() throws Exception{
try {
if ((mostCurrent._service_my._db._settinggetid()).equals("")) { 
// positive = avatar, negative = gallery
int _x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("لطفا پس از انتخاب تصویر، دکمه ثبت رو بزنید"),BA.ObjectToCharSequence("تصویر پروفایل"),"آواتار","","گالری",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// Gallery needs the stored _settinggetcn value to be at least 5000; "4999" parses to 4999.0 and is
// refused. A non-numeric value makes parseDouble throw, which the catch reports.
if (Double.parseDouble(mostCurrent._service_my._db._settinggetcn())<5000) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای انتخاب تصویر از گالری، نباید امتیازتون کمتر از 5000 باشه."),BA.ObjectToCharSequence("تصویر پروفایل"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 };
_btnremove = anywheresoftware.b4a.keywords.Common.False;
// The image screen reads _stract "Sign" and _strtype "g" after it starts.
mostCurrent._module_image._stract = "Sign";
mostCurrent._module_image._strtype = "g";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_image.getObject()));
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btnremove = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_avatar._stract = "Sign";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_avatar.getObject()));
 };
 };
// Checked after the first block, but with an empty id this test is false, so only one dialog is
// ever shown.
if ((mostCurrent._service_my._db._settinggetid()).equals("") == false) { 
// An empty stored name or a missing file counts as no picture, so the two-button dialog is shown
// again.
if ((mostCurrent._service_my._db._settinggetimg()).equals("") || anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._service_my._db._settinggetimg())==anywheresoftware.b4a.keywords.Common.False) { 
int _x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("لطفا پس از انتخاب تصویر، دکمه ثبت رو بزنید"),BA.ObjectToCharSequence("تصویر پروفایل"),"آواتار","","گالری",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (Double.parseDouble(mostCurrent._service_my._db._settinggetcn())<5000) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای انتخاب تصویر از گالری، نباید امتیازتون کمتر از 5000 باشه."),BA.ObjectToCharSequence("تصویر پروفایل"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 };
_btnremove = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_image._stract = "Sign";
mostCurrent._module_image._strtype = "g";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_image.getObject()));
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btnremove = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_avatar._stract = "Sign";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_avatar.getObject()));
 };
 }else {
// positive = remove, cancel = avatar, negative = gallery
int _x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("لطفا پس از انتخاب یا حذف تصویر، دکمه ثبت رو بزنید"),BA.ObjectToCharSequence("تصویر پروفایل"),"حذف","آواتار","گالری",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
if (Double.parseDouble(mostCurrent._service_my._db._settinggetcn())<5000) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای انتخاب تصویر از گالری، نباید امتیازتون کمتر از 5000 باشه."),BA.ObjectToCharSequence("تصویر پروفایل"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
return "";
 };
_btnremove = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_image._stract = "Sign";
mostCurrent._module_image._strtype = "g";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_image.getObject()));
 };
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_btnremove = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._module_avatar._stract = "Sign";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_avatar.getObject()));
 };
// Removal only marks the form and shows the default picture; nothing is deleted until accept
// succeeds on the server.
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btnremove = anywheresoftware.b4a.keywords.Common.True;
_blnchange = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 };
 };
 };
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImageU_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Validates the form in a fixed order, stopping at the first failure: empty name, name over 30,
 * empty seconds, empty milliseconds, seconds above 59, milliseconds above 999. Each failure brings
 * back the user page and focuses the field.
 */
public static String  _imgaccept_click() throws Exception{
// The name is tested after _vvvv3, and its length with _vvv7, both from the string helper.
if ((mostCurrent._sf1._vvvv3(mostCurrent._edittxtname.getText())).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام خود را وارد نمایید"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtname.RequestFocus();
 }else if(mostCurrent._sf1._vvv7(mostCurrent._edittxtname.getText())>30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام وارد شده طولانی است"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtname.RequestFocus();
 }else if(mostCurrent._edittxtsec.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثانیه را وارد نمایید"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtsec.RequestFocus();
 }else if(mostCurrent._edittxtmili.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("میلی ثانیه را وارد نمایید"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtmili.RequestFocus();
 }else {
// Decimals are truncated by the int cast, so "29.9" becomes 29; non-numeric text makes parseDouble
// throw, and this method has no catch of its own.
_intsec = (int)(Double.parseDouble(mostCurrent._edittxtsec.getText()));
_intmili = (int)(Double.parseDouble(mostCurrent._edittxtmili.getText()));
if (_intsec>59) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداکثر 59 ثانیه مجاز است"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtsec.RequestFocus();
 }else if(_intmili>999) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حداکثر 999 میلی ثانیه مجاز است"),anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._edittxtmili.RequestFocus();
 }else {
// Saves the font code from the radio pair using the table in _activity_create; with a1 and b2
// checked, code 2 is written.
if (mostCurrent._radioa1.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._radiob1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updatefnt((int) (0));};
if (mostCurrent._radioa2.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._radiob2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updatefnt((int) (1));};
if (mostCurrent._radioa1.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._radiob2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updatefnt((int) (2));};
if (mostCurrent._radioa2.getChecked()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._radiob1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updatefnt((int) (3));};
// The radios are visible only on the settings page, so the restart hint shows only when that page
// was open.
if (mostCurrent._radioa1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اگه قلم برنامه رو تغییر دادید، برای مشاهده یه بار برنامه رو ببندید"),anywheresoftware.b4a.keywords.Common.False);
 };
// An empty stored id is a first sign-up: the server gets "0" as id and _blnfirst marks the
// new-user path.
if ((mostCurrent._service_my._db._settinggetid()).equals("")) { 
_blnfirst = anywheresoftware.b4a.keywords.Common.True;
_addusertoserver("0");
 }else {
// nothing changed and no new image: just close
if (_blnchange==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
return "";
 };
 };
// Existing users send their current _strid; the server reply may replace it.
_blnfirst = anywheresoftware.b4a.keywords.Common.False;
_addusertoserver(_strid);
 };
 };
 };
return "";
}
/**
 * Back from settings returns to the user page and restores the title; back from the user page
 * closes.
 */
public static String  _imgback_click() throws Exception{
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("اطلاعات کاربری"));
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _imgdel_click() throws Exception{
_lbldel_click();
return "";
}
/**
 * Switches to the settings page; the title changes even when it is already showing.
 */
public static String  _imgsetting_click() throws Exception{
if (mostCurrent._imageu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_setvisibled1(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("تنظیمات"));
return "";
}
/**
 * Toggling through the label fires the checkbox change event, which updates the dirty flag.
 */
public static String  _lblcheck_click() throws Exception{
if (mostCurrent._chkhidden.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._chkhidden.setChecked(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._chkhidden.setChecked(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Asks twice; only two positive answers send the delete request with tag get3 and the stored id.
 */
public static String  _lbldel_click() throws Exception{
int _x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اخطار!"+anywheresoftware.b4a.keywords.Common.CRLF+"اگه کاربری خودتون رو حذف کنید همه امتیازات و سوابق شما پاک میشه و غیر قابل بازیابی است."+anywheresoftware.b4a.keywords.Common.CRLF+"آیا برای حذف کاربری مطمئن هستید؟"),BA.ObjectToCharSequence("حذف کاربری: مراقب باشید!"),"بله، حذف کن!","","نه",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_x = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اخطار!"+anywheresoftware.b4a.keywords.Common.CRLF+"با حذف کاربری، همه امتیازات و سوابق شما پاک میشه و غیر قابل بازیابی است."+anywheresoftware.b4a.keywords.Common.CRLF+"آیا برای حذف کاربری مطمئن هستید؟"),BA.ObjectToCharSequence("حذف کاربری: اخطار مجدد!"),"بله، حذف کن!","","نه",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UsersDel","get3");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"<DELETE_USER_PASS>"));
mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.executRequesAsString();
 };
 };
return "";
}
/**
 * Labels beside the radio buttons select the matching button, so a tap on the text works like a
 * tap on the radio.
 */
public static String  _lblsetta2_click() throws Exception{
mostCurrent._radioa1.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lblsetta3_click() throws Exception{
mostCurrent._radioa2.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lblsettb2_click() throws Exception{
mostCurrent._radiob1.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lblsettb3_click() throws Exception{
mostCurrent._radiob2.setChecked(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Routes GET results by tag: get1 saves the user and handles the picture, get2 reads storage
 * credentials, get3 finishes an account deletion; exceptions go to SendErr.
 */
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
try {
// get1: add / update user
if (_tag.equals("get1")) { 
// "Err" closes the screen; "-1" reports a duplicate name and keeps it open; any other text is
// taken as the user id.
if (_result.equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت اطلاعات موفقیت آمیز نبود. بعدا امتحان کنید"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
 }else if(_result.equals("-1")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("نام وارد شده تکراریه. یه نام دیگه انتخاب کنید"),BA.ObjectToCharSequence("ثبت کاربری جدید"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
mostCurrent._edittxtname.RequestFocus();
return "";
 }else {
_strid = _result;
// The id is stored before any picture work, so later failures do not lose it.
mostCurrent._service_my._db._setting_updateid(_strid);
if (_blnfirst==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updatesvr("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");
 };
// With no device id from code_my, the id is written secured with _msd into a file under external
// storage; an old file is deleted first, so the appended writer starts empty.
if ((mostCurrent._code_my._getdeviceid(mostCurrent.activityBA)).equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"eandroid26qhz")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"eandroid26qhz");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt");
 };
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_textwriter1.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt",anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._msd.initialize(processBA,mostCurrent._code_my._getdsn(mostCurrent.activityBA,"<SECURE_DATA_KEY>"));
_textwriter1.WriteLine(mostCurrent._msd.ConvertStringToSecurString(_strid));
_textwriter1.Close();
 };
// A picked file that is kept gets the name "<id>_<now>.jpg" unless _strimg equals _stravatar, in
// which case the avatar name is kept; id 42 at 1000 gives "42_1000.jpg".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg") && _btnremove==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._strimg).equals(mostCurrent._stravatar) == false) { 
mostCurrent._strimgname = _strid+"_"+mostCurrent._strnow+".jpg";
 }else {
mostCurrent._strimgname = mostCurrent._stravatar;
 };
mostCurrent._stroldimgname = mostCurrent._service_my._db._settinggetimg();
// The old local file is deleted before the picked file is copied in and the temp file removed, and
// only then is the database name updated.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._stroldimgname);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._strimgname);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg");
mostCurrent._service_my._db._setting_updateimg(mostCurrent._strimgname);
// A new gallery picture is uploaded (u1). An avatar only needs the old remote file deleted (p2)
// when the old name is non-empty and _vvvv5 on it with 1 and 6 is not "avatar".
if ((mostCurrent._strimg).equals(mostCurrent._stravatar) == false) { 
_postfile();
 }else {
if ((mostCurrent._stroldimgname).equals("") == false) { 
if ((mostCurrent._sf1._vvvv5(mostCurrent._stroldimgname,(int) (1),(int) (6))).equals("avatar") == false) { 
_postdelete(mostCurrent._stroldimgname,"p2");
return "";
 };
 };
_continuesign();
 };
 }else {
// Removal applies only when a stored name exists and its file is present: the database name is
// cleared, then a non-avatar file is deleted locally and remotely (p2). Every other case goes
// straight to _continuesign.
mostCurrent._strimgname = mostCurrent._service_my._db._settinggetimg();
if ((mostCurrent._strimgname).equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._strimgname) && _btnremove==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._service_my._db._setting_updateimg("");
if ((mostCurrent._sf1._vvvv5(mostCurrent._strimgname,(int) (1),(int) (6))).equals("avatar") == false) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._strimgname);
_postdelete(mostCurrent._strimgname,"p2");
return "";
 };
_continuesign();
return "";
 };
_continuesign();
 };
 };
 };
// get2: storage credentials
if (_tag.equals("get2")) { 
if (_result.equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دسترسی به سرور با خطا مواجه شد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
 }else {
// Brackets are stripped so a one-element JSON array reads as a single object; a reply holding more
// than one object would not parse as intended.
mostCurrent._json.Initialize(_result.replace("[","").replace("]",""));
mostCurrent._map.Initialize();
mostCurrent._map = mostCurrent._json.NextObject();
mostCurrent._strun = BA.ObjectToString(mostCurrent._map.Get((Object)("UserName")));
mostCurrent._strps = BA.ObjectToString(mostCurrent._map.Get((Object)("Pass")));
mostCurrent._strxbai = BA.ObjectToString(mostCurrent._map.Get((Object)("XBAI")));
mostCurrent._strxbak = BA.ObjectToString(mostCurrent._map.Get((Object)("XBAK")));
mostCurrent._strxbsi = BA.ObjectToString(mostCurrent._map.Get((Object)("XBSI")));
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An empty shared access token means no login has happened yet, so _postlogin runs and p1 enables
// the buttons; otherwise they are enabled here.
if ((mostCurrent._code_my._strbacktoryacst).equals("")) { 
_postlogin();
 }else {
mostCurrent._imgsetting.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgaccept.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
// get3: delete user
if (_tag.equals("get3")) { 
// "-1" means the account is blocked and cannot be deleted; the screen stays open.
if ((_result).equals(BA.NumberToString(-1))) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کاربری شما در حال حاضر توسط مدیریت برنامه مسدود شده و غیرقابل حذف است"),BA.ObjectToCharSequence("حذف کاربری"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 };
// On "Ok" the id file is removed first; then a stored, existing non-avatar picture is also deleted
// remotely (p3), and every other case goes straight to _continuedel.
if (_result.equals("Ok")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/eandroid26qhz/android_3u6a9k@g6.txt");
 };
mostCurrent._strimgname = mostCurrent._service_my._db._settinggetimg();
if ((mostCurrent._strimgname).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._strimgname)) { 
mostCurrent._service_my._db._setting_updateimg("");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._strimgname);
if ((mostCurrent._sf1._vvvv5(mostCurrent._strimgname,(int) (1),(int) (6))).equals("avatar") == false) { 
_postdelete(mostCurrent._strimgname,"p3");
 }else {
_continuedel();
 };
 }else {
_continuedel();
 };
 }else {
_continuedel();
 };
 };
// The progress bar is hidden for every get3 result, even while a p3 delete is still running.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e107) {
			processBA.setLastException(e107);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Storage POST failures: a failed login closes the screen, while failed deletes (p2, p3) still
 * continue, so a remote cleanup error never blocks saving or deleting.
 */
public static String  _pfn1_onpoststringerrorlistener(com.reza.sh.fastnet.Error _e,String _tag) throws Exception{
// p1: the storage login failed, so the screen closes as when the storage credentials fail (get2)
if (_tag.equals("p1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دسترسی به سرور با خطا مواجه شد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();};
if (_tag.equals("p2")) { 
_continuesign();};
if (_tag.equals("p3")) { 
_continuedel();};
return "";
}
/**
 * Storage POST successes: p1 stores the access token in code_my, where later requests read it, and
 * enables the buttons; p2 and p3 continue the save or delete flow.
 */
public static String  _pfn1_onpoststringoklistener(String _result,String _tag) throws Exception{
try {
// p1: storage login
if (_tag.equals("p1")) { 
mostCurrent._json.Initialize(_result);
mostCurrent._map.Initialize();
mostCurrent._map = mostCurrent._json.NextObject();
mostCurrent._code_my._strbacktoryacst = BA.ObjectToString(mostCurrent._map.Get((Object)("access_token")));
mostCurrent._imgsetting.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgaccept.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_tag.equals("p2")) { 
_continuesign();};
if (_tag.equals("p3")) { 
_continuedel();};
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onPostStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Upload errors follow the same path as success: the old remote picture is deleted if needed, then
 * the save completes.
 */
public static String  _pfn1_onstringuploaderror(com.reza.sh.fastnet.Error _e,String _tag) throws Exception{
if (_tag.equals("u1")) { 
if ((mostCurrent._stroldimgname).equals("") == false) { 
if ((mostCurrent._sf1._vvvv5(mostCurrent._stroldimgname,(int) (1),(int) (6))).equals("avatar") == false) { 
_postdelete(mostCurrent._stroldimgname,"p2");
return "";
 };
 };
_continuesign();
 };
return "";
}
/**
 * After an upload, the previous non-avatar picture is deleted remotely (p2), whose handlers then
 * call _continuesign; otherwise the save completes here.
 */
public static String  _pfn1_onstringuploadok(String _result,String _tag) throws Exception{
if (_tag.equals("u1")) { 
if ((mostCurrent._stroldimgname).equals("") == false) { 
if ((mostCurrent._sf1._vvvv5(mostCurrent._stroldimgname,(int) (1),(int) (6))).equals("avatar") == false) { 
_postdelete(mostCurrent._stroldimgname,"p2");
return "";
 };
 };
_continuesign();
 };
return "";
}
/**
 * Sends a forced delete of one file from the users folder; tag p2 or p3 decides whether sign-up or
 * deletion continues when it returns.
 */
public static String  _postdelete(String _filename,String _tag) throws Exception{
try {
mostCurrent._post1 = mostCurrent._pfn1.BuildPostQuery("https://storage.backtory.com/files/delete",_tag);
mostCurrent._post1.addHeder("Authorization","Bearer "+mostCurrent._code_my._strbacktoryacst);
mostCurrent._post1.addHeder("X-Backtory-Storage-Id",mostCurrent._strxbsi);
com.reza.sh.Json.MjObject _jsondelete = new com.reza.sh.Json.MjObject();
_jsondelete.initialaizJsonObject();
_jsondelete.putToJSON("urls","/QuranHefzi_Users/"+_filename);
_jsondelete.putToJSON("forced","true");
// turn every value into a one-element array
String _jsonstring = _jsondelete.toString();
// Example: {"urls":"/x.jpg","forced":"true"} becomes {"urls":["/x.jpg"],"forced":["true"]}; a file
// name holding ':', ',' or '}' would be split as well.
_jsonstring = _jsonstring.replace(":",":[").replace(",","],").replace("}","]}");
com.reza.sh.Json.MjObject _jsonnew = new com.reza.sh.Json.MjObject();
_jsonnew.initialaizJsonString(_jsonstring);
mostCurrent._post1.addJSONParametrs(_jsonnew.getDefaultJsonObject());
mostCurrent._post1.executRequestAsString();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_PostDelete"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Uploads the stored picture as multipart field fileItems[0] into the users folder with replacing
 * on; tag u1 routes the result to the upload handlers.
 */
public static String  _postfile() throws Exception{
try {
mostCurrent._upl = mostCurrent._pfn1.BuildUploadQuery("https://storage.backtory.com/files","u1");
mostCurrent._upl.addHeder("X-Backtory-Storage-Id",mostCurrent._strxbsi);
mostCurrent._upl.addHeder("Authorization","Bearer "+mostCurrent._code_my._strbacktoryacst);
mostCurrent._upl.addMultipartFile("fileItems[0].fileToUpload",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+mostCurrent._strimgname);
mostCurrent._upl.addMultipartParameter("fileItems[0].path","/QuranHefzi_Users/");
mostCurrent._upl.addMultipartParameter("fileItems[0].replacing","true");
// The upload is told not to run on another thread, so its handlers can touch views directly.
mostCurrent._upl.setisRunToAnotherThread(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._upl.startUploadAsString();
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_PostFile"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Logs in to storage with the credentials from get2; tag p1 routes the token to
 * _pfn1_onpoststringoklistener.
 */
public static String  _postlogin() throws Exception{
try {
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._post1 = mostCurrent._pfn1.BuildPostQuery("https://api.backtory.com/auth/login","p1");
mostCurrent._post1.addHeder("X-Backtory-Authentication-Id",mostCurrent._strxbai);
mostCurrent._post1.addHeder("X-Backtory-Authentication-Key",mostCurrent._strxbak);
mostCurrent._post1.addParametrs("username",mostCurrent._strun);
mostCurrent._post1.addParametrs("password",mostCurrent._strps);
mostCurrent._post1.executRequestAsString();
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_PostLogin"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Resets the values other screens can set, including the id, name, hidden flag, time value and
 * rename count.
 */
public static String  _process_globals() throws Exception{
_strid = "";
_strname = "";
_blnhidden = false;
_intharifdt = 0;
_intrename = 0;
return "";
}
/**
 * Shows the picked temp file and records the avatar name only when that file exists; afterwards
 * _addusertoserver sends the avatar name instead of uploading.
 */
public static String  _refreshimg(String _avatar) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg")) { 
mostCurrent._imageu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"usertemp.jpg").getObject(),(float) (100)));
mostCurrent._stravatar = _avatar;
 };
return "";
}
/**
 * Places every view relative to the frame1.png background centred on the screen, in dependency
 * order: each view reads sizes of views placed before it, so reordering shifts the layout.
 */
public static String  _setobjects() throws Exception{
try {
// Height comes from a screen-based helper and width keeps the image aspect, so the frame scales
// with the activity height.
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._imgbg.getHeight()/(double)2));
mostCurrent._imgbg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._imgbg.getWidth()/(double)2));
mostCurrent._imgbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject());
mostCurrent._progressbarwate.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2-mostCurrent._progressbarwate.getWidth()/(double)2));
mostCurrent._progressbarwate.setTop((int) (mostCurrent._imgbg.getTop()+mostCurrent._imgbg.getHeight()/(double)2-mostCurrent._progressbarwate.getHeight()/(double)2));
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
mostCurrent._imgback.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject());
mostCurrent._imgsetting.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgsetting.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgsetting.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgsetting.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-mostCurrent._imgsetting.getWidth()));
mostCurrent._imgsetting.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_setting.png",mostCurrent._imgsetting.getWidth(),mostCurrent._imgsetting.getHeight()).getObject());
// The picture is square at 1.5 times the back button height: an 80-pixel button gives 120 × 120,
// and the name field then gets 92 × 540.
mostCurrent._imageu.setHeight((int) (mostCurrent._imgback.getHeight()*1.5));
mostCurrent._imageu.setWidth(mostCurrent._imageu.getHeight());
mostCurrent._imageu.setTop((int) (mostCurrent._imgbg.getTop()+mostCurrent._lbltitle.getHeight()*1.5));
mostCurrent._imageu.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2)+mostCurrent._imageu.getWidth()*1.8));
mostCurrent._edittxtname.setHeight((int) (mostCurrent._imageu.getHeight()/(double)1.3));
mostCurrent._edittxtname.setWidth((int) (mostCurrent._imageu.getWidth()*4.5));
mostCurrent._edittxtname.setTop((int) (mostCurrent._imageu.getTop()+mostCurrent._imageu.getHeight()/(double)2-mostCurrent._edittxtname.getHeight()/(double)2));
mostCurrent._edittxtname.setLeft((int) (mostCurrent._imageu.getLeft()-mostCurrent._edittxtname.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)));
mostCurrent._edittxtname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._edittxtname.setTextSize(mostCurrent._lbltitle.getTextSize());
mostCurrent._edittxtname.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)));
mostCurrent._lblnote1.setHeight((int) (mostCurrent._lbltitle.getHeight()/(double)1.6));
mostCurrent._lblnote1.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)1.55));
mostCurrent._lblnote1.setTop(mostCurrent._edittxtname.getTop()+mostCurrent._edittxtname.getHeight());
mostCurrent._lblnote1.setLeft((int) (mostCurrent._edittxtname.getLeft()+mostCurrent._edittxtname.getWidth()-mostCurrent._lblnote1.getWidth()));
mostCurrent._lblnote1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnote1);
mostCurrent._chkhidden.setHeight((int) (mostCurrent._imageu.getHeight()/(double)1.8));
mostCurrent._chkhidden.setWidth(mostCurrent._chkhidden.getHeight());
mostCurrent._chkhidden.setTop((int) (mostCurrent._imageu.getTop()+mostCurrent._imageu.getHeight()*1.6));
mostCurrent._chkhidden.setLeft((int) (mostCurrent._imageu.getLeft()-mostCurrent._imageu.getWidth()/(double)12));
// The checkbox starts from the stored flag, so the first change event compares against the same
// value.
mostCurrent._chkhidden.setChecked(_blnhidden);
mostCurrent._lblcheck.setHeight((int) (mostCurrent._lbltitle.getHeight()*0.85));
mostCurrent._lblcheck.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)2));
mostCurrent._lblcheck.setTop((int) (mostCurrent._chkhidden.getTop()+mostCurrent._chkhidden.getHeight()/(double)2-mostCurrent._lblcheck.getHeight()/(double)2));
mostCurrent._lblcheck.setLeft((int) (mostCurrent._edittxtname.getLeft()+mostCurrent._edittxtname.getWidth()-mostCurrent._lblcheck.getWidth()));
mostCurrent._lblcheck.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblcheck);
mostCurrent._lblnote2.setHeight((int) (mostCurrent._lblnote1.getHeight()*2));
mostCurrent._lblnote2.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)1.55));
mostCurrent._lblnote2.setTop(mostCurrent._lblcheck.getTop()+mostCurrent._lblcheck.getHeight());
mostCurrent._lblnote2.setLeft((int) (mostCurrent._lblcheck.getLeft()+mostCurrent._lblcheck.getWidth()-mostCurrent._lblnote2.getWidth()));
mostCurrent._lblnote2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._lblnote2.setTextSize((float) (mostCurrent._lblnote1.getTextSize()+1));
mostCurrent._lblspeed.setHeight(mostCurrent._lblcheck.getHeight());
mostCurrent._lblspeed.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)2.8));
mostCurrent._lblspeed.setTop((int) (mostCurrent._lblnote2.getTop()+mostCurrent._lblnote2.getHeight()*1.5));
mostCurrent._lblspeed.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2));
mostCurrent._lblspeed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblspeed.setTextSize(mostCurrent._lblcheck.getTextSize());
mostCurrent._edittxtsec.setHeight(mostCurrent._edittxtname.getHeight());
mostCurrent._edittxtsec.setWidth((int) (mostCurrent._edittxtname.getWidth()/(double)5));
mostCurrent._edittxtsec.setTop((int) (mostCurrent._lblspeed.getTop()+mostCurrent._lblspeed.getHeight()/(double)2-mostCurrent._edittxtsec.getHeight()/(double)2));
mostCurrent._edittxtsec.setLeft((int) (mostCurrent._lblspeed.getLeft()-mostCurrent._edittxtsec.getWidth()));
mostCurrent._edittxtsec.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._edittxtsec.setTextSize(mostCurrent._edittxtname.getTextSize());
mostCurrent._edittxtsec.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)));
// Default time values; _activity_create replaces them right after this method returns.
mostCurrent._edittxtsec.setText(BA.ObjectToCharSequence("29"));
mostCurrent._lblspeeds.setHeight(mostCurrent._lblspeed.getHeight());
mostCurrent._lblspeeds.setWidth(mostCurrent._edittxtsec.getWidth());
mostCurrent._lblspeeds.setTop((int) (mostCurrent._edittxtsec.getTop()+mostCurrent._edittxtsec.getHeight()/(double)2-mostCurrent._lblspeeds.getHeight()/(double)2));
mostCurrent._lblspeeds.setLeft((int) (mostCurrent._edittxtsec.getLeft()-mostCurrent._lblspeeds.getWidth()*1.1));
mostCurrent._lblspeeds.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblspeeds.setTextSize((float) (mostCurrent._lblcheck.getTextSize()-5));
mostCurrent._edittxtmili.setHeight(mostCurrent._edittxtsec.getHeight());
mostCurrent._edittxtmili.setWidth((int) (mostCurrent._edittxtname.getWidth()/(double)4.2));
mostCurrent._edittxtmili.setTop(mostCurrent._edittxtsec.getTop());
mostCurrent._edittxtmili.setLeft((int) (mostCurrent._lblspeeds.getLeft()-mostCurrent._edittxtmili.getWidth()));
mostCurrent._edittxtmili.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._edittxtmili.setTextSize(mostCurrent._edittxtsec.getTextSize());
mostCurrent._edittxtmili.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (255),(int) (255),(int) (255)));
mostCurrent._edittxtmili.setText(BA.ObjectToCharSequence("997"));
mostCurrent._lblspeedm.setHeight(mostCurrent._lblspeeds.getHeight());
mostCurrent._lblspeedm.setWidth((int) (mostCurrent._lblspeeds.getWidth()*1.5));
mostCurrent._lblspeedm.setTop(mostCurrent._lblspeeds.getTop());
mostCurrent._lblspeedm.setLeft((int) (mostCurrent._edittxtmili.getLeft()-mostCurrent._lblspeedm.getWidth()*1.1));
mostCurrent._lblspeedm.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblspeedm.setTextSize(mostCurrent._lblspeeds.getTextSize());
mostCurrent._lblnote3.setHeight((int) (mostCurrent._lblnote1.getHeight()*2));
mostCurrent._lblnote3.setWidth((int) (mostCurrent._imgbg.getWidth()-(mostCurrent._imgbg.getWidth()/(double)20)));
mostCurrent._lblnote3.setTop((int) (mostCurrent._edittxtsec.getTop()+mostCurrent._edittxtsec.getHeight()*1.05));
mostCurrent._lblnote3.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2)-mostCurrent._lblnote3.getWidth()/(double)2));
mostCurrent._lblnote3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._lblnote3.setTextSize((float) (mostCurrent._lblnote1.getTextSize()+1));
mostCurrent._imgaccept.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_accept.png")));
mostCurrent._imgaccept.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_accept.png",mostCurrent._imgaccept.getHeight())));
mostCurrent._imgaccept.setTop((int) ((mostCurrent._imgbg.getTop()+mostCurrent._imgbg.getHeight())-mostCurrent._imgaccept.getHeight()*1.5));
// The accept button is centred on the screen width rather than on the frame.
mostCurrent._imgaccept.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._imgaccept.getWidth()/(double)2));
mostCurrent._imgaccept.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_accept.png",mostCurrent._imgaccept.getWidth(),mostCurrent._imgaccept.getHeight()).getObject());
mostCurrent._lblaccept.setHeight(mostCurrent._imgaccept.getHeight());
mostCurrent._lblaccept.setWidth((int) (mostCurrent._imgaccept.getWidth()*0.9));
mostCurrent._lblaccept.setTop((int) (mostCurrent._imgaccept.getTop()-(mostCurrent._lblaccept.getHeight()*0.08)));
mostCurrent._lblaccept.setLeft((int) (mostCurrent._imgaccept.getLeft()+mostCurrent._imgaccept.getWidth()*0.1));
mostCurrent._lblaccept.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._lblaccept.setTextSize((float) (mostCurrent._lbltitle.getTextSize()-1));
mostCurrent._lblsetta1.setHeight(mostCurrent._lblcheck.getHeight());
mostCurrent._lblsetta1.setWidth(mostCurrent._lblcheck.getWidth());
mostCurrent._lblsetta1.setTop(mostCurrent._edittxtname.getTop());
mostCurrent._lblsetta1.setLeft((int) ((mostCurrent._lbltitle.getLeft()+mostCurrent._lbltitle.getWidth()/(double)2)-mostCurrent._lblsetta1.getWidth()/(double)2));
mostCurrent._lblsetta1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._lblsetta1.setTextSize(mostCurrent._lblcheck.getTextSize());
mostCurrent._radioa1.setHeight(mostCurrent._chkhidden.getHeight());
mostCurrent._radioa1.setWidth(mostCurrent._chkhidden.getHeight());
mostCurrent._radioa1.setTop((int) (mostCurrent._lblsetta1.getTop()+mostCurrent._lblsetta1.getHeight()*1.4));
mostCurrent._radioa1.setLeft(mostCurrent._chkhidden.getLeft());
mostCurrent._lblsetta2.setHeight((int) (mostCurrent._lblsetta1.getHeight()*1.1));
mostCurrent._lblsetta2.setWidth(mostCurrent._lblsetta1.getWidth());
mostCurrent._lblsetta2.setLeft((int) (mostCurrent._radioa1.getLeft()-mostCurrent._radioa1.getWidth()/(double)2-mostCurrent._lblsetta2.getWidth()));
mostCurrent._lblsetta2.setTop((int) (mostCurrent._radioa1.getTop()+mostCurrent._radioa1.getHeight()/(double)2-mostCurrent._lblsetta2.getHeight()*0.7));
mostCurrent._lblsetta2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f4.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblsetta2);
// The height is raised to 1.2 times after the text was fitted to 1.1 times, leaving space around
// the fitted text.
mostCurrent._lblsetta2.setHeight((int) (mostCurrent._lblsetta1.getHeight()*1.2));
mostCurrent._radioa2.setHeight(mostCurrent._radioa1.getHeight());
mostCurrent._radioa2.setWidth(mostCurrent._radioa1.getHeight());
mostCurrent._radioa2.setTop((int) (mostCurrent._radioa1.getTop()+mostCurrent._radioa1.getHeight()*1.3));
mostCurrent._radioa2.setLeft(mostCurrent._radioa1.getLeft());
mostCurrent._lblsetta3.setHeight(mostCurrent._lblsetta2.getHeight());
mostCurrent._lblsetta3.setWidth(mostCurrent._lblsetta2.getWidth());
mostCurrent._lblsetta3.setTop((int) (mostCurrent._radioa2.getTop()+mostCurrent._radioa2.getHeight()/(double)2-mostCurrent._lblsetta3.getHeight()/(double)2));
mostCurrent._lblsetta3.setLeft(mostCurrent._lblsetta2.getLeft());
mostCurrent._lblsetta3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblsetta3);
mostCurrent._panel1.setHeight((int) (mostCurrent._imgbg.getHeight()*0.35));
mostCurrent._panel1.setWidth((int) (mostCurrent._imgbg.getWidth()*0.9));
mostCurrent._panel1.setTop((int) (mostCurrent._radioa2.getTop()+mostCurrent._radioa2.getHeight()*1.6));
mostCurrent._panel1.setLeft((int) ((mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)2)-mostCurrent._panel1.getWidth()/(double)2));
mostCurrent._lblsettb1.setHeight(mostCurrent._lblsetta1.getHeight());
mostCurrent._lblsettb1.setWidth(mostCurrent._panel1.getWidth());
// These positions start at 0, 0 and use panel1's width, so they are relative to panel1 rather than
// the screen.
mostCurrent._lblsettb1.setTop((int) (0));
mostCurrent._lblsettb1.setLeft((int) (0));
mostCurrent._lblsettb1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._lblsettb1.setTextSize(mostCurrent._lblsetta1.getTextSize());
mostCurrent._radiob1.setHeight(mostCurrent._radioa1.getHeight());
mostCurrent._radiob1.setWidth(mostCurrent._radioa1.getHeight());
mostCurrent._radiob1.setTop((int) (mostCurrent._lblsettb1.getTop()+mostCurrent._lblsettb1.getHeight()*1.4));
mostCurrent._radiob1.setLeft((int) (mostCurrent._panel1.getWidth()*0.7));
mostCurrent._lblsettb2.setHeight(mostCurrent._lblsetta2.getHeight());
mostCurrent._lblsettb2.setWidth(mostCurrent._lblsetta2.getWidth());
mostCurrent._lblsettb2.setLeft((int) (mostCurrent._radiob1.getLeft()-mostCurrent._radiob1.getWidth()/(double)2-mostCurrent._lblsettb2.getWidth()));
mostCurrent._lblsettb2.setTop((int) (mostCurrent._radiob1.getTop()+mostCurrent._radiob1.getHeight()/(double)2-mostCurrent._lblsettb2.getHeight()*0.6));
mostCurrent._lblsettb2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f2.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblsettb2);
mostCurrent._radiob2.setHeight(mostCurrent._radioa2.getHeight());
mostCurrent._radiob2.setWidth(mostCurrent._radioa2.getHeight());
mostCurrent._radiob2.setTop((int) (mostCurrent._radiob1.getTop()+mostCurrent._radiob1.getHeight()*1.3));
mostCurrent._radiob2.setLeft(mostCurrent._radiob1.getLeft());
mostCurrent._lblsettb3.setHeight((int) (mostCurrent._lblsetta3.getHeight()*1.32));
mostCurrent._lblsettb3.setWidth(mostCurrent._lblsetta3.getWidth());
mostCurrent._lblsettb3.setTop((int) (mostCurrent._radiob2.getTop()+mostCurrent._radiob2.getHeight()/(double)2-mostCurrent._lblsettb3.getHeight()/(double)2));
mostCurrent._lblsettb3.setLeft(mostCurrent._lblsettb2.getLeft());
mostCurrent._lblsettb3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f3.otf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblsettb3);
mostCurrent._lbldel.setHeight((int) (mostCurrent._lblsetta1.getHeight()*0.7));
mostCurrent._lbldel.setWidth((int) (mostCurrent._lblaccept.getWidth()*0.8));
mostCurrent._lbldel.setTop((int) (mostCurrent._lblaccept.getTop()+mostCurrent._lblaccept.getHeight()/(double)2-mostCurrent._lbldel.getHeight()/(double)2));
mostCurrent._lbldel.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._lbldel.getWidth()/(double)7)));
mostCurrent._lbldel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbldel);
mostCurrent._imgdel.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"del.png")));
// The height is scaled to 70% first, and the width is computed from the scaled height, keeping the
// aspect ratio.
mostCurrent._imgdel.setHeight((int) (mostCurrent._imgdel.getHeight()*0.7));
mostCurrent._imgdel.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"del.png",mostCurrent._imgdel.getHeight())));
mostCurrent._imgdel.setTop((int) (mostCurrent._lbldel.getTop()+mostCurrent._lbldel.getHeight()/(double)2-mostCurrent._imgdel.getHeight()/(double)2));
mostCurrent._imgdel.setLeft((int) (mostCurrent._lbldel.getLeft()+mostCurrent._lbldel.getWidth()));
mostCurrent._imgdel.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"del.png",mostCurrent._imgdel.getWidth(),mostCurrent._imgdel.getHeight()).getObject());
 } 
       catch (Exception e417) {
			processBA.setLastException(e417);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Shows or hides the settings-page views; only _setvisibled1 and _activity_create call it.
 */
public static String  _setvisibled(boolean _availed) throws Exception{
mostCurrent._lblsetta1.setVisible(_availed);
mostCurrent._lblsetta2.setVisible(_availed);
mostCurrent._lblsetta3.setVisible(_availed);
mostCurrent._radioa1.setVisible(_availed);
mostCurrent._radioa2.setVisible(_availed);
mostCurrent._imgdel.setVisible(_availed);
mostCurrent._lbldel.setVisible(_availed);
mostCurrent._panel1.setVisible(_availed);
return "";
}
/**
 * Shows or hides the user-page views and sets the settings page to the opposite state, so exactly
 * one page is visible.
 */
public static String  _setvisibled1(boolean _availed) throws Exception{
mostCurrent._lblnote1.setVisible(_availed);
mostCurrent._lblnote2.setVisible(_availed);
mostCurrent._edittxtname.setVisible(_availed);
mostCurrent._imageu.setVisible(_availed);
mostCurrent._lblcheck.setVisible(_availed);
mostCurrent._chkhidden.setVisible(_availed);
mostCurrent._lblspeed.setVisible(_availed);
mostCurrent._edittxtsec.setVisible(_availed);
mostCurrent._edittxtmili.setVisible(_availed);
mostCurrent._lblspeeds.setVisible(_availed);
mostCurrent._lblspeedm.setVisible(_availed);
mostCurrent._lblnote3.setVisible(_availed);
// the settings page is shown exactly when the user page is hidden
if (_availed==anywheresoftware.b4a.keywords.Common.True) { 
_setvisibled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_setvisibled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
