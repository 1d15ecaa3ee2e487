/*
 * Shows a scrollable, paged list of users fetched from a server as JSON, one template row per user
 * with avatar, name, coins, speed, rank and a level badge. The Android lifecycle methods at the
 * top create the BA runtime objects and turn each callback into a named event (activity_create,
 * activity_pause and so on) that reaches the static subs below. A request goes out from
 * _getuserslist or _getuserbyid, and the reply arrives in _pfn1_ongetstringoklistener, which
 * parses it into _list1 and calls _additems once per row. Avatars not yet cached are queued on
 * _downl1, and each finished download makes _setimgs repaint the avatars from disk. The static
 * counters _offset, _introwscount, _intitemtop and _intradif carry paging state between calls, and
 * _listsort, _searchusers and _activity_create reset them together before refetching page one.
 */
package torsavex.app.quranhefzi;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.ariaphotoshop.Photoshop;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.reza.sh.fastnet.DonloadInfo;
import com.reza.sh.fastnet.DownloadingRequest;
import com.reza.sh.fastnet.Fastnet;
import com.reza.sh.fastnet.GetRequestRaper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_users2 extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; every static sub
	 * reaches its views through it, so those subs fail with a null pointer while no instance is
	 * current.
	 */
	public static module_users2 mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero root width; onCreate resets it so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; processBA is only built while it is
	 * true, and the value is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object that outlives individual instances; every event and hook in this
	 * class is dispatched through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object built in afterFirstLayout; it is null before that, which is what
	 * onResume tests for.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so two copies of the screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;

public Common __c = null;
/**
 * List mode, read as 1, 2 or 3; it picks the title, the StrId sent to the server, whether rows
 * carry a tap tag, which buttons show and whether paging stops at 100 rows.
 */
public static int _inttype = 0;
/**
 * When non-empty, activity_create fetches this single user instead of a list and scroll paging is
 * turned off; _setfinish, _listsort and _searchusers clear it.
 */
public static String _struserfromcommand = "";
/**
 * Rows in the latest reply; reset to 0 before each request, and scroll paging asks for more only
 * if the last reply had at least 10.
 */
public static int _introwscount = 0;
/**
 * Running total of rows received since the last reset; the next page starts at _offset+1.
 */
public static int _offset = 0;
/**
 * Page size, filled from code_my._getcountlistitem in _globals.
 */
public static int _intitems = 0;
/**
 * Y position for the next row panel, which is also kept as the scroll panel's height.
 */
public static int _intitemtop = 0;
/**
 * Row number shown on each row; it keeps counting across pages and is reset to 0 only with the
 * list.
 */
public static int _intradif = 0;
/**
 * Sort index sent as StrIdx; in mode 2 the values 0, 1 and 2 each select a different title.
 */
public static int _intoldsort = 0;
public static int _intlevel = 0;
/**
 * _strusersid through _strimg hold the tapped row's data, copied from its tag in _imgitem_click
 * and passed on to module_kamin.
 */
public static String _strusersid = "";
public static String _strname = "";
public static String _strspeed = "";
public static String _strimg = "";
public static String _strsearch = "";
public static String _strfont = "";
/**
 * Tells scroll paging whether to resend _strsearch or ask for the unfiltered list.
 */
public static boolean _blnsearch = false;
public Fastnet _pfn1 = null;
public GetRequestRaper _get1 = null;
/**
 * Download queue writing into the Img folder under the internal directory; that folder is what
 * _additems and _setimgs read avatars from.
 */
public DownloadingRequest _downl1 = null;
public stringfunctions _sf1 = null;
public Photoshop _ariaphotoshp1 = null;
public JSONParser _json = null;
public LabelWrapper _lbltitle = null;
public LabelWrapper _lblname = null;
public LabelWrapper _lblcoinu = null;
public LabelWrapper _lblspeedu = null;
public LabelWrapper _lblrotbeu = null;
public LabelWrapper _lblnumber = null;
public List _list1 = null;
/**
 * _imgitem and the labels that follow are rebound by each LoadLayout of frmtemplate1, so they
 * always point at the views of the row most recently added.
 */
public ImageViewWrapper _imgup = null;
public ImageViewWrapper _imgitem = null;
/**
 * Hidden view created in _setobjects whose size and bitmap serve as the template for every row's
 * background.
 */
public ImageViewWrapper _imgitemtemp = null;
public ImageViewWrapper _imgu = null;
public ImageViewWrapper _imgle = null;
public ImageViewWrapper _imgbg = null;
public ImageViewWrapper _imgback = null;
public ImageViewWrapper _imgsort = null;
public ImageViewWrapper _imgsearch = null;
public ScrollViewWrapper _sv1 = null;
public ProgressBarWrapper _progressbarwate = null;
/**
 * Record being filled while parsing; after each Add a fresh instance replaces it, so the list
 * entries do not all share one object.
 */
