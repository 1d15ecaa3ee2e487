/*
 * Lists the user's group matches as a paged scroll of rows. Each row shows both groups, their
 * images and counts, the timing and the match status, all loaded from a server. Setup runs in
 * order: onCreate, then WaitForLayout polling, then afterFirstLayout, which raises globals and
 * then activity_create. _activity_create lays out the fixed views in _setobjects and starts the
 * request chain with _getugroup. Every server reply lands in _pfn1_ongetstringoklistener, where
 * the tag picks the branch: get1 loads the user's group and asks for the first page, get2 fills
 * _list1 and calls _additems once per row, get3 shows group details and get4 decides whether
 * _getgkamin2 hands the match on to module_game2. State is shared through static fields and
 * through views reached via mostCurrent, so each row's layout must be loaded into those fields
 * before that row is filled.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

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

public class module_grouplist extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it and onPause clears
	 * it. ResumeMessage, WaitForLayout and afterFirstLayout compare against it, so callbacks
	 * posted for an older instance do nothing.
	 */
	public static module_grouplist mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, and it stops further polling.
	 * onCreate resets it so each new instance runs its own setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate finishes
	 * it so only one copy of this screen stays alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * True until the first activity_create in this process has been raised. It decides whether
     * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
     */
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	/**
	 * Per-instance object built in afterFirstLayout. While it is still null, onResume posts no
	 * ResumeMessage, because afterFirstLayout raises activity_resume itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and created lazily. If no item was ever added, onCreateOptionsMenu
     * returns false and shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached answer to whether activity_keypress exists. Null means not yet asked, so the lookup
     * runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache as onKeySubExist, but for the activity_keyup handler used by onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Number of rows in the latest get2 reply. _getgkaminlist resets it, and _sv1_scrollchanged
	 * checks it to decide whether another page is worth asking for.
	 */
	public static int _introwscount = 0;
/**
 * Running total of rows received across all pages. The next page request starts at _offset+1.
 */
public static int _offset = 0;
/**
 * Page size read from code_my in _activity_create. It is used as the end index of the first page
 * and as the width of every later page.
 */
public static int _intitems = 0;
/**
 * Y position where the next row panel is placed inside the scroll panel. It grows by the template
 * height with each row.
 */
public static int _intitemtop = 0;
/**
 * _globals is the only place that resets this counter to 0, so row numbers keep counting across
 * pages.
 */
public static int _intradif = 0;
/**
 * Life value from the get1 reply. It decides how many of the four life icons get the life1.png
 * bitmap.
 */
public static int _intlife = 0;
/**
 * Surah id of the tapped row, copied from index 6 of its tag in _imgitem_click and passed on to
 * module_game2 by _getgkamin2.
 */
public static int _intgk_sooreid = 0;
/**
 * Aye number of the tapped row, taken from index 7 of its tag.
 */
public static int _intgk_ayenum = 0;
/**
 * Id of the user's own group, read from the get1 reply. Rows compare GId1, GId2, the winner ids
 * and image names against it to tell the user's side from the opponent's.
 */
public static String _strgid = "";
/**
 * Group name shown in the title of the get3 details dialog. It is set just before each _getugroup2
 * call.
 */
public static String _strgrpname = "";
/**
 * Deadline text of the row built most recently. It is written into index 9 of that row's tag; "-"
 * marks a finished match.
 */
public static String _strforsat = "";
/**
 * From here to _strgk_creatoruid, each field holds one detail of the tapped match, read from the
 * row tag in _imgitem_click. They are later used by _getgkamin2, _getugroup2 and the get3 reply.
 */
public static String _strgk_id = "";
public static String _strgk_gid1 = "";
public static String _strgk_gid2 = "";
public static String _strgk_nameg1 = "";
public static String _strgk_nameg2 = "";
public static String _strgk_imgg2 = "";
public static String _strgk_creatoruid = "";
/**
 * Font asset name from code_my. It is loaded before _setobjects, which applies it to the title and
 * row names.
 */
public static String _strfont = "";
/**
 * Milliseconds between the DateL and DateNow of the row being built in _additems.
 */
public static long _intforsat = 0L;
/**
 * Rounded average of a group's summed time divided by its participant count. It is reused for both
 * groups of a running match.
 */
public static long _dtspeed = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Network client, initialized with event prefix "pfn1", which matches the _pfn1_ handler methods
 * below. _setfinish shuts it down.
 */
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
/**
 * The most recent GET request. Each request method replaces it with a new query, and _setfinish
 * cancels it when it is initialized.
 */
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
/**
 * Downloader built in _activity_create. Files go into DirInternal/Img, which is the folder
 * _additems, _setimgs and _isimgnameinside read from.
 */
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
/**
 * Parser reused by every reply branch. Each branch calls Initialize on it again with its own text
 * before reading.
 */
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.collections.Map _map = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnumber = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblspeed2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnt1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcnt2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsoore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblenerji = null;
/**
 * Rows of the current page as class_db._gkamin objects. get2 fills it, _additems reads it by
 * index, and it is cleared on create and whenever the list bottom is reached.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
/**
 * Along with _imgg1, _imgg2 and the row labels, this field is used right after frmtemplate13 is
 * loaded into a new panel in _additems, so it refers to the newest row's view while that row is
 * filled.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
/**
 * Hidden view with zero position that holds the frame14.png bitmap and the size copied by every
 * row. It is never shown itself.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgg1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgg2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgatash = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgenerji1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgenerji2 = null;
/**
 * Four life icons laid in a line to the right of the back button. _globals creates them,
 * _activity_create initializes them and _setobjects places them.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _imglife = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
/**
 * Visible while a request is in flight. _imgitem_click and _sv1_scrollchanged ignore input while
 * it shows.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * Scratch row filled by get2 from JSON. After each add to _list1 a fresh instance replaces it, so
 * the list entries are separate objects.
 */
