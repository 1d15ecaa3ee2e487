/*
 * Lists the other groups that the user's own group can challenge. On create, a request tagged get1
 * asks the server for the user's own group. Its reply stores that group's id in _strgid and sends
 * a request tagged get2 for all groups. The get2 reply records the own group's name in _strgname
 * and adds every other group to _list1, then _showgroups draws one row each into sv1. Tapping a
 * row copies both groups into module_kamin's statics and starts module_kamin. _exitact1 and
 * _exitact2 both start module_game2 and finish this activity. Picture downloads go through downl1,
 * and each finished download redraws all rows. The lifecycle bridge to processBA is the same one
 * the other activities use.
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

/**
 * Lifecycle callbacks are forwarded as named events on the shared processBA, and the static fields
 * below coordinate instances of this screen.
 */
public class module_groups extends Activity implements B4AActivity{
	/**
	 * Points at the resumed instance. It is null after onPause, so a reply that arrives while
	 * paused reaches handlers that dereference a null mostCurrent.
	 */
	public static module_groups mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * The root view, measured once in WaitForLayout and then given fixed pixel dimensions.
	 */
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Only addMenuItem fills this list; onCreateOptionsMenu returns false while it is null.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The own group's id from the get1 reply. It is static so it is still set when pnlgroup_click
 * runs, and _process_globals resets it to "".
 */
public static String _strgid = "";
/**
 * The own group's name, found in the get2 list by matching _strgid. It stays "" if no group in
 * that list has that id.
 */
public static String _strgname = "";
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
/**
 * Holds one row panel per entry of _list1, and its inner panel's height is set to fit all rows.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
/**
 * Shown while the requests run. It is hidden after get2 is drawn or when get1 returns "[]", but
 * stays visible after an "Err" reply or an exception.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
/**
 * Reused: it first holds the get1 query and is then replaced by the get2 query in the listener.
 */
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
/**
 * Saves files into the internal Img folder, the folder _showgroups checks for cached pictures.
 */
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
/**
 * Reused for both replies, since each Initialize call starts a new parse.
 */
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
/**
 * Each entry is an Object[4] of id, name, picture file name and power text. The row tags and
 * pnlgroup_click rely on that order.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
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
public torsavex.app.quranhefzi.module_main2 _module_main2 = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// From here down to initializeProcessGlobals, the lifecycle code matches module_ghavanin
		// except for the class names.
		super.onCreate(savedInstanceState);
		// isFirst is true only for the first creation in this process. processBA is built once and
		// reused by every later instance.
		if (isFirst) {
			// Built only on the first creation in this process, with the application context so it
			// outlives any single instance.
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_groups");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (module_groups).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// Must stay before setContentView, since Android rejects a feature request after content
		// is set.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// The old activity's BA is dropped here. The new one is set in afterFirstLayout once the
		// layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared for each new instance so that the fresh WaitForLayout does not take a stale true
		// and stop at once.
		afterFirstLayout = false;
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
/**
 * Runs once per instance when the layout has a size. Creating BA, raising globals and then
 * activity_create in this order means _activity_create finds fresh wrappers and a non-zero sv1
 * width.
 */
private void afterFirstLayout() {
    // Only the current instance proceeds. A newer onCreate may have replaced mostCurrent while
    // this run was still waiting.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_groups");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts generated view ids for the views this activity creates.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		// SHELL is raised only on the first creation, but CREATE is raised on every creation.
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_groups", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Called on every creation, so the main class's process globals are always set up before this
    // screen's events.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (module_groups) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    // This is cleared only after activity_create, so every later creation reports false.
    isFirst = false;
    // activity_create may have started another activity or paused this one, so the check is
    // repeated before resume is raised.
    if (this != mostCurrent)
    	return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (module_groups) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Reflection keeps this call off API levels below 11. It rebuilds the menu so that items added
    // in activity_create appear.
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
			// Event names are lowercased with BA.cul, so an item with event "Refresh" raises
			// refresh_click.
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
    // The hook result does not matter, because true is always returned and the menu may show.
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
        return module_groups.class;
    }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
				// For non-back keys, or below API 18, the keypress sub runs now and its result
				// decides whether super also handles the key.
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
		// Open message boxes close before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing being true is reported as the user having closed the activity.
        BA.LogInfo("** Activity (module_groups) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, network replies that arrive reach handlers whose mostCurrent is null until
        // the next onResume.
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
            // Posted so that activity_resume runs after onResume has returned, and only if this
            // instance is still current then.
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
            BA.LogInfo("** Activity (module_groups) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA sees the result first, and the hook runs after it.
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the intent data.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // For example, grantResults {0, -1} for two permissions raises the event with true for the
    // first and false for the second.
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
 * Reads the own group as module_grouplist does, then lists the other groups to attack.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The whole body is guarded. Any exception is sent to service_my's SendErr with the title plus
// "_Activity_Create" and the message, and the screen stays open with the progress bar showing.
try {
mostCurrent._activity.LoadLayout("frmgroups",mostCurrent.activityBA);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("گروه ها"));
// The "pfn1" prefix routes replies to _pfn1_ongetstringoklistener and finished downloads to
// _pfn1_onfiledownloadstatuscompleted.
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Pictures land in the internal Img folder, where _showgroups looks for them by file name.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",10,1,false,10000);
// _globals created a new list for this creation, so rows from an earlier instance do not build up
// here.
mostCurrent._list1.Initialize();
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The tag "get1" is what the listener uses to know this reply is for the own group.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UGroupGetOneVer8","get1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"UGROUP_PASS"));
// The user id comes from the stored settings, and both parameters are encoded through
// code_my._encode before sending.
mostCurrent._get1.addParametrs("StrUId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
// Asynchronous: the result arrives later in _pfn1_ongetstringoklistener, and this method returns
// at once.
mostCurrent._get1.executRequesAsString();
 }catch (Exception e1) {
			processBA.setLastException(e1);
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
 * module_kamin (Group mode) has filled module_game2 for a new group attack.
 */
public static String  _exitact1() throws Exception{
// Both exits start the same activity and finish this one, so going back does not return to this
// list.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_game2.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * module_grouplist has filled module_game2 for joining a running group match.
 */
public static String  _exitact2() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_game2.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * A downloaded picture is shown by drawing the rows again.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _donload) throws Exception{
// Every redraw removes and rebuilds all rows and starts a download again for each picture still
// missing from Img.
_showgroups();
return "";
}
/**
 * get1: the own group ("Err" and "[]" are handled as module_grouplist handles them). get2: every
 * group; the own one gives its name, the others are listed with their power.
 */
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
// Errors inside either branch go to SendErr with "_pfn1_onGetStringOkListener". The progress bar
// then stays visible and no rows are drawn.
try {
// The get1 reply is one of three forms: the literal "Err", the empty array "[]", or an array whose
// first object is the own group.
if ((_tag).equals("get1")) { 
// On "Err" a toast is shown and the screen finishes, and no get2 request is made.
if ((_result).equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0633\u0631\u0648\u0631 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
 };
// "[]" means the user is in no group. The message is shown and the screen finishes, because a
// group is needed to pick an opponent.
if ((_result).equals("[]")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0639\u0636\u0648 \u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u0646\u06cc\u0633\u062a\u06cc\n\u0628\u0631\u0627\u06cc \u0631\u0642\u0627\u0628\u062a \u06af\u0631\u0648\u0647\u06cc\u060c \u06cc\u0647 \u06af\u0631\u0648\u0647 \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0639\u0636\u0648 \u06af\u0631\u0648\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0628\u0634\u06cc\u062f"),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
return "";
 };
// Every bracket is stripped, so "[{...}]" becomes "{...}" and NextObject reads the first object.
// Brackets inside values are removed too.
mostCurrent._json.Initialize(_result.replace("[","").replace("]",""));
// Kept as a string because the get2 loop compares ids as strings after the same ObjectToString
// conversion.
_strgid = BA.ObjectToString(mostCurrent._json.NextObject().Get((Object)("Id")));
// The get2 query takes no parameters, and it replaces _get1 so the old query is no longer
// referenced.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UGroupsGetList","get2");
mostCurrent._get1.executRequesAsString();
 };
// This is a separate if, not an else-if, but a tag cannot be both, so only one branch runs per
// reply.
if ((_tag).equals("get2")) { 
mostCurrent._json.Initialize(_result);
// The whole get2 reply is parsed as one JSON array of group maps.
anywheresoftware.b4a.objects.collections.List _l = mostCurrent._json.NextArray();
anywheresoftware.b4a.objects.collections.Map _m = new anywheresoftware.b4a.objects.collections.Map();
for (int _i = 0; _i < _l.getSize(); _i++) {
// The Map wrapper is reused by pointing it at each element in turn, so no new map is made per
// group.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
// The own group is kept out of the list; only its name is recorded for the slot 1 label in
// module_kamin.
if ((BA.ObjectToString(_m.Get((Object)("Id")))).equals(_strgid)) { 
_strgname = BA.ObjectToString(_m.Get((Object)("Name")));
 }else {
// the power as module_grouplist shows it for the own group
int _energi = mostCurrent._code_my._getenerji(mostCurrent.activityBA,(int)(BA.ObjectToNumber(_m.Get((Object)("SumCompleted")))),(int)(BA.ObjectToNumber(_m.Get((Object)("SumDT")))),(int)(BA.ObjectToNumber(_m.Get((Object)("SumVaje")))));
// The power is Round(energi / 162500 * 100), and the double divisor avoids integer division. For
// example, energi 81250 gives 50, and 200000 gives 123, since nothing caps it at 100.
mostCurrent._list1.Add((Object)(new Object[]{_m.Get((Object)("Id")),_m.Get((Object)("Name")),_m.Get((Object)("Img")),"\u0642\u062f\u0631\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((_energi/(double)162500)*100)))+"%"}));
 };
 }
// Hidden only after the whole list is built, just before the first draw.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showgroups();
 };
 }catch (Exception e1) {
			processBA.setLastException(e1);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * One row a group: its picture (the cached file, else group2.jpg while it downloads), name and
 * power. The row's tag is the group: id, name, picture, power.
 */
public static String  _showgroups() throws Exception{
// Every row is 60 dip tall, and the row width is sv1's current width in pixels.
int _h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
int _w = mostCurrent._sv1.getWidth();
// Clearing first makes each call a full redraw, so rows are never duplicated.
mostCurrent._sv1.getPanel().RemoveAllViews();
for (int _i = 0; _i < mostCurrent._list1.getSize(); _i++) {
Object[] _g = (Object[])(mostCurrent._list1.Get(_i));
String _img = BA.ObjectToString(_g[2]);
anywheresoftware.b4a.objects.PanelWrapper _p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pnlgroup");
// The whole entry array becomes the tag, which is how pnlgroup_click gets the group without an
// index.
_p.setTag((Object)(_g));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (78),(int) (138),(int) (94)));
// Row i sits at y = i * h with a height of h - 4 dip, which leaves a 4 dip gap. With h = 60 dip,
// row 2 starts at 120 dip.
mostCurrent._sv1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (_i*_h),_w,(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
anywheresoftware.b4a.objects.ImageViewWrapper _iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
// The cached file is used only when a name is given and that file exists in the Img folder.
if ((_img).equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_img)) { 
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_img).getObject()));
 }else {
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()));
// An empty picture name keeps the placeholder and starts no download.
if ((_img).equals("") == false) { 
// When this download finishes, _pfn1_onfiledownloadstatuscompleted redraws the list and the cached
// file is used.
mostCurrent._downl1.startDonload("http://storage.example/groups/"+_img);};
 };
// The picture is a square of h - 4 dip at the right edge, starting at x = w - h.
_p.AddView((android.view.View)(_iv.getObject()),(int) (_w-_h),(int) (0),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
// the name (tag index 1) in the upper half, the power (index 3) in the lower
for (int _j = 1; _j <= 3; _j += 2) {
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_g[_j]));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Text size is 18 - 2j, which gives 16 for the name and 12 for the power.
_l.setTextSize((float) (18-_j*2));
_l.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The top is (j - 1) * h / 4, which is 0 for the name and h / 2 for the power, and each label is
// half a row tall.
_p.AddView((android.view.View)(_l.getObject()),(int) (0),(int) ((_j-1)*_h/(double)4),(int) (_w-_h),(int) (_h/(double)2));
 }
 }