public class_db._users _tempus = null;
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
public module_kamin _module_kamin = null;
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
public module_avatar _module_avatar = null;
public module_help _module_help = null;
public module_image _module_image = null;
public module_imgmax _module_imgmax = null;
public code_multipartpost _code_multipartpost = null;
public module_gethelp _module_gethelp = null;
/**
 * Calls main's initializeProcessGlobals by reflection; any failure is rethrown wrapped in a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try { 
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      
    }
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_users2");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (module_users2).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	// requestFeature has to run before setContentView below, because Android rejects
        	// window features once content is set.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
   
        mostCurrent = this;
        // Drops the weak link to the previous instance's activityBA; afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well, and the 5 ms layout poll starts here only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured size
	 * into its layout params and runs afterFirstLayout once; it stops early if that already
	 * happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Builds activityBA and the activity wrapper, raises globals and then activity_create with
	 * isFirst, and finally raises activity_resume for the first resume, which onResume skips while
	 * activityBA is still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi", "torsavex.app.quranhefzi.module_users2");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_users2", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must be set up before globals, and globals before activity_create,
        // because _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (module_users2) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; in that case
		// the resume event is skipped for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (module_users2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu, via reflection, now that activity_create has
        // had its chance to add items.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items that are added before the menu exists; onCreateOptionsMenu turns them
	 * into real entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	         if (processBA.subExists("activity_actionbarhomeclick")) {
	             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                 getClass().getMethod("getActionBar").invoke(this), true);
	         }
        } catch(Exception e) {
			e.printStackTrace();
		}
        boolean res = true;
 		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			res = true;
		else if (menuItems == null)
			res = false;
		else {
			for (B4AMenuItem bmi : menuItems) {
				MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
					        // The value 1 is Android's show-as-action-if-room flag, so bar items
					        // appear in the action bar only where space allows.
					        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
		}
		return res; 
	}
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button becomes the activity_actionbarhomeclick event; every other
        // item goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return module_users2.class;
	}
    /**
     * Cached answers to subExists, looked up on the first key event so later presses skip the
     * lookup.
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
			// On API 18 and later, back is posted to run after this callback returns and is always
			// reported as consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
	 * Raises activity_keypress; a null or true result counts as consumed, and a false result for
	 * back finishes the activity.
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
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_users2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent here stops the WaitForLayout and ResumeMessage runnables from
        // acting on a paused instance.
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but only if the instance it was created for is
     * still current when it runs.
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
            BA.LogInfo("** Activity (module_users2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The hook receives only the request and result codes; the intent goes only to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
   /**
    * Raises one activity_permissionresult per permission, pairing its name with whether its grant
    * code is 0, which is Android's granted value.
    */
   public void onRequestPermissionsResult(int requestCode,
       String[] permissions, int[] grantResults) {
      for (int i = 0;i < permissions.length;i++) {
         Object[] o;
         o = new Object[] {permissions[i], grantResults[i] == 0};
         processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
               
      }
   }

/**
 * Loading frmusers2 first binds the named view fields; the helpers, download queue and list are
 * then set up and laid out, and the first page or the single requested user is fetched. Any
 * exception is reported to service_my's SendErr with the title and sub name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
try { 
mostCurrent._activity.LoadLayout("frmusers2",mostCurrent.activityBA);
// These parts, the network client, download queue and list are rebuilt every time.
mostCurrent._tempus.Initialize();
mostCurrent._sf1._initialize(processBA);
mostCurrent._ariaphotoshp1.Initialize(processBA,"");
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Rebuilt on every create, because _setfinish releases the queue and shuts down the client each
// time the screen closes.
mostCurrent._downl1 = mostCurrent._pfn1.buildDownloadQuery(File.getDirInternal()+"/Img",10,1,false,10000);
mostCurrent._list1.Initialize();
// Must be read before _setobjects, which loads this font for the title.
_strfont = code_my._getprogramfont(mostCurrent.activityBA);
_setobjects();
if (_inttype==1) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u062d\u0631\u06cc\u0641 \u0628\u0631\u0627\u06cc \u062a\u06a9"));
 };
if (_inttype==2) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0627\u0645\u062a\u06cc\u0627\u0632)"));
 };
if (_inttype==3) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"));
// Mode 3 shows no sort button.
mostCurrent._imgsort.setVisible(false);
 };
// Clears rows and paging state left from an earlier instance, since these static fields survive
// recreation.
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition(0);
_intitemtop = 0;
mostCurrent._list1.Clear();
if (_struserfromcommand.equals("")) { 
// The first page asks for indexes 0 through _intitems; scroll paging later continues from
// _offset+1.
_getuserslist("",0,_intitems);
 }else {
_getuserbyid();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Back cancels a pending list request, releases downloads and finishes; returning false lets every
 * other key reach the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(true);};
_setfinish();
mostCurrent._activity.Finish();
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
 * Builds one row for _list1 entry _index; paging clears _list1 before each request, so the indexes
 * match the rows of the latest reply.
 */