public torsavex.app.quranhefzi.class_db._gkamin _tempgk = null;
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
	 * Builds processBA on the first create in the process; on later creates it finishes a paused
	 * older instance instead. It then sets an empty BALayout as content and starts WaitForLayout,
	 * which holds back real setup until the layout has a size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_grouplist");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, and it may point at this same instance,
			// so both cases are checked before finishing.
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (module_grouplist).");
				p.finish();
			}
		}
		processBA.runHook("oncreate", this, null);
		// The no-title feature has to be requested before setContentView adds content, which is
		// why it comes first.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Cleared here and set again with the new activityBA in afterFirstLayout.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs the deferred setup for this instance as well.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted with a 5 ms delay only when startFromActivity returns true; wl
		// is also handed to that call.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
			BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Runs once per instance after the first measured layout. It builds activityBA and the
	 * activity wrapper, raises globals and then activity_create, clears isFirst, and then raises
	 * activity_resume, because onResume could not do so while activityBA was null.
	 */
	private void afterFirstLayout() {
		// A newer instance may have become current while the poll was waiting; in that case this
		// one does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_grouplist");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_grouplist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Order matters: process globals first, then _globals creates fresh wrappers and resets
		// the static counters, and activity_create then uses those objects.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (module_grouplist) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances take the path in onCreate that reuses
		// processBA.
		isFirst = false;
		// Checked again in case mostCurrent no longer points here after activity_create ran; the
		// resume step is then skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (module_grouplist) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Calls invalidateOptionsMenu through reflection on API 11 and later so the menu is built
		// again after create. A failure only prints its stack trace.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects items for onCreateOptionsMenu. The list is created on the first call.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Turns on the action bar home button through reflection when activity_actionbarhomeclick
	 * exists, and lets the oncreateoptionsmenu hook take over if it returns true. Otherwise it
	 * adds each collected item with its icon, its bar flag and a listener that raises
	 * <eventname>_click.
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
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
						// flagged addToBar.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased before the listener is built; the listener then appends
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	/**
	 * android.R.id.home is the action bar home button. It raises activity_actionbarhomeclick and
	 * counts as handled; other items go to the superclass.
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

	/**
	 * The menu is always shown; the hook only gets a chance to change it first.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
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

	/**
	 * Raises activity_windowfocuschanged only when that handler exists, passing the new focus
	 * state.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	public static Class<?> getObject() {
		return module_grouplist.class;
	}

	/**
	 * The onkeydown hook runs first. If activity_keypress exists, back on API 18 and later is
	 * posted through HandleKeyDelayed and reported as handled at once, while other keys run
	 * directly. Anything not consumed goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// back key is handled later so the system can finish its own processing first
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Direct handling returns true when the handler consumed the key, or when back led
				// to finish(); false falls through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Same pattern as onKeyDown for activity_keyup. A null result from the handler counts as
	 * consumed, just like true.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * setIntent makes getIntent return this newest intent rather than the one that first started
	 * the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	/**
	 * Does nothing more when _activity is still null, meaning afterFirstLayout never ran.
	 * Otherwise it raises activity_pause with isFinishing as the closed flag, marks the process
	 * paused and clears mostCurrent. If the activity is not finishing, it keeps itself in
	 * previousOne so a later onCreate can finish it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
		BA.LogInfo("** Activity (module_grouplist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a destroyed instance is never finished again later.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	/**
	 * On the first resume activityBA is still null, and afterFirstLayout raises activity_resume
	 * instead. Later resumes post ResumeMessage, which checks that this instance is still current.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Forwards the result to processBA first, then runs the onactivityresult hook with the request
	 * and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * The "globals" event name mirrors the static _globals method below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/**
	 * Raises one activity_permissionresult event per permission. The flag is true when
	 * grantResults at the same index equals 0, which is PackageManager.PERMISSION_GRANTED.
	 */
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Looks up main in this package through reflection and calls its static initializeProcessGlobals.
 * Any failure is wrapped in a RuntimeException, which stops setup.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Loads frmgrouplist, initializes the helpers and the downloader, and lays out the fixed views
 * through _setobjects. It then reads the page size, empties the scroll panel and starts the
 * request chain with _getugroup. Any exception goes to service_my's SendErr with the activity
 * title plus _Activity_Create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try {
mostCurrent._activity.LoadLayout("frmgrouplist",mostCurrent.activityBA);
mostCurrent._tempgk.Initialize();
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// The target folder DirInternal/Img is the same one the row image code checks before loading or
// deleting a cached file.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",(int) (10),(int) (1),anywheresoftware.b4a.keywords.Common.False,(int) (10000));
mostCurrent._list1.Initialize();
// Initializes indexes 0 to 3 with event prefix ImgLife, matching the four slots created in
// _globals.
for (int _i = 0; _i <= 3; _i++) {
mostCurrent._imglife[_i].Initialize(mostCurrent.activityBA,"ImgLife");
 }
// The font has to be known before _setobjects, which applies it to lbltitle.
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
_setobjects();
_intitems = mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
// The scroll panel, the scroll position, the row top and _list1 are all reset so the first page is
// drawn from the top.
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
// Only get1 is requested here; the first page request follows in the get1 reply, once _strgid is
// known.
_getugroup();
return "";
}
catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Back calls _setfinish, which stops network work and finishes. Returning False also makes
 * HandleKeyDelayed.runDirectly call finish() for the back key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_setfinish();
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
 * Builds one visible row from _list1 entry _i. It adds a panel at _intitemtop sized like
 * _imgitemtemp, loads frmtemplate13 into it, positions and fills the row views, and stores the
 * match data in view tags for _imgitem_click and _setimgs. Errors are reported to SendErr with the
 * _AddItems suffix, and the row stays as far as it was built.
 */
public static String  _additems(Object _i) throws Exception{
try {
torsavex.app.quranhefzi.class_db._gkamin _tempgk = new torsavex.app.quranhefzi.class_db._gkamin();
_tempgk.Initialize();
// The freshly initialized local object is replaced at once by the list entry; the row data always
// comes from _list1 by index.
_tempgk = (torsavex.app.quranhefzi.class_db._gkamin)(mostCurrent._list1.Get((int)(BA.ObjectToNumber(_i))));
anywheresoftware.b4a.objects.PanelWrapper _p2i = new anywheresoftware.b4a.objects.PanelWrapper();
_p2i.Initialize(mostCurrent.activityBA,"");
// The panel is added with its final width and height before LoadLayout, so the template loads into
// a sized parent.
mostCurrent._sv1.getPanel().AddView((android.view.View)(_p2i.getObject()),(int) (0),_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
_p2i.LoadLayout("frmtemplate13",mostCurrent.activityBA);
// For example, with a template height of 120 px, rows start at 0, 120 and 240, and after three
// rows the panel height is 360. That growing height is what lets sv1 scroll.
_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) (0));
mostCurrent._imgitem.setBitmap(mostCurrent._imgitemtemp.getBitmap());
// _imgg1 is a square 60% of the row height. With a 200 px row it is 120 px, and its top is 200/2 -
// 120*0.3 = 64.
mostCurrent._imgg1.setHeight((int) ((mostCurrent._imgitem.getHeight()*0.6)));
mostCurrent._imgg1.setWidth(mostCurrent._imgg1.getHeight());
mostCurrent._imgg1.setTop((int) ((mostCurrent._imgitem.getHeight()/(double)2)-(mostCurrent._imgg1.getHeight()*0.3)));
// Placed near the right edge: left = row right - width/7.15. With a 715 px row, that is 715 - 100
// = 615.
mostCurrent._imgg1.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-(mostCurrent._imgitem.getWidth()/(double)7.15)));
mostCurrent._imgg2.setHeight(mostCurrent._imgg1.getHeight());
mostCurrent._imgg2.setWidth(mostCurrent._imgg1.getWidth());
mostCurrent._imgg2.setTop(mostCurrent._imgg1.getTop());
// _imgg2 takes the same size and top as _imgg1 but sits at the left edge plus 0.5% of the row
// width, mirroring it.
mostCurrent._imgg2.setLeft((int) ((mostCurrent._imgitem.getLeft())+(mostCurrent._imgitem.getWidth()*0.005)));
mostCurrent._lblnumber.setHeight((int) (mostCurrent._imgitem.getHeight()*0.265));
// The number label is centred vertically on _imgg1's centre and is 26.5% of the row height tall.
// Its width is 3.6% of the screen width through PerXToCurrent, and it is right-aligned to the row.
mostCurrent._lblnumber.setTop((int) ((mostCurrent._imgg1.getTop()+(mostCurrent._imgg1.getHeight()/(double)2))-(mostCurrent._lblnumber.getHeight()*0.53)));
mostCurrent._lblnumber.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.6),mostCurrent.activityBA));
mostCurrent._lblnumber.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lblnumber.getWidth()));
mostCurrent._lblnumber.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
// Text is sized to the label only after its final height and width are set; several later labels
// copy this kind of result instead of fitting again.
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnumber);
mostCurrent._lblname1.setHeight((int) (mostCurrent._imgitem.getHeight()*0.38));
mostCurrent._lblname1.setTop((int) ((mostCurrent._imgg1.getTop()+(mostCurrent._imgg1.getHeight()/(double)2))-(mostCurrent._lblname1.getHeight()*0.52)));
mostCurrent._lblname1.setWidth((int) (mostCurrent._imgitem.getWidth()*0.37));
mostCurrent._lblname1.setLeft((int) (mostCurrent._imgg1.getLeft()-(mostCurrent._lblname1.getWidth()*1.05)));
mostCurrent._lblname1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname1);
mostCurrent._lblname2.setHeight(mostCurrent._lblname1.getHeight());
mostCurrent._lblname2.setWidth(mostCurrent._lblname1.getWidth());
mostCurrent._lblname2.setTop(mostCurrent._lblname1.getTop());
// lblname2 starts 15% of _imgg2's width to the right of _imgg2's left edge, so it lies just past
// that image.
mostCurrent._lblname2.setLeft((int) (mostCurrent._imgg2.getLeft()+(mostCurrent._imgg2.getWidth()*1.15)));
mostCurrent._lblname2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
// Copying lblname1's text size keeps both group names the same size without fitting lblname2
// separately.
mostCurrent._lblname2.setTextSize(mostCurrent._lblname1.getTextSize());
mostCurrent._lblspeed1.setHeight((int) (mostCurrent._imgitem.getHeight()*0.19));
mostCurrent._lblspeed1.setWidth((int) (mostCurrent._imgitem.getWidth()*0.063));
mostCurrent._lblspeed1.setTop((int) (mostCurrent._imgitem.getHeight()*0.078));
// Speed label near the top right: left = row right - 3.85 * its own width, top = 7.8% of the row
// height.
mostCurrent._lblspeed1.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-(mostCurrent._lblspeed1.getWidth()*3.85)));
mostCurrent._lblspeed1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblspeed1);
mostCurrent._lblcnt1.setHeight(mostCurrent._lblspeed1.getHeight());
mostCurrent._lblcnt1.setWidth((int) (mostCurrent._imgitem.getWidth()*0.14));
mostCurrent._lblcnt1.setTop(mostCurrent._lblspeed1.getTop());
// lblcnt1 sits directly left of lblspeed1, at 14% of the row width.
mostCurrent._lblcnt1.setLeft((int) (mostCurrent._lblspeed1.getLeft()-mostCurrent._lblcnt1.getWidth()));
mostCurrent._lblcnt1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lblcnt1.setTextSize(mostCurrent._lblspeed1.getTextSize());
mostCurrent._lblcnt2.setHeight(mostCurrent._lblspeed1.getHeight());
mostCurrent._lblcnt2.setWidth(mostCurrent._lblcnt1.getWidth());
mostCurrent._lblcnt2.setTop(mostCurrent._lblspeed1.getTop());
// On the left side the order is mirrored: lblcnt2 at 12.5% of the width, then lblspeed2 right
// after it.
mostCurrent._lblcnt2.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()*0.125));
mostCurrent._lblcnt2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lblcnt2.setTextSize(mostCurrent._lblspeed1.getTextSize());
mostCurrent._lblspeed2.setHeight(mostCurrent._lblspeed1.getHeight());
mostCurrent._lblspeed2.setWidth(mostCurrent._lblspeed1.getWidth());
mostCurrent._lblspeed2.setTop(mostCurrent._lblspeed1.getTop());
mostCurrent._lblspeed2.setLeft((int) (mostCurrent._lblcnt2.getLeft()+mostCurrent._lblcnt2.getWidth()));
mostCurrent._lblspeed2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lblspeed2.setTextSize(mostCurrent._lblspeed1.getTextSize());
mostCurrent._lblstatus.setHeight((int) (mostCurrent._imgitem.getHeight()*0.2));
mostCurrent._lblstatus.setWidth((int) (mostCurrent._imgitem.getWidth()*0.11));
mostCurrent._lblstatus.setTop(mostCurrent._lblspeed1.getTop());
// The status label is centred just left of the middle: left = row centre - 0.71 * its width.
mostCurrent._lblstatus.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()/(double)2)-(mostCurrent._lblstatus.getWidth()*0.71)));
mostCurrent._lblstatus.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._lblstatus.setTextSize(mostCurrent._lblspeed1.getTextSize());
mostCurrent._lblsoore.setHeight((int) (mostCurrent._imgitem.getHeight()*0.22));
mostCurrent._lblsoore.setWidth((int) (mostCurrent._imgitem.getWidth()*0.16));
mostCurrent._lblsoore.setTop((int) (mostCurrent._imgitem.getHeight()*0.4));
mostCurrent._lblsoore.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()*0.37));
mostCurrent._lblsoore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblsoore);
// lbltime is 80% of lblsoore's height, placed 1.35 lblsoore-heights below lblsoore's top, and
// shares its left and width.
mostCurrent._lbltime.setHeight((int) (mostCurrent._lblsoore.getHeight()*0.8));
mostCurrent._lbltime.setWidth(mostCurrent._lblsoore.getWidth());
mostCurrent._lbltime.setTop((int) (mostCurrent._lblsoore.getTop()+mostCurrent._lblsoore.getHeight()*1.35));
mostCurrent._lbltime.setLeft(mostCurrent._lblsoore.getLeft());
mostCurrent._lbltime.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltime);
// _intradif is the row number shown. It counts the rows added since the list was created.
_intradif = (int) (_intradif+1);
// Shows the running row number, passed through _covertenglish2persian.
mostCurrent._lblnumber.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intradif))));
// Both names are cut to fit using lblname1's size; lblname2 has the same size, so the same fit
// works for both.
mostCurrent._lblname1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname1,mostCurrent._lblname1.getHeight(),_tempgk.NameG1,anywheresoftware.b4a.keywords.Common.True))));
mostCurrent._lblname2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname1,mostCurrent._lblname1.getHeight(),_tempgk.NameG2,anywheresoftware.b4a.keywords.Common.True))));
// Picks the image for group 1. A name that is non-empty and resolves inside Img is used: when
// _sf1._vvvv5 with 1 and 6 returns "avatar" it loads from assets; otherwise the cached file in Img
// is used if present, else a placeholder is shown and a download started. Any other name gets only
// a placeholder.
if ((_tempgk.ImgG1).equals("") == false && _isimgnameinside(_tempgk.ImgG1)) { 
if ((mostCurrent._sf1._vvvv5(_tempgk.ImgG1,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tempgk.ImgG1).getObject()),(float) (100)));
 }else {
// Not cached yet: a placeholder is shown now, and when the download completes, _setimgs swaps in
// the real file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempgk.ImgG1)==anywheresoftware.b4a.keywords.Common.False) { 
if ((_tempgk.ImgG1).equals(_strgid)) { 
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
// The request path is a fixed groups base plus the image name; _isimgnameinside has already
// checked that this name stays inside Img.
mostCurrent._downl1.startDonload("http://storage.example/groups/"+_tempgk.ImgG1);
 }else {
try {
// Images are drawn with rounded corners of radius 100 through _ariaphotoshp1.
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempgk.ImgG1).getObject()),(float) (100)));
 } 
       catch (Exception e53) {
			// The cached file could not be loaded; the placeholder is shown in its place and the
			// file is deleted below, so the next visit downloads it again.
			processBA.setLastException(e53);
if ((_tempgk.ImgG1).equals(_strgid)) { 
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
// the cached image could not be loaded, so it is removed
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_tempgk.ImgG1);
 };
 };
 };
 }else {
// Empty names, and names that would resolve outside Img, get a placeholder only and never start a
// download.
if ((_tempgk.ImgG1).equals(_strgid)) { 
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg1.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
 };
// Same selection as for ImgG1, applied to the second group's image and view.
if ((_tempgk.ImgG2).equals("") == false && _isimgnameinside(_tempgk.ImgG2)) { 
if ((mostCurrent._sf1._vvvv5(_tempgk.ImgG2,(int) (1),(int) (6))).equals("avatar")) { 
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_tempgk.ImgG2).getObject()),(float) (100)));
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempgk.ImgG2)==anywheresoftware.b4a.keywords.Common.False) { 
if ((_tempgk.ImgG2).equals(_strgid)) { 
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
// The second group's image is downloaded the same way; each completed download triggers a full
// _setimgs pass.
mostCurrent._downl1.startDonload("http://storage.example/groups/"+_tempgk.ImgG2);
 }else {
try {
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_tempgk.ImgG2).getObject()),(float) (100)));
 } 
       catch (Exception e82) {
			processBA.setLastException(e82);
if ((_tempgk.ImgG2).equals(_strgid)) { 
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_tempgk.ImgG2);
 };
 };
 };
 }else {
if ((_tempgk.ImgG2).equals(_strgid)) { 
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject()),(float) (100)));
 }else {
mostCurrent._imgg2.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group2.jpg").getObject()),(float) (100)));
 };
 };