// The inner panel is as tall as all the rows, so sv1 can scroll through them; for example, 5
// groups give 300 dip.
mostCurrent._sv1.getPanel().setHeight((int) (mostCurrent._list1.getSize()*_h));
return "";
}
/**
 * module_kamin in Group mode against the group tapped; the own group is slot 1.
 */
public static String  _pnlgroup_click() throws Exception{
// Sender is the tapped row panel, whose tag _showgroups set to the group's entry array.
anywheresoftware.b4a.objects.PanelWrapper _p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
Object[] _g = (Object[])(_p.getTag());
// These statics are set before StartActivity, so module_kamin reads them when it is created. The
// tapped group's power text goes into _strspeed.
mostCurrent._module_kamin._strtype = "Group";
mostCurrent._module_kamin._strgid1 = _strgid;
mostCurrent._module_kamin._strname1 = _strgname;
mostCurrent._module_kamin._strgid2 = BA.ObjectToString(_g[0]);
mostCurrent._module_kamin._strname2 = BA.ObjectToString(_g[1]);
mostCurrent._module_kamin._strimg = BA.ObjectToString(_g[2]);
mostCurrent._module_kamin._strspeed = BA.ObjectToString(_g[3]);
// This screen is not finished here, so it stays under module_kamin.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._module_kamin.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
// Both statics go back to "" so that a new process does not keep group data from an earlier run.
_strgid = "";
_strgname = "";
return "";
}
}