public static String  _additems(Object _index) throws Exception{
class_db._users _t = null;
PanelWrapper _bg = null;
try { 
_t = (class_db._users)(mostCurrent._list1.Get((int)(BA.ObjectToNumber(_index))));
_bg = new PanelWrapper();
_bg.Initialize(mostCurrent.activityBA,"");
// The panel is added at _intitemtop with the template's height, and loading frmtemplate1 into it
// rebinds _imgitem and the labels to this row's views, which is why all the sizing below follows.
mostCurrent._sv1.getPanel().AddView((View)(_bg.getObject()),0,_intitemtop,mostCurrent._sv1.getWidth(),mostCurrent._imgitemtemp.getHeight());
_bg.LoadLayout("frmtemplate1",mostCurrent.activityBA);
// For example, with a template height of 120 the third row goes at y=240 and the scroll panel
// grows to 360.
_intitemtop = (int) (_intitemtop+mostCurrent._imgitemtemp.getHeight());
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgitemtemp.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgitemtemp.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) (0));
mostCurrent._imgitem.setBitmap(mostCurrent._imgitemtemp.getBitmap());
// The number label is 1/2.8 of the row height and vertically centred; a 140 px row gives a 50 px
// label with its top at 70-26.3, truncated to 43.
mostCurrent._lblnumber.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)2.8));
mostCurrent._lblnumber.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._lblnumber.getHeight()/(double)1.9));
mostCurrent._lblnumber.setWidth(Common.PerXToCurrent((float) (3.6),mostCurrent.activityBA));
// Right-aligned to the row's right edge.
mostCurrent._lblnumber.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lblnumber.getWidth()));
mostCurrent._lblnumber.setTypeface(TypefaceWrapper.LoadFromAssets("f5.ttf"));
code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblnumber);
// The avatar is a square 1/1.24 of the row height, and its left edge sits 1/7.31 of the row width
// in from the right, so a 700 px row puts it at 604.
mostCurrent._imgu.setHeight((int) (mostCurrent._imgitem.getHeight()/(double)1.24));
mostCurrent._imgu.setWidth(mostCurrent._imgu.getHeight());
mostCurrent._imgu.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._imgu.getHeight()/(double)2));
mostCurrent._imgu.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-(mostCurrent._imgitem.getWidth()/(double)7.31)));
mostCurrent._lblname.setHeight((int) (mostCurrent._imgitem.getHeight()*0.45));
mostCurrent._lblname.setTop((int) (mostCurrent._imgitem.getHeight()/(double)2-mostCurrent._lblname.getHeight()*0.52));
mostCurrent._lblname.setWidth((int) (mostCurrent._imgu.getWidth()*2.8));
// The name sits left of the avatar with a gap of a ninth of the avatar's width; the coin, speed
// and rank labels are then chained leftward from it.
mostCurrent._lblname.setLeft((int) (mostCurrent._imgu.getLeft()-mostCurrent._lblname.getWidth()-(mostCurrent._imgu.getWidth()/(double)9.0)));
mostCurrent._lblname.setTypeface(TypefaceWrapper.LoadFromAssets(_strfont));
code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblname);
mostCurrent._lblcoinu.setHeight(mostCurrent._lblname.getHeight());
mostCurrent._lblcoinu.setTop((int) (mostCurrent._lblname.getTop()+mostCurrent._lblcoinu.getHeight()*0.15));
mostCurrent._lblcoinu.setWidth((int) (mostCurrent._imgu.getWidth()*1.4));
mostCurrent._lblcoinu.setLeft((int) (mostCurrent._lblname.getLeft()-mostCurrent._lblcoinu.getWidth()-(mostCurrent._lblcoinu.getWidth()/(double)13.8)));
mostCurrent._lblcoinu.setTypeface(TypefaceWrapper.LoadFromAssets("f5.ttf"));
mostCurrent._lblcoinu.setTextSize((float) (mostCurrent._lblname.getTextSize()-2));
mostCurrent._lblspeedu.setHeight(mostCurrent._lblcoinu.getHeight());
mostCurrent._lblspeedu.setTop(mostCurrent._lblcoinu.getTop());
mostCurrent._lblspeedu.setWidth(mostCurrent._lblcoinu.getWidth());
mostCurrent._lblspeedu.setLeft((int) (mostCurrent._lblcoinu.getLeft()-(mostCurrent._lblcoinu.getWidth()*1.68)));
mostCurrent._lblspeedu.setTypeface(TypefaceWrapper.LoadFromAssets("f5.ttf"));
mostCurrent._lblspeedu.setTextSize(mostCurrent._lblcoinu.getTextSize());
// The badge height comes from the screen height, and its width keeps lb.png's aspect ratio; it is
// placed near the row's left edge, with the rank label right after it.
mostCurrent._imgle.setHeight((int) (code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"lb.png")));
mostCurrent._imgle.setWidth((int) (code_my._getimgwidth(mostCurrent.activityBA,"lb.png",mostCurrent._imgle.getHeight())));
mostCurrent._imgle.setTop((int) (mostCurrent._imgitem.getHeight()/(double)7.6));
mostCurrent._imgle.setLeft((int) (mostCurrent._imgitem.getLeft()+(mostCurrent._imgle.getWidth()/(double)6.5)));
mostCurrent._lblrotbeu.setHeight(mostCurrent._lblcoinu.getHeight());
mostCurrent._lblrotbeu.setTop((int) (mostCurrent._lblcoinu.getTop()-mostCurrent._lblrotbeu.getHeight()*0.05));
mostCurrent._lblrotbeu.setWidth((int) (mostCurrent._lblcoinu.getWidth()/(double)1.9));
mostCurrent._lblrotbeu.setLeft((int) (mostCurrent._imgle.getLeft()+mostCurrent._imgle.getWidth()));
mostCurrent._lblrotbeu.setTypeface(TypefaceWrapper.LoadFromAssets("f5.ttf"));
mostCurrent._lblrotbeu.setTextSize(mostCurrent._lblcoinu.getTextSize());
// Incremented before display, so the first row after a reset shows 1.
_intradif = (int) (_intradif+1);
mostCurrent._lblnumber.setText(BA.ObjectToCharSequence(code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intradif))));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(code_my._covertenglish2persian(mostCurrent.activityBA,code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lblname,mostCurrent._lblname.getHeight(),_t.Name,true))));
mostCurrent._lblcoinu.setText(BA.ObjectToCharSequence(code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_t.Coin))));
mostCurrent._lblrotbeu.setText(BA.ObjectToCharSequence(code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_t.Rotbe))));
if (_t.SumDT>0) { 
// The average SumDT per exercise is rounded and passed as the end value against a start of 0; for
// example, SumDT 45000 over SumVaje 3 gives 15000, formatted with the SS.SSS pattern.
_strspeed = code_my._getfaseledates2(mostCurrent.activityBA,0L,Common.Round(_t.SumDT/(double)_t.SumVaje),"SS.SSS");
mostCurrent._lblspeedu.setText(BA.ObjectToCharSequence(code_my._covertenglish2persian(mostCurrent.activityBA,_strspeed)));
 }else {
// This exact "-:-" text is what _imgitem_click checks to refuse a challenge.
mostCurrent._lblspeedu.setText(BA.ObjectToCharSequence("-:-"));
 };