// Shows the surah name from service_my's database, then "/", then the aye number.
mostCurrent._lblsoore.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_tempgk.SooreId)+"/"+BA.NumberToString(_tempgk.AyeNum))));
// DateL and DateNow are epoch milliseconds stored as text by the get2 branch. For example, a 10:00
// start and a 15:30 now give 19,800,000 ms.
_intforsat = (long) (Double.parseDouble(_tempgk.DateNow)-Double.parseDouble(_tempgk.DateL));
// Prefix of the deadline text; the hour or minute part is appended below depending on _h and _m.
_strforsat = "\u0645\u0647\u0644\u062a: ";
// 86400000 ms = one day: the match is still running while no winner is set
if (_intforsat<86400000L && (_tempgk.BarandeGId1).equals("") && (_tempgk.BarandeGId2).equals("")) { 
// A running match shows only the participant counts, with no totals.
mostCurrent._lblcnt1.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0631\u06a9\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.CountG1))+" \u0646\u0641\u0631"));
mostCurrent._lblcnt2.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0631\u06a9\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.CountG2))+" \u0646\u0641\u0631"));
// Average time per participant for group 1; for example, a SumDTG1 of 9000 with a CountG1 of 3
// gives 3000 ms, shown in SS.SSS form.
_dtspeed = anywheresoftware.b4a.keywords.Common.Round(_tempgk.SumDTG1/(double)_tempgk.CountG1);
mostCurrent._lblspeed1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,0L,_dtspeed,"SS.SSS"))));
_dtspeed = anywheresoftware.b4a.keywords.Common.Round(_tempgk.SumDTG2/(double)_tempgk.CountG2);
mostCurrent._lblspeed2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,0L,_dtspeed,"SS.SSS"))));
// _h and _m come from formatting the elapsed milliseconds with the HH and MM patterns of
// _getfaseledates2 and parsing the results.
int _h = (int)(Double.parseDouble(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_intforsat,"HH")));
int _m = (int)(Double.parseDouble(mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),_intforsat,"MM")));
// Below 23 elapsed hours the remaining time is shown in whole hours as 24 - _h; for example, 5
// elapsed hours show 19.
if (_h<23) { 
_strforsat = _strforsat+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString((24-_h)))+" \u0633\u0627\u0639\u062a";
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_strforsat));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062c\u0631\u06cc\u0627\u0646"));
};
// In the last hour with minutes elapsed, the remaining minutes are shown as 60 - _m; for example,
// 23 h 45 m shows 15.
if (_h==23 && _m>0) { 
_strforsat = _strforsat+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString((60-_m)))+" \u062f\u0642\u06cc\u0642\u0647";
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_strforsat));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062c\u0631\u06cc\u0627\u0646"));
};
// At exactly 23 h 0 m, a fixed text replaces the count and lbltime turns red (252,132,132).
if (_h==23 && _m==0) { 
_strforsat = "\u06a9\u0645\u062a\u0631 \u0627\u0632 \u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647";
mostCurrent._lbltime.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (132),(int) (132)));
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(_strforsat));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062c\u0631\u06cc\u0627\u0646"));
};
 }else {
// "-" marks a finished match. It goes into index 9 of the row tag, and _imgitem_click branches on
// it.
_strforsat = "-";
// Finished rows show each group's participant count against its Cnt total.
mostCurrent._lblcnt1.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0631\u06a9\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.CountG1))+" \u0627\u0632 "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.Cnt1))+" \u0646\u0641\u0631"));
mostCurrent._lblcnt2.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0631\u06a9\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.CountG2))+" \u0627\u0632 "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_tempgk.Cnt2))+" \u0646\u0641\u0631"));
// Finished rows use the server's Ave1 and Ave2 averages instead of computing them from SumDT and
// Count.
mostCurrent._lblspeed1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,0L,_tempgk.Ave1,"SS.SSS"))));
mostCurrent._lblspeed2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,0L,_tempgk.Ave2,"SS.SSS"))));
// The user's group id in either winner field gives the first status text in green (31,116,1).
if ((_tempgk.BarandeGId1).equals(_strgid) || (_tempgk.BarandeGId2).equals(_strgid)) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f\u06cc\u062f!"));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (31),(int) (116),(int) (1)));
 };
