/*
 * Shows one group's comments as a scrollable, paged list and lets the user post, edit, delete and
 * report them through HTTP calls made with the Fastnet library. Once the Android lifecycle code
 * has built the BA contexts and waited for the first layout, _activity_create sizes the views and
 * asks the server for the group's smallest and largest comment id. That answer triggers a page
 * request, and the page answer is parsed into list1 and listidx and drawn row by row into sv1 by
 * _additems. Static flags and _intmodel carry the mode of a pending request from the handler that
 * starts it to the callback that finishes it. A visible progress bar marks a request in flight.
 */
package torsavex.app.quranhefzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_comment2 extends Activity implements B4AActivity{
	/**
	 * True until the first afterFirstLayout in this process finishes. onCreate builds processBA
	 * only while it is true, and activity_create receives it as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Set once WaitForLayout has handled the first real layout of the current instance. onCreate
     * clears it, so each new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate. Being static, it outlives recreated
	 * instances, and every event of this module is raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to the layout. It stays null until afterFirstLayout, and onResume
     * uses that to tell a create still in progress from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. While it is null no items were added, and
     * onCreateOptionsMenu then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes it, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The instance in the foreground. onCreate and onResume set it and onPause clears it, and
     * every static event sub reaches its views through it.
     */
    public static module_comment2 mostCurrent;
      
/**
 * Caches the subExists lookup for activity_keypress on the first key press, so later presses skip
 * it. onKeyUpSubExist does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process globals read by this module: group id, the user's completed count, banned count, level,
 * group title, group image name and user name. Apart from the reset in _process_globals they are
 * never assigned here. _strmyid is the exception: _activity_create fills it from settings.
 */
public static int _intgroupid = 0;
public static int _intcompletedme = 0;
public static int _intbanned = 0;
public static int _intlevelme = 0;
public static String _strgtitle = "";
public static String _strgimg = "";
public static String _struname = "";
public static String _strmyid = "";
/**
 * timer1 (500 ms) is a short scroll lock. While it is enabled, _sv1_scrollchanged returns at once,
 * so a scroll made by code does not trigger paging. Each tick disables it.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * timer2 (500 ms) is enabled when the user's own just-posted row is drawn. Its tick scrolls to the
 * bottom once that row is laid out.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * timer3 (10 s) is the send cooldown. _imgsend_click refuses to send while it runs, and its tick
 * ends it.
 */
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
/**
 * pfn1 builds the GET, POST and download requests below and delivers their results to the pfn1_*
 * subs. _setfinish shuts it down and _activity_create builds it again.
 */
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public com.reza.sh.fastnet.PostRequestRaper _post1 = null;
public com.reza.sh.fastnet.DownloadingRequest _downl1 = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils1 = null;
public adr.stringfunctions.stringfunctions _sf1 = null;
public anywheresoftware.b4a.ariaphotoshop.Photoshop _ariaphotoshp1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittxtbody = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltxtbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlwate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbody = null;
/**
 * Hidden label whose width, font and text size match each row's body label. _additems measures
 * comment text against it to size a row before the row exists.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbltempbody = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoin = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllpage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbledited = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwate = null;
/**
 * Holds the comments of the latest page, or only the just-posted comment, in arrival order, and
 * _additems reads them by index. It is cleared before each new load, while listidx is not.
 */
public anywheresoftware.b4a.objects.collections.List _list1 = null;
/**
 * Ids of every row currently drawn, sorted ascending after each page. Element 0 is the oldest
 * drawn id and the last element the newest; paging compares these with _intminid and _intmaxid.
 */
public anywheresoftware.b4a.objects.collections.List _listidx = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemt = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemd = null;
/**
 * Hidden template views holding the top, middle and bottom frame bitmaps at screen-scaled sizes.
 * Each row copies their bitmaps and uses their heights, so a row is top + body + bottom + 0.5%y
 * tall.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemttemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemmtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitemdtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggroupbg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imggroup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgup = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrefresh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsend = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgback = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglpage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfpage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgattak = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgedit = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgrep = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
/**
 * Number of rows parsed from the latest page answer. _getcommentslist zeroes it, and the t2
 * handler draws that many rows from list1.
 */
public static int _introwscount = 0;
/**
 * Geometry of the growing input box, set in _setobjects. _inttexth1 is its padding (box height
 * minus text height), _inttextbtm its fixed bottom edge, and _intpnlh and _intpnlt the background
 * panel's extra height and top margin. _inttexth2 is the current text height.
 */
public static int _inttexth1 = 0;
public static int _inttexth2 = 0;
public static int _inttextbtm = 0;
public static int _intpnlh = 0;
public static int _intpnlt = 0;
public static int _intlevel = 0;
public static int _intitems = 0;
/**
 * Running total of row heights, which is the content height of sv1's panel. A new row is appended
 * at this y unless _blnback is set.
 */
public static int _intitemtop = 0;
/**
 * Last id saved in the local database for this group, read in the t1 handler. A normal open
 * resumes from it.
 */
public static int _intlastid = 0;
/**
 * Smallest and largest comment ids of the group as reported by the server. Both are 0 when the
 * server reports none.
 */
public static int _intminid = 0;
public static int _intmaxid = 0;
/**
 * Remaining message credit from settings. It is shown in the input hint, checked before sending
 * and decremented after each new post succeeds.
 */
public static int _inthint = 0;
public static int _intbodyh = 0;
/**
 * Action of the next POST and how its answer is handled: 0 new comment, 1 edit, 2 delete, 3
 * report. The POST callback resets it to 0 only after an "Ok" answer.
 */
public static int _intmodel = 0;
public static int _intcoinme = 0;
public static String _strsearch = "";
/**
 * Id of the comment targeted by edit, delete or report, taken from the tapped view's tag and sent
 * as StrId. _activity_create sets it to "0", and _strcelbody holds that comment's text.
 */
public static String _strcelid = "";
public static String _strcelbody = "";
public static String _uimg = "";
public static String _strfont = "";
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
/**
 * _blnsearch marks search mode, and _blnback makes _additems insert rows above the existing ones.
 * _blngofirst and _blngolast record a first-page or last-page jump. Together they decide in the t2
 * handler whether the newest shown id is saved as the last read one.
 */
public static boolean _blnsearch = false;
public static boolean _blnback = false;
public static boolean _blngofirst = false;
public static boolean _blngolast = false;
/**
 * Scratch comment filled field by field. After it is added to list1 a new instance replaces it, so
 * each list entry stays a separate object.
 */
public torsavex.app.quranhefzi.class_db._comments _tempcm = null;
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
 * Runs main's initializeProcessGlobals by reflection so the app's process globals are set. Any
 * failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
		try {
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Android entry point. The first creation builds processBA and sets the device scale, and a later
 * one finishes a paused earlier instance. Either way the content view is a fresh BALayout, and the
 * rest of the setup waits for its first layout.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_comment2");
		
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
		
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		// Only a different instance that is still reachable is finished.
		if (p != null && p != this) {
           BA.LogInfo("Killing previous instance (module_comment2).");
		   p.finish();
		}
    }
	// Lets registered hooks see the creation before the window is set up.
	processBA.runHook("oncreate", this, null);
	if (!includeTitle) {
        // Window features must be requested before setContentView adds content, so this call stays
        // ahead of it.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    
	mostCurrent = this;
    // Drops the weak link to the old activity context until afterFirstLayout makes a new one.
    processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	
	afterFirstLayout = false;
    // The WaitForLayout runnable is posted 5 ms later only when StarterHelper.startFromActivity
    // returns true.
    WaitForLayout wl = new WaitForLayout();
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, so views are sized from real
	 * dimensions. It then copies the measured size into the layout params and runs
	 * afterFirstLayout once. It stops if the layout was already handled or no instance is current.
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
	 * Second half of creation. It makes the activity context, runs the process globals and then
	 * the activity globals, and raises activity_create with isFirst. It then raises
	 * activity_resume, so create always comes before the first resume.
	 */
	private void afterFirstLayout() {
        // An instance replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_comment2");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also announced as SHELL and CREATE events, SHELL only on the
        // first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_comment2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals and before activity_create, so the create
        // code finds both sets initialized.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_comment2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true, so _firsttime is true exactly once per
		// process.
		isFirst = false;
		// If another instance became current during activity_create, no resume is raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_comment2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. Calling it by reflection has the menu rebuilt
        // after create, and any error is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
		
	/**
	 * Stores the new intent so getIntent returns it, then lets hooks see it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	/**
	 * Returns early when called before afterFirstLayout has made _activity. Otherwise it closes
	 * message boxes, raises activity_pause, marks the process paused and clears mostCurrent. An
	 * instance that is not finishing is kept in previousOne, so a later onCreate can finish it.
	 */
	@Override 
	public void onPause() {
		
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells whether the activity is closing for good rather than only being
        // paused, and it is passed on as UserClosed.
        BA.LogInfo("** Activity (module_comment2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance needs no finishing, so the reference is dropped.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	/**
	 * Makes this instance current. While the first create still waits for layout, activityBA is
	 * null and afterFirstLayout raises the resume itself; otherwise the resume event is posted
	 * through ResumeMessage.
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
     * Posted resume that raises activity_resume only if its activity is still current when it
     * runs. A pause in between, which clears mostCurrent, or a newer instance cancels it. The weak
     * reference keeps the queued message from holding the activity.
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
            BA.LogInfo("** Activity (module_comment2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Collects menu items before the menu is built; onCreateOptionsMenu turns them into real
     * items.
     */
    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu. If an activity_actionbarhomeclick sub exists, the action bar home
	 * button is enabled by reflection. A hook returning true takes over. Otherwise each collected
	 * item is added with its icon, shown in the action bar when addToBar is set (value 1 is
	 * SHOW_AS_ACTION_IF_ROOM), and wired to raise its click event.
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
         // The home button raises activity_actionbarhomeclick and is consumed. Other items go to
         // the default handling, since collected items use their own click listeners.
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
		public boolean onPrepareOptionsMenu(Menu menu) {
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
    /**
     * Forwards focus changes only when a matching sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventname>_click with the item title as the sender. The event name was lowercased
	 * with BA.cul when the listener was made.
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
		return module_comment2.class;
	}
	/**
	 * Hooks get the key first, then activity_keypress if that sub exists. On API 18 and above the
	 * back key is consumed at once and the event runs later from the handler. Other keys run
	 * directly and fall back to the default handling when the sub does not consume them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
     * Runs activity_keypress and decides whether the key is consumed. Null or true consumes it.
     * False also consumes the back key, but only after finishing the activity. This module's
     * _activity_keypress always returns false, so the back key ends in finish() after _setfinish.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
	/**
	 * Same pattern for activity_keyup, without the back-key special case.
	 */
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
	 * Passes the result to processBA and then to hooks; hooks get only the request and result
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
    /**
     * Raises the globals event, which runs _globals and gives this instance fresh wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	/**
	 * Raises activity_permissionresult once per permission, with its name and whether its result
	 * is 0, the value Android uses for granted.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Builds the screen and starts loading. It loads frmcomment2, initializes helpers and, on the
 * first creation only, the timers, then builds pfn1 and the avatar downloader. It reads coins,
 * font and credit from settings, lays out the views and sets title, hint and group image. It ends
 * with _getcommentsminmaxid, whose answer drives the first page.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
// The layout binds its views to the wrapper fields of mostCurrent, which the rest of this sub
// positions.
module_comment2.mostCurrent._activity.LoadLayout("frmcomment2",mostCurrent.activityBA);
module_comment2.mostCurrent._tempcm.Initialize();
module_comment2.mostCurrent._sf1._initialize(processBA);
module_comment2.mostCurrent._ariaphotoshp1.Initialize(processBA,"");
// The timers are set up only on the first creation in a process. They are process globals and keep
// their state when the activity is recreated.
if (_firsttime) { 
// Timer1 and Timer2 tick after 500 ms and Timer3 after 10 s, each raising its _tick sub in this
// module.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer2.Initialize(processBA,"Timer2",(long) (500));
_timer3.Initialize(processBA,"Timer3",(long) (10000));
 };
// pfn1 is initialized and built on every creation, including after a previous _setfinish shut it
// down.
module_comment2.mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Downloads land in the internal Img folder, where _additems and _setimgs look for avatars.
module_comment2.mostCurrent._downl1 = module_comment2.mostCurrent._pfn1.buildDownloadQuery(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",(int) (10),(int) (1),anywheresoftware.b4a.keywords.Common.False,10000);
module_comment2.mostCurrent._list1.Initialize();
module_comment2.mostCurrent._listidx.Initialize();
// Coins are stored as text. A value that does not parse as a number throws here and skips the rest
// of create, including the first request.
_intcoinme = (int)(Double.parseDouble(module_comment2.mostCurrent._service_my._db._settinggetcn()));
_strfont = module_comment2.mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
// _setobjects must follow LoadLayout, because it positions the loaded views and adds the hidden
// templates that _additems sizes rows from.
_setobjects();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(module_comment2.mostCurrent._edittxtbody.getObject());
// setImeOptions is called by reflection with IME_FLAG_NO_EXTRACT_UI, passed as a string together
// with the Java type.
_r.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_FLAG_NO_EXTRACT_UI),"java.lang.int");
// Keyboard events come back as IME_HeightChanged.
module_comment2.mostCurrent._ime.Initialize("IME");
// The direct call below passes 100%y, the activity's own height, so the activity starts at top 0.
module_comment2.mostCurrent._ime.AddHeightChangedEvent(module_comment2.mostCurrent.activityBA);
_ime_heightchanged(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
module_comment2.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,module_comment2.mostCurrent._lbltitle,module_comment2.mostCurrent._lbltitle.getHeight(),_strgtitle,anywheresoftware.b4a.keywords.Common.True)));
// With no credit the hint explains how to earn some; otherwise it shows the count passed through
// _covertenglish2persian.
_inthint = module_comment2.mostCurrent._service_my._db._settinggethint();
if (_inthint==0) { 
module_comment2.mostCurrent._edittxtbody.setHint("فاقد اعتبار: تو سوره ها، تک و پاتک، نبرد، مسجد، می تونی اعتبار ارسال پیام به دست بیاری ");
 }else {
module_comment2.mostCurrent._edittxtbody.setHint("اعتبار: "+module_comment2.mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_inthint))+" پیام");
 };
// The group image comes from the internal Img folder when a name is set and the file exists.
// Otherwise the bundled group1.jpg is used, and either one is rounded by RoundCorner at 100.
if ((_strgimg).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strgimg)==anywheresoftware.b4a.keywords.Common.False) { 
module_comment2.mostCurrent._imggroup.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject(),(float) (100)));
 }else {
module_comment2.mostCurrent._imggroup.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_strgimg).getObject(),(float) (100)));
 };
 }else {
module_comment2.mostCurrent._imggroup.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group1.jpg").getObject(),(float) (100)));
 };
_strmyid = module_comment2.mostCurrent._service_my._db._settinggetid();
// Starts from a new-comment state and an empty list: model 0, target "0", no rows, content top at
// 0.
_intmodel = (int) (0);
_strcelid = "0";
module_comment2.mostCurrent._sv1.getPanel().RemoveAllViews();
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._listidx.Clear();
// Starts the load chain: the t1 answer picks the anchor id and requests the first page.
_getcommentsminmaxid();
 } 
       catch (Exception e62) {
			processBA.setLastException(e62);
// The exception is recorded, then service_my's SendErr is queued with the activity title plus the
// sub name and the exception message, and the sub returns "" as usual. The other subs report
// errors the same way.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_Activity_Create"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * On the back key, cancels the GET and POST if they were ever built, then stops timers and network
 * objects and finishes through _setfinish. Returning false makes the key handler treat back as not
 * consumed, so it calls finish() as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// IsInitialized skips cancelling a request object that BuildGetQuery never filled.
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._post1.IsInitialized()) { 
mostCurrent._post1.Cancel(anywheresoftware.b4a.keywords.Common.True);
 };
_setfinish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Nothing is saved on pause or restored on resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Draws list1 entry _i as one row of sv1. The row height is the top template height, plus the body
 * height measured against lbltempbody, plus the bottom template height and 0.5%y; for example 60 +
 * 120 + 40 + 10 = 230 px. With _blnback the row goes at y 0 above the shifted rows, otherwise at
 * _intitemtop. Either way _intitemtop grows by the row height and becomes the panel height.
 */
public static String  _additems(Object _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _t = 0;
String _bname = "";
class_db._comments _cm = null;
try {
_cm = new class_db._comments();
_cm.Initialize();
// The freshly made comment is immediately replaced by the list entry at index _i.
_cm = (class_db._comments)(module_comment2.mostCurrent._list1.Get((int)(BA.ObjectToNumber(_i))));
// Measuring the body plus a newline and a space makes the row one line taller than the text alone.
_intbodyh = module_comment2.mostCurrent._stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(module_comment2.mostCurrent._lbltempbody.getObject()),BA.ObjectToCharSequence(_cm.Body+"\n "));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// When older rows are loaded, each existing row is pushed down by the new row's height so the new
// one fits at the top. Every row of a Back page is inserted at y 0, so the last one drawn ends up
// topmost. DoEvents lets the UI redraw between moves.
if (_blnback) { 
{
final int step6 = 1;
// With an empty panel the limit is -1 and nothing moves.
final int limit6 = (int) (module_comment2.mostCurrent._sv1.getPanel().getNumberOfViews()-1);
_t = (int) (0) ;
for (;(step6 > 0 && _t <= limit6) || (step6 < 0 && _t >= limit6) ;_t = ((int)(0 + _t + step6))  ) {
module_comment2.mostCurrent._sv1.getPanel().GetView(_t).setTop((int) (module_comment2.mostCurrent._sv1.getPanel().GetView(_t).getTop()+(module_comment2.mostCurrent._imgitemttemp.getHeight()+_intbodyh+module_comment2.mostCurrent._imgitemdtemp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA))));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
 };
if (anywheresoftware.b4a.keywords.Common.Not(_blnback)) { 
// Rows span the full width of sv1, and the frame images inside are centred.
module_comment2.mostCurrent._sv1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_intitemtop,module_comment2.mostCurrent._sv1.getWidth(),(int) (module_comment2.mostCurrent._imgitemttemp.getHeight()+_intbodyh+module_comment2.mostCurrent._imgitemdtemp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
 }else {
module_comment2.mostCurrent._sv1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),module_comment2.mostCurrent._sv1.getWidth(),(int) (module_comment2.mostCurrent._imgitemttemp.getHeight()+_intbodyh+module_comment2.mostCurrent._imgitemdtemp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
 };
// LoadLayout rebinds _imgitemt, _imgitemm, _imgitemd, _imgu, the labels and the icon fields to
// this row's new views, so the code below configures only the row just added.
_p.LoadLayout("frmtemplate2",mostCurrent.activityBA);
// The three frame images stack inside the row: the top one at 0, the middle one below it with the
// measured body height, and the bottom one below that, all sharing one left edge.
module_comment2.mostCurrent._imgitemt.setHeight(module_comment2.mostCurrent._imgitemttemp.getHeight());
module_comment2.mostCurrent._imgitemt.setWidth(module_comment2.mostCurrent._imgitemttemp.getWidth());
module_comment2.mostCurrent._imgitemt.setTop((int) (0));
// Centring: left = (sv1 width - frame width) / 2, e.g. (840 - 800) / 2 = 20.
module_comment2.mostCurrent._imgitemt.setLeft((int) ((module_comment2.mostCurrent._sv1.getWidth()-module_comment2.mostCurrent._imgitemt.getWidth())/(double)2));
module_comment2.mostCurrent._imgitemt.setBitmap(module_comment2.mostCurrent._imgitemttemp.getBitmap());
module_comment2.mostCurrent._imgitemm.setHeight(_intbodyh);
module_comment2.mostCurrent._imgitemm.setWidth(module_comment2.mostCurrent._imgitemmtemp.getWidth());
module_comment2.mostCurrent._imgitemm.setTop((int) (module_comment2.mostCurrent._imgitemt.getTop()+module_comment2.mostCurrent._imgitemt.getHeight()));
module_comment2.mostCurrent._imgitemm.setLeft(module_comment2.mostCurrent._imgitemt.getLeft());
module_comment2.mostCurrent._imgitemm.setBitmap(module_comment2.mostCurrent._imgitemmtemp.getBitmap());
module_comment2.mostCurrent._imgitemd.setHeight(module_comment2.mostCurrent._imgitemdtemp.getHeight());
module_comment2.mostCurrent._imgitemd.setWidth(module_comment2.mostCurrent._imgitemdtemp.getWidth());
module_comment2.mostCurrent._imgitemd.setTop((int) (module_comment2.mostCurrent._imgitemt.getTop()+module_comment2.mostCurrent._imgitemt.getHeight()+_intbodyh));
module_comment2.mostCurrent._imgitemd.setLeft(module_comment2.mostCurrent._imgitemt.getLeft());
module_comment2.mostCurrent._imgitemd.setBitmap(module_comment2.mostCurrent._imgitemdtemp.getBitmap());
// Grows even when the row is inserted at the top, because the shifted rows plus the new one still
// add up to the whole content height.
_intitemtop = (int) (_intitemtop+module_comment2.mostCurrent._imgitemttemp.getHeight()+_intbodyh+module_comment2.mostCurrent._imgitemdtemp.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA));
module_comment2.mostCurrent._sv1.getPanel().setHeight(_intitemtop);
// The avatar sits near the right of the top frame. The name, date and coin labels are laid out
// leftwards from it, each placed relative to the one before.
module_comment2.mostCurrent._imgu.setHeight((int) ((module_comment2.mostCurrent._imgitemt.getHeight()/(double)1.1)));
module_comment2.mostCurrent._imgu.setWidth(module_comment2.mostCurrent._imgu.getHeight());
module_comment2.mostCurrent._imgu.setTop((int) (module_comment2.mostCurrent._imgitemt.getTop()+module_comment2.mostCurrent._imgitemt.getHeight()/(double)23));
module_comment2.mostCurrent._imgu.setLeft((int) (module_comment2.mostCurrent._imgitemt.getLeft()+module_comment2.mostCurrent._imgitemt.getWidth()-(module_comment2.mostCurrent._imgitemt.getWidth()/8.1)+module_comment2.mostCurrent._imgu.getWidth()/(double)30));
module_comment2.mostCurrent._lblname.setHeight((int) (module_comment2.mostCurrent._imgitemt.getHeight()/(double)1.8));
module_comment2.mostCurrent._lblname.setTop((int) (module_comment2.mostCurrent._imgu.getTop()+module_comment2.mostCurrent._imgu.getHeight()/(double)2.7));
module_comment2.mostCurrent._lblname.setWidth((int) (module_comment2.mostCurrent._imgu.getWidth()*3));
module_comment2.mostCurrent._lblname.setLeft((int) (module_comment2.mostCurrent._imgu.getLeft()-module_comment2.mostCurrent._lblname.getWidth()-(module_comment2.mostCurrent._imgu.getWidth()/(double)8)));
// The name uses the font from _getprogramfont. The date and coin labels use f5.ttf at four and two
// points below the name size.
module_comment2.mostCurrent._lblname.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
module_comment2.mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,module_comment2.mostCurrent._lblname);
module_comment2.mostCurrent._lbldate.setHeight(module_comment2.mostCurrent._lblname.getHeight());
module_comment2.mostCurrent._lbldate.setWidth((int) (module_comment2.mostCurrent._lblname.getWidth()/(double)1.6));
module_comment2.mostCurrent._lbldate.setTop(module_comment2.mostCurrent._lblname.getTop());
module_comment2.mostCurrent._lbldate.setLeft((int) (module_comment2.mostCurrent._lblname.getLeft()-module_comment2.mostCurrent._lbldate.getWidth()-module_comment2.mostCurrent._lbldate.getWidth()/(double)3));
module_comment2.mostCurrent._lbldate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
module_comment2.mostCurrent._lbldate.setTextSize((float) (module_comment2.mostCurrent._lblname.getTextSize()-4));
module_comment2.mostCurrent._lblcoin.setHeight(module_comment2.mostCurrent._lblname.getHeight());
module_comment2.mostCurrent._lblcoin.setWidth((int) ((module_comment2.mostCurrent._lbldate.getWidth()*0.9)));
module_comment2.mostCurrent._lblcoin.setTop((int) (module_comment2.mostCurrent._lblname.getTop()+module_comment2.mostCurrent._lblname.getHeight()/(double)20));
module_comment2.mostCurrent._lblcoin.setLeft((int) (module_comment2.mostCurrent._lbldate.getLeft()-module_comment2.mostCurrent._lblcoin.getWidth()-module_comment2.mostCurrent._lblcoin.getWidth()/(double)2.8));
module_comment2.mostCurrent._lblcoin.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
module_comment2.mostCurrent._lblcoin.setTextSize((float) ((module_comment2.mostCurrent._lblname.getTextSize()-2)));
// The level icon sits near the left of the top frame with the attack icon beside it, and the
// report and edit buttons sit on the bottom frame.
module_comment2.mostCurrent._imgle.setHeight((int) (module_comment2.mostCurrent._imgu.getHeight()/(double)1.5));
module_comment2.mostCurrent._imgle.setWidth(module_comment2.mostCurrent._imgle.getHeight());
module_comment2.mostCurrent._imgle.setTop((int) (module_comment2.mostCurrent._lblname.getTop()+module_comment2.mostCurrent._lblname.getHeight()/(double)8));
module_comment2.mostCurrent._imgle.setLeft((int) (module_comment2.mostCurrent._imgitemt.getLeft()+module_comment2.mostCurrent._imgle.getWidth()/(double)3));
module_comment2.mostCurrent._imgattak.setHeight(module_comment2.mostCurrent._imgle.getHeight());
module_comment2.mostCurrent._imgattak.setWidth(module_comment2.mostCurrent._imgle.getWidth());
module_comment2.mostCurrent._imgattak.setTop(module_comment2.mostCurrent._imgle.getTop());
module_comment2.mostCurrent._imgattak.setLeft((int) (module_comment2.mostCurrent._imgle.getLeft()+module_comment2.mostCurrent._imgle.getWidth()*1.2));
// LoadBitmapSample loads each icon scaled close to its view size instead of at full size.
module_comment2.mostCurrent._imgattak.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"attak.png",module_comment2.mostCurrent._imgattak.getWidth(),module_comment2.mostCurrent._imgattak.getHeight()).getObject());
module_comment2.mostCurrent._imgrep.setHeight(module_comment2.mostCurrent._imgitemd.getHeight());
module_comment2.mostCurrent._imgrep.setWidth(module_comment2.mostCurrent._imgrep.getHeight());
module_comment2.mostCurrent._imgrep.setTop(module_comment2.mostCurrent._imgitemd.getTop());
module_comment2.mostCurrent._imgrep.setLeft((int) (module_comment2.mostCurrent._imgle.getLeft()*1.2));
module_comment2.mostCurrent._imgrep.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_rep.png",module_comment2.mostCurrent._imgrep.getWidth(),module_comment2.mostCurrent._imgrep.getHeight()).getObject());
// The report and edit buttons carry [Id, Body] so their click handlers know the target. The delete
// answer also hides views whose array tag starts with the deleted id.
module_comment2.mostCurrent._imgrep.setTag((Object)(new Object[]{(Object)(_cm.Id),(Object)(_cm.Body)}));
// Model 1 marks an edited comment and shows the edited label, sized from the report button; any
// other value hides the label.
if (_cm.Model==1) { 
module_comment2.mostCurrent._lbledited.setHeight((int) (module_comment2.mostCurrent._imgrep.getHeight()*0.5));
module_comment2.mostCurrent._lbledited.setWidth((int) (module_comment2.mostCurrent._imgrep.getWidth()*2.5));
module_comment2.mostCurrent._lbledited.setTop((int) (module_comment2.mostCurrent._imgrep.getTop()+(module_comment2.mostCurrent._imgrep.getHeight()/(double)2)-(module_comment2.mostCurrent._lbledited.getHeight()/(double)2)));
module_comment2.mostCurrent._lbledited.setLeft((int) (module_comment2.mostCurrent._imgitemd.getLeft()+module_comment2.mostCurrent._imgitemd.getWidth()-(module_comment2.mostCurrent._lbledited.getWidth()*1.2)));
module_comment2.mostCurrent._lbledited.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
module_comment2.mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,module_comment2.mostCurrent._lbledited);
 }else {
module_comment2.mostCurrent._lbledited.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
module_comment2.mostCurrent._imgedit.setHeight(module_comment2.mostCurrent._imgrep.getHeight());
module_comment2.mostCurrent._imgedit.setWidth(module_comment2.mostCurrent._imgrep.getHeight());
module_comment2.mostCurrent._imgedit.setTop(module_comment2.mostCurrent._imgrep.getTop());
module_comment2.mostCurrent._imgedit.setLeft((int) (module_comment2.mostCurrent._imgrep.getLeft()+module_comment2.mostCurrent._imgrep.getWidth()*1.2));
module_comment2.mostCurrent._imgedit.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_edit.png",module_comment2.mostCurrent._imgedit.getWidth(),module_comment2.mostCurrent._imgedit.getHeight()).getObject());
// Only the author's own rows keep the edit button; other rows hide it.
if ((_strmyid).equals(_cm.UserId)) { 
module_comment2.mostCurrent._imgedit.setTag((Object)(new Object[]{(Object)(_cm.Id),(Object)(_cm.Body)}));
 }else {
module_comment2.mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The body label takes lbltempbody's width and text size and the measured height, so the text
// fills exactly the space reserved for it.
module_comment2.mostCurrent._lblbody.setTop(module_comment2.mostCurrent._imgitemm.getTop());
module_comment2.mostCurrent._lblbody.setLeft((int) (module_comment2.mostCurrent._imgitemm.getLeft()+(module_comment2.mostCurrent._imgitemm.getWidth()-module_comment2.mostCurrent._lbltempbody.getWidth())/(double)2));
module_comment2.mostCurrent._lblbody.setWidth(module_comment2.mostCurrent._lbltempbody.getWidth());
module_comment2.mostCurrent._lblbody.setHeight(_intbodyh);
module_comment2.mostCurrent._lblbody.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
module_comment2.mostCurrent._lblbody.setTextSize(module_comment2.mostCurrent._lbltempbody.getTextSize());
_bname = "";
// A comment not flagged Modir shows the author's name and coin count. A Modir comment shows a
// fixed name in a set colour, hides the level, attack and report icons, and shows "-" for coins.
if (_cm.Modir==anywheresoftware.b4a.keywords.Common.False) { 
_bname = _cm.Name;
module_comment2.mostCurrent._lblcoin.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_cm.Coin))));
 }else {
_bname = "آرمان (برنامه نویس)";
module_comment2.mostCurrent._lblname.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (4),(int) (123),(int) (186)));
module_comment2.mostCurrent._imgle.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgattak.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgrep.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._lblcoin.setText(BA.ObjectToCharSequence("-"));
 };
// The shown name is fitted to the label by _fitstrvalue and then passed through
// _covertenglish2persian.
module_comment2.mostCurrent._lblname.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,module_comment2.mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,module_comment2.mostCurrent._lblname,module_comment2.mostCurrent._lblname.getHeight(),_bname,anywheresoftware.b4a.keywords.Common.True))));
// The date label shows what _getfaseledates makes of the comment date and the server's current
// time, both stored as millisecond text. A value that does not parse throws and ends this row in
// the catch.
module_comment2.mostCurrent._lbldate.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._getfaseledates(mostCurrent.activityBA,(long)(Double.parseDouble(_cm.DateL)),(long)(Double.parseDouble(_cm.DateNow)))));
module_comment2.mostCurrent._lblbody.setText(BA.ObjectToCharSequence(_cm.Body));
// The body label's tag is the comment id, and the POST callback finds the label by this tag to
// change its text after an edit or delete.
module_comment2.mostCurrent._lblbody.setTag((Object)(_cm.Id));
// Own comments take the avatar named in settings if that file exists in internal storage, else
// user2.jpg, and hide the attack icon. For others, an Img where _vvvv5(Img, 1, 6) equals "avatar"
// loads from assets. A name outside the Img folder gets user2.jpg, and a valid name not yet cached
// gets user2.jpg plus a download. An empty Img also gets user2.jpg.
if ((_cm.UserId).equals(_strmyid)) { 
module_comment2.mostCurrent._imgattak.setVisible(anywheresoftware.b4a.keywords.Common.False);
_uimg = module_comment2.mostCurrent._service_my._db._settinggetimg();
if ((_uimg).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_uimg)==anywheresoftware.b4a.keywords.Common.False) { 
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 }else {
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_uimg).getObject(),(float) (100)));
 };
 }else {
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 };
 }else {
if ((_cm.Img).equals("") == false) { 
if ((module_comment2.mostCurrent._sf1._vvvv5(_cm.Img,(int) (1),(int) (6))).equals("avatar")) { 
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_cm.Img).getObject(),(float) (100)));
 }else {
// A name that would not resolve directly inside the Img folder is never loaded or downloaded.
if (isInImgDir(_cm.Img)==false) { 
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 }else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_cm.Img)==anywheresoftware.b4a.keywords.Common.False) { 
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
// When the download completes, _pfn1_onfiledownloadstatuscompleted calls _setimgs, which replaces
// the placeholder.
module_comment2.mostCurrent._downl1.startDonload("http://storage.backtory.com/quranhefzi/QuranHefzi_Users/"+_cm.Img);
 }else {
try {
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_cm.Img).getObject(),(float) (100)));
 } 
       catch (Exception e90) {
			processBA.setLastException(e90);
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
// a cached image that fails to load is removed
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img",_cm.Img);
 };
 };
 };
 }else {
module_comment2.mostCurrent._imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject(),(float) (100)));
 };
 };