// An empty Img uses the default picture, an Img for which _sf1._vvvv5(Img,1,6) equals avatar comes
// from the assets, and any other name comes from the Img cache or, if not cached yet, shows the
// default while the file downloads.
if (!(_t.Img).equals("")) { 
if ((mostCurrent._sf1._vvvv5(_t.Img,1,6)).equals("avatar")) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirAssets(),_t.Img).getObject(),100.0F));
 }else {
if (!File.Exists(File.getDirInternal()+"/Img/",_t.Img)) { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirAssets(),"user2.jpg").getObject(),100.0F));
// When this download completes, pfn1_onfiledownloadstatuscompleted triggers _setimgs, which swaps
// the default for the cached file.
mostCurrent._downl1.startDonload("http://files.example/appdata/App_Users/"+_t.Img);
 }else {
try { 
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirInternal()+"/Img/",_t.Img).getObject(),100.0F));
} 
       catch (Exception e47) {
			processBA.setLastException(e47);
// the cached image could not be loaded: show the default one and drop the file
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirAssets(),"user2.jpg").getObject(),100.0F));
File.Delete(File.getDirInternal()+"/Img",_t.Img);
 };
 };
 };
 }else {
mostCurrent._imgu.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirAssets(),"user2.jpg").getObject(),100.0F));
 };
// Levels 1 to 3 each pick a badge image, and a positive CountIq overrides any of them because it
// is checked last.
_intlevel = code_my._getlevel(mostCurrent.activityBA,_t.Completed,_t.Coin);
if (_intlevel==1) { 
mostCurrent._imgle.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"lb.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==2) { 
mostCurrent._imgle.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"ln.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_intlevel==3) { 
mostCurrent._imgle.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"lt.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
if (_t.CountIq>0) { 
mostCurrent._imgle.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"lq.png",mostCurrent._imgle.getWidth(),mostCurrent._imgle.getHeight()).getObject());
 };
mostCurrent._imgle.setVisible(true);
// Only modes 1 and 3 tag the row, in the order id, name, speed text, image, level that
// _imgitem_click reads back.
if (_inttype==1 || _inttype==3) { 
mostCurrent._imgitem.setTag((Object)(new Object[]{(Object)(_t.Id),(Object)(_t.Name),(Object)(mostCurrent._lblspeedu.getText()),(Object)(_t.Img),(Object)(_intlevel)}));
 };
// The leading ImgU marks avatar views for _setimgs; index 1 is the id that _imgu_click opens and
// index 2 the file _setimgs loads.
mostCurrent._imgu.setTag((Object)(new Object[]{(Object)("ImgU"),(Object)(_t.Id),(Object)(_t.Img)}));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_AddItems",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * With true, asks module_main to run GoKamin later, releases downloads and finishes, returning
 * true; with false, it does nothing and returns false.
 */
public static boolean  _exitact(boolean _blnkamin) throws Exception{
boolean _blnres = false;
_blnres = true;
if (_blnkamin) { 
Common.CallSubDelayed(processBA,module_main.getObject(),"GoKamin");
_setfinish();
mostCurrent._activity.Finish();
 }else {
_blnres = false;
 };
return _blnres;
}
/**
 * Requests one user by _struserfromcommand; the progress bar stays visible until the reply handler
 * hides it, and it also blocks search, sort and paging meanwhile.
 */
public static String  _getuserbyid() throws Exception{
mostCurrent._progressbarwate.setVisible(true);
_introwscount = (int) (0);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(code_my._geturl(mostCurrent.activityBA)+"/UserGetByIdVer4","get1");
mostCurrent._get1.addParametrs("StrPass",code_my._encode(mostCurrent.activityBA,"CHANGE_ME_USER_PASS"));
mostCurrent._get1.addParametrs("StrId",_struserfromcommand);
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Requests rows _intfrom to _intto with the given search text and sort index; StrId is the own id
 * from settings in mode 1, 0 in mode 2 and -1 in mode 3, each passed through code_my._encode like
 * the other parameters.
 */
public static String  _getuserslist(String _strsearch2,int _intfrom,int _intto) throws Exception{
String _struserid = "";
_introwscount = (int) (0);
_struserid = "";
if (_inttype==1) { 
_struserid = code_my._encode(mostCurrent.activityBA,service_my._db._settinggetid());}
;
if (_inttype==2) { 
_struserid = code_my._encode(mostCurrent.activityBA,BA.NumberToString(0));}
;
if (_inttype==3) { 
_struserid = code_my._encode(mostCurrent.activityBA,BA.NumberToString(-1));}
;
mostCurrent._progressbarwate.setVisible(true);
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(code_my._geturl(mostCurrent.activityBA)+"/UsersGetList2Ver4","get1");
mostCurrent._get1.addParametrs("StrPass",code_my._encode(mostCurrent.activityBA,"CHANGE_ME_LIST_PASS"));
mostCurrent._get1.addParametrs("StrSearch",code_my._encode(mostCurrent.activityBA,_strsearch2));
mostCurrent._get1.addParametrs("StrId",_struserid);
mostCurrent._get1.addParametrs("StrIdx",code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intoldsort)));
mostCurrent._get1.addParametrs("StrIndexFrom",code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intfrom)));
mostCurrent._get1.addParametrs("StrIndexTo",code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intto)));
mostCurrent._get1.executRequesAsString();
return "";
}
/**
 * Creates fresh wrappers and resets the per-screen counters on every create, but _inttype and
 * _struserfromcommand are left alone because only _process_globals resets them.
 */