// When neither winner field holds the user's group id, the second status text is shown in red.
if ((_tempgk.BarandeGId1).equals(_strgid) == false && (_tempgk.BarandeGId2).equals(_strgid) == false) { 
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a\u06cc\u062f!"));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (132),(int) (132)));
 };
// For finished rows, lbltime shows _getfaseledates from DateL to DateNow instead of a countdown.
mostCurrent._lbltime.setText(BA.ObjectToCharSequence(mostCurrent._code_my._getfaseledates(mostCurrent.activityBA,(long) (Double.parseDouble(_tempgk.DateL)),(long) (Double.parseDouble(_tempgk.DateNow)))));
 };
// Tag layout for a row: 0 Id, 1 GId1, 2 GId2, 3 NameG1, 4 NameG2, 5 ImgG2, 6 SooreId, 7 AyeNum, 8
// CreatorUId, 9 the deadline text. _imgitem_click reads these same indexes, so the order must stay
// the same in both places.
mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_tempgk.Id),(Object)(_tempgk.GId1),(Object)(_tempgk.GId2),(Object)(_tempgk.NameG1),(Object)(_tempgk.NameG2),(Object)(_tempgk.ImgG2),(Object)(_tempgk.SooreId),(Object)(_tempgk.AyeNum),(Object)(_tempgk.CreatorUId),(Object)(_strforsat)}));
// The "ImgG" marker, the group id and the image name. _setimgs finds group image views by this
// marker and reloads the file named at index 2.
mostCurrent._imgg1.setTag((Object)(new Object[]{(Object)("ImgG"),(Object)(_tempgk.GId1),(Object)(_tempgk.ImgG1)}));
mostCurrent._imgg2.setTag((Object)(new Object[]{(Object)("ImgG"),(Object)(_tempgk.GId2),(Object)(_tempgk.ImgG2)}));
 } 
       catch (Exception e137) {
			// Row errors are reported with the _AddItems suffix; rows built before this one stay
			// in place.
			processBA.setLastException(e137);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Shows the fire icon, both energy bars, the energy label and all four life icons. _setobjects
 * hides them until a get1 reply succeeds.
 */
public static String  _getenerji() throws Exception{
mostCurrent._imgatash.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgenerji1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgenerji2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblenerji.setVisible(anywheresoftware.b4a.keywords.Common.True);
for (int _i = 0; _i <= 3; _i++) {
mostCurrent._imglife[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 }
return "";
}
/**
 * Copies the tapped match into module_game2. When the user's group is GId2 the pair is swapped, so
 * the user's group ends up in slot 1 either way. It then asks module_groups to run ExitAct2 later
 * through CallSubDelayed and closes this screen through _setfinish.
 */
public static String  _getgkamin2() throws Exception{
mostCurrent._module_game2._strtype /*String*/ = "Group";
mostCurrent._module_game2._strkid /*String*/  = _strgk_id;
mostCurrent._module_game2._intsooreid /*int*/  = _intgk_sooreid;
// The aye number is turned into text, passed through _covertpersian2english and parsed back into
// an int.
mostCurrent._module_game2._intayenum /*int*/  = (int)(Double.parseDouble(mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,BA.NumberToString(_intgk_ayenum))));
mostCurrent._module_game2._strnamesoore /*String*/  = mostCurrent._code_my._covertpersian2english(mostCurrent.activityBA,mostCurrent._service_my._db._sovargetname(_intgk_sooreid));
if ((_strgk_gid1).equals(_strgid)) { 
mostCurrent._module_game2._strgid1 /*String*/  = _strgk_gid1;
mostCurrent._module_game2._struser1 /*String*/  = _strgk_nameg1;
mostCurrent._module_game2._strgid2 /*String*/  = _strgk_gid2;
mostCurrent._module_game2._struser2 /*String*/  = _strgk_nameg2;
 };
if ((_strgk_gid2).equals(_strgid)) { 
mostCurrent._module_game2._strgid1 /*String*/  = _strgk_gid2;
mostCurrent._module_game2._struser1 /*String*/  = _strgk_nameg2;
mostCurrent._module_game2._strgid2 /*String*/  = _strgk_gid1;
mostCurrent._module_game2._struser2 /*String*/  = _strgk_nameg1;
 };
// Only the second group's image name is passed on, whichever side the user is on.
mostCurrent._module_game2._strimg /*String*/  = _strgk_imgg2;
mostCurrent._module_game2._strgamer /*String*/  = "2";
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._module_groups.getObject()),"ExitAct2");
_setfinish();
return "";
}
/**
 * Sends the get4 request with the match id and the stored user id, each passed through _encode.
 * The reply is handled in the get4 branch of _pfn1_ongetstringoklistener.
 */
public static String  _getgkamin2check(String _kid) throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/GKamin2GetCount","get4");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"GKAMIN2_COUNT_PASS"));
mostCurrent._get1.addParametrs("StrKId",mostCurrent._code_my._encode(mostCurrent.activityBA,_kid));
mostCurrent._get1.addParametrs("StrUId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Requests one page of matches for the user's group with an inclusive-looking index range, tagged
 * get2. It resets _introwscount so the reply counts only its own rows.
 */
public static String  _getgkaminlist(int _indexfrom,int _indexto) throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_introwscount = (int) (0);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/GKaminGetListVer8_2","get2");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"GKAMIN_LIST_PASS"));
mostCurrent._get1.addParametrs("StrGId",mostCurrent._code_my._encode(mostCurrent.activityBA,_strgid));
mostCurrent._get1.addParametrs("StrIndexFrom",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_indexfrom)));
mostCurrent._get1.addParametrs("StrIndexTo",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_indexto)));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * The first request of the screen, tagged get1, asks for the user's group by the stored user id.
 */