// _getlevel picks the level icon: 1, 2 and 3 each choose a bundled image, and any other value
// leaves the layout's image. CountIq above 0 is checked last, so its icon replaces the level one.
_intlevel = module_comment2.mostCurrent._code_my._getlevel(mostCurrent.activityBA,_cm.Completed,_cm.Coin);
if (_intlevel==1) { 
module_comment2.mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lb.png",module_comment2.mostCurrent._imgle.getWidth(),module_comment2.mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==2) { 
module_comment2.mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ln.png",module_comment2.mostCurrent._imgle.getWidth(),module_comment2.mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==3) { 
module_comment2.mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lt.png",module_comment2.mostCurrent._imgle.getWidth(),module_comment2.mostCurrent._imgle.getHeight()).getObject());
 };
if (_cm.CountIq>0) { 
module_comment2.mostCurrent._imgle.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lq.png",module_comment2.mostCurrent._imgle.getWidth(),module_comment2.mostCurrent._imgle.getHeight()).getObject());
 };
// The avatar tag ["ImgU", UserId, Img] is read by _imgu_click to open the author's info and by
// _setimgs to find avatars waiting for a download.
module_comment2.mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgU"),(Object)(_cm.UserId),(Object)(_cm.Img)}));
// The attack icon carries the author's id for _imgattak_click.
module_comment2.mostCurrent._imgattak.setTag((Object)(_cm.UserId));
// Id -1 marks a comment just sent by this user
if (_cm.Id==-1) { 
// The scroll waits for timer2's tick so the new row is already laid out. Edit and report stay
// hidden because the row has no server id yet.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._imgedit.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgrep.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e129) {
			processBA.setLastException(e129);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_AddItems"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Shows the user's own comment once the server has accepted it, without reloading the page. The
 * comment gets id -1, the current time for both dates, and the user's name, body, coins and
 * completed count. list1 is emptied first so the comment is index 0, and _blnback is cleared so it
 * is appended at the bottom.
 */
public static String  _addnewitem() throws Exception{
byte[] _b = null;
anywheresoftware.b4a.objects.StringUtils _sutils = null;
try {
module_comment2.mostCurrent._list1.Clear();
_blnback = anywheresoftware.b4a.keywords.Common.False;
// Id -1 makes _additems hide edit and report on this row and schedule the scroll to the bottom.
module_comment2.mostCurrent._tempcm.Id = (int) (-1);
module_comment2.mostCurrent._tempcm.UserId = _strmyid;
module_comment2.mostCurrent._tempcm.DateL = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
module_comment2.mostCurrent._tempcm.DateNow = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
module_comment2.mostCurrent._tempcm.Name = _struname;
module_comment2.mostCurrent._tempcm.Body = module_comment2.mostCurrent._edittxtbody.getText();
module_comment2.mostCurrent._tempcm.Modir = anywheresoftware.b4a.keywords.Common.False;
_uimg = module_comment2.mostCurrent._service_my._db._settinggetimg();
if ((_uimg).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_uimg)==anywheresoftware.b4a.keywords.Common.False) { 
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject());
 }else {
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_uimg).getObject());
 };
 }else {
_b = anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user2.jpg").getObject());
 };
