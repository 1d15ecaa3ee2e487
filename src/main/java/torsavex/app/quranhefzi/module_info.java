/*
 * Shows one user's profile, identified by _strid, which callers set before starting the activity.
 * _activity_create loads the layout and builds the _pfn1 network client and a download query into
 * File.DirInternal/Img. It then sends the request in _getuserbyid. The string reply arrives in
 * _pfn1_ongetstringoklistener, which fills _tempus, the labels, the avatar and the level badge,
 * and may start an avatar download. When that download completes,
 * _pfn1_onfiledownloadstatuscompleted redraws the avatar. The back key and an empty reply both end
 * in _setfinish. Exceptions in create and in the reply handler are sent to service_my's SendErr
 * with the title and sub name. The lifecycle scaffolding matches the other activities.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_info extends Activity implements B4AActivity{
	public static module_info mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * The id sent as StrId. It must be assigned before the activity starts, because _activity_create
 * sends the request at once.
 */
public static String _strid = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Initialized with the event prefix "pfn1", so its callbacks arrive in the subs named _pfn1_....
 */
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
/**
 * Replaced by each _getuserbyid call. _activity_keypress checks IsInitialized before it cancels
 * the request.
 */
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
/**
 * The empty wrapper from _globals is replaced in _activity_create by the query that _pfn1 builds.
 */
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
/**
 * Re-initialized with every reply, so no parser state carries between replies.
 */
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcompleted = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrotbe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
/**
 * Holds the user from the latest reply. The download-completed handler reads Img from it, and Img
 * is always set before any download starts.
 */