public static String  _getugroup() throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UGroupGetOneVer8","get1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"UGROUP_PASS"));
mostCurrent._get1.addParametrs("StrUId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Requests the member details of group _gid in the match _strgk_id, tagged get3. The reply is
 * shown as a dialog titled with _strgrpname.
 */
public static String  _getugroup2(String _gid) throws Exception{
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/GKamin2GetListVer8","get3");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"GKAMIN2_LIST_PASS"));
mostCurrent._get1.addParametrs("StrKId",mostCurrent._code_my._encode(mostCurrent.activityBA,_strgk_id));
mostCurrent._get1.addParametrs("StrGId",mostCurrent._code_my._encode(mostCurrent.activityBA,_gid));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Runs on every create through the globals event. It creates new wrappers for all views and
 * helpers and resets every static counter and id, so a new instance never inherits an older one's
 * offset, row numbers or group id.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._map = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblspeed2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcnt1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcnt2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsoore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblenerji = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitemtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgg1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgg2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgatash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenerji1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgenerji2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Exactly four life views, matching the 0 to 3 loops in _activity_create, _getenerji and the get1
// branch.
mostCurrent._imglife = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (4)];
{
int d0 = mostCurrent._imglife.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imglife[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_introwscount = 0;
_offset = 0;
_intitems = 0;
_intitemtop = 0;
_intradif = 0;
_intlife = 0;
_intgk_sooreid = 0;
_intgk_ayenum = 0;
_strgid = "";
_strgrpname = "";
_strforsat = "";
_strgk_id = "";
_strgk_gid1 = "";
_strgk_gid2 = "";
_strgk_nameg1 = "";
_strgk_nameg2 = "";
_strgk_imgg2 = "";
_strgk_creatoruid = "";
_strfont = "";
_intforsat = 0L;
_dtspeed = 0L;
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._tempgk = new torsavex.app.quranhefzi.class_db._gkamin();
return "";
}
/**
 * The fire icon opens the same explanation dialog as the energy label.
 */
public static String  _imgatash_click() throws Exception{
_lblenerji_click();
return "";
}
/**
 * The back image closes the screen the same way as the back key, through _setfinish.
 */
public static String  _imgback_click() throws Exception{
_setfinish();
return "";
}
public static String  _imgg1_click() throws Exception{
return "";
}
public static String  _imgg2_click() throws Exception{
return "";
}
/**
 * Ignored while a request is in flight. It reads the tapped row's tag into the _strgk_ fields,
 * then branches. A finished match ("-") opens a three-button dialog: positive shows the user's
 * group details and negative the opponent's. For a running match, the message depends on which
 * side the user is on: positive checks participation through get4, and negative opens a second
 * dialog for details.
 */
public static String  _imgitem_click() throws Exception{
try {
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.objects.ImageViewWrapper _wr = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the tapped ImageView; its tag was set in _additems as a ten-slot array.
_wr.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
Object[] _tg = new Object[(int) (0)];
{
int d0 = _tg.length;
for (int i0 = 0;i0 < d0;i0++) {
_tg[i0] = new Object();
}
}
;
_tg = (Object[])(_wr.getTag());
_strgk_id = BA.ObjectToString(_tg[(int) (0)]);
_strgk_gid1 = BA.ObjectToString(_tg[(int) (1)]);
_strgk_gid2 = BA.ObjectToString(_tg[(int) (2)]);
_strgk_nameg1 = BA.ObjectToString(_tg[(int) (3)]);
_strgk_nameg2 = BA.ObjectToString(_tg[(int) (4)]);
_strgk_imgg2 = BA.ObjectToString(_tg[(int) (5)]);
_intgk_sooreid = (int)(BA.ObjectToNumber(_tg[(int) (6)]));
_intgk_ayenum = (int)(BA.ObjectToNumber(_tg[(int) (7)]));
_strgk_creatoruid = BA.ObjectToString(_tg[(int) (8)]);
// "-" marks a match whose deadline has passed
if ((_tg[(int) (9)]).equals((Object)("-"))) { 
int _mm = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u0647\u0644\u062a \u0627\u06cc\u0646 \u0631\u0642\u0627\u0628\u062a \u062a\u0645\u0648\u0645 \u0634\u062f"),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a \u06af\u0631\u0648\u0647"),"\u062c\u0632\u0626\u06cc\u0627\u062a \u06af\u0631\u0648\u0647 \u0634\u0645\u0627","\u0628\u06cc \u062e\u06cc\u0627\u0644","\u062c\u0632\u0626\u06cc\u0627\u062a \u06af\u0631\u0648\u0647 \u062d\u0631\u06cc\u0641",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_mm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The user's side is whichever of GId1 or GId2 equals _strgid; its name becomes the title for the
// get3 dialog.
if ((_strgk_gid1).equals(_strgid)) { 
_strgrpname = _strgk_nameg1;
_getugroup2(_strgk_gid1);
 };
if ((_strgk_gid2).equals(_strgid)) { 
_strgrpname = _strgk_nameg2;
_getugroup2(_strgk_gid2);
 };
 };
if (_mm==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// The opponent's side is the id that differs from _strgid.
if ((_strgk_gid1).equals(_strgid) == false) { 
_strgrpname = _strgk_nameg1;
_getugroup2(_strgk_gid1);
 };
if ((_strgk_gid2).equals(_strgid) == false) { 
_strgrpname = _strgk_nameg2;
_getugroup2(_strgk_gid2);
 };
 };
 }else {
int _mm = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(((_strgk_gid1).equals(_strgid) ? "\u06af\u0631\u0648\u0647 \u0634\u0645\u0627 \u062a\u06a9 \u0632\u062f\u0647 \u0628\u0647 \u062d\u0631\u06cc\u0641\n\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u0646\u060c \u062a\u0627 \u0645\u0647\u0644\u062a \u062a\u0645\u0648\u0645 \u0646\u0634\u062f\u0647 \u0628\u0647 \u06af\u0631\u0648\u0647\u062a \u06a9\u0645\u06a9 \u06a9\u0646 \u0648 \u067e\u0627\u0633\u062e \u0628\u062f\u0647" : "\u062d\u0631\u06cc\u0641 \u062a\u06a9 \u0632\u062f\u0647 \u0628\u0647 \u06af\u0631\u0648\u0647 \u0634\u0645\u0627\n\u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u0646\u060c \u062a\u0627 \u0645\u0647\u0644\u062a \u062a\u0645\u0648\u0645 \u0646\u0634\u062f\u0647 \u0628\u0647 \u06af\u0631\u0648\u0647\u062a \u06a9\u0645\u06a9 \u06a9\u0646 \u0648 \u067e\u0627\u0633\u062e \u0628\u062f\u0647")),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a \u06af\u0631\u0648\u0647"),"\u067e\u0627\u0633\u062e \u0645\u06cc\u062f\u0645","\u0628\u06cc \u062e\u06cc\u0627\u0644","\u062c\u0632\u0626\u06cc\u0627\u062a",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_mm==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_getgkamin2check(_strgk_id);
 };
if (_mm==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// The second dialog's result is turned into text and compared with the DialogResponse values, also
// as text.
String _answer = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a \u06af\u0631\u0648\u0647"),BA.ObjectToCharSequence(""),"\u062c\u0632\u0626\u06cc\u0627\u062a \u06af\u0631\u0648\u0647 \u0634\u0645\u0627","\u0628\u06cc \u062e\u06cc\u0627\u0644","\u062c\u0632\u0626\u06cc\u0627\u062a \u06af\u0631\u0648\u0647 \u062d\u0631\u06cc\u0641",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if ((_answer).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
if ((_strgk_gid1).equals(_strgid)) { 
_strgrpname = _strgk_nameg1;
_getugroup2(_strgk_gid1);
 };
if ((_strgk_gid2).equals(_strgid)) { 
_strgrpname = _strgk_nameg2;
_getugroup2(_strgk_gid2);
 };
 };
if ((_answer).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE))) { 
if ((_strgk_gid1).equals(_strgid) == false) { 
_strgrpname = _strgk_nameg1;
_getugroup2(_strgk_gid1);
 };
if ((_strgk_gid2).equals(_strgid) == false) { 
_strgrpname = _strgk_nameg2;
_getugroup2(_strgk_gid2);
 };
 };