_sutils = new anywheresoftware.b4a.objects.StringUtils();
// Img becomes the Base64 of the avatar bytes. UserId is _strmyid, so _additems takes this row's
// avatar from settings, and the Base64 text only travels in the avatar tag.
module_comment2.mostCurrent._tempcm.Img = _sutils.EncodeBase64(_b);
module_comment2.mostCurrent._tempcm.Coin = _intcoinme;
module_comment2.mostCurrent._tempcm.Completed = _intcompletedme;
// Counts the new row; _getcommentslist zeroes the counter before the next page.
_introwscount = (int) (_introwscount+1);
module_comment2.mostCurrent._list1.Add((Object)(module_comment2.mostCurrent._tempcm));
module_comment2.mostCurrent._tempcm = new torsavex.app.quranhefzi.class_db._comments();
module_comment2.mostCurrent._tempcm.Initialize();
_additems((Object)(0));
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_AddNewItem"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Grows the input box with its text while keeping its bottom edge fixed: new height = padding +
 * text height, new top = _inttextbtm - height. It applies only while screen height minus that
 * height exceeds 20%y. Example: screen 1920, padding 40, text 200 gives height 240, and 1680 >
 * 384, so with bottom 1800 the top becomes 1560. The background panel follows with its fixed
 * margins.
 */