public torsavex.app.quranhefzi.class_db._users _tempus = null;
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
public torsavex.app.quranhefzi.module_main2 _module_main2 = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isFirst is true only for the first creation in this process. processBA is built once and
		// reused by every later instance.
		if (isFirst) {
			// As in every activity here, processBA is created only on the first creation in the
			// process.
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_info");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (module_info).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// This must come before setContentView, or Android rejects the request.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The old activity's BA is dropped here. The new one is set in afterFirstLayout once the
		// layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Each run reschedules itself every 5 ms until the layout has a width. A newer instance
		// resets the shared flag in its own onCreate.
		WaitForLayout wl = new WaitForLayout();
		// wl is also handed to the helper. The 5 ms post happens here only when the call returns
		// true.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

// Waits until the layout has been measured before creating the activity.
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// A width of 0 means the layout has not been measured yet. The check is retried every 5 ms
		// until the width is non-zero.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// This overwrites the layout params with the measured pixel size, so later code sees fixed
		// dimensions.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // Only the current instance proceeds. A newer onCreate may have replaced mostCurrent while
    // this run was still waiting.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_info");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		// SHELL is raised only on the first creation, but CREATE is raised on every creation.
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_info", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // _globals must run before activity_create, because _activity_create calls _sf1,
    // _ariaphotoshp1 and _pfn1, which only _globals creates.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (module_info) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // This is cleared only after activity_create, so every later creation reports false.
    isFirst = false;
    // activity_create may have started another activity or paused this one, so the check is
    // repeated before resume is raised.
    if (this != mostCurrent)
    	return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (module_info) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // The menu is rebuilt because activity_create may have added items.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // A hook that returns true takes over menu creation completely, and menuItems is ignored.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false with no items means no menu is shown.
        if (menuItems == null)
			return false;
        // Items are added in list order. Each gets a listener that raises <eventname>_click.
        for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// The value 1 is SHOW_AS_ACTION_IF_ROOM. Reflection keeps the call off
						// devices below API 11.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class, not an instance. Other modules pass this to StartActivity and
     * CallSubDelayed.
     */
    public static Class<?> getObject() {
        return module_info.class;
    }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is even looked up.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup runs once per instance and is cached. null means it has not been checked
		// yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is handled by a later post and the key is consumed
			// at once. The result of that later run is ignored.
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
			// _activity_keypress here always returns False. For back, runDirectly then calls
			// finish, although _setfinish has already finished the activity.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on back finishes the
			// activity, and on other keys lets the system handle it.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when afterFirstLayout never ran. In that case pause raises no event
        // and runs no hook.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing being true is reported as the user having closed the activity.
        BA.LogInfo("** Activity (module_info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The argument is isFinishing, so a rotation and a back press are reported differently.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this line, network callbacks that arrive while paused find mostCurrent null.
        mostCurrent = null;
        // An instance that is paused but not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// This is cleared on any destroy, even if previousOne pointed at another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and afterFirstLayout raises
        // activity_resume itself.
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
			// The message is skipped if a pause or a newer instance has replaced the activity it
			// was posted for.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_info) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the intent data.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Each permission gets its own event. A grantResults array shorter than permissions would
    // throw ArrayIndexOutOfBoundsException.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A result of 0 is PERMISSION_GRANTED. One event is raised per permission, and
        // grantResults must be at least as long as permissions.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * The package's main class is reached by reflection, so a missing method shows up only as a
 * RuntimeException at creation.
 */
public static void initializeProcessGlobals() {
	 try {
		    // The package's main class is called by name. Any failure is rethrown unchecked and
		    // aborts creation.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Requests the user whose profile was opened (_strid, set by the caller).
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// One try covers the whole setup. For example, if LoadLayout throws, the request is never sent and
// the error goes to SendErr while the activity stays open.
try {
mostCurrent._activity.LoadLayout("frminfo",mostCurrent.activityBA);
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
// _pfn1 has to be built before the download query and the request below use it.
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Downloads are written to the same Img folder that the lists read from.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",10,1,anywheresoftware.b4a.keywords.Common.False,10000);
_getuserbyid();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The report is sent with a delayed call to service_my. Its tag is the activity title followed by
// "_Activity_Create", plus the exception message.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Runs from HandleKeyDelayed. For back on API 18 and above it runs in a later message, not inside
 * onKeyDown.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// A request still in flight is cancelled before the client shuts down, so its reply is not
// delivered to a closing activity.
if (mostCurrent._get1.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
_setfinish();
 };
// Always False. Other keys therefore fall to the system, and back also triggers runDirectly's own
// finish.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The one-user request, sent as module_users2._getuserbyid sends it (StrId without encoding).
 */
public static String  _getuserbyid() throws Exception{
// The endpoint is the base URL from code_my._geturl plus "/UserGetByIdVer4". The tag "get1" comes
// back as _tag in the reply handler.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UserGetByIdVer4","get1");
// The StrPass value goes through code_my._encode, while StrId is sent as it is.
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"CHANGE_ME_USER_PASS"));
mostCurrent._get1.addParametrs("StrId",_strid);
// The reply comes back later in _pfn1_ongetstringoklistener, not as this call's result.
mostCurrent._get1.executRequesAsString();
return "";
}
public static String  _globals() throws Exception{
// These are new instances on every creation. The network client and query are still only wrappers
// until _activity_create builds them.
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcoin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcompleted = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrotbe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
// The same _users object is filled in place by each reply.
mostCurrent._tempus = new class_db._users();
return "";
}
/**
 * _info is never read. Whichever download finishes, the image shown is the one named by
 * _tempus.Img.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _info) throws Exception{
// The path has a trailing slash here, while the download folder in _activity_create has none. Both
// refer to the same Img directory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",mostCurrent._tempus.Img)) { 
// RoundCorner with 100 is applied here exactly as on the first draw, so the new picture matches
// the placeholder's shape.
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",mostCurrent._tempus.Img).getObject()),(float) (100)));
 };
return "";
}
/**
 * The reply is read as module_users2 reads it; an empty array means the server does not know the id.
 */
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
anywheresoftware.b4a.objects.collections.List _klist = null;
anywheresoftware.b4a.objects.collections.Map _tm = null;
class_db._users _t = null;
int _intlevel = 0;
try {
// The reply must be a JSON array. An object or a malformed string throws, and the outer catch
// reports it to SendErr.
mostCurrent._json.Initialize(_result);
_klist = mostCurrent._json.NextArray();
if (_klist.getSize()==0) { 
// A toast tells the user nothing was found, and the activity then closes through _setfinish.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("موردی پیدا نشد."),anywheresoftware.b4a.keywords.Common.False);
_setfinish();
return "";
 };
_tm = new anywheresoftware.b4a.objects.collections.Map();
// Only the first element of the array is used, and any other elements are ignored.
_tm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_klist.Get((int) (0))));
_t = mostCurrent._tempus;
_t.Id = BA.ObjectToString(_tm.Get((Object)("Id")));
_t.Name = BA.ObjectToString(_tm.Get((Object)("Name")));
// The numeric fields are parsed as numbers and then cast to int, so a value such as 12.7 becomes
// 12.
_t.Coin = (int) (BA.ObjectToNumber(_tm.Get((Object)("Coin"))));
_t.Img = BA.ObjectToString(_tm.Get((Object)("Img")));
_t.Completed = (int) (BA.ObjectToNumber(_tm.Get((Object)("Completed"))));
_t.Rotbe = (int) (BA.ObjectToNumber(_tm.Get((Object)("Rotbe"))));
_t.SumDT = (int) (BA.ObjectToNumber(_tm.Get((Object)("SumDT"))));
_t.SumVaje = (int) (BA.ObjectToNumber(_tm.Get((Object)("SumVaje"))));
_t.CountIq = (int) (BA.ObjectToNumber(_tm.Get((Object)("CountIq"))));
// The name and each number go through code_my._covertenglish2persian before they are shown.
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,_t.Name)));
mostCurrent._lblcoin.setText(BA.ObjectToCharSequence("امتیاز: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_t.Coin))));
mostCurrent._lblcompleted.setText(BA.ObjectToCharSequence("مراحل: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_t.Completed))));
mostCurrent._lblrotbe.setText(BA.ObjectToCharSequence("رتبه: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_t.Rotbe))));
// Speed as module_users2 shows it: the rounded average SumDT/SumVaje, or "-:-" with no recorded time.
if (_t.SumDT>0) { 
// Example: SumDT 12500 and SumVaje 4 give Round(3125.0) = 3125. That value is passed with 0 and
// "SS.SSS" to code_my._getfaseledates2.
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("سرعت: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),anywheresoftware.b4a.keywords.Common.Round(_t.SumDT/(double)_t.SumVaje),"SS.SSS"))));
 }else {
mostCurrent._lblspeed.setText(BA.ObjectToCharSequence("سرعت: -:-"));
 };
// The picture as the lists show it: an avatar asset, the cached Img file, else user2.jpg while the
// file downloads.
if ((_t.Img).equals("")) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
 }else if ((mostCurrent._sf1._vvvv5(_t.Img,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_t.Img).getObject()),(float) (100)));
 }else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_t.Img)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
// The placeholder stays until the download-completed handler finds the file and replaces it.
mostCurrent._downl1.startDonload("http://files.example/appdata/App_Users/"+_t.Img);
 }else {
try {
// A corrupt or unreadable cached file throws here, not in File.Exists, so this branch needs its
// own try.
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_t.Img).getObject()),(float) (100)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The cached image could not be loaded: show the default one and drop the file.
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject()),(float) (100)));
// Removing the bad file means the next opening takes the download branch again.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_t.Img);
 };
 };