// Cancel in the second dialog leaves without any request.
if ((_answer).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL))) { 
return "";
 };
 };
 };
 } 
       catch (Exception e112) {
			// Errors while reading the tag are only recorded; the outer catch reports everything
			// else to SendErr.
			processBA.setLastException(e112);
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Scrolls back to the top and hides the up button, which _sv1_scrollchanged shows again once the
 * list bottom is reached.
 */
public static String  _imgup_click() throws Exception{
mostCurrent._sv1.setScrollPosition((int) (0));
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows a fixed explanation dialog with a single button and the app icon.
 */
public static String  _lblenerji_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0642\u062f\u0631\u062a \u06af\u0631\u0648\u0647\u060c \u0646\u062a\u06cc\u062c\u0647 \u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0631\u0647 \u0647\u0627 \u0648 \u0633\u0631\u0639\u062a\u0647\n \u06cc\u0639\u0646\u06cc \u0647\u0631\u0686\u0647 \u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0631\u0647 \u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0627\u0639\u0636\u0627\u06cc \u06af\u0631\u0648\u0647 \u062f\u0631 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f\u0634\u0648\u0646 \u0645\u0631\u0648\u0631 \u06a9\u0631\u062f\u0646 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u0647 \u0648 \u0647\u0631\u0686\u0647 \u0633\u0631\u0639\u062a \u0627\u0639\u0636\u0627\u0621 \u062f\u0631 \u0645\u0631\u062a\u0628 \u06a9\u0631\u062f\u0646 \u0622\u06cc\u0627\u062a \u0628\u0627\u0644\u0627\u062a\u0631 \u0628\u0627\u0634\u0647\u060c \u0642\u062f\u0631\u062a \u06af\u0631\u0648\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0645\u06cc\u0634\u0647"),BA.ObjectToCharSequence("\u0642\u062f\u0631\u062a \u06af\u0631\u0648\u0647"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
return "";
}
/**
 * Each completed download runs _setimgs over every row, so images can appear in rows other than
 * the one that asked for them.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _donload) throws Exception{
_setimgs();
return "";
}
/**
 * Single entry point for every string reply; _tag tells which request it answers. Errors hide the
 * progress bar and go to SendErr, so the screen is not left blocked.
 */
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
try {
if ((_tag).equals("get1")) { 
// A literal "Err" reply means the server failed; a toast is shown and the screen closes.
if ((_result).equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0633\u0631\u0648\u0631 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_setfinish();
return "";
 };
// An empty array means the user has no group, so there is nothing to list and the screen closes
// after the dialog.
if ((_result).equals("[]")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u0639\u0636\u0648 \u0647\u06cc\u0686 \u06af\u0631\u0648\u0647\u06cc \u0646\u06cc\u0633\u062a\u06cc\n\u0628\u0631\u0627\u06cc \u0631\u0642\u0627\u0628\u062a \u06af\u0631\u0648\u0647\u06cc\u060c \u06cc\u0647 \u06af\u0631\u0648\u0647 \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0639\u0636\u0648 \u06af\u0631\u0648\u0647 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0628\u0634\u06cc\u062f"),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
_setfinish();
return "";
 }else {
// Every bracket is stripped, so the single-element array parses as one object with NextObject.
mostCurrent._json.Initialize(_result.replace("[","").replace("]",""));
mostCurrent._map.Initialize();
mostCurrent._map = mostCurrent._json.NextObject();
_strgid = BA.ObjectToString(mostCurrent._map.Get((Object)("Id")));
_intlife = (int)(BA.ObjectToNumber(mostCurrent._map.Get((Object)("Life"))));
// For example, Life 2 puts life1.png into indexes 0 and 1, while 2 and 3 keep the life2.png bitmap
// set in _setobjects. Life 0 changes none.
for (int _i = 0; _i <= 3; _i++) {
if (_intlife>0) { 
if (_intlife-1>=_i) { 
mostCurrent._imglife[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"life1.png",mostCurrent._imglife[(int) (0)].getWidth(),mostCurrent._imglife[(int) (0)].getHeight()).getObject()));
 };
 };
 }
// Energy is computed by code_my from the group's SumCompleted, SumDT and SumVaje values.
int _energi = mostCurrent._code_my._getenerji(mostCurrent.activityBA,(int)(BA.ObjectToNumber(mostCurrent._map.Get((Object)("SumCompleted")))),(int)(BA.ObjectToNumber(mostCurrent._map.Get((Object)("SumDT")))),(int)(BA.ObjectToNumber(mostCurrent._map.Get((Object)("SumVaje")))));
// the energy bar is scaled against a maximum of 162500
mostCurrent._imgenerji2.setWidth((int) (mostCurrent._imgenerji2.getWidth()/(double)162500*_energi));
// The filled bar is right-aligned to the empty bar. For example, energy 81250 on a 300 px bar
// gives a width of 150 and a left edge 150 px in from the right end.
mostCurrent._imgenerji2.setLeft((int) (mostCurrent._imgenerji1.getLeft()+mostCurrent._imgenerji1.getWidth()-mostCurrent._imgenerji2.getWidth()));
// The same ratio as a percentage: 81250 gives 50%. A result that rounds to 0 shows "0" with no
// percent sign.
if (anywheresoftware.b4a.keywords.Common.Round((_energi/(double)162500)*100)==0) { 
mostCurrent._lblenerji.setText(BA.ObjectToCharSequence("\u0642\u062f\u0631\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"0")));
 }else {
mostCurrent._lblenerji.setText(BA.ObjectToCharSequence("\u0642\u062f\u0631\u062a: "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round((_energi/(double)162500)*100)))+"%"));
 };
// The energy and life views are made visible only after a successful get1, and then the first page
// from 0 to _intitems is requested.
_getenerji();
_getgkaminlist((int) (0),_intitems);
 };
 };
if ((_tag).equals("get2")) { 
// The get2 reply is a JSON array of match objects; each object becomes one _gkamin in _list1.
mostCurrent._json.Initialize(_result);
anywheresoftware.b4a.BA.IterableList _mmlist = mostCurrent._json.NextArray();
anywheresoftware.b4a.objects.collections.Map _maptemp = new anywheresoftware.b4a.objects.collections.Map();
final int _size = _mmlist.getSize();
for (int _i = 0; _i < _size; _i++) {
_maptemp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mmlist.Get(_i)));
mostCurrent._tempgk.Id /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("Id")));
mostCurrent._tempgk.GId1 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("GId1")));
mostCurrent._tempgk.GId2 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("GId2")));
// Sets the shared DateTime formats to match the server's "yyyy-MM-dd HH:mm:ss" text before
// parsing.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HH:mm:ss");
String _dtl = BA.ObjectToString(_maptemp.Get((Object)("DateL")));
// The date part is characters 0 to 10 and the time part 11 to 19. The parsed epoch milliseconds
// are stored back as text for _additems to subtract.
long _dtlong = anywheresoftware.b4a.keywords.DateTime.DateTimeParse(_dtl.substring((int) (0),(int) (10)),_dtl.substring((int) (11),(int) (19)));
mostCurrent._tempgk.DateL /*String*/  = BA.NumberToString(_dtlong);
String _dt = BA.ObjectToString(_maptemp.Get((Object)("DateNow")));
_dtlong = anywheresoftware.b4a.keywords.DateTime.DateTimeParse(_dt.substring((int) (0),(int) (10)),_dt.substring((int) (11),(int) (19)));
mostCurrent._tempgk.DateNow /*String*/  = BA.NumberToString(_dtlong);
mostCurrent._tempgk.SooreId /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("SooreId"))));
mostCurrent._tempgk.AyeNum /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("AyeNum"))));
mostCurrent._tempgk.CreatorUId /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("CreatorUId")));
mostCurrent._tempgk.Cnt1 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("Cnt1"))));
mostCurrent._tempgk.Cnt2 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("Cnt2"))));
mostCurrent._tempgk.Ave1 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("Ave1"))));
mostCurrent._tempgk.Ave2 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("Ave2"))));
mostCurrent._tempgk.CountG1 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("CountG1"))));
mostCurrent._tempgk.CountG2 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("CountG2"))));
mostCurrent._tempgk.BarandeGId1 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("BarandeGId1")));
mostCurrent._tempgk.BarandeGId2 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("BarandeGId2")));
// A missing SumDTG1 or SumDTG2 counts as 0.
if (_maptemp.Get((Object)("SumDTG1"))!= null) { 
mostCurrent._tempgk.SumDTG1 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("SumDTG1"))));
 }else {
mostCurrent._tempgk.SumDTG1 /*int*/  = (int) (0);
 };
if (_maptemp.Get((Object)("SumDTG2"))!= null) { 
mostCurrent._tempgk.SumDTG2 /*int*/  = (int)(BA.ObjectToNumber(_maptemp.Get((Object)("SumDTG2"))));
 }else {
mostCurrent._tempgk.SumDTG2 /*int*/  = (int) (0);
 };