public static String  _edittxtbody_textchanged(String _old,String _new) throws Exception{
try {
_inttexth2 = module_comment2.mostCurrent._stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(module_comment2.mostCurrent._edittxtbody.getObject()),BA.ObjectToCharSequence(module_comment2.mostCurrent._edittxtbody.getText()));
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(_inttexth1+_inttexth2)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
module_comment2.mostCurrent._edittxtbody.setHeight((int) ((_inttexth1+_inttexth2)));
module_comment2.mostCurrent._edittxtbody.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_inttextbtm)-module_comment2.mostCurrent._edittxtbody.getHeight()));
module_comment2.mostCurrent._pnltxtbg.setHeight((int) ((module_comment2.mostCurrent._edittxtbody.getHeight()+_intpnlh)));
module_comment2.mostCurrent._pnltxtbg.setTop((int) ((module_comment2.mostCurrent._edittxtbody.getTop()-_intpnlt)));
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_EditTxtBody_TextChanged"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Requests one page of comments (tag t2) from CommentsGetListVer6. _strs is the search text (""
 * for none), _idx the anchor id, and _method "Next" or "Back" gives the direction from it. The
 * progress bar shown here is hidden by the callback, and most handlers ignore taps while it is
 * visible. Every parameter goes through code_my._encode.
 */
public static String  _getcommentslist(String _strs,int _idx,String _method) throws Exception{
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
_introwscount = (int) (0);
module_comment2.mostCurrent._pnlwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._lblwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Replaces the _get1 reference, so the back key can cancel only the most recent GET.
module_comment2.mostCurrent._get1 = module_comment2.mostCurrent._pfn1.BuildGetQuery(module_comment2.mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/CommentsGetListVer6","t2");
module_comment2.mostCurrent._get1.addParametrs("StrPass",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_LIST_PASS"));
module_comment2.mostCurrent._get1.addParametrs("StrSearch",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,_strs));
module_comment2.mostCurrent._get1.addParametrs("StrGroupId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intgroupid)));
module_comment2.mostCurrent._get1.addParametrs("StrId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_idx)));
module_comment2.mostCurrent._get1.addParametrs("StrType",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,_method));
// The user id is read from settings at request time rather than taken from _strmyid.
module_comment2.mostCurrent._get1.addParametrs("StrUId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,module_comment2.mostCurrent._service_my._db._settinggetid()));
module_comment2.mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Asks CommentsGetMinMaxId (tag t1) for the group's id range. The t1 branch of the GET callback
 * then picks where to start and requests the first page.
 */
public static String  _getcommentsminmaxid() throws Exception{
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._get1 = module_comment2.mostCurrent._pfn1.BuildGetQuery(module_comment2.mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/CommentsGetMinMaxId","t1");
module_comment2.mostCurrent._get1.addParametrs("StrPass",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_MINMAX_PASS"));
module_comment2.mostCurrent._get1.addParametrs("StrGroupId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intgroupid)));
module_comment2.mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Gives this instance fresh wrappers for views, lists and network objects and zeroes the
 * per-activity values. It runs from afterFirstLayout before activity_create, which then
 * initializes them. _intitems is taken from code_my._getcountlistitem.
 */
public static String  _globals() throws Exception{
module_comment2.mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
module_comment2.mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
module_comment2.mostCurrent._post1 = new com.reza.sh.fastnet.PostRequestRaper();
module_comment2.mostCurrent._downl1 = new com.reza.sh.fastnet.DownloadingRequest();
module_comment2.mostCurrent._stringutils1 = new anywheresoftware.b4a.objects.StringUtils();
module_comment2.mostCurrent._sf1 = new adr.stringfunctions.stringfunctions();
module_comment2.mostCurrent._ariaphotoshp1 = new anywheresoftware.b4a.ariaphotoshop.Photoshop();
module_comment2.mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
module_comment2.mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
module_comment2.mostCurrent._edittxtbody = new anywheresoftware.b4a.objects.EditTextWrapper();
module_comment2.mostCurrent._pnltxtbg = new anywheresoftware.b4a.objects.PanelWrapper();
module_comment2.mostCurrent._pnlwate = new anywheresoftware.b4a.objects.PanelWrapper();
module_comment2.mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lblbody = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lbltempbody = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lblcoin = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lblfpage = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lbllpage = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lbledited = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._lblwate = new anywheresoftware.b4a.objects.LabelWrapper();
module_comment2.mostCurrent._list1 = new anywheresoftware.b4a.objects.collections.List();
module_comment2.mostCurrent._listidx = new anywheresoftware.b4a.objects.collections.List();
module_comment2.mostCurrent._imgbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemt = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemm = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemd = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemttemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemmtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgitemdtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imggroupbg = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imggroup = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgup = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgrefresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgsend = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imglpage = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgfpage = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgle = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgattak = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgedit = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._imgrep = new anywheresoftware.b4a.objects.ImageViewWrapper();
module_comment2.mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_introwscount = 0;
_inttexth1 = 0;
_inttexth2 = 0;
_inttextbtm = 0;
_intpnlh = 0;
_intpnlt = 0;
_intlevel = 0;
_intitems = 0;
_intitemtop = 0;
_intlastid = 0;
_intminid = 0;
_intmaxid = 0;
_inthint = 0;
_intbodyh = 0;
_intmodel = 0;
_intcoinme = 0;
_intitems = module_comment2.mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
_strsearch = "";
_strcelid = "";
_strcelbody = "";
_uimg = "";
_strfont = "";
module_comment2.mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_blnsearch = false;
_blnback = false;
_blngofirst = false;
_blngolast = false;
// tempcm is only created here; _activity_create initializes it before use.
module_comment2.mostCurrent._tempcm = new torsavex.app.quranhefzi.class_db._comments();
return "";
}
/**
 * Keeps the bottom input visible above the keyboard by moving the whole activity up by the covered
 * height. Example: an activity 1920 px high with 1200 px left gives top = 1200 - 1920 = -720. A
 * height equal to the activity's puts it back at 0, and a larger one changes nothing.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_newheight<module_comment2.mostCurrent._activity.getHeight()) { 
module_comment2.mostCurrent._activity.setTop((int) (_newheight-module_comment2.mostCurrent._activity.getHeight()));
 }else if(_newheight==module_comment2.mostCurrent._activity.getHeight()) { 
module_comment2.mostCurrent._activity.setTop((int) (0));
 };
return "";
}
/**
 * Opens the users screen for the author of the tapped row. The author id from the tag goes into
 * module_users2 with type 1, then this activity finishes.
 */
public static String  _imgattak_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
try {
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
module_users2._struserfromcommand = BA.ObjectToString(_img.getTag());
module_users2._inttype = (int) (1);
_setfinish();
// CallSubDelayed2 queues module_comment's ExitAct with "Users2" to run after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(module_comment.getObject()),"ExitAct",(Object)("Users2"));
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_Img4_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
public static String  _imgback_click() throws Exception{
_setfinish();
return "";
}
/**
 * Edits or deletes the user's own tapped comment. The tag [Id, Body] sets _strcelid and
 * _strcelbody; a bad tag is only recorded and leaves the previous values. Choosing edit copies the
 * body into the input and sets model 1, so the next send posts an edit. Delete asks for
 * confirmation and then posts at once with model 2.
 */
public static String  _imgedit_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
Object[] _vtag = null;
int _v = 0;
try {
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_vtag = new Object[(int) (0)];
{
final int d4 = _vtag.length;
for (int i4 = 0;i4 < d4;i4++) {
_vtag[i4] = new Object();
}
}
;
// The tag replaces the empty array. A missing item throws and skips the two assignments.
_vtag = (Object[])(_img.getTag());
_strcelid = BA.ObjectToString(_vtag[(int) (0)]);
_strcelbody = BA.ObjectToString(_vtag[(int) (1)]);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
// Msgbox2 takes the positive, cancel and negative texts in that order, so the delete button here
// returns DialogResponse.CANCEL.
_v = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_strcelbody),BA.ObjectToCharSequence(""),"ویرایش","حذف","بی خیال",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
module_comment2.mostCurrent._edittxtbody.setText(BA.ObjectToCharSequence(_strcelbody));
_intmodel = (int) (1);
 };
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_v = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("می خوای پیام حذف بشه؟"),BA.ObjectToCharSequence("حذف پیام"),"می خوام","بی خیال","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_intmodel = (int) (2);
// The delete is posted at once for _strcelid, with whatever text the input holds as its body.
_sendcomment();
 };
 };
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_ImgEdit_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Jumps to the first page, doing nothing when no rows are drawn or a request is running. If the
 * oldest drawn id is already _intminid it only scrolls up. Otherwise it clears everything and
 * loads Next from _intminid with _blngofirst set, so the t2 handler saves no last-read id.
 */
public static String  _imgfpage_click() throws Exception{
if (module_comment2.mostCurrent._listidx.getSize()==0) { 
if (true) return "";};
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_imgrefvisibeled(anywheresoftware.b4a.keywords.Common.False);
// Both sides are boxed ints, so equals compares their values.
if ((module_comment2.mostCurrent._listidx.Get((int) (0))).equals((Object)(_intminid))) { 
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
 }else {
module_comment2.mostCurrent._sv1.getPanel().RemoveAllViews();
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._listidx.Clear();
_blnback = anywheresoftware.b4a.keywords.Common.False;
_blngofirst = anywheresoftware.b4a.keywords.Common.True;
_blngolast = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getcommentslist("",_intminid,"Next");
 };
return "";
}
/**
 * Jumps to the last page, doing nothing when no rows are drawn or a request is running. If the
 * newest drawn id is already _intmaxid it scrolls to the bottom. Otherwise it clears everything,
 * sets _blnback and _blngolast, and loads Back from _intmaxid + 1, the same anchor form the t1
 * handler uses with _intlastid + 1. _blngolast makes the t2 handler save the newest id.
 */
public static String  _imglpage_click() throws Exception{
if (module_comment2.mostCurrent._listidx.getSize()==0) { 
if (true) return "";};
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_imgrefvisibeled(anywheresoftware.b4a.keywords.Common.True);
// The last element of listidx is the newest drawn id because the list is kept sorted.
if ((module_comment2.mostCurrent._listidx.Get((int) (module_comment2.mostCurrent._listidx.getSize()-1))).equals((Object)(_intmaxid))) { 
module_comment2.mostCurrent._sv1.setScrollPosition(module_comment2.mostCurrent._sv1.getPanel().getHeight());
 }else {
module_comment2.mostCurrent._sv1.getPanel().RemoveAllViews();
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._listidx.Clear();
_blnback = anywheresoftware.b4a.keywords.Common.True;
_blngofirst = anywheresoftware.b4a.keywords.Common.False;
_blngolast = anywheresoftware.b4a.keywords.Common.True;
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
// sv1 stays hidden until the t2 handler has drawn the page and shows it again.
module_comment2.mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getcommentslist("",(int) (_intmaxid+1),"Back");
 };
return "";
}
/**
 * Reloads from scratch when no request is running. It clears views, lists and paging flags and
 * restarts with the id-range query, as on create.
 */
public static String  _imgrefresh_click() throws Exception{
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
module_comment2.mostCurrent._sv1.getPanel().RemoveAllViews();
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._listidx.Clear();
_blngofirst = anywheresoftware.b4a.keywords.Common.False;
_blngolast = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
_intitemtop = (int) (0);
_blnback = anywheresoftware.b4a.keywords.Common.False;
_imgrefvisibeled(anywheresoftware.b4a.keywords.Common.False);
_getcommentsminmaxid();
return "";
}
/**
 * Shows or hides the refresh button. Reaching the newest comment by scrolling or by the last-page
 * jump shows it; the first-page jump and a reload hide it.
 */
public static String  _imgrefvisibeled(boolean _bln) throws Exception{
module_comment2.mostCurrent._imgrefresh.setVisible(_bln);
return "";
}
/**
 * Reports the tapped comment. After two confirmations it posts with model 3 and the tag's id,
 * sending the current input text as the body.
 */
public static String  _imgrep_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
Object[] _vtag = null;
int _v = 0;
try {
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_vtag = new Object[(int) (0)];
{
final int d4 = _vtag.length;
for (int i4 = 0;i4 < d4;i4++) {
_vtag[i4] = new Object();
}
}
;
_vtag = (Object[])(_img.getTag());
_strcelid = BA.ObjectToString(_vtag[(int) (0)]);
_strcelbody = BA.ObjectToString(_vtag[(int) (1)]);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
_v = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_strcelbody),BA.ObjectToCharSequence(""),"گزارش تخلف","بی خیال","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_v = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("قوانین گفتگو در این پیام رعایت نشده؟"),BA.ObjectToCharSequence("گزارش تخلف"),"رعایت نشده","مشکلی نداره","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_intmodel = (int) (3);
_sendcomment();
 };
 };
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_ImgRep_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Search opens only when no request is running.
 */
public static String  _imgsearch_click() throws Exception{
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_searchcomments();
 };
return "";
}
/**
 * Send checks run in order, and the first one that fails shows its message. They are: a request
 * running (no message), fewer than 600 coins, a level below 2 outside group 7, no credit, empty
 * text, _vvv7 of the text above 400, the 10 s cooldown, and a ban. Example: 650 coins, group 3 and
 * level 1 stop at the level box. On success the cooldown starts and the POST uses the current
 * _intmodel.
 */
public static String  _imgsend_click() throws Exception{
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
if (_intcoinme<600) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای گفتگو به حداقل 600 امتیاز احتیاج هست"),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._edittxtbody.RequestFocus();
 }else if(_intgroupid!=7 && _intlevelme<2) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای مشارکت در گفتگوها لازمه سطح کاربری طلایی و یا نقره ای داشته باشید\nاما در قسمت (با برنامه نویس) می تونید مطالب و نظراتتون رو مطرح بفرمایید"),BA.ObjectToCharSequence("گفتگو"),"خب","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 }else if(_inthint==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فاقد اعتبار / با مرتب کردن هر یک آیه، یک اعتبار افزوده میشه."),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._edittxtbody.RequestFocus();
 }else if(module_comment2.mostCurrent._edittxtbody.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پاسخ خود را وارد نمایید."),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._edittxtbody.RequestFocus();
 }else if(module_comment2.mostCurrent._sf1._vvv7(module_comment2.mostCurrent._edittxtbody.getText())>400) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پاسخ طولانی تر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._edittxtbody.RequestFocus();
 }else if(_timer3.getEnabled()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برای ارسال پیام جدید، ده ثانیه صبر نمایید."),anywheresoftware.b4a.keywords.Common.False);
 }else if(_intbanned>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کاربر گرامی؛ متاسفانه قوانین برنامه را در پیام های خود رعایت نکرده اید\nبه همین دلیل در حال حاضر امکان ارسال پیام ندارید\nدر صفحه کاربران مسدود شده، روز بازگشایی دسترسی شما وجود داره"),BA.ObjectToCharSequence("تخلف از قوانین برنامه"),"خب","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()),mostCurrent.activityBA);
 }else {
// The cooldown starts before the request, so a send that then fails still blocks for 10 s.
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sendcomment();
 };