public static String  _globals() throws Exception{
mostCurrent._pfn1 = new Fastnet();
mostCurrent._get1 = new GetRequestRaper();
mostCurrent._downl1 = new DownloadingRequest();
mostCurrent._sf1 = new stringfunctions();
mostCurrent._ariaphotoshp1 = new Photoshop();
mostCurrent._json = new JSONParser();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblcoinu = new LabelWrapper();
mostCurrent._lblspeedu = new LabelWrapper();
mostCurrent._lblrotbeu = new LabelWrapper();
mostCurrent._lblnumber = new LabelWrapper();
mostCurrent._list1 = new List();
mostCurrent._imgup = new ImageViewWrapper();
mostCurrent._imgitem = new ImageViewWrapper();
mostCurrent._imgitemtemp = new ImageViewWrapper();
mostCurrent._imgu = new ImageViewWrapper();
mostCurrent._imgle = new ImageViewWrapper();
mostCurrent._imgbg = new ImageViewWrapper();
mostCurrent._imgback = new ImageViewWrapper();
mostCurrent._imgsort = new ImageViewWrapper();
mostCurrent._imgsearch = new ImageViewWrapper();
mostCurrent._sv1 = new ScrollViewWrapper();
_introwscount = (int) (0);
_offset = (int) (0);
_intitems = (int) (0);
_intitemtop = (int) (0);
_intradif = (int) (0);
_intoldsort = (int) (0);
_intlevel = (int) (0);
_intitems = code_my._getcountlistitem(mostCurrent.activityBA);
_strusersid = "";
_strname = "";
_strspeed = "";
_strimg = "";
_strsearch = "";
_strfont = "";
mostCurrent._progressbarwate = new ProgressBarWrapper();
_blnsearch = false;
mostCurrent._tempus = new class_db._users();
return "";
}
/**
 * Releases downloads before finishing, as every static sub does before calling Finish.
 */
public static String  _imgback_click() throws Exception{
_setfinish();
mostCurrent._activity.Finish();
return "";
}
/**
 * Only modes 1 and 3 react; the tapped row's tag is copied into the selection fields, and a
 * missing or malformed tag ends the sub quietly through the inner catch.
 */
public static String  _imgitem_click() throws Exception{
int _res = 0;
Object[] _t = null;
ImageViewWrapper _img = null;
try { 
if (_inttype==1 || _inttype==3) { 
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
try { 
_t = new Object[0];
{
int d0 = _t.length;
for (int i0 = 0;i0 < d0;i0++) {
_t[i0] = new Object();
}
}
;
_t = (Object[])(_img.getTag());
_strusersid = BA.ObjectToString(_t[0]);
_strname = BA.ObjectToString(_t[1]);
_strspeed = BA.ObjectToString(_t[2]);
_strimg = BA.ObjectToString(_t[3]);
_intlevel = (int) (BA.ObjectToNumber(_t[4]));
} 
       catch (Exception e) {
			processBA.setLastException(e);
return "";
 };
// online users: tapping yourself does nothing
if (_inttype==3) { 
if (service_my._db._settinggetid().equals(_strusersid)) { 
return "";
 };
 };
_res = Common.Msgbox2(BA.ObjectToCharSequence("\u062d\u0627\u0641\u0638 \u0642\u0631\u0622\u0646: "+_strname),BA.ObjectToCharSequence("\u062a\u06a9"),"\u062a\u06a9 \u0645\u06cc \u0632\u0646\u0645","","\u0628\u06cc \u062e\u06cc\u0627\u0644",Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
// A confirmed choice is refused with a toast when the user has no recorded speed; otherwise the
// selection is copied into module_kamin's static fields before this screen closes and module_kamin
// starts.
if (_res==DialogResponse.POSITIVE) { 
if ((_strspeed).equals("-:-")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0639\u062a \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0648 \u0646\u0645\u06cc\u0634\u0647 \u0628\u0647\u0634 \u062a\u06a9 \u0632\u062f\n\u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u062a\u0627\u06a9\u0646\u0648\u0646 \u0633\u0648\u0631\u0647 \u0627\u06cc \u0631\u0648 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0645\u0631\u062a\u0628 \u0646\u06a9\u0631\u062f\u0647"),true);
 }else {
module_kamin._strtype = "User";
module_kamin._struid = _strusersid;
module_kamin._strname2 = _strname;
module_kamin._strspeed = _strspeed;
module_kamin._strimg = _strimg;
module_kamin._intlevel2 = _intlevel;
_setfinish();
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(module_kamin.getObject()));
 };
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * A visible progress bar means a request is pending, so search, like sort and paging, waits until
 * it is hidden.
 */
public static String  _imgsearch_click() throws Exception{
if (mostCurrent._progressbarwate.getVisible()==false) { 
_searchusers();
 };
return "";
}
public static String  _imgsort_click() throws Exception{
if (mostCurrent._progressbarwate.getVisible()==false) { 
Common.StartActivity(processBA,(Object)(module_sort.getObject()));
 };
return "";
}
/**
 * Opens module_info for the avatar's user id, stored at tag index 1, when that id is not empty;
 * tag errors are swallowed without a report.
 */
public static String  _imgu_click() throws Exception{
ImageViewWrapper _img = null;
Object[] _t = null;
try { 
_img = new ImageViewWrapper();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
try { 
_t = new Object[0];
{
int d0 = _t.length;
for (int i0 = 0;i0 < d0;i0++) {
_t[i0] = new Object();
}
}
;
_t = (Object[])(_img.getTag());
if (!_t[1].equals("")) { 
module_info._strid = BA.ObjectToString(_t[1]);
Common.StartActivity(processBA,(Object)(module_info.getObject()));
 };
} 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgU_Click",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Jumps to the top and hides the up button, which scroll paging shows again once the bottom is
 * reached.
 */
public static String  _imgup_click() throws Exception{
mostCurrent._sv1.setScrollPosition((int) (0));
mostCurrent._imgup.setVisible(false);
return "";
}
/**
 * Only a changed sort index does anything: it clears all rows and paging state, drops both search
 * and single-user mode, refetches page one and restores the mode's title.
 */
public static String  _listsort(int _value) throws Exception{
try { 
if (_intoldsort!=_value) { 
_intoldsort = _value;
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
_offset = (int) (0);
mostCurrent._list1.Clear();
mostCurrent._imgup.setVisible(false);
_blnsearch = false;
_intradif = (int) (0);
_struserfromcommand = "";
_getuserslist("",(int) (0),_intitems);
if (_inttype==1) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u062d\u0631\u06cc\u0641 \u0628\u0631\u0627\u06cc \u062a\u06a9"));
 };
if (_inttype==2) { 
if (_intoldsort==0) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0627\u0645\u062a\u06cc\u0627\u0632)"));
 };
if (_intoldsort==1) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0633\u0631\u0639\u062a)"));
 };
if (_intoldsort==2) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0631\u062a\u0628\u0647)"));
 };
 };
if (_inttype==3) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"));
mostCurrent._imgsort.setVisible(false);
 };
 };
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ListSort",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Any finished download repaints every avatar that has a cached file, not only the one just
 * downloaded.
 */