mostCurrent._tempgk.NameG1 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("NameG1")));
mostCurrent._tempgk.ImgG1 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("ImgG1")));
mostCurrent._tempgk.NameG2 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("NameG2")));
mostCurrent._tempgk.ImgG2 /*String*/  = BA.ObjectToString(_maptemp.Get((Object)("ImgG2")));
// Counts rows for this reply only; _getgkaminlist reset the counter before sending.
_introwscount = (int) (_introwscount+1);
mostCurrent._list1.Add((Object)(mostCurrent._tempgk));
// A fresh object after each add, so _list1 never holds the same instance twice.
mostCurrent._tempgk = new torsavex.app.quranhefzi.class_db._gkamin();
mostCurrent._tempgk.Initialize();
// DoEvents lets queued UI messages run during a long parse loop.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
// For example, a first page of 10 rows moves _offset from 0 to 10, so the next page is asked for
// from 11 to 10 + _intitems.
_offset = (int) (_offset+_introwscount);
// The toast appears only when no page has ever returned rows. A later empty page just adds
// nothing.
if (_offset==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Builds rows 0 to _introwscount-1 of _list1, which holds only this page because the scroll
// handler clears it before asking for the next.
for (int _i = 0; _i <= _introwscount-1; _i++) {
_additems((Object)(_i));
 }
 };
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_tag).equals("get3")) { 
// The reply carries Names and DTs as JSON fragments. Each fragment is wrapped in brackets and
// parsed as an array, giving the UId and Name lists and a parallel DT list.
anywheresoftware.b4a.objects.collections.List _rowsuid = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _rowsname = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _rowsdt = new anywheresoftware.b4a.objects.collections.List();
_rowsuid.Initialize();
_rowsname.Initialize();
_rowsdt.Initialize();
mostCurrent._json.Initialize(_result.replace("[","").replace("]",""));
mostCurrent._map.Initialize();
mostCurrent._map = mostCurrent._json.NextObject();
String _names = BA.ObjectToString(mostCurrent._map.Get((Object)("Names")));
String _dts = BA.ObjectToString(mostCurrent._map.Get((Object)("DTs")));
mostCurrent._json.Initialize("["+_names+"]");
anywheresoftware.b4a.BA.IterableList _mm = mostCurrent._json.NextArray();
anywheresoftware.b4a.objects.collections.Map _maprow = new anywheresoftware.b4a.objects.collections.Map();
final int _size = _mm.getSize();
for (int _i = 0; _i < _size; _i++) {
_maprow.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mm.Get(_i)));
_rowsuid.Add(_maprow.Get((Object)("UId")));
_rowsname.Add(_maprow.Get((Object)("Name")));
 }
mostCurrent._json.Initialize("["+_dts+"]");
anywheresoftware.b4a.BA.IterableList _mmdt = mostCurrent._json.NextArray();
anywheresoftware.b4a.objects.collections.Map _mapdt = new anywheresoftware.b4a.objects.collections.Map();
final int _sizedt = _mmdt.getSize();
for (int _i = 0; _i < _sizedt; _i++) {
_mapdt.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mmdt.Get(_i)));
_rowsdt.Add(_mapdt.Get((Object)("DT")));
 }
String _msg = "";
// The message opens with the creator's line, found by matching CreatorUId against the UIds. If no
// UId matches, the message starts directly with the member lines.
for (int _i = 0; _i <= _rowsuid.getSize()-1; _i++) {
if ((_rowsuid.Get(_i)).equals((Object)(_strgk_creatoruid))) { 
_msg = "\u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u0646\u062f\u0647 \u0631\u0642\u0627\u0628\u062a: "+BA.ObjectToString(_rowsname.Get(_i))+"\n\n\u0648\u0636\u0639\u06cc\u062a \u0627\u0639\u0636\u0627:\n";
 };
 }
for (int _i = 0; _i <= _rowsuid.getSize()-1; _i++) {
// DT "-1" gives a fixed text instead of a time; any other DT is shown in SS.SSS form. The DT list
// is read by the same index as the names.
if ((_rowsdt.Get(_i)).equals((Object)("-1")) == false) { 
_msg = _msg+BA.ObjectToString(_rowsname.Get(_i))+" ("+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,mostCurrent._code_my._getfaseledates2(mostCurrent.activityBA,(long) (0),BA.ObjectToLongNumber(_rowsdt.Get(_i)),"SS.SSS"))+")\n";
 }else {
_msg = _msg+BA.ObjectToString(_rowsname.Get(_i))+" (\u0634\u0631\u06a9\u062a \u0646\u06a9\u0631\u062f\u0647)\n";
 };
 }
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("\u062c\u0632\u0626\u06cc\u0627\u062a \u06af\u0631\u0648\u0647 "+_strgrpname),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((_tag).equals("get4")) { 
// Reply "-1" gets one dialog, "0" alone continues to _getgkamin2, and any other value gets a
// different dialog.
if ((_result).equals("-1")) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0645\u0647\u0644\u062a \u0634\u0631\u06a9\u062a \u062f\u0631 \u0627\u06cc\u0646 \u0631\u0642\u0627\u0628\u062a \u062a\u0645\u0648\u0645 \u0634\u062f!"),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a \u06af\u0631\u0648\u0647"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 }else if ((_result).equals("-1") == false && (_result).equals("0") == false) { 
// Reached for any reply other than "-1" and "0"; the game does not start.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0631\u0642\u0627\u0628\u062a \u0634\u0631\u06a9\u062a \u06a9\u0631\u062f\u06cc\n\u062c\u0632\u0626\u06cc\u0627\u062a \u0631\u0642\u0627\u0628\u062a\u0648 \u0628\u0628\u06cc\u0646"),BA.ObjectToCharSequence("\u0645\u0628\u0627\u0631\u0632\u0627\u062a \u06af\u0631\u0648\u0647"),"\u062e\u0628","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 }else {
// "0" hides the progress bar and hands the match on through _getgkamin2.
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getgkamin2();
 };
 };
 } 
       catch (Exception e242) {
			processBA.setLastException(e242);
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Cancels the current request if it was ever built, pauses and releases downloads, and shuts down
 * the client before finishing. Network work therefore stops as the screen closes.
 */
public static String  _setfinish() throws Exception{
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
mostCurrent._activity.Finish();
return "";
}
/**
 * Walks every view under the scroll panel. For each ImageView whose tag has the "ImgG" marker, it
 * reloads the image named in the tag from Img when the name passes _isimgnameinside and the file
 * exists. Row background views carry a different first tag entry and are skipped.
 */
public static String  _setimgs() throws Exception{
try {
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final anywheresoftware.b4a.BA.IterableList group3 = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_v.setObject((android.view.View)(group3.Get(index3)));
// Tags that are not arrays make the cast below throw; the inner catch skips those views.
if ((anywheresoftware.b4a.keywords.Common.GetType(_v.getObject())).equals("android.widget.ImageView") && (_v.getTag()).equals((Object)("")) == false) { 
try {
Object[] _tg = new Object[(int) (0)];
{
int d0 = _tg.length;
for (int i0 = 0;i0 < d0;i0++) {
_tg[i0] = new Object();
}
}
;
_tg = (Object[])(_v.getTag());
if ((_tg[(int) (0)]).equals((Object)("ImgG"))) { 
String _strimgname = BA.ObjectToString(_tg[(int) (2)]);
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgs.setObject((android.widget.ImageView)(_v.getObject()));
if (_isimgnameinside(_strimgname) && (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimgname))) { 
_imgs.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strimgname).getObject()),(float) (100)));
 };
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
 };
 };
 }
};
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Lays out the fixed frame from the screen height. It places the background frame centred, the
 * scroll view and up button inside it, the progress bar at the scroll view's centre, then the
 * title, the back button, the fire icon, the energy bars and the four life icons. The energy and
 * life views start hidden. Errors go to SendErr with the _SetObjects suffix.
 */