return "";
}
/**
 * Opens the author's info screen when the avatar's tag has a non-empty user id. A tag that is not
 * the three-item array is only recorded.
 */
public static String  _imgu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
Object[] _vtag = null;
try {
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
_vtag = new Object[(int) (0)];
{
final int d4 = _vtag.length;
for (int i4 = 0;i4 < d4;i4++) {
_vtag[i4] = new Object();
}
}
;
_vtag = (Object[])(_img.getTag());
// Element 1 is the user id; element 0 is the "ImgU" marker.
if ((_vtag[(int) (1)]).equals("") == false) { 
module_info._strid = BA.ObjectToString(_vtag[(int) (1)]);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(module_info.getObject()));
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_ImgU_Click"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Scrolls to the top while timer1 runs, so the scroll handler ignores the jump and neither shows
 * the "older" prompt nor loads a page.
 */
public static String  _imgup_click() throws Exception{
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
return "";
}
/**
 * Loads older comments: Back from the oldest drawn id, with _blnback set so _additems inserts them
 * above. list1 is cleared but listidx kept, so the new ids merge into the drawn range.
 */
public static String  _lblwate_click() throws Exception{
_blnback = anywheresoftware.b4a.keywords.Common.True;
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_blngofirst = anywheresoftware.b4a.keywords.Common.False;
_blngolast = anywheresoftware.b4a.keywords.Common.False;
// listidx element 0 is the oldest drawn id because the list is kept sorted.
_getcommentslist(_strsearch,(int)(BA.ObjectToNumber(module_comment2.mostCurrent._listidx.Get((int) (0)))),"Back");
return "";
}
/**
 * A finished avatar download lets _setimgs put the cached images into the rows waiting for them.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(com.reza.sh.fastnet.DonloadInfo _di) throws Exception{
_setimgs();
return "";
}
/**
 * Handles both GET answers. For t1 the brackets are stripped and the single object's MinId and
 * MaxId are read. If the saved last id is below the maximum, the page after it is loaded Next;
 * otherwise Back is loaded from last + 1 with sv1 hidden. Example: max 250 and last 200 give Next
 * from 200, while last 250 gives Back from 251. For t2, each element becomes a comment in list1
 * and an id in listidx, and then the rows are drawn.
 */
public static String  _pfn1_ongetstringoklistener(String _data,String _tag) throws Exception{
Map _m = null;
Map _m1 = null;
List _l = null;
int _i = 0;
try {
if ((_tag).equals("t1")) { 
// "[]" is the empty answer; it leaves both ids at 0.
if ((_data).equals("[]") == false) { 
module_comment2.mostCurrent._json.Initialize(_data.replace("[","").replace("]",""));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = module_comment2.mostCurrent._json.NextObject();
_intminid = (int)(BA.ObjectToNumber(_m.Get((Object)("MinId"))));
_intmaxid = (int)(BA.ObjectToNumber(_m.Get((Object)("MaxId"))));
 }else {
_intminid = (int) (0);
_intmaxid = (int) (0);
 };
// The last id comes from the local database, where the t2 handler updates it.
_intlastid = module_comment2.mostCurrent._service_my._db._group_getlastid(_intgroupid);
if (_intlastid<_intmaxid) { 
_getcommentslist("",_intlastid,"Next");
 }else {
_blnback = anywheresoftware.b4a.keywords.Common.True;
module_comment2.mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getcommentslist("",(int) (_intlastid+1),"Back");
 };
 };
if ((_tag).equals("t2")) { 
module_comment2.mostCurrent._json.Initialize(_data);
_l = new anywheresoftware.b4a.objects.collections.List();
_l = module_comment2.mostCurrent._json.NextArray();
// An empty array shows the not-found toast in the branch below instead.
if (_l.getSize()!=0) { 
_m1 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step17 = 1;
final int limit17 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
module_comment2.mostCurrent._tempcm.Id = (int)(BA.ObjectToNumber(_m1.Get((Object)("Id"))));
module_comment2.mostCurrent._tempcm.UserId = BA.ObjectToString(_m1.Get((Object)("UserId")));
// Setting the date and time formats first lets DateTimeParse read the "yyyy-MM-dd" and "HH:mm:ss"
// parts. This changes the formats for the whole app, and the result is stored as millisecond text.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
final String _dl = BA.ObjectToString(_m1.Get((Object)("DateL")));
// Both dates need at least 19 characters. Characters 0 to 9 are parsed as yyyy-MM-dd and 11 to 18
// as HH:mm:ss, and character 10 is skipped. A shorter value throws: the outer catch reports it,
// rows read so far stay in list1 undrawn, and the progress bar is hidden.
module_comment2.mostCurrent._tempcm.DateL = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_dl.substring((int) (0),(int) (10)),_dl.substring((int) (11),(int) (19))));
final String _datenow = BA.ObjectToString(_m1.Get((Object)("DateNow")));
module_comment2.mostCurrent._tempcm.DateNow = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_datenow.substring((int) (0),(int) (10)),_datenow.substring((int) (11),(int) (19))));
module_comment2.mostCurrent._tempcm.Name = BA.ObjectToString(_m1.Get((Object)("Name")));
module_comment2.mostCurrent._tempcm.Body = BA.ObjectToString(_m1.Get((Object)("Body")));
module_comment2.mostCurrent._tempcm.Modir = BA.ObjectToBoolean(_m1.Get((Object)("Modir")));
module_comment2.mostCurrent._tempcm.Coin = (int)(BA.ObjectToNumber(_m1.Get((Object)("Coin"))));
module_comment2.mostCurrent._tempcm.Img = BA.ObjectToString(_m1.Get((Object)("Img")));
module_comment2.mostCurrent._tempcm.Completed = (int)(BA.ObjectToNumber(_m1.Get((Object)("Completed"))));
module_comment2.mostCurrent._tempcm.Model = (int)(BA.ObjectToNumber(_m1.Get((Object)("Model"))));
module_comment2.mostCurrent._tempcm.CountIq = (int)(BA.ObjectToNumber(_m1.Get((Object)("CountIq"))));
// The id goes into listidx, the filled comment into list1, and tempcm is replaced so the next row
// cannot overwrite it. DoEvents keeps the UI responsive on long pages.
module_comment2.mostCurrent._listidx.Add((Object)(module_comment2.mostCurrent._tempcm.Id));
_introwscount = (int) (_introwscount+1);
module_comment2.mostCurrent._list1.Add((Object)(module_comment2.mostCurrent._tempcm));
module_comment2.mostCurrent._tempcm = new torsavex.app.quranhefzi.class_db._comments();
module_comment2.mostCurrent._tempcm.Initialize();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
// Sorting ascending after each page keeps the oldest drawn id first and the newest last, whatever
// order the server used.
module_comment2.mostCurrent._listidx.Sort(anywheresoftware.b4a.keywords.Common.True);
// && binds tighter than ||, so this reads as (no search and not Back and not first-page) or
// last-page. A plain Next page or a last-page jump saves the newest drawn id as the group's last
// read id; searches, older pages and first-page jumps do not.
if (_blnsearch==anywheresoftware.b4a.keywords.Common.False && _blnback==anywheresoftware.b4a.keywords.Common.False && _blngofirst==anywheresoftware.b4a.keywords.Common.False || _blngolast==anywheresoftware.b4a.keywords.Common.True) { 
module_comment2.mostCurrent._service_my._db._group_updatelastid(_intgroupid,(int)(BA.ObjectToNumber(module_comment2.mostCurrent._listidx.Get((int) (module_comment2.mostCurrent._listidx.getSize()-1)))));
 };
// Rows drawn are list1 indexes 0 to _introwscount - 1, in list order.
if (_introwscount==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پیغامی پیدا نشد."),anywheresoftware.b4a.keywords.Common.False);
 }else {
{
final int step41 = 1;
final int limit41 = (int) (_introwscount-1);
_i = (int) (0) ;
for (;(step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41) ;_i = ((int)(0 + _i + step41))  ) {
_additems((Object)(_i));
 }
};
 };
// sv1 is shown and the busy mark cleared only now, when all rows are placed.
module_comment2.mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// An empty page draws nothing and says so; sv1 is shown and the progress bar hidden just as after a full page.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پیغامی پیدا نشد."),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._sv1.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e69) {
			processBA.setLastException(e69);
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Handles the POST answer, where "Ok" means success. Model 0 draws the new comment, clears the
 * input and spends one credit. Model 1 puts the input text into the label tagged with _strcelid.
 * Model 2 turns that label into a red deleted marker and hides image views whose array tag starts
 * with that id. Model 3 confirms the report, and then _intmodel returns to 0.
 */
public static String  _pfn1_onpoststringoklistener(String _data,String _tag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
BA.IterableList _l = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
String _vimg = "";
try {
if ((_data).equals("Ok")) { 
// _addnewitem reads the body from the input, so it must run before the input is cleared.
if (_intmodel==0) { 
_addnewitem();
module_comment2.mostCurrent._edittxtbody.setText(BA.ObjectToCharSequence(""));
// Credit never goes below 0, and at 0 the hint explains how to earn more.
if (_inthint>0) { 
_inthint = (int) (_inthint-1);
module_comment2.mostCurrent._service_my._db._setting_updatehint(_inthint);
if (_inthint==0) { 
module_comment2.mostCurrent._edittxtbody.setHint("فاقد اعتبار: با مرتب کردن آیات، می تونید اعتبار ارسال پیام به دست بیارید ");
 }else {
module_comment2.mostCurrent._edittxtbody.setHint("اعتبار: "+module_comment2.mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_inthint))+" پیام");
 };
 }else {
module_comment2.mostCurrent._edittxtbody.setHint("فاقد اعتبار: با مرتب کردن آیات، می تونید اعتبار ارسال پیام به دست بیارید ");
 };
 };
// Only the drawn label changes; list1 and the edit and report tags keep the old body.
if (_intmodel==1) { 
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = module_comment2.mostCurrent._sv1.getPanel().GetAllViewsRecursive();
{
final int step15 = 1;
final int limit15 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))  ) {
_p.setObject((android.view.View)(_l.Get(_i)));
// Only plain TextViews are checked, and among them _additems gives the comment id as a tag only to
// the body label.
if ((anywheresoftware.b4a.keywords.Common.GetType(_p.getObject())).equals("android.widget.TextView")) { 
if ((BA.ObjectToString(_p.getTag())).equals(_strcelid)) { 
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.getObject()));
_l4.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._edittxtbody.getText()));
 };
 };
 }
};
// The input is cleared, and _intmodel resets at the end, so the next send is a new comment again.
module_comment2.mostCurrent._edittxtbody.setText(BA.ObjectToCharSequence(""));
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_intmodel==2) { 
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = module_comment2.mostCurrent._sv1.getPanel().GetAllViewsRecursive();
{
final int step26 = 1;
final int limit26 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_p.setObject((android.view.View)(_l.Get(_i)));
if ((anywheresoftware.b4a.keywords.Common.GetType(_p.getObject())).equals("android.widget.TextView")) { 
if ((BA.ObjectToString(_p.getTag())).equals(_strcelid)) { 
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_p.getObject()));
_l4.setText(BA.ObjectToCharSequence("(حذف شده)"));
_l4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// The report and edit buttons carry [Id, Body] and are hidden when Id matches. The avatar's first
// item is "ImgU", so it never matches, and a String tag such as the attack icon's fails the cast
// and is skipped by the inner catch.
if ((anywheresoftware.b4a.keywords.Common.GetType(_p.getObject())).equals("android.widget.ImageView") && (BA.ObjectToString(_p.getTag())).equals("") == false) {
try {
_vimg = BA.ObjectToString(((Object[])_p.getTag())[(int) (0)]);
_img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img1.setObject((android.widget.ImageView)(_p.getObject()));
if ((_vimg).equals(_strcelid)) { 
_img1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
 };
 };
 }
};
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_intmodel==3) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش ثبت شد."),anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_intmodel = (int) (0);
 }else {
// A non-"Ok" answer leaves _intmodel unchanged, so the next send repeats the same action.
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت اطلاعات در سرور ناموفق بود."),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_pfn1_onPostStringOkListener"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Resets process globals when the process starts and creates the three timers, which
 * _activity_create initializes on the first creation.
 */
public static String  _process_globals() throws Exception{
_intgroupid = 0;
_intcompletedme = 0;
_intbanned = 0;
_intlevelme = 0;
_strgtitle = "";
_strgimg = "";
_struname = "";
_strmyid = "";
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_timer3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Shows the search dialog. Its search button clears the list and all paging state. Then, if
 * _vvvvvvv4 of the input is non-empty, it enters search mode with a matching title, hides the
 * paging buttons and loads Next from 0. Otherwise it leaves search mode, restores the title and
 * buttons and reloads Next from _intlastid. The cancel button changes nothing.
 */
public static String  _searchcomments() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inp = null;
int _v = 0;
_inp = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inp.setHint("قسمتی از نام یا متن مورد نظر");
_inp.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_inp.setInputType(_inp.INPUT_TYPE_TEXT);
_v = _inp.Show("","جستجو در پیام ها","بی خیال","","بگرد",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject()));
// the search button is the dialog's negative button
if (_v==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
module_comment2.mostCurrent._sv1.getPanel().RemoveAllViews();
module_comment2.mostCurrent._sv1.setScrollPosition((int) (0));
module_comment2.mostCurrent._list1.Clear();
module_comment2.mostCurrent._listidx.Clear();
_blngofirst = anywheresoftware.b4a.keywords.Common.False;
_blngolast = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.False);
_intitemtop = (int) (0);
_blnback = anywheresoftware.b4a.keywords.Common.False;
// The raw input, not the _vvvvvvv4 result, is what gets sent as the search text.
if ((module_comment2.mostCurrent._sf1._vvvvvvv4(_inp.getInput())).equals("") == false) { 
_strsearch = _inp.getInput();
_blnsearch = anywheresoftware.b4a.keywords.Common.True;
module_comment2.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,module_comment2.mostCurrent._lbltitle,module_comment2.mostCurrent._lbltitle.getHeight(),"جستجوی "+_strsearch,anywheresoftware.b4a.keywords.Common.True)));
module_comment2.mostCurrent._lblfpage.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._lbllpage.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgfpage.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imglpage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_getcommentslist(_strsearch,(int) (0),"Next");
 }else {
module_comment2.mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(module_comment2.mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA,module_comment2.mostCurrent._lbltitle,module_comment2.mostCurrent._lbltitle.getHeight(),_strgtitle,anywheresoftware.b4a.keywords.Common.True)));
_strsearch = "";
_blnsearch = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._lblfpage.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._lbllpage.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._imgfpage.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._imglpage.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Leaving search reloads forward from the saved last id.
_getcommentslist("",_intlastid,"Next");
 };
 };