public static String  _pfn1_onfiledownloadstatuscompleted(DonloadInfo _donlinfo) throws Exception{
_setimgs();
return "";
}
/**
 * Parses the reply as a JSON array of objects, copies each object's fields into a new record
 * appended to _list1, then adds _offset and draws the new rows; the progress bar is hidden on
 * success and on failure.
 */
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
int _i = 0;
List _klist = null;
Map _tm = null;
try { 
mostCurrent._json.Initialize(_result);
_i = 0;
_klist = new List();
_klist = mostCurrent._json.NextArray();
_tm = new Map();
{
final int step10 = 1;
final int limit10 = (int) (_klist.getSize()-1);
// With an empty array the limit is -1, so the loop body never runs.
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
_tm.setObject((Map.MyMap)(_klist.Get(_i)));
mostCurrent._tempus.Id = BA.ObjectToString(_tm.Get((Object)("Id")));
mostCurrent._tempus.Name = BA.ObjectToString(_tm.Get((Object)("Name")));
mostCurrent._tempus.Coin = (int) (BA.ObjectToNumber(_tm.Get((Object)("Coin"))));
mostCurrent._tempus.Img = BA.ObjectToString(_tm.Get((Object)("Img")));
mostCurrent._tempus.Completed = (int) (BA.ObjectToNumber(_tm.Get((Object)("Completed"))));
mostCurrent._tempus.Rotbe = (int) (BA.ObjectToNumber(_tm.Get((Object)("Rotbe"))));
mostCurrent._tempus.SumDT = (int) (BA.ObjectToNumber(_tm.Get((Object)("SumDT"))));
mostCurrent._tempus.SumVaje = (int) (BA.ObjectToNumber(_tm.Get((Object)("SumVaje"))));
mostCurrent._tempus.CountIq = (int) (BA.ObjectToNumber(_tm.Get((Object)("CountIq"))));
_introwscount = (int) (_introwscount+1);
mostCurrent._list1.Add((Object)(mostCurrent._tempus));
mostCurrent._tempus = new class_db._users();
mostCurrent._tempus.Initialize();
// Lets the UI process pending events between parsed rows.
Common.DoEvents();
 }
};
// For example, a first page of 20 rows makes _offset 20, so the next request asks for 21 to
// 20+_intitems; 15 more rows then make it 35.
_offset = (int) (_offset+_introwscount);
// The toast fires only when nothing at all has arrived since the last reset; an empty later page
// just adds no rows.
if (_offset==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f."),false);
 }else {
{
final int step34 = 1;
final int limit34 = (int) (_introwscount-1);
for (_i = (int) (0); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
_additems((Object)(_i));
 }
};
 };
mostCurrent._progressbarwate.setVisible(false);
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
mostCurrent._progressbarwate.setVisible(false);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Runs once per process, so the mode and the single-user id persist across recreations of the
 * screen.
 */
public static String  _process_globals() throws Exception{
_inttype = 0;
_struserfromcommand = "";
return "";
}
/**
 * Asks for a search term with a mode-specific dialog title, then clears the list and paging state;
 * a term that is not empty after _sf1._vvvvvvv4 starts a filtered fetch, and an empty one
 * refetches the plain list with the mode's title.
 */