public static String  _setobjects() throws Exception{
try {
mostCurrent._imgbg.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._imgbg.getHeight()/(double)2)));
mostCurrent._imgbg.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._imgbg.getWidth()/(double)2)));
mostCurrent._imgbg.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject()));
mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
// Added at zero size and kept hidden; only its computed size and bitmap are used as the row
// template.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgitemtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgitemtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgitemtemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame14.png")));
mostCurrent._imgitemtemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame14.png",mostCurrent._imgitemtemp.getHeight())));
mostCurrent._imgitemtemp.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame14.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject()));
// The scroll view is inset in the frame. With a 1200 px tall frame it is 1000 px high and starts
// about 136 px below the frame top (1200/8.8). Its width is the frame width minus 1/15, and its
// left is inset by 1/26.
mostCurrent._sv1.setHeight((int) (mostCurrent._imgbg.getHeight()-mostCurrent._imgbg.getHeight()/(double)6));
mostCurrent._sv1.setWidth((int) (mostCurrent._imgbg.getWidth()-mostCurrent._imgbg.getWidth()/(double)15));
mostCurrent._sv1.setTop((int) (mostCurrent._imgbg.getTop()+mostCurrent._imgbg.getHeight()/(double)8.8));
mostCurrent._sv1.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()/(double)26));
mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._imgup.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"up.png")));
mostCurrent._imgup.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"up.png",mostCurrent._imgup.getHeight())));
// The up button sits centred at the bottom of the scroll view, raised by 0.5% of the screen
// height.
mostCurrent._imgup.setTop((int) (mostCurrent._sv1.getTop()+mostCurrent._sv1.getHeight()-mostCurrent._imgup.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._imgup.setLeft((int) (mostCurrent._sv1.getLeft()+((mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgup.getWidth()/(double)2))));
mostCurrent._imgup.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"up.png",mostCurrent._imgup.getWidth(),mostCurrent._imgup.getHeight()).getObject()));
mostCurrent._progressbarwate.setLeft((int) ((mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2))-(mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) ((mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2))-(mostCurrent._progressbarwate.getHeight()/(double)2)));
mostCurrent._lbltitle.setHeight((int) (mostCurrent._imgbg.getHeight()/(double)12));
mostCurrent._lbltitle.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)3));
mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
mostCurrent._lbltitle.setLeft((int) ((mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)2))-(mostCurrent._lbltitle.getWidth()/(double)2)));
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle);
mostCurrent._imgback.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_back.png")));
mostCurrent._imgback.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",mostCurrent._imgback.getHeight())));
mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject()));
mostCurrent._imgatash.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"atash.png")));
mostCurrent._imgatash.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"atash.png",mostCurrent._imgatash.getHeight())));
mostCurrent._imgatash.setTop((int) (mostCurrent._imgback.getTop()-(mostCurrent._imgatash.getHeight()*0.1)));
mostCurrent._imgatash.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-(mostCurrent._imgatash.getWidth()*1.1)));
mostCurrent._imgatash.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"atash.png",mostCurrent._imgatash.getWidth(),mostCurrent._imgatash.getHeight()).getObject()));
mostCurrent._imgatash.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenerji1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"enerji1.png")));
mostCurrent._imgenerji1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"enerji1.png",mostCurrent._imgenerji1.getHeight())));
mostCurrent._imgenerji1.setTop((int) ((mostCurrent._imgatash.getTop()+mostCurrent._imgatash.getHeight())-(mostCurrent._imgenerji1.getHeight()*1.35)));
mostCurrent._imgenerji1.setLeft((int) ((mostCurrent._imgatash.getLeft()+(mostCurrent._imgatash.getWidth()*0.25))-mostCurrent._imgenerji1.getWidth()));
mostCurrent._imgenerji1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"enerji1.png",mostCurrent._imgenerji1.getWidth(),mostCurrent._imgenerji1.getHeight()).getObject()));
mostCurrent._imgenerji1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgenerji2.setHeight(mostCurrent._imgenerji1.getHeight());
mostCurrent._imgenerji2.setWidth(mostCurrent._imgenerji1.getWidth());
mostCurrent._imgenerji2.setTop(mostCurrent._imgenerji1.getTop());
mostCurrent._imgenerji2.setLeft(mostCurrent._imgenerji1.getLeft());
mostCurrent._imgenerji2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"enerji2.png",mostCurrent._imgenerji2.getWidth(),mostCurrent._imgenerji2.getHeight()).getObject()));
mostCurrent._imgenerji2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblenerji.setHeight((int) (mostCurrent._imgenerji1.getHeight()*0.80));
mostCurrent._lblenerji.setWidth(mostCurrent._imgenerji1.getWidth());
mostCurrent._lblenerji.setTop((int) ((mostCurrent._imgenerji1.getTop()+(mostCurrent._imgenerji1.getHeight()/(double)2))-(mostCurrent._lblenerji.getHeight()/(double)2)));
mostCurrent._lblenerji.setLeft(mostCurrent._imgenerji1.getLeft());
mostCurrent._lblenerji.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblenerji);
mostCurrent._lblenerji.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The first life icon is placed just right of the back button and then sized; it starts with the
// life2.png bitmap.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imglife[(int) (0)].getObject()),(int) (mostCurrent._imgback.getLeft()+mostCurrent._imgback.getWidth()),mostCurrent._imgback.getTop(),(int) (0),(int) (0));
mostCurrent._imglife[(int) (0)].setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"life1.png")));
mostCurrent._imglife[(int) (0)].setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"life1.png",mostCurrent._imglife[(int) (0)].getHeight())));
mostCurrent._imglife[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imglife[(int) (0)].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"life2.png",mostCurrent._imglife[(int) (0)].getWidth(),mostCurrent._imglife[(int) (0)].getHeight()).getObject()));
mostCurrent._imglife[(int) (0)].setVisible(anywheresoftware.b4a.keywords.Common.False);
for (int _i = 1; _i <= 3; _i++) {
// The other three follow at the first one's left plus its width times the index; with a 40 px icon
// they land 40, 80 and 120 px further right.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imglife[_i].getObject()),(int) (mostCurrent._imglife[(int) (0)].getLeft()+(mostCurrent._imglife[(int) (0)].getWidth()*_i)),mostCurrent._imglife[(int) (0)].getTop(),(int) (mostCurrent._imglife[(int) (0)].getWidth()),(int) (mostCurrent._imglife[(int) (0)].getHeight()));
mostCurrent._imglife[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imglife[_i].setBitmap(mostCurrent._imglife[(int) (0)].getBitmap());
mostCurrent._imglife[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
return "";
 } 
       catch (Exception e55) {
			processBA.setLastException(e55);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Runs only while no request is pending. When the visible bottom reaches the panel height, it
 * shows the up button, clears _list1 and asks for the next page. For example, a view height of
 * 1000 and position 2000 on a 3000 px panel count as the bottom.
 */
public static String  _sv1_scrollchanged(int _position) throws Exception{
try {
if (mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// the end of the list was reached, so the next page is requested
if (mostCurrent._sv1.getHeight()+_position>=mostCurrent._sv1.getPanel().getHeight()) { 
mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._list1.Clear();
// A page with fewer than 10 rows ends paging; no further request is sent.
if (_introwscount>=10) { 
_getgkaminlist((int) (_offset+1),(int) (_offset+_intitems));};
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SV1_ScrollChanged",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}

/**
 * Resolves Img/<name> to its canonical path and accepts it only if that path is strictly inside
 * the canonical Img folder. Names with ".." or absolute paths that lead elsewhere return false,
 * and so does any IOException.
 */
private static boolean _isimgnameinside(String _name) {
    try {
        java.io.File _base = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Img").getCanonicalFile();
        java.io.File _f = new java.io.File(_base, _name).getCanonicalFile();
        return _f.getPath().startsWith(_base.getPath() + java.io.File.separator);
    } catch (java.io.IOException e) {
        return false;
    }
}

/**
 * Posted by onResume. It raises activity_resume only if its instance is still mostCurrent, so a
 * resume queued for a replaced or paused instance is dropped.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        if (module_grouplist.mostCurrent == null || module_grouplist.mostCurrent != activity.get())
            return;
        module_grouplist.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_grouplist) Resume **");
        module_grouplist.processBA.raiseEvent(module_grouplist.mostCurrent._activity, "activity_resume", (Object[]) null);
    }
}
/**
 * Raises activity_keypress. A null or true result consumes the key; false on the back key calls
 * finish(), and any other key returns false to the caller.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
/**
 * Raises eventName plus "_click" with the item title as sender and always reports the click as
 * handled.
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
/**
 * Polls every 5 ms until the current instance's layout has a non-zero width. It then copies the
 * measured size into the layout params, sets afterFirstLayout and runs the deferred setup. It
 * stops early if setup already ran or no instance is current.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (module_grouplist.afterFirstLayout || module_grouplist.mostCurrent == null)
            return;
        if (module_grouplist.mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        module_grouplist.mostCurrent.layout.getLayoutParams().height = module_grouplist.mostCurrent.layout.getHeight();
        module_grouplist.mostCurrent.layout.getLayoutParams().width = module_grouplist.mostCurrent.layout.getWidth();
        module_grouplist.afterFirstLayout = true;
        module_grouplist.mostCurrent.afterFirstLayout();
    }
}
}