return "";
}
/**
 * Posts to AddCommentsVer6 (tag post1) with the target id, group, user id, input text and
 * _intmodel, all encoded with code_my._encode. The answer reaches _pfn1_onpoststringoklistener,
 * which hides the progress bar shown here.
 */
public static String  _sendcomment() throws Exception{
module_comment2.mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._post1 = module_comment2.mostCurrent._pfn1.BuildPostQuery(module_comment2.mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/AddCommentsVer6","post1");
module_comment2.mostCurrent._post1.addParametrs("StrPass",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_ADD_PASS"));
module_comment2.mostCurrent._post1.addParametrs("StrId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,_strcelid));
module_comment2.mostCurrent._post1.addParametrs("StrGroupId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intgroupid)));
module_comment2.mostCurrent._post1.addParametrs("StrUserId",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,_strmyid));
// Single quotes are removed from the text before it is encoded.
module_comment2.mostCurrent._post1.addParametrs("StrBody",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,module_comment2.mostCurrent._edittxtbody.getText().replace("'","")));
module_comment2.mostCurrent._post1.addParametrs("StrModel",module_comment2.mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intmodel)));
module_comment2.mostCurrent._post1.executRequestAsString();
return "";
}
/**
 * Leaves the screen. It stops the scroll and post-scroll timers, pauses and releases downloads,
 * shuts pfn1 down and finishes the activity. timer3 is left running as it is.
 */
public static String  _setfinish() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// _activity_create builds the downloader and pfn1 again on the next creation.
module_comment2.mostCurrent._downl1.pauseAllDownload();
module_comment2.mostCurrent._downl1.releas();
module_comment2.mostCurrent._pfn1.shutDown();
module_comment2.mostCurrent._activity.Finish();
return "";
}
/**
 * Runs after a download completes and walks every view in sv1. For each avatar, meaning an array
 * tag starting with "ImgU", it loads the image from the Img folder once the name resolves there
 * and the file exists. Tags that are not arrays are skipped by the inner catch.
 */