public static String  _searchusers() throws Exception{
int _res = 0;
InputDialog _input = null;
_res = 0;
_input = new InputDialog();
_input.setHint("\u0642\u0633\u0645\u062a\u06cc \u0627\u0632 \u0646\u0627\u0645 \u062d\u0627\u0641\u0638 \u0645\u0648\u0631\u062f \u0646\u0638\u0631");
_input.setHintColor(Colors.Gray);
_input.setInputType(_input.INPUT_TYPE_TEXT);
if (_inttype==1) { 
_res = _input.Show("","\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0631\u0627\u06cc \u062a\u06a9","\u0628\u06cc \u062e\u06cc\u0627\u0644","","\u0628\u06af\u0631\u062f",mostCurrent.activityBA,Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());};
if (_inttype==2) { 
_res = _input.Show("","\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0631\u06a9\u0648\u0631\u062f\u0647\u0627","\u0628\u06cc \u062e\u06cc\u0627\u0644","","\u0628\u06af\u0631\u062f",mostCurrent.activityBA,Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());};
if (_inttype==3) { 
_res = _input.Show("","\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646","\u0628\u06cc \u062e\u06cc\u0627\u0644","","\u0628\u06af\u0631\u062f",mostCurrent.activityBA,Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());};
// the negative button is the one that starts the search
if (_res==DialogResponse.NEGATIVE) { 
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
mostCurrent._list1.Clear();
mostCurrent._imgup.setVisible(false);
_offset = (int) (0);
_intradif = (int) (0);
_struserfromcommand = "";
if ((mostCurrent._sf1._vvvvvvv4(_input.getInput())).equals("") == false) { 
_strsearch = _input.getInput();
_blnsearch = true;
_getuserslist(_strsearch,(int) (0),_intitems);
// The title becomes the search prefix plus the term, fitted to the label's height.
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(code_my._fitstrvalue(mostCurrent.activityBA,mostCurrent._lbltitle,mostCurrent._lbltitle.getHeight(),"\u062c\u0633\u062a\u062c\u0648\u06cc " + _strsearch,true)));
 }else {
_blnsearch = false;
_getuserslist("",(int) (0),_intitems);
if (_inttype==1) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u062d\u0631\u06cc\u0641 \u0628\u0631\u0627\u06cc \u062a\u06a9"));
 };
if (_inttype==2) { 
if (_intoldsort==0) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0627\u0645\u062a\u06cc\u0627\u0632)"));
 };
if (_intoldsort==1) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0633\u0631\u0639\u062a)"));
 };
if (_intoldsort==2) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u0631\u06a9\u0648\u0631\u062f\u0647\u0627 (\u0631\u062a\u0628\u0647)"));
 };
 };
if (_inttype==3) { 
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646"));
 };
 };
 };
return "";
}
/**
 * Pauses and releases all downloads, shuts down the network client and clears single-user mode;
 * _activity_create rebuilds the client and queue next time.
 */
public static String  _setfinish() throws Exception{
mostCurrent._downl1.pauseAllDownload();
mostCurrent._downl1.releas();
mostCurrent._pfn1.shutDown();
_struserfromcommand = "";
return "";
}
/**
 * Walks every view under the scroll panel and reloads each avatar whose cached file now exists; a
 * view whose tag is not an ImgU array is skipped, and errors on one view are swallowed so the rest
 * are still done.
 */