// The level badge as module_users2 chooses it; a positive CountIq replaces it.
_intlevel = mostCurrent._code_my._getlevel(mostCurrent.activityBA,_t.Completed,_t.Coin);
// Only levels 1 to 3 set a badge here. Any other value keeps whatever bitmap _imgle had before.
if (_intlevel==1) { 
// LoadBitmapSample is sized to the view's current width and height, so the layout must already be
// loaded.
mostCurrent._imgle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject()));
 };
if (_intlevel==2) { 
mostCurrent._imgle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ln.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject()));
 };
if (_intlevel==3) { 
mostCurrent._imgle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lt.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject()));
 };
// This check comes last, so a positive CountIq replaces any level badge chosen above.
if (_t.CountIq>0) { 
mostCurrent._imgle.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lq.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject()));
 };
// The badge view is made visible even when no branch above gave it a bitmap.
mostCurrent._imgle.setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// This report works like the one in _activity_create, but it is tagged with the reply handler's
// name.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _process_globals() throws Exception{
_strid = "";
return "";
}
/**
 * Called both from the back key and from an empty reply.
 */
public static String  _setfinish() throws Exception{
// Downloads are paused and released before shutDown, and the activity finishes only after that, so
// nothing from the client is left running.
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
// Finish goes through _activity, which is null if the first layout never completed.
mostCurrent._activity.Finish();
return "";
}
}