public static String  _setimgs() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _p = null;
BA.IterableList _l = null;
int _i = 0;
Object[] _vtag = null;
String _imgn = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imgu = null;
try {
_p = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = module_comment2.mostCurrent._sv1.getPanel().GetAllViewsRecursive();
{
final int step7 = 1;
final int limit7 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_p.setObject((android.view.View)(_l.Get(_i)));
// Only image views with a non-empty tag are examined.
if ((anywheresoftware.b4a.keywords.Common.GetType(_p.getObject())).equals("android.widget.ImageView") && (_p.getTag()).equals("") == false) {
try {
_vtag = new Object[(int) (0)];
{
final int d8 = _vtag.length;
for (int i8 = 0;i8 < d8;i8++) {
_vtag[i8] = new Object();
}
}
;
_vtag = (Object[])(_p.getTag());
if ((_vtag[(int) (0)]).equals((Object)("ImgU"))) { 
_imgn = BA.ObjectToString(_vtag[(int) (2)]);
_imgu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgu.setObject((android.widget.ImageView)(_p.getObject()));
// The same isInImgDir check as in _additems keeps image loads inside the Img folder.
if (isInImgDir(_imgn) && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_imgn)==anywheresoftware.b4a.keywords.Common.True) { 
_imgu.setBitmap(module_comment2.mostCurrent._ariaphotoshp1.RoundCorner(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Img/",_imgn).getObject(),(float) (100)));
 };
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
 };
 };
 }
};
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_SetImgs"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * True only when name, resolved canonically under the internal Img folder, lands directly in that
 * folder. Example: "a.jpg" gives true, while "sub/a.jpg" or "../a.jpg" gives false because the
 * parent is not Img. An IOException while resolving also gives false.
 */
private static boolean isInImgDir(String name) {
try {
// getCanonicalFile resolves "..", "." and symbolic links before the two paths are compared.
java.io.File dir = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "Img").getCanonicalFile();
java.io.File f = new java.io.File(dir, name).getCanonicalFile();
return dir.equals(f.getParentFile());
 } catch (java.io.IOException e) {
return false;
 }
}
/**
 * Lays out the fixed screen from the screen height: the frame image is sized and centred, sv1 is
 * inset into it, and the toolbar, paging, refresh, input and send controls are placed relative to
 * those. It adds the hidden row templates and lbltempbody that _additems measures with. It also
 * stores the input box geometry that _edittxtbody_textchanged uses.
 */
public static String  _setobjects() throws Exception{
try {
// The frame's height comes from _getimgheightbyscreen and its width from _getimgwidth. Everything
// else is placed relative to the frame.
module_comment2.mostCurrent._imgbg.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"frame1.png")));
module_comment2.mostCurrent._imgbg.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",module_comment2.mostCurrent._imgbg.getHeight())));
module_comment2.mostCurrent._imgbg.setTop((int) ((module_comment2.mostCurrent._activity.getHeight()/(double)2)-(module_comment2.mostCurrent._imgbg.getHeight()/(double)2)));
module_comment2.mostCurrent._imgbg.setLeft((int) (module_comment2.mostCurrent._activity.getWidth()/(double)2-module_comment2.mostCurrent._imgbg.getWidth()/(double)2));
module_comment2.mostCurrent._imgbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame1.png",module_comment2.mostCurrent._imgbg.getWidth(),module_comment2.mostCurrent._imgbg.getHeight()).getObject());
// The template views are added at size 0 and hidden; only their sizes and bitmaps are used.
module_comment2.mostCurrent._imgitemttemp.Initialize(mostCurrent.activityBA,"");
module_comment2.mostCurrent._activity.AddView((android.view.View)(module_comment2.mostCurrent._imgitemttemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
module_comment2.mostCurrent._imgitemttemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
module_comment2.mostCurrent._imgitemttemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgitemttemp.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"frame7_t.png")));
module_comment2.mostCurrent._imgitemttemp.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"frame7_t.png",module_comment2.mostCurrent._imgitemttemp.getHeight())));
module_comment2.mostCurrent._imgitemttemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame7_t.png",module_comment2.mostCurrent._imgitemttemp.getWidth(),module_comment2.mostCurrent._imgitemttemp.getHeight()).getObject());
module_comment2.mostCurrent._imgitemmtemp.Initialize(mostCurrent.activityBA,"");
module_comment2.mostCurrent._activity.AddView((android.view.View)(module_comment2.mostCurrent._imgitemmtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
module_comment2.mostCurrent._imgitemmtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
module_comment2.mostCurrent._imgitemmtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgitemmtemp.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"frame7_m.png")));
// The middle and bottom templates take the top template's width so the three frame parts line up.
module_comment2.mostCurrent._imgitemmtemp.setWidth(module_comment2.mostCurrent._imgitemttemp.getWidth());
module_comment2.mostCurrent._imgitemmtemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame7_m.png",module_comment2.mostCurrent._imgitemmtemp.getWidth(),module_comment2.mostCurrent._imgitemmtemp.getHeight()).getObject());
module_comment2.mostCurrent._imgitemdtemp.Initialize(mostCurrent.activityBA,"");
module_comment2.mostCurrent._activity.AddView((android.view.View)(module_comment2.mostCurrent._imgitemdtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
module_comment2.mostCurrent._imgitemdtemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
module_comment2.mostCurrent._imgitemdtemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgitemdtemp.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"frame7_d.png")));
module_comment2.mostCurrent._imgitemdtemp.setWidth(module_comment2.mostCurrent._imgitemttemp.getWidth());
module_comment2.mostCurrent._imgitemdtemp.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame7_d.png",module_comment2.mostCurrent._imgitemdtemp.getWidth(),module_comment2.mostCurrent._imgitemdtemp.getHeight()).getObject());
// sv1 is inset in the frame. Example: a 1600 x 900 frame gives height 1600 - 1600/3.5, about 1142,
// and width 900 - 60 = 840. Its top sits about 181 below the frame top and its left about 34 in.
module_comment2.mostCurrent._sv1.setHeight((int) (module_comment2.mostCurrent._imgbg.getHeight()-(module_comment2.mostCurrent._imgbg.getHeight()/3.5)));
module_comment2.mostCurrent._sv1.setWidth((int) (module_comment2.mostCurrent._imgbg.getWidth()-(module_comment2.mostCurrent._imgbg.getWidth()/15.0)));
module_comment2.mostCurrent._sv1.setTop((int) (module_comment2.mostCurrent._imgbg.getTop()+(module_comment2.mostCurrent._imgbg.getHeight()/8.8)));
module_comment2.mostCurrent._sv1.setLeft((int) (module_comment2.mostCurrent._imgbg.getLeft()+(module_comment2.mostCurrent._imgbg.getWidth()/26.0)));
module_comment2.mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
module_comment2.mostCurrent._imgup.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"up.png")));
module_comment2.mostCurrent._imgup.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"up.png",module_comment2.mostCurrent._imgup.getHeight())));
// The up button sits at sv1's bottom centre, 0.5%y above its edge. The "older" prompt panel sits
// at sv1's top centre, three up buttons wide.
module_comment2.mostCurrent._imgup.setTop((int) (((module_comment2.mostCurrent._sv1.getTop()+module_comment2.mostCurrent._sv1.getHeight())-module_comment2.mostCurrent._imgup.getHeight())-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
module_comment2.mostCurrent._imgup.setLeft((int) (module_comment2.mostCurrent._sv1.getLeft()+((module_comment2.mostCurrent._sv1.getWidth()/(double)2)-(module_comment2.mostCurrent._imgup.getWidth()/(double)2))));
module_comment2.mostCurrent._imgup.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"up.png",module_comment2.mostCurrent._imgup.getWidth(),module_comment2.mostCurrent._imgup.getHeight()).getObject());
module_comment2.mostCurrent._pnlwate.setHeight((int) (module_comment2.mostCurrent._imgup.getHeight()*0.55));
module_comment2.mostCurrent._pnlwate.setWidth((int) (module_comment2.mostCurrent._imgup.getWidth()*3));
module_comment2.mostCurrent._pnlwate.setTop(module_comment2.mostCurrent._sv1.getTop());
module_comment2.mostCurrent._pnlwate.setLeft((int) (module_comment2.mostCurrent._sv1.getLeft()+((module_comment2.mostCurrent._sv1.getWidth()/(double)2)-(module_comment2.mostCurrent._pnlwate.getWidth()/(double)2))));
module_comment2.mostCurrent._lblwate.setHeight(module_comment2.mostCurrent._pnlwate.getHeight());
module_comment2.mostCurrent._lblwate.setWidth(module_comment2.mostCurrent._pnlwate.getWidth());
module_comment2.mostCurrent._lblwate.setTop(module_comment2.mostCurrent._pnlwate.getTop());
module_comment2.mostCurrent._lblwate.setLeft(module_comment2.mostCurrent._pnlwate.getLeft());
module_comment2.mostCurrent._lblwate.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
module_comment2.mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,module_comment2.mostCurrent._lblwate);
// The progress bar is centred over sv1.
module_comment2.mostCurrent._progressbarwate.setLeft((int) (module_comment2.mostCurrent._sv1.getLeft()+(module_comment2.mostCurrent._sv1.getWidth()/(double)2)-(module_comment2.mostCurrent._progressbarwate.getWidth()/(double)2)));
module_comment2.mostCurrent._progressbarwate.setTop((int) (module_comment2.mostCurrent._sv1.getTop()+(module_comment2.mostCurrent._sv1.getHeight()/(double)2)-(module_comment2.mostCurrent._progressbarwate.getHeight()/(double)2)));
module_comment2.mostCurrent._lbltitle.setHeight((int) (module_comment2.mostCurrent._imgbg.getHeight()/(double)12));
module_comment2.mostCurrent._lbltitle.setWidth((int) (module_comment2.mostCurrent._imgbg.getWidth()/(double)3));
module_comment2.mostCurrent._lbltitle.setTop(module_comment2.mostCurrent._imgbg.getTop());
module_comment2.mostCurrent._lbltitle.setLeft((int) (module_comment2.mostCurrent._imgbg.getLeft()+(module_comment2.mostCurrent._imgbg.getWidth()/(double)2)-(module_comment2.mostCurrent._lbltitle.getWidth()/(double)2)));
module_comment2.mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
module_comment2.mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,module_comment2.mostCurrent._lbltitle);
module_comment2.mostCurrent._imggroupbg.setHeight((int) (module_comment2.mostCurrent._lbltitle.getHeight()*0.8));
module_comment2.mostCurrent._imggroupbg.setWidth(module_comment2.mostCurrent._imggroupbg.getHeight());
module_comment2.mostCurrent._imggroupbg.setTop((int) (module_comment2.mostCurrent._lbltitle.getTop()+module_comment2.mostCurrent._lbltitle.getHeight()*0.22));
module_comment2.mostCurrent._imggroupbg.setLeft((int) (module_comment2.mostCurrent._lbltitle.getLeft()+module_comment2.mostCurrent._lbltitle.getWidth()-module_comment2.mostCurrent._imggroupbg.getWidth()*1.05));
module_comment2.mostCurrent._imggroupbg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgu.png",module_comment2.mostCurrent._imggroupbg.getWidth(),module_comment2.mostCurrent._imggroupbg.getHeight()).getObject());
module_comment2.mostCurrent._imggroup.setHeight((int) (module_comment2.mostCurrent._imggroupbg.getHeight()*0.9));
module_comment2.mostCurrent._imggroup.setWidth(module_comment2.mostCurrent._imggroup.getHeight());
module_comment2.mostCurrent._imggroup.setTop((int) (module_comment2.mostCurrent._imggroupbg.getTop()+module_comment2.mostCurrent._imggroupbg.getHeight()/(double)18));
module_comment2.mostCurrent._imggroup.setLeft((int) (module_comment2.mostCurrent._imggroupbg.getLeft()+module_comment2.mostCurrent._imggroupbg.getWidth()/(double)13));
module_comment2.mostCurrent._imgback.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"btn_back.png")));
module_comment2.mostCurrent._imgback.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",module_comment2.mostCurrent._imgback.getHeight())));
module_comment2.mostCurrent._imgback.setTop(module_comment2.mostCurrent._imgbg.getTop());
module_comment2.mostCurrent._imgback.setLeft(module_comment2.mostCurrent._imgbg.getLeft());
module_comment2.mostCurrent._imgback.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_back.png").getObject());
module_comment2.mostCurrent._imgsearch.setHeight(module_comment2.mostCurrent._imgback.getHeight());
module_comment2.mostCurrent._imgsearch.setWidth(module_comment2.mostCurrent._imgback.getWidth());
module_comment2.mostCurrent._imgsearch.setTop(module_comment2.mostCurrent._imgback.getTop());
module_comment2.mostCurrent._imgsearch.setLeft((int) (module_comment2.mostCurrent._imgbg.getLeft()+module_comment2.mostCurrent._imgbg.getWidth()-module_comment2.mostCurrent._imgsearch.getWidth()));
module_comment2.mostCurrent._imgsearch.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_search.png").getObject());
module_comment2.mostCurrent._imgrefresh.setHeight(module_comment2.mostCurrent._imgback.getHeight());
module_comment2.mostCurrent._imgrefresh.setWidth(module_comment2.mostCurrent._imgback.getWidth());
module_comment2.mostCurrent._imgrefresh.setTop((int) ((module_comment2.mostCurrent._imgsearch.getTop()+module_comment2.mostCurrent._imgsearch.getHeight()*0.85)));
module_comment2.mostCurrent._imgrefresh.setLeft((int) ((module_comment2.mostCurrent._imgsearch.getLeft()+module_comment2.mostCurrent._imgsearch.getWidth()*0.47)));
module_comment2.mostCurrent._imgrefresh.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_reload.png",module_comment2.mostCurrent._imgrefresh.getWidth(),module_comment2.mostCurrent._imgrefresh.getHeight()).getObject());
// Refresh starts hidden; scrolling to the newest comment or the last-page jump shows it.
module_comment2.mostCurrent._imgrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._imgfpage.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"first.png")));
module_comment2.mostCurrent._imgfpage.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"first.png",module_comment2.mostCurrent._imgfpage.getHeight())));
module_comment2.mostCurrent._imgfpage.setTop(module_comment2.mostCurrent._imgback.getTop());
// The first-page button is centred between the group image and the search button, shifted left by
// 0.42 of its width. The last-page button is centred between the back button and the title in the
// same way.
module_comment2.mostCurrent._imgfpage.setLeft((int) ((module_comment2.mostCurrent._imggroup.getLeft()+module_comment2.mostCurrent._imggroup.getWidth())+((module_comment2.mostCurrent._imgsearch.getLeft()-(module_comment2.mostCurrent._imggroup.getLeft()+module_comment2.mostCurrent._imggroup.getWidth()))/(double)2)-(module_comment2.mostCurrent._imgfpage.getWidth()*0.42)));
module_comment2.mostCurrent._imgfpage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"first.png",module_comment2.mostCurrent._imgfpage.getWidth(),module_comment2.mostCurrent._imgfpage.getHeight()).getObject());
module_comment2.mostCurrent._lblfpage.setWidth((int) (module_comment2.mostCurrent._imgfpage.getWidth()*0.7));
module_comment2.mostCurrent._lblfpage.setLeft((int) (module_comment2.mostCurrent._imgfpage.getLeft()+module_comment2.mostCurrent._imgfpage.getWidth()/(double)15));
module_comment2.mostCurrent._lblfpage.setHeight(module_comment2.mostCurrent._imgfpage.getHeight());
module_comment2.mostCurrent._lblfpage.setTop((int) (module_comment2.mostCurrent._imgfpage.getTop()-module_comment2.mostCurrent._lblfpage.getHeight()*0.05));
module_comment2.mostCurrent._lblfpage.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
module_comment2.mostCurrent._lblfpage.setTextSize((float) (module_comment2.mostCurrent._lbltitle.getTextSize()-6));
module_comment2.mostCurrent._imglpage.setHeight(module_comment2.mostCurrent._imgfpage.getHeight());
module_comment2.mostCurrent._imglpage.setWidth(module_comment2.mostCurrent._imgfpage.getWidth());
module_comment2.mostCurrent._imglpage.setTop(module_comment2.mostCurrent._imgfpage.getTop());
module_comment2.mostCurrent._imglpage.setLeft((int) ((module_comment2.mostCurrent._imgback.getLeft()+module_comment2.mostCurrent._imgback.getWidth())+((module_comment2.mostCurrent._lbltitle.getLeft()-(module_comment2.mostCurrent._imgback.getLeft()+module_comment2.mostCurrent._imgback.getWidth()))/(double)2)-(module_comment2.mostCurrent._imglpage.getWidth()*0.55)));
module_comment2.mostCurrent._imglpage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"last.png",module_comment2.mostCurrent._imglpage.getWidth(),module_comment2.mostCurrent._imglpage.getHeight()).getObject());
module_comment2.mostCurrent._lbllpage.setWidth(module_comment2.mostCurrent._lblfpage.getWidth());
module_comment2.mostCurrent._lbllpage.setLeft((int) (module_comment2.mostCurrent._imglpage.getLeft()+module_comment2.mostCurrent._imglpage.getWidth()/4.3));
module_comment2.mostCurrent._lbllpage.setHeight(module_comment2.mostCurrent._lblfpage.getHeight());
module_comment2.mostCurrent._lbllpage.setTop(module_comment2.mostCurrent._lblfpage.getTop());
module_comment2.mostCurrent._lbllpage.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_strfont));
module_comment2.mostCurrent._lbllpage.setTextSize(module_comment2.mostCurrent._lblfpage.getTextSize());
module_comment2.mostCurrent._pnltxtbg.setHeight((int) (module_comment2.mostCurrent._imgback.getHeight()*1.2));
module_comment2.mostCurrent._pnltxtbg.setWidth((int) ((module_comment2.mostCurrent._imgitemttemp.getWidth()-(module_comment2.mostCurrent._imgitemttemp.getWidth()/45.0))));
// The input panel sits near the frame bottom, 1.3 panel heights above its lower edge.
module_comment2.mostCurrent._pnltxtbg.setTop((int) (module_comment2.mostCurrent._imgbg.getTop()+(module_comment2.mostCurrent._imgbg.getHeight()-(module_comment2.mostCurrent._pnltxtbg.getHeight()*1.3))));
module_comment2.mostCurrent._pnltxtbg.setLeft((int) (module_comment2.mostCurrent._sv1.getLeft()+(module_comment2.mostCurrent._sv1.getWidth()/(double)2)-(module_comment2.mostCurrent._pnltxtbg.getWidth()/(double)2)));
module_comment2.mostCurrent._edittxtbody.setHeight((int) (module_comment2.mostCurrent._pnltxtbg.getHeight()-(module_comment2.mostCurrent._pnltxtbg.getHeight()/(double)10)));
module_comment2.mostCurrent._edittxtbody.setWidth((int) (module_comment2.mostCurrent._pnltxtbg.getWidth()-(module_comment2.mostCurrent._pnltxtbg.getWidth()/9.5)));
module_comment2.mostCurrent._edittxtbody.setTop((int) ((module_comment2.mostCurrent._pnltxtbg.getTop()+(module_comment2.mostCurrent._pnltxtbg.getHeight()/(double)2))-(module_comment2.mostCurrent._edittxtbody.getHeight()/(double)2)));
// The edit box is right-aligned in its panel with equal side and vertical insets, leaving room on
// the left for the send button.
module_comment2.mostCurrent._edittxtbody.setLeft((int) ((module_comment2.mostCurrent._pnltxtbg.getLeft()+module_comment2.mostCurrent._pnltxtbg.getWidth()-module_comment2.mostCurrent._edittxtbody.getWidth())-((module_comment2.mostCurrent._pnltxtbg.getHeight()-module_comment2.mostCurrent._edittxtbody.getHeight())/(double)2)));
module_comment2.mostCurrent._edittxtbody.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (235),(int) (242),(int) (239)));
module_comment2.mostCurrent._edittxtbody.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
module_comment2.mostCurrent._edittxtbody.setTextSize((float) (module_comment2.mostCurrent._lbltitle.getTextSize()-3));
module_comment2.mostCurrent._imgsend.setHeight((int) (module_comment2.mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,module_comment2.mostCurrent._activity.getHeight(),"send.png")));
module_comment2.mostCurrent._imgsend.setWidth((int) (module_comment2.mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"send.png",module_comment2.mostCurrent._imgsend.getHeight())));
module_comment2.mostCurrent._imgsend.setTop((int) (module_comment2.mostCurrent._edittxtbody.getTop()+module_comment2.mostCurrent._edittxtbody.getHeight()/(double)2-module_comment2.mostCurrent._imgsend.getHeight()/(double)2));
module_comment2.mostCurrent._imgsend.setLeft((int) (module_comment2.mostCurrent._pnltxtbg.getLeft()+module_comment2.mostCurrent._imgsend.getWidth()/(double)10));
module_comment2.mostCurrent._imgsend.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"send.png",module_comment2.mostCurrent._imgsend.getWidth(),module_comment2.mostCurrent._imgsend.getHeight()).getObject());
module_comment2.mostCurrent._lbltempbody.Initialize(mostCurrent.activityBA,"");
// The width is the template width minus 1%x. lblbody copies this width, so measured and drawn text
// wrap alike.
module_comment2.mostCurrent._activity.AddView((android.view.View)(module_comment2.mostCurrent._lbltempbody.getObject()),(int) (0),(int) (0),(int) (module_comment2.mostCurrent._imgitemttemp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7.5),mostCurrent.activityBA));
module_comment2.mostCurrent._lbltempbody.setText(BA.ObjectToCharSequence("متن"));
module_comment2.mostCurrent._lbltempbody.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f1.ttf"));
module_comment2.mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,module_comment2.mostCurrent._lbltempbody);
module_comment2.mostCurrent._lbltempbody.setVisible(anywheresoftware.b4a.keywords.Common.False);
// These values are taken while the box has its laid-out size: the padding around the text, the
// bottom edge that stays fixed as the box grows, and the background panel's margins.
_inttexth1 = (int) (module_comment2.mostCurrent._edittxtbody.getHeight()-module_comment2.mostCurrent._stringutils1.MeasureMultilineTextHeight((android.widget.TextView)(module_comment2.mostCurrent._edittxtbody.getObject()),BA.ObjectToCharSequence(module_comment2.mostCurrent._edittxtbody.getText())));
_inttextbtm = (int) (module_comment2.mostCurrent._edittxtbody.getTop()+module_comment2.mostCurrent._edittxtbody.getHeight());
_intpnlh = (int) (module_comment2.mostCurrent._pnltxtbg.getHeight()-module_comment2.mostCurrent._edittxtbody.getHeight());
_intpnlt = (int) (module_comment2.mostCurrent._edittxtbody.getTop()-module_comment2.mostCurrent._pnltxtbg.getTop());
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_SetObjects"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * Drives paging from the scroll position and ignores changes during a request or while timer1
 * runs. At the top, with older ids left, it shows the "older" prompt, and scrolling past the
 * prompt's height hides it again. At the bottom, with newer ids left, it shows the up button and
 * loads Next from the newest drawn id + 1. Example: a 3000 px panel in a 1000 px sv1 at y 2000
 * gives 3000 >= 3000, so the next page is requested.
 */