public static String  _setimgs() throws Exception{
ConcreteViewWrapper _v = null;
Object[] _t = null;
String _name = "";
ImageViewWrapper _img = null;
try { 
_v = new ConcreteViewWrapper();
{
BA.IterableList group2 = mostCurrent._sv1.getPanel().GetAllViewsRecursive();
int groupLen2 = group2.getSize()
;int index2 = 0;
;

for (; index2 < groupLen2;index2++){
_v.setObject((View)(group2.Get(index2)));
if ((Common.GetType(_v.getObject())).equals("android.widget.ImageView") && (_v.getTag()).equals("") == false) { 
try { 
_t = new Object[0];
{
int d0 = _t.length;
for (int i0 = 0;i0 < d0;i0++) {
_t[i0] = new Object();
}
}
;
_t = (Object[])(_v.getTag());
// only the avatar views carry the "ImgU" tag
if (_t[0].equals("ImgU")) { 
_name = "";
_name = BA.ObjectToString(_t[2]);
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_v.getObject()));
if (File.Exists(File.getDirInternal()+"/Img/",_name)) { 
_img.setBitmap(mostCurrent._ariaphotoshp1.RoundCorner(Common.LoadBitmap(File.getDirInternal()+"/Img/",_name).getObject(),100.0F));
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
       catch (Exception e21) {
			processBA.setLastException(e21);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetImgs",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Sizes everything from the screen: frame1 is centred, the hidden row template gets frame2's
 * scaled size, and the scroll view, up button, progress bar, title and buttons are placed relative
 * to the frame.
 */
public static String  _setobjects() throws Exception{
try { 
mostCurrent._imgbg.setHeight((int) (code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame1.png")));
mostCurrent._imgbg.setWidth((int) (code_my._getimgwidth(mostCurrent.activityBA,"frame1.png",mostCurrent._imgbg.getHeight())));
mostCurrent._imgbg.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._imgbg.getHeight()/(double)2));
mostCurrent._imgbg.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._imgbg.getWidth()/(double)2));
mostCurrent._imgbg.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"frame1.png",mostCurrent._imgbg.getWidth(),mostCurrent._imgbg.getHeight()).getObject());
mostCurrent._imgitemtemp.Initialize(mostCurrent.activityBA,"");
// Added at zero size and hidden; it only provides the template's size and bitmap.
mostCurrent._activity.AddView((View)(mostCurrent._imgitemtemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgitemtemp.setGravity(Gravity.FILL);
mostCurrent._imgitemtemp.setVisible(false);
mostCurrent._imgitemtemp.setHeight((int) (code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"frame2.png")));
mostCurrent._imgitemtemp.setWidth((int) (code_my._getimgwidth(mostCurrent.activityBA,"frame2.png",mostCurrent._imgitemtemp.getHeight())));
mostCurrent._imgitemtemp.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"frame2.png",mostCurrent._imgitemtemp.getWidth(),mostCurrent._imgitemtemp.getHeight()).getObject());
// The scroll view fills 5/6 of the frame's height and 14/15 of its width; a 600x900 frame gives
// 560x750, offset 24 px from the left and 102 px from the top.
mostCurrent._sv1.setHeight((int) (mostCurrent._imgbg.getHeight()-mostCurrent._imgbg.getHeight()/(double)6));
mostCurrent._sv1.setWidth((int) (mostCurrent._imgbg.getWidth()-mostCurrent._imgbg.getWidth()/(double)15));
mostCurrent._sv1.setTop((int) (mostCurrent._imgbg.getTop()+(mostCurrent._imgbg.getHeight()/(double)8.8)));
mostCurrent._sv1.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)25)));
mostCurrent._sv1.getPanel().setColor(Colors.Transparent);
mostCurrent._imgup.setHeight((int) (code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"up.png")));
mostCurrent._imgup.setWidth((int) (code_my._getimgwidth(mostCurrent.activityBA,"up.png",mostCurrent._imgup.getHeight())));
// Bottom-centred inside the scroll view, half a percent of screen height above its bottom edge.
mostCurrent._imgup.setTop((int) (mostCurrent._sv1.getTop()+mostCurrent._sv1.getHeight()-mostCurrent._imgup.getHeight()-Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._imgup.setLeft((int) (mostCurrent._sv1.getLeft()+((mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgup.getWidth()/(double)2))));
mostCurrent._imgup.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"up.png",mostCurrent._imgup.getWidth(),mostCurrent._imgup.getHeight()).getObject());
mostCurrent._progressbarwate.setLeft((int) (mostCurrent._sv1.getLeft()+(mostCurrent._sv1.getWidth()/(double)2-mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) (mostCurrent._sv1.getTop()+(mostCurrent._sv1.getHeight()/(double)2-mostCurrent._progressbarwate.getHeight()/(double)2)));
mostCurrent._lbltitle.setHeight((int) (mostCurrent._imgbg.getHeight()/(double)12));
mostCurrent._lbltitle.setWidth((int) (mostCurrent._imgbg.getWidth()/(double)3));
mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
mostCurrent._lbltitle.setLeft((int) (mostCurrent._imgbg.getLeft()+(mostCurrent._imgbg.getWidth()/(double)2)-mostCurrent._lbltitle.getWidth()/(double)2));
mostCurrent._lbltitle.setTypeface(TypefaceWrapper.LoadFromAssets(_strfont));
code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle);
mostCurrent._imgback.setHeight((int) (code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"btn_back.png")));
mostCurrent._imgback.setWidth((int) (code_my._getimgwidth(mostCurrent.activityBA,"btn_back.png",mostCurrent._imgback.getHeight())));
mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
mostCurrent._imgback.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btn_back.png",mostCurrent._imgback.getWidth(),mostCurrent._imgback.getHeight()).getObject());
mostCurrent._imgsearch.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgsearch.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgsearch.setTop(mostCurrent._imgback.getTop());
mostCurrent._imgsearch.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-mostCurrent._imgsearch.getWidth()));
mostCurrent._imgsearch.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btn_search.png",mostCurrent._imgsearch.getWidth(),mostCurrent._imgsearch.getHeight()).getObject());
mostCurrent._imgsort.setHeight(mostCurrent._imgback.getHeight());
mostCurrent._imgsort.setWidth(mostCurrent._imgback.getWidth());
mostCurrent._imgsort.setTop(mostCurrent._imgback.getTop());
// Sort sits two button widths from the frame's right edge, left of search; mode 2 hides search and
// moves sort into its place.
mostCurrent._imgsort.setLeft((int) (mostCurrent._imgbg.getLeft()+mostCurrent._imgbg.getWidth()-(mostCurrent._imgsort.getWidth()*2)));
mostCurrent._imgsort.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"btn_menu.png",mostCurrent._imgsort.getWidth(),mostCurrent._imgsort.getHeight()).getObject());
if (_inttype==2) { 
mostCurrent._imgsearch.setVisible(false);
mostCurrent._imgsort.setLeft(mostCurrent._imgsearch.getLeft());
 };
 } 
       catch (Exception e74) {
			processBA.setLastException(e74);
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _sv1_scrollchanged(int _position) throws Exception{
try { 
// load the next page once the list is scrolled to its bottom
if (mostCurrent._progressbarwate.getVisible()==false && (_struserfromcommand).equals("") && (_inttype!=2 || _offset<100)) { 
// The bottom is reached when the visible height plus the position covers the panel; for example,
// 750 + 1250 >= 2000.
if (mostCurrent._sv1.getHeight()+_position>=mostCurrent._sv1.getPanel().getHeight()) { 
mostCurrent._imgup.setVisible(true);
// _list1 holds only the latest page, because _additems indexes it from 0 for each reply.
mostCurrent._list1.Clear();
// A reply with fewer than 10 rows counts as the last page, so further scrolling requests nothing.
if (_introwscount>=10) { 
if (_blnsearch==false) { 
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
Common.CallSubDelayed3(processBA,service_my.getObject(),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SV1_ScrollChanged",Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
}