public static String  _sv1_scrollchanged(int _y) throws Exception{
try {
if (module_comment2.mostCurrent._progressbarwate.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// listidx element 0 above _intminid means older comments exist.
if (_y==0) { 
if (BA.ObjectToNumber(module_comment2.mostCurrent._listidx.Get((int) (0)))>_intminid) { 
module_comment2.mostCurrent._pnlwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._lblwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_y>module_comment2.mostCurrent._pnlwate.getHeight()) { 
module_comment2.mostCurrent._pnlwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
module_comment2.mostCurrent._lblwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// y plus the visible height reaching the content height means the bottom is in view.
if (_y+module_comment2.mostCurrent._sv1.getHeight()>=module_comment2.mostCurrent._sv1.getPanel().getHeight()) { 
if (BA.ObjectToNumber(module_comment2.mostCurrent._listidx.Get((int) (module_comment2.mostCurrent._listidx.getSize()-1)))<_intmaxid) { 
_blnback = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._imgup.setVisible(anywheresoftware.b4a.keywords.Common.True);
_blngofirst = anywheresoftware.b4a.keywords.Common.False;
_blngolast = anywheresoftware.b4a.keywords.Common.False;
module_comment2.mostCurrent._list1.Clear();
_getcommentslist(_strsearch,(int)(BA.ObjectToNumber(module_comment2.mostCurrent._listidx.Get((int) (module_comment2.mostCurrent._listidx.getSize()-1)))+1),"Next");
 };
 };
// When the newest drawn id equals _intmaxid nothing newer is left, so refresh becomes available.
if ((module_comment2.mostCurrent._listidx.Get((int) (module_comment2.mostCurrent._listidx.getSize()-1))).equals((Object)(_intmaxid))) { 
_imgrefvisibeled(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e36) {
			processBA.setLastException(e36);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",(Object)(BA.ObjectToString(module_comment2.mostCurrent._activity.getTitle())+"_SV1_ScrollChanged"),(Object)(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()));
 };
return "";
}
/**
 * One-shot: ends the scroll lock.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * One-shot: starts the scroll lock and then scrolls to the bottom, so the new row is visible
 * without the scroll handler loading a page.
 */
public static String  _timer2_tick() throws Exception{
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
module_comment2.mostCurrent._sv1.setScrollPosition(module_comment2.mostCurrent._sv1.getPanel().getHeight());
return "";
}
/**
 * One-shot: ends the send cooldown.
 */
public static String  _timer3_tick() throws Exception{
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
