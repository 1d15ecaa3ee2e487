/*
 * Runs the in-app store screen. It shows four key packs that can be bought through the billing
 * library or paid for with earned points, and it adds the keys to the local settings database once
 * a server or store request confirms them. Android lifecycle callbacks become BA events such as
 * activity_create and activity_resume, which reach the underscore-prefixed static subs. Those subs
 * share state through static fields and through views reached via mostCurrent. Every network
 * request goes through the single pfn1 client with a tag from t1 to t5, and every reply comes back
 * to _pfn1_ongetstringoklistener, which dispatches on that tag. A purchase runs getkey, billing
 * setup, the owned-products check, sale, consumption, market validation and finally
 * updatetoserver.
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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each activity instance owns its own BA and views, but the sale flow keeps its progress in static
 * fields. Billing and HTTP callbacks can therefore reach whichever instance is current when they
 * arrive.
 */
public class module_sale extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub below reaches its
	 * views and wrappers through this field, so those subs expect an instance to be current when
	 * they run.
	 */
	public static module_sale mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it true just before it calls
	 * afterFirstLayout, so activity creation runs once per onCreate even though the poll is posted
	 * repeatedly.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the FirstTime flag.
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
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress sub exists. Null means not yet asked, so the
     * lookup happens once, on the first key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, but for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Polls every 500 ms while a pack purchase waits for the owned-products check. It starts disabled
 * and is enabled by the buykey subs.
 */
public static Timer _timer1 = null;
/**
 * Drives the gift-image blink. It changes its own interval between 3000 and 200 ms, and
 * _timer2_tick uses that interval as its state.
 */
public static Timer _timer2 = null;
/**
 * Opens the gate for starting a payment. Only the owned-products billing callback sets it true,
 * and _globals resets it to false for each new instance.
 */
public static boolean _blncheck = false;
/**
 * Product id being bought or consumed ("Key1" to "Key4"). It is compared with billing callbacks
 * and sent to the validation requests.
 */
public static String _strproduct = "";
/**
 * Billing key string returned by the t2 request and used to initialize the billing manager.
 */
public static String _strkey = "";
/**
 * Purchase token. The owned-products loop sets it first, and productconsumed replaces it with
 * purchaseToken from the purchase's JSON.
 */
public static String _strtoken = "";
/**
 * developerPayload read from the t4 validation reply. It is compared with the user id and then
 * sent to the server in updatetoserver.
 */
public static String _strdpayload = "";
/**
 * Access token returned by the t3 request. The "bazar" validation query sends it as the
 * access_token parameter.
 */
public static String _strac = "";
/**
 * Pack chosen by the user, "Key1" to "Key4". _sale and _convertc derive the key count and point
 * cost from it.
 */
public static String _strmodel = "";
/**
 * "BuyKey" or "ConvertCoin", set when a list is drawn, so _imgitem_click knows which list the
 * tapped item belongs to.
 */
public static String _strtype = "";
/**
 * Asset name of the program font, read once in activity_create before any label is given a
 * typeface.
 */
public static String _strfont = "";
/**
 * Current points read from the settings database. In the t1 reply it is instead the point total
 * returned by the server.
 */
public static int _intcoin = 0;
/**
 * Current key count parsed from the settings database before a cap check or before keys are added.
 */
public static int _intkey = 0;
/**
 * Keys in the selected pack: 1 to 4 from strmodel, or the count returned by the server in the t5
 * reply.
 */
public static int _intks = 0;
/**
 * Point cost of the selected pack in the conversion flow, for example 7000 for Key2.
 */
public static int _intcn = 0;
/**
 * purchaseState from the validation reply. _globals sets it to -1 so that no value equals the
 * accepted state 0 before a reply arrives.
 */
public static int _intpurchasestate = 0;
/**
 * Running vertical offset while list items are stacked in the scroll panel. Each list rebuild
 * resets it to 0.
 */
public static int _intitemtop = 0;
/**
 * Purchase time from the validation reply. It is read from purchaseTime, or from
 * purchaseTimeMillis for "jhoobin".
 */
public static long _intpurchasetime = 0L;
/**
 * Set true only when BillingSupported reports subscription support. It is the only condition for
 * requesting the owned products.
 */
public static boolean _bisobillingmanageravailable = false;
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
public module_users2 _module_users2 = null;
public module_avatar _module_avatar = null;
public module_help _module_help = null;
public module_image _module_image = null;
public module_imgmax _module_imgmax = null;
public code_multipartpost _code_multipartpost = null;
public module_gethelp _module_gethelp = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public com.reza.sh.fastnet.Fastnet _pfn1 = null;
public com.reza.sh.fastnet.GetRequestRaper _get1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltshop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbuykey = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconvertc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbuyseke = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtop1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtop2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdown1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdown2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpart1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpart2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgbgtemp1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgitem = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkey = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkeytemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkado0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkado1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgkado2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarwate = null;
public anywheresoftware.b4a.inappbilling3.BillingManager3 _obillingmanager = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _reflector1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first creation builds the process-wide BA and loads the sub table. A later creation
        // instead finishes the earlier instance kept in previousOne, so only one copy of this
        // screen stays alive.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "torsavex.app.quranhefzi",
                    "torsavex.app.quranhefzi.module_sale");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (module_sale).");
                activity.finish();
            }
        }
        // Hooks run before the window is configured. requestFeature must come before
        // setContentView, otherwise Android throws.
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the activity BA that libraries see until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The layout has no size yet. WaitForLayout polls every 5 ms until it has a width, and
        // only then are the BA events raised.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The same runnable is handed to the starter helper. It is posted here directly only when
        // startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A stale instance whose layout finished after a newer instance became current does
        // nothing, so the events are raised only for the live screen.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi",
                    "torsavex.app.quranhefzi.module_sale");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Resets the view id counter before the layout is loaded so that generated view ids
            // start fresh for this instance.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the events go through the shell first, and the activity wrapper is
            // then rebound to the new BA.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_sale", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters. Process globals (timers) come first, through main, then the globals
            // sub creates the view wrappers and resets the fields. activity_create uses all of
            // these, so it must come last.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (module_sale) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Flipped after the event, so FirstTime is true only for the first creation in the
            // process.
            isFirst = false;
            // activity_create may have finished or replaced the activity. Resume is raised only if
            // this instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (module_sale) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and above the options menu is invalidated through reflection so it is
                // rebuilt with any items added during activity_create.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily, so onCreateOptionsMenu must treat null as "no items".
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a click sub exists for it.
            // Reflection keeps the call off the compile-time API, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu wins. Otherwise the items collected by addMenuItem are
        // added. With neither, false is returned and Android shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item marked
                            // addToBar appears in the action bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with BA's culture so that eventName + "_click"
                // matches the lower-case sub names.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home item raises its own event and is always reported as handled. Any
        // other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always true, so the menu is shown whether or not the hook changed it.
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return module_sale.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // A hook that handles the key ends processing with true. The sub lookup below happens only
        // when no hook handled it.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // The back key is raised asynchronously on newer devices
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    // Back on API 18 and above is handled asynchronously and consumed at once. The
                    // posted HandleKeyDelayed finishes the activity if activity_keypress returns
                    // false.
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys raise activity_keypress synchronously. Only a result that runDirectly
                // reports as handled stops the default handling below.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result, which means no value came back, is treated like true and consumes
                // the key-up. Only an explicit false falls through to the default.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the first layout never completed. In that case no pause event is
        // raised and mostCurrent is left as it is.
        if (_activity != null) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (module_sale) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            // UserClosed is isFinishing: true when the activity is closing, false when it is only
            // being hidden.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Clearing this makes pending ResumeMessage and WaitForLayout runnables skip, and it
            // marks that no instance is current.
            mostCurrent = null;
            // A paused but unfinished instance is remembered so that a later onCreate can finish
            // it. A finishing instance is not kept.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so that the next onCreate has no older instance to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until the first layout completes. On the first resume
        // afterFirstLayout raises activity_resume itself, and later resumes post a ResumeMessage.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to BA so that libraries waiting on a request code get them. Only
        // the codes are passed to the hook, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals sub, which creates the view wrappers and resets the per-instance
        // fields before activity_create runs.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. One
            // activity_permissionresult event is raised per permission, with its name and whether
            // it was granted.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure is rethrown unchecked, which stops the activity from being created.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
try {
// The HTTP client is built before any request. _getkey below is the first to use it.
mostCurrent._pfn1.initialize(processBA,"pfn1").Build();
// Loading frmsale binds the layout's views to the wrapper fields that _globals created. Every
// layout step below depends on this.
mostCurrent._activity.LoadLayout("frmsale",mostCurrent.activityBA);
// Timer1 is only initialized here, so it stays disabled until a pack is clicked before the
// owned-products check has finished.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer2.Initialize(processBA,"Timer2",(long) (3000));
// The gift image starts blinking as soon as the screen opens.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The font name must be known before _setobjects, which assigns it to labels.
_strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
// _setobjects creates the hidden measuring views that _buykey sizes its items from, so the order
// of these three calls matters.
_setobjects();
// Starts the asynchronous t2 request for the billing key. Billing setup continues only when its
// reply arrives.
_getkey();
// The purchase list is shown by default.
_buykey();
 } 
       catch (Exception e21) {
			processBA.setLastException(e21);
// Any failure is reported to service_my's SendErr with the activity title plus "_Activity_Create"
// and the exception message. The screen stays open.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_Activity_Create",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back cancels any request still running, stops both timers and finishes the activity. The sub
// always returns false, so every other key falls through to Android's default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._get1.IsInitialized()) { 
mostCurrent._get1.Cancel(anywheresoftware.b4a.keywords.Common.True);};
_settimersfalse();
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
public static String  _billingmanager_billingsupported(boolean _bisubscriptionsupported,String _all) throws Exception{
// Availability is set only from the subscription flag. A false report leaves it false, so the
// owned products are not requested from here.
if (_bisubscriptionsupported) { 
_bisobillingmanageravailable = anywheresoftware.b4a.keywords.Common.True;};
if (_bisobillingmanageravailable) { 
// Asks for the products the user already owns. The answer arrives in
// _billingmanager_ownedproducts.
mostCurrent._obillingmanager.GetOwnedProducts(processBA);};
return "";
}
public static String  _billingmanager_ownedproducts(boolean _bsuccessful,anywheresoftware.b4a.objects.collections.Map _items) throws Exception{
anywheresoftware.b4a.BA.IterableList _lst_items = null;
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _pitem = null;
int _m = 0;
// Set before success is checked, so a failed query still opens the gate for _sale. Only the
// consuming of leftover purchases is skipped.
_blncheck = anywheresoftware.b4a.keywords.Common.True;
if (_bsuccessful) { 
_lst_items = _items.Values();
{
final int step13 = 1;
// The loop limit is size minus 1, so an empty map runs no iterations.
final int limit13 = (int) (_lst_items.getSize()-1);
_m = (int) (0) ;
for (;_m <= limit13 ;_m = _m + step13 ) {
_pitem = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(_lst_items.Get(_m));
// Consume any owned key product so it can be validated and credited
if (_pitem.getProductId().equals("Key1") || _pitem.getProductId().equals("Key2") || _pitem.getProductId().equals("Key3") || _pitem.getProductId().equals("Key4")) { 
// Reads the private mToken field of the purchase object through reflection.
mostCurrent._reflector1.Target = (Object)(_pitem);
mostCurrent._strtoken = BA.ObjectToString(mostCurrent._reflector1.GetField("mToken"));
// The same fields are overwritten on every match. With two owned keys, only the last one's product
// and token remain when the consumption callbacks arrive.
mostCurrent._strproduct = _pitem.getProductId();
// Consuming triggers _billingmanager_productconsumed, which continues the validation for this
// product.
mostCurrent._obillingmanager.ConsumeProduct(processBA,_pitem);
 };
 }
};
 };
return "";
}
public static String  _billingmanager_productconsumed(boolean _bsuccessful,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase) throws Exception{
anywheresoftware.b4a.objects.collections.Map _results = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _str = "";
_jo = new anywheresoftware.b4j.object.JavaObject();
// getOriginalJson is called through JavaObject. The purchase's JSON is parsed, and its
// purchaseToken replaces strtoken.
_jo.setObject((Object)(_purchase));
_str = BA.ObjectToString(_jo.RunMethod("getOriginalJson",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._json.Initialize(_str);
_results = new anywheresoftware.b4a.objects.collections.Map();
_results = mostCurrent._json.NextObject();
mostCurrent._strtoken = BA.ObjectToString(_results.Get((Object)("purchaseToken")));
// Only the product recorded in strproduct continues. A "bazar" build first needs an access token
// (t3), whose reply calls _checkfrommarket. Other markets validate at once.
if (_purchase.getProductId().equals(mostCurrent._strproduct)) { 
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("bazar")) { 
_getac();
 }else {
_checkfrommarket();
 };
 };
return "";
}
public static String  _billingmanager_purchasecompleted(boolean _bsuccessful,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase) throws Exception{
// A successful purchase of the expected product is consumed, which leads to productconsumed and
// validation. A failed purchase only shows a toast that the purchase did not complete.
if (_bsuccessful) { 
if (_purchase.getProductId().equals(mostCurrent._strproduct)) { 
mostCurrent._obillingmanager.ConsumeProduct(processBA,_purchase);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عملیات خرید انجام نشد"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _buykey() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
try {
// The header mentions the maximum of four keys, with the digit converted by covertenglish2persian.
mostCurrent._lblmtitle.setText(BA.ObjectToCharSequence("اینجا می تونی خرید کنی، کلید ببری (با "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"4")+" کلید، همه مراحل بازی به طور کامل باز میشه)"));
// Marks this list so that _imgitem_click routes taps to the buykey subs.
mostCurrent._strtype = "BuyKey";
mostCurrent._lbltshop.setText(BA.ObjectToCharSequence("خرید کلید"));
// Clears the previous list, scrolls back to the top and resets the stacking offset, so switching
// lists never leaves old items.
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Each pack gets its own panel loaded from frmtemplate10. After LoadLayout, imgitem, lbltitle1,
// lbltitle2 and imgkey refer to this panel's views, so the setters below affect this item only.
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._sv1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_intitemtop,mostCurrent._imgbgtemp1.getWidth(),mostCurrent._imgbgtemp1.getHeight());
_p.LoadLayout("frmtemplate10",mostCurrent.activityBA);
// Items are spaced at 1.03 times the template height. With a height of 200 the tops are 0, 206,
// 412 and 618. The scroll panel grows each time and ends at 824.
_intitemtop = (int) (_intitemtop+(mostCurrent._imgbgtemp1.getHeight()*1.03));
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgbgtemp1.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgbgtemp1.getWidth());
mostCurrent._imgitem.setTop((int) (0));
// Centres the item in the scroll view. _setobjects makes sv1 exactly as wide as the template, so
// for a width of 300 the left is 150 − 150 = 0.
mostCurrent._imgitem.setLeft((int) ((mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgbgtemp1.getWidth()/(double)2)));
mostCurrent._imgitem.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k.png",mostCurrent._imgitem.getWidth(),mostCurrent._imgitem.getHeight()).getObject()));
// The price label takes 55% of the height and 73% of the width, starts 38% down, and is
// right-aligned to the item. For a 300×200 item that is 110 high, 219 wide, top 76, left 81.
mostCurrent._lbltitle1.setHeight((int) (mostCurrent._imgitem.getHeight()*0.55));
mostCurrent._lbltitle1.setWidth((int) (mostCurrent._imgitem.getWidth()*0.73));
mostCurrent._lbltitle1.setTop((int) (mostCurrent._imgitem.getTop()+mostCurrent._imgitem.getHeight()*0.38));
mostCurrent._lbltitle1.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-mostCurrent._lbltitle1.getWidth()));
mostCurrent._lbltitle1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle1);
mostCurrent._lbltitle2.setHeight((int) (mostCurrent._imgitem.getHeight()*0.25));
mostCurrent._lbltitle2.setWidth((int) (mostCurrent._imgitem.getWidth()*0.6));
// The discount label sits 7% below the item top, which is 0. Its right edge is inset by a tenth of
// its own width.
mostCurrent._lbltitle2.setTop((int) (mostCurrent._imgitem.getHeight()*0.07));
mostCurrent._lbltitle2.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lbltitle2.getWidth()*1.1));
mostCurrent._lbltitle2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle2);
mostCurrent._imgkey.setHeight(mostCurrent._imgkeytemp.getHeight());
mostCurrent._imgkey.setWidth(mostCurrent._imgkeytemp.getWidth());
// The key picture's bottom extends 2% of its height below the item's bottom edge, and it is
// aligned with the item's left side.
mostCurrent._imgkey.setTop((int) (mostCurrent._imgitem.getTop()+mostCurrent._imgitem.getHeight()-(0.98*mostCurrent._imgkey.getHeight())));
mostCurrent._imgkey.setLeft(mostCurrent._imgitem.getLeft());
// The loop index picks the price text, the discount text and the key picture (store_k1 to
// store_k4) for each pack.
if (_i==1) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"2000")+" تومان"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence("بدون تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k1.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==2) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"3200")+" تومان"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"20")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k2.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==3) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"4200")+" تومان"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"30")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k3.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==4) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"4000")+" تومان"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"50")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k4.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
// The index is stored as the tag. All items share one click event, and the tag is the only way to
// tell them apart.
mostCurrent._imgitem.setTag((Object)(_i));
 }
};
 } 
       catch (Exception e61) {
			processBA.setLastException(e61);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_BuyKey",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _buykey1() throws Exception{
// Without the market app installed, only a toast is shown and nothing is selected.
if (mostCurrent._code_my._checkmarket(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" روی دستگاه شما پیدا نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._strmodel = "Key1";
// Until the owned-products check has finished, timer1 polls and starts the sale later. Once it has
// finished, the sale starts at once.
if (_blncheck==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sale();
 };
 };
return "";
}
public static String  _buykey2() throws Exception{
if (mostCurrent._code_my._checkmarket(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" روی دستگاه شما پیدا نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Same flow as _buykey1. Only the model differs, and _sale derives two keys from it.
mostCurrent._strmodel = "Key2";
if (_blncheck==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sale();
 };
 };
return "";
}
public static String  _buykey3() throws Exception{
if (mostCurrent._code_my._checkmarket(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" روی دستگاه شما پیدا نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Same flow as _buykey1, with the model that _sale maps to three keys.
mostCurrent._strmodel = "Key3";
if (_blncheck==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sale();
 };
 };
return "";
}
public static String  _buykey4() throws Exception{
if (mostCurrent._code_my._checkmarket(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("برنامه "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" روی دستگاه شما پیدا نشد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Same flow as _buykey1, with the model that _sale maps to four keys.
mostCurrent._strmodel = "Key4";
if (_blncheck==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sale();
 };
 };
return "";
}
// Validates the purchase token against the store the app was built for
public static String  _checkfrommarket() throws Exception{
// The three market checks are independent ifs and all use tag t4. A market string matching none of
// them sends no request, and the flow stops there.
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("bazar")) { 
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery("https://pardakht.cafebazaar.ir/devapi/v2/api/validate/torsavex.app.quranhefzi/inapp/"+mostCurrent._strproduct+"/purchases/"+mostCurrent._strtoken,"t4");
// This query adds the access token from the t3 reply as a parameter.
mostCurrent._get1.addParametrs("access_token",mostCurrent._strac);
mostCurrent._get1.executRequesAsString();
 };
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("myket")) { 
// This query carries the product and the token in the query string itself.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery("https://api.myket.ir/IapService.svc/getpurchases?packagename=torsavex.app.quranhefzi&productId="+mostCurrent._strproduct+"&token="+mostCurrent._strtoken,"t4");
mostCurrent._get1.executRequesAsString();
 };
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("jhoobin")) { 
// This market is checked through the app's own server, with each value passed through _encode.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/VersionCheckJhbin","t4");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_PASS_CHECKJHBIN"));
mostCurrent._get1.addParametrs("StrPN",mostCurrent._code_my._encode(mostCurrent.activityBA,"torsavex.app.quranhefzi"));
mostCurrent._get1.addParametrs("StrPdt",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strproduct));
mostCurrent._get1.addParametrs("Strtkn",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strtoken));
mostCurrent._get1.executRequesAsString();
 };
return "";
}
public static String  _convertc() throws Exception{
try {
// Maps the pack to keys and points: Key1 is 1 key for 4000, Key2 is 2 for 7000, Key3 is 3 for
// 9000, Key4 is 4 for 12000. Any other model leaves the previous values.
if ((mostCurrent._strmodel).equals("Key1")) { 
_intks = (int) (1);
_intcn = (int) (4000);
 };
if ((mostCurrent._strmodel).equals("Key2")) { 
_intks = (int) (2);
_intcn = (int) (7000);
 };
if ((mostCurrent._strmodel).equals("Key3")) { 
_intks = (int) (3);
_intcn = (int) (9000);
 };
if ((mostCurrent._strmodel).equals("Key4")) { 
_intks = (int) (4);
_intcn = (int) (12000);
 };
// The stored key count is a string, parsed through Double and truncated to an int.
_intkey = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
// The total may not exceed four keys. With 2 keys, choosing Key3 gives 5 and is refused with a
// message that states the current count.
if ((_intkey+_intks)>4) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای باز شدن همه مراحل بازی، حداکثر به "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(4))+" کلید، احتیاج داری. شما الان "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intkey))+" کلید داری."+anywheresoftware.b4a.keywords.Common.CRLF+"لطفا تعداد کلید جدید رو درست انتخاب کنید"),BA.ObjectToCharSequence("تهیه کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 }else {
// Msgbox2 blocks until the user answers. Only -1, the positive button, continues, and any other
// answer leaves everything unchanged.
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intcn))+" امتیاز ازت کم میشه و "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intks))+" کلید اضافه می شه."+anywheresoftware.b4a.keywords.Common.CRLF+"موافقی؟"),BA.ObjectToCharSequence("تهیه کلید"),"موافقم","بی خیال","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA)) {
case -1: {
_intcoin = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetcn()));
// With too few points, only a message is shown. For example, 6000 points against 7000 for Key2
// stops here.
if (_intcoin<_intcn) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("متاسفانه برای تهیه "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intks))+" کلید، امتیاز کافی نداری."+anywheresoftware.b4a.keywords.Common.CRLF+"لطفا تو بخش های دیگه امتیاز جمع کنید و یا برای خرید کلید اقدام فرمایید"),BA.ObjectToCharSequence("تهیه کلید"),"باشه","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 }else {
// The points are deducted locally before the server call. For example, 9500 points minus 7000 for
// Key2 stores 2500.
mostCurrent._service_my._db._setting_updatecn(BA.NumberToString(_intcoin-_intcn));
// The keys are added only in the t1 reply, and the request is sent only while blnchecknetconnetion
// is true.
if (mostCurrent._code_my._blnchecknetconnetion) { 
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/UsersUpdate3Ver6_9","t1");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_PASS_USERSUPDATE"));
mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.addParametrs("StrDT",mostCurrent._code_my._encode(mostCurrent.activityBA,"0"));
mostCurrent._get1.addParametrs("StrVaje",mostCurrent._code_my._encode(mostCurrent.activityBA,"0"));
// The server is told which pack was converted. Its reply carries the resulting point total.
mostCurrent._get1.addParametrs("StrModel",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strmodel));
mostCurrent._get1.executRequesAsString();
 };
 }
;
 break; }
}
;
 };
 } 
       catch (Exception e52) {
			processBA.setLastException(e52);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ConvertC",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _convertcoin() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
try {
// Same list building as _buykey, but with the points images and prices, and with strtype set so
// that taps go to _convertc.
mostCurrent._lblmtitle.setText(BA.ObjectToCharSequence("اینجا میتونی امتیازتو به کلید تبدیل کنی"));
mostCurrent._strtype = "ConvertCoin";
mostCurrent._lbltshop.setText(BA.ObjectToCharSequence("تبدیل امتیاز"));
mostCurrent._sv1.getPanel().RemoveAllViews();
mostCurrent._sv1.setScrollPosition((int) (0));
_intitemtop = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// The layout and spacing are the same as in _buykey: each panel is stacked at 1.03 times the
// template height.
mostCurrent._sv1.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_intitemtop,mostCurrent._imgbgtemp1.getWidth(),mostCurrent._imgbgtemp1.getHeight());
_p.LoadLayout("frmtemplate10",mostCurrent.activityBA);
_intitemtop = (int) (_intitemtop+(mostCurrent._imgbgtemp1.getHeight()*1.03));
mostCurrent._sv1.getPanel().setHeight(_intitemtop);
mostCurrent._imgitem.setHeight(mostCurrent._imgbgtemp1.getHeight());
mostCurrent._imgitem.setWidth(mostCurrent._imgbgtemp1.getWidth());
mostCurrent._imgitem.setTop((int) (0));
mostCurrent._imgitem.setLeft((int) ((mostCurrent._sv1.getWidth()/(double)2)-(mostCurrent._imgbgtemp1.getWidth()/(double)2)));
mostCurrent._imgitem.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_c.png",mostCurrent._imgitem.getWidth(),mostCurrent._imgitem.getHeight()).getObject()));
mostCurrent._lbltitle1.setHeight((int) (mostCurrent._imgitem.getHeight()*0.55));
mostCurrent._lbltitle1.setWidth((int) (mostCurrent._imgitem.getWidth()*0.73));
mostCurrent._lbltitle1.setTop((int) (mostCurrent._imgitem.getTop()+mostCurrent._imgitem.getHeight()*0.38));
mostCurrent._lbltitle1.setLeft((int) ((mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth())-mostCurrent._lbltitle1.getWidth()));
mostCurrent._lbltitle1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle1);
mostCurrent._lbltitle2.setHeight((int) (mostCurrent._imgitem.getHeight()*0.25));
mostCurrent._lbltitle2.setWidth((int) (mostCurrent._imgitem.getWidth()*0.6));
mostCurrent._lbltitle2.setTop((int) (mostCurrent._imgitem.getHeight()*0.07));
mostCurrent._lbltitle2.setLeft((int) (mostCurrent._imgitem.getLeft()+mostCurrent._imgitem.getWidth()-mostCurrent._lbltitle2.getWidth()*1.1));
mostCurrent._lbltitle2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("f5.ttf"));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltitle2);
mostCurrent._imgkey.setHeight(mostCurrent._imgkeytemp.getHeight());
mostCurrent._imgkey.setWidth(mostCurrent._imgkeytemp.getWidth());
mostCurrent._imgkey.setTop((int) (mostCurrent._imgitem.getTop()+mostCurrent._imgitem.getHeight()-(0.98*mostCurrent._imgkey.getHeight())));
mostCurrent._imgkey.setLeft(mostCurrent._imgitem.getLeft());
if (_i==1) { 
// Shows the same point costs per index that _convertc charges: 4000, 7000, 9000 and 12000.
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"4000")+" امتیاز"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence("بدون تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k1.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==2) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"7000")+" امتیاز"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"20")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k2.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==3) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"9000")+" امتیاز"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"30")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k3.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
if (_i==4) { 
mostCurrent._lbltitle1.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"12000")+" امتیاز"));
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,"50")+"  % تخفیف"));
mostCurrent._imgkey.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_k4.png",mostCurrent._imgkey.getWidth(),mostCurrent._imgkey.getHeight()).getObject()));
 };
// The tag 1 to 4 is turned back into "Key1" to "Key4" by _imgitem_click.
mostCurrent._imgitem.setTag((Object)(_i));
 }
};
 } 
       catch (Exception e61) {
			processBA.setLastException(e61);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ConvertC",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _getac() throws Exception{
// The t3 reply is the access token. The listener stores it in strac and then calls
// _checkfrommarket.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/VersionGetAc","t3");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_PASS_GETAC"));
mostCurrent._get1.executRequesAsString();
return "";
}
public static String  _getkey() throws Exception{
// The t2 reply is the billing key for the current market. It is stored in strkey and used to
// initialize the billing manager.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/VersionGetKVer6","t2");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_PASS_GETKEY"));
// The market name is sent so the server can return the matching key.
mostCurrent._get1.addParametrs("StrMarket",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._code_my._getmarket(mostCurrent.activityBA)));
mostCurrent._get1.executRequesAsString();
return "";
}
public static String  _globals() throws Exception{
// Runs for every new instance, before activity_create, so each screen gets fresh wrappers and a
// reset sale state.
mostCurrent._pfn1 = new com.reza.sh.fastnet.Fastnet();
mostCurrent._get1 = new com.reza.sh.fastnet.GetRequestRaper();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltshop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbuykey = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblconvertc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbuyseke = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgtop1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtop2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdown1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgdown2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpart1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpart2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgbgtemp1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgitem = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgkey = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgkeytemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgkado0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgkado1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgkado2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._progressbarwate = new anywheresoftware.b4a.objects.ProgressBarWrapper();
// Resetting the gate means every new instance repeats the owned-products check before a payment
// can start.
_blncheck = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._strproduct = "";
mostCurrent._strkey = "";
mostCurrent._strtoken = "";
mostCurrent._strdpayload = "";
mostCurrent._strac = "";
mostCurrent._strmodel = "";
mostCurrent._strtype = "";
mostCurrent._strfont = "";
_intcoin = (int) (0);
_intkey = (int) (0);
_intks = (int) (0);
_intcn = (int) (0);
// -1 is never the accepted state 0, so a purchase counts as accepted only after a t4 reply.
_intpurchasestate = (int) (-1);
_intitemtop = (int) (0);
_intpurchasetime = (long) (0);
// A new billing manager is created here. It is initialized only when the t2 reply brings the
// billing key.
mostCurrent._obillingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_bisobillingmanageravailable = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._reflector1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _imgitem_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _s = null;
try {
_s = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender returns the clicked view. The imgitem field points only at the last item loaded, so the
// sender's tag is what identifies the pack.
_s.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((mostCurrent._strtype).equals("BuyKey")) { 
// The tag holds a boxed Integer, so equals with the boxed literal matches the index stored in
// _buykey.
if (_s.getTag().equals((Object)(1))) { 
_buykey1();
 };
if (_s.getTag().equals((Object)(2))) { 
_buykey2();
 };
if (_s.getTag().equals((Object)(3))) { 
_buykey3();
 };
if (_s.getTag().equals((Object)(4))) { 
_buykey4();
 };
 };
// In the conversion list a tap only selects the model and then opens the confirmation in
// _convertc.
if ((mostCurrent._strtype).equals("ConvertCoin")) { 
if (_s.getTag().equals((Object)(1))) { 
mostCurrent._strmodel = "Key1";};
if (_s.getTag().equals((Object)(2))) { 
mostCurrent._strmodel = "Key2";};
if (_s.getTag().equals((Object)(3))) { 
mostCurrent._strmodel = "Key3";};
if (_s.getTag().equals((Object)(4))) { 
mostCurrent._strmodel = "Key4";};
_convertc();
 };
 } 
       catch (Exception e34) {
			processBA.setLastException(e34);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_ImgItem_Click",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _imgkado1_click() throws Exception{
// Only shows a short toast, with no other effect.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" امتیاز هدیه؛ به زودی ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lblbuykey_click() throws Exception{
// Rebuilds the scroll list with the purchase packs.
_buykey();
return "";
}
public static String  _lblbuyseke_click() throws Exception{
// Only shows a short toast, with no other effect.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(" خرید سکه؛ به زودی ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lblconvertc_click() throws Exception{
// Rebuilds the scroll list with the point-conversion packs.
_convertcoin();
return "";
}
public static String  _pfn1_ongetstringoklistener(String _result,String _tag) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
int _r = 0;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
String _str2 = "";
try {
// The t1 reply is either "Err" or the user's new point total from the server.
if ((_tag).equals("t1")) { 
if ((_result).equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت اطلاعات در سرور ناموفق بود."),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The server's total overwrites both stored point fields, and intks keys are added. For example, 1
// key plus a Key2 conversion stores 3.
_intcoin = (int)(Double.parseDouble(_result));
mostCurrent._service_my._db._setting_updatecn(BA.NumberToString(_intcoin));
mostCurrent._service_my._db._setting_updatecn2(BA.NumberToString(_intcoin));
_intkey = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
mostCurrent._service_my._db._setting_updatekeys(BA.NumberToString(_intkey+_intks));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کلیدهای شما افزوده شد"),BA.ObjectToCharSequence("تهیه کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
// main is told to refresh its key display, delayed until it can run. The screen then stops its
// timers and closes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(module_main.getObject()),"RefreshKeys",(Object)(anywheresoftware.b4a.keywords.Common.True));
_settimersfalse();
mostCurrent._activity.Finish();
 };
 };
if ((_tag).equals("t2")) { 
// The t2 reply is the billing key, and it is kept in strkey.
mostCurrent._strkey = _result;
if (mostCurrent._code_my._checkmarket(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// If the market app is missing, a dialog asks whether to open its site. The positive button
// declines, and the negative button returns -2.
_r = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برنامه "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" روی دستگاه شما پیدا نشد"+anywheresoftware.b4a.keywords.Common.CRLF+"میخوای به صفحه نصب "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" منتقل بشی؟"),BA.ObjectToCharSequence("دانلود "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)),"بی خیال","","باشه",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
switch (_r) {
// For -2, a VIEW intent opens the site of the market this build targets. In every case the timers
// stop and the screen closes.
case -2: {
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("bazar")) { 
_i.Initialize("android.intent.action.VIEW","https://cafebazaar.ir");
 };
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("myket")) { 
_i.Initialize("android.intent.action.VIEW","http://myket.ir");
 };
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("jhoobin")) { 
_i.Initialize("android.intent.action.VIEW","http://charkhoneh.ir");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 break; }
}
;
_settimersfalse();
mostCurrent._activity.Finish();
// Returns at once, so the tag checks further down are skipped.
return "";
 }else {
// Initializing with the key starts the BillingManager_ events, beginning with BillingSupported.
mostCurrent._obillingmanager.Initialize(processBA,"BillingManager",mostCurrent._strkey);
mostCurrent._obillingmanager.setDebugLogging(anywheresoftware.b4a.keywords.Common.False);
 };
 };
if ((_tag).equals("t3")) { 
// Keeps the access token and then validates the purchase with the market.
mostCurrent._strac = _result;
_checkfrommarket();
 };
if ((_tag).equals("t4")) { 
// The t4 reply is a JSON object. Its purchaseState and developerPayload are always read.
mostCurrent._json.Initialize(_result);
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
_tempmap.Initialize();
_tempmap = mostCurrent._json.NextObject();
_intpurchasestate = (int)(BA.ObjectToNumber(_tempmap.Get((Object)("purchaseState"))));
mostCurrent._strdpayload = BA.ObjectToString(_tempmap.Get((Object)("developerPayload")));
// This market names the time field purchaseTimeMillis, while the others use purchaseTime.
if ((mostCurrent._code_my._getmarket(mostCurrent.activityBA)).equals("jhoobin") == false) { 
_intpurchasetime = (long)(BA.ObjectToLongNumber(_tempmap.Get((Object)("purchaseTime"))));
 }else {
_intpurchasetime = (long)(BA.ObjectToLongNumber(_tempmap.Get((Object)("purchaseTimeMillis"))));
 };
// Only state 0 is accepted. Any other state shows a message pointing the user to the market to
// follow up on the token.
if (_intpurchasestate==0) { 
// The developer payload must carry this user's id
if ((mostCurrent._strdpayload).equals(mostCurrent._service_my._db._settinggetid())) { 
// The payload matched the id that _sale passed to RequestPayment, so the sale is recorded on the
// server (t5).
_updatetoserver();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("توکن خرید با کاربری شما مغایرت داره. لطفا موضوع رو در قسمت گفتگو با برنامه نویس پیگیری کنید "),BA.ObjectToCharSequence("خرید کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("خرید شما تائید نشد. توکن خرید را از طریق "+mostCurrent._code_my._getmarketname(mostCurrent.activityBA)+" پیگیری کنید"),BA.ObjectToCharSequence("خرید کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 };
 };
// The t5 reply is "Err" or the number of keys the server granted.
if ((_tag).equals("t5")) { 
if ((_result).equals("Err")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت اطلاعات در سرور ناموفق بود."),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The server's count is added to the stored keys. For example, 1 stored key plus a reply of "3"
// stores 4.
_intks = (int)(Double.parseDouble(_result));
_intkey = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
mostCurrent._service_my._db._setting_updatekeys(BA.NumberToString(_intkey+_intks));
_str2 = "کلیدهای شما افزوده شد"+anywheresoftware.b4a.keywords.Common.CRLF+"از خرید شما سپاسگزاریم";
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_str2),BA.ObjectToCharSequence("خرید کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
// main is told to refresh its keys, with False instead of the True used after a conversion.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(module_main.getObject()),"RefreshKeys",(Object)(anywheresoftware.b4a.keywords.Common.False));
_settimersfalse();
mostCurrent._activity.Finish();
 };
 };
 } 
       catch (Exception e100) {
			// An exception, such as a non-numeric reply reaching parseDouble, is reported to
			// SendErr under the listener's name.
			processBA.setLastException(e100);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_pfn1_onGetStringOkListener",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _process_globals() throws Exception{
// The timers belong to the process and are created once. activity_create initializes them with
// this instance's event names.
_timer1 = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _sale() throws Exception{
try {
// The chosen pack becomes the product id that purchasecompleted, productconsumed and the
// validation queries compare against.
mostCurrent._strproduct = mostCurrent._strmodel;
if ((mostCurrent._strmodel).equals("Key1")) { 
_intks = (int) (1);};
if ((mostCurrent._strmodel).equals("Key2")) { 
_intks = (int) (2);};
if ((mostCurrent._strmodel).equals("Key3")) { 
_intks = (int) (3);};
if ((mostCurrent._strmodel).equals("Key4")) { 
_intks = (int) (4);};
// The same four-key cap as in _convertc is checked before the market is asked for a payment.
_intkey = (int)(Double.parseDouble(mostCurrent._service_my._db._settinggetkeys()));
if ((_intkey+_intks)>4) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("برای باز شدن همه مراحل بازی، حداکثر به "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(4))+" کلید، احتیاج داری. شما الان "+mostCurrent._code_my._covertenglish2persian(mostCurrent.activityBA,BA.NumberToString(_intkey))+" کلید داری."+anywheresoftware.b4a.keywords.Common.CRLF+"لطفا تعداد کلید جدید رو درست انتخاب کنید"),BA.ObjectToCharSequence("تهیه کلید"),"خب","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon.png").getObject(),mostCurrent.activityBA);
 }else {
// The user id is passed as the developer payload. The t4 reply must return the same value before
// the sale is recorded.
mostCurrent._obillingmanager.RequestPayment(processBA,mostCurrent._strproduct,"inapp",mostCurrent._service_my._db._settinggetid());
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_Sale",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _setobjects() throws Exception{
try {
// The background panel fills the screen and then receives the repeating bitmap.
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.setTop((int) (0));
mostCurrent._panel1.setLeft((int) (0));
_tiledbackground();
// Each image's height comes from the screen height, and its width follows from that height through
// code_my's helpers.
mostCurrent._imgtop1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_t.png")));
mostCurrent._imgtop1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_t.png",mostCurrent._imgtop1.getHeight())));
mostCurrent._imgtop1.setTop((int) (0));
mostCurrent._imgtop1.setLeft((int) (0));
mostCurrent._imgtop1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_t.png",mostCurrent._imgtop1.getWidth(),mostCurrent._imgtop1.getHeight()).getObject()));
mostCurrent._imgtop2.setHeight(mostCurrent._imgtop1.getHeight());
mostCurrent._imgtop2.setWidth(mostCurrent._imgtop1.getWidth());
mostCurrent._imgtop2.setTop((int) (0));
// The second top image starts where the first ends and reuses its bitmap, so the strip spans twice
// one image's width.
mostCurrent._imgtop2.setLeft(mostCurrent._imgtop1.getWidth());
mostCurrent._imgtop2.setBitmap(mostCurrent._imgtop1.getBitmap());
mostCurrent._imgdown1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_d.png")));
mostCurrent._imgdown1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_d.png",mostCurrent._imgdown1.getHeight())));
// The bottom strip sits flush with the bottom, 100% of the height minus its own height.
mostCurrent._imgdown1.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgdown1.getHeight()));
mostCurrent._imgdown1.setLeft((int) (0));
mostCurrent._imgdown1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_d.png",mostCurrent._imgdown1.getWidth(),mostCurrent._imgdown1.getHeight()).getObject()));
mostCurrent._imgdown2.setHeight(mostCurrent._imgdown1.getHeight());
mostCurrent._imgdown2.setWidth(mostCurrent._imgdown1.getWidth());
mostCurrent._imgdown2.setTop(mostCurrent._imgdown1.getTop());
mostCurrent._imgdown2.setLeft(mostCurrent._imgdown1.getWidth());
mostCurrent._imgdown2.setBitmap(mostCurrent._imgdown1.getBitmap());
mostCurrent._imgpart1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_p1.png")));
mostCurrent._imgpart1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_p1.png",mostCurrent._imgpart1.getHeight())));
// imgpart1 is centred between the top strip and the bottom strip. With a top of 100, a bottom top
// of 1700 and a height of 1000: 100 + 800 − 500 = 400.
mostCurrent._imgpart1.setTop((int) (mostCurrent._imgtop1.getHeight()+((mostCurrent._imgdown1.getTop()-mostCurrent._imgtop1.getHeight())/(double)2)-(mostCurrent._imgpart1.getHeight()/(double)2)));
mostCurrent._imgpart1.setLeft((int) (0));
mostCurrent._imgpart1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_p1.png",mostCurrent._imgpart1.getWidth(),mostCurrent._imgpart1.getHeight()).getObject()));
mostCurrent._imgpart2.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_p2.png")));
mostCurrent._imgpart2.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_p2.png",mostCurrent._imgpart2.getHeight())));
// imgpart2 is vertically centred on imgpart1's centre line.
mostCurrent._imgpart2.setTop((int) (mostCurrent._imgpart1.getTop()+(mostCurrent._imgpart1.getHeight()/(double)2)-(mostCurrent._imgpart2.getHeight()/(double)2)));
// imgpart2 is centred at 40% of the width to the right of imgpart1. With a width of 200, a screen
// of 1080 and its own width of 600: 200 + 352 − 300 = 252.
mostCurrent._imgpart2.setLeft((int) ((mostCurrent._imgpart1.getWidth()+(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._imgpart1.getWidth())*0.4)-(mostCurrent._imgpart2.getWidth()/(double)2)));
mostCurrent._imgpart2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"store_p2.png",mostCurrent._imgpart2.getWidth(),mostCurrent._imgpart2.getHeight()).getObject()));
mostCurrent._lbltshop.setHeight((int) (mostCurrent._imgpart2.getHeight()*0.09));
mostCurrent._lbltshop.setWidth((int) (mostCurrent._imgpart2.getWidth()*0.6));
// The shop title is placed near imgpart2's top, offset by 36% of its own height, and centred
// horizontally.
mostCurrent._lbltshop.setTop((int) (mostCurrent._imgpart2.getTop()+mostCurrent._lbltshop.getHeight()*0.36));
mostCurrent._lbltshop.setLeft((int) ((mostCurrent._imgpart2.getLeft()+mostCurrent._imgpart2.getWidth()/(double)2)-(mostCurrent._lbltshop.getWidth()/(double)2)));
mostCurrent._lbltshop.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lbltshop);
// Hidden template views, used only to measure the item sizes
mostCurrent._imgbgtemp1.Initialize(mostCurrent.activityBA,"");
// The hidden view is added at zero size, then given the item size. Its height and width are read
// later by both list builders.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgbgtemp1.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgbgtemp1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgbgtemp1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgbgtemp1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_k.png")));
mostCurrent._imgbgtemp1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_k.png",mostCurrent._imgbgtemp1.getHeight())));
mostCurrent._imgkeytemp.Initialize(mostCurrent.activityBA,"");
// The second measuring view holds the key picture's size, which is copied onto each item's imgkey.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgkeytemp.getObject()),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._imgkeytemp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgkeytemp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgkeytemp.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"store_k1.png")));
mostCurrent._imgkeytemp.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"store_k1.png",mostCurrent._imgkeytemp.getHeight())));
// The scroll view covers the band from 30.5% to 95% of imgpart2's height. It is exactly one item
// wide, so items fill it.
mostCurrent._sv1.setHeight((int) (mostCurrent._imgpart2.getHeight()*0.645));
mostCurrent._sv1.setWidth(mostCurrent._imgbgtemp1.getWidth());
mostCurrent._sv1.setTop((int) (mostCurrent._imgpart2.getTop()+mostCurrent._imgpart2.getHeight()*0.305));
mostCurrent._sv1.setLeft((int) ((mostCurrent._imgpart2.getLeft()+mostCurrent._imgpart2.getWidth()/(double)2)-(mostCurrent._sv1.getWidth()/(double)2)));
mostCurrent._sv1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblmtitle.setHeight((int) (mostCurrent._imgtop1.getHeight()*0.6));
mostCurrent._lblmtitle.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblmtitle.setTop((int) (0));
mostCurrent._lblmtitle.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))-mostCurrent._lblmtitle.getWidth()));
mostCurrent._lblmtitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblmtitle);
mostCurrent._lblbuykey.setHeight((int) (mostCurrent._imgpart2.getHeight()*0.082));
mostCurrent._lblbuykey.setWidth((int) (mostCurrent._imgpart2.getWidth()*0.32));
mostCurrent._lblbuykey.setTop((int) (mostCurrent._imgpart2.getTop()+mostCurrent._imgpart2.getHeight()*0.32));
// The button-like labels start at 0.2% of the screen width. Their sizes and positions come from
// imgpart2.
mostCurrent._lblbuykey.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.2),mostCurrent.activityBA));
mostCurrent._lblbuykey.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA,mostCurrent._lblbuykey);
mostCurrent._lblconvertc.setHeight(mostCurrent._lblbuykey.getHeight());
mostCurrent._lblconvertc.setWidth(mostCurrent._lblbuykey.getWidth());
mostCurrent._lblconvertc.setTop((int) (mostCurrent._lblbuykey.getTop()+mostCurrent._lblbuykey.getHeight()*2));
mostCurrent._lblconvertc.setLeft(mostCurrent._lblbuykey.getLeft());
mostCurrent._lblconvertc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
// The text size is copied from the buy label after it was fitted, so all three labels use one
// size.
mostCurrent._lblconvertc.setTextSize(mostCurrent._lblbuykey.getTextSize());
mostCurrent._lblbuyseke.setHeight(mostCurrent._lblbuykey.getHeight());
mostCurrent._lblbuyseke.setWidth(mostCurrent._lblbuykey.getWidth());
mostCurrent._lblbuyseke.setTop((int) (mostCurrent._lblconvertc.getTop()+mostCurrent._lblconvertc.getHeight()*1.9));
mostCurrent._lblbuyseke.setLeft(mostCurrent._lblbuykey.getLeft());
mostCurrent._lblbuyseke.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._strfont));
mostCurrent._lblbuyseke.setTextSize(mostCurrent._lblbuykey.getTextSize());
mostCurrent._imgkado0.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"kado0.png")));
mostCurrent._imgkado0.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"kado0.png",mostCurrent._imgkado0.getHeight())));
// The gift box is placed at 55% of the height and centred in the space to the right of imgpart2.
mostCurrent._imgkado0.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA));
mostCurrent._imgkado0.setLeft((int) ((mostCurrent._imgpart2.getLeft()+mostCurrent._imgpart2.getWidth())+((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._imgpart2.getLeft()+mostCurrent._imgpart2.getWidth()))/(double)2)-(mostCurrent._imgkado0.getWidth()/(double)2)));
mostCurrent._imgkado0.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kado0.png",mostCurrent._imgkado0.getWidth(),mostCurrent._imgkado0.getHeight()).getObject()));
mostCurrent._imgkado1.setHeight((int) (mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA,mostCurrent._activity.getHeight(),"kado1.png")));
mostCurrent._imgkado1.setWidth((int) (mostCurrent._code_my._getimgwidth(mostCurrent.activityBA,"kado1.png",mostCurrent._imgkado1.getHeight())));
// The first gift image is raised by 47% of its own height above the box and shifted left of the
// box centre by 40% of its own width.
mostCurrent._imgkado1.setTop((int) (mostCurrent._imgkado0.getTop()-(mostCurrent._imgkado1.getHeight()*0.47)));
mostCurrent._imgkado1.setLeft((int) (mostCurrent._imgkado0.getLeft()+(mostCurrent._imgkado0.getWidth()/(double)2)-(mostCurrent._imgkado1.getWidth()*0.4)));
mostCurrent._imgkado1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kado1.png",mostCurrent._imgkado1.getWidth(),mostCurrent._imgkado1.getHeight()).getObject()));
mostCurrent._imgkado2.setHeight(mostCurrent._imgkado1.getHeight());
mostCurrent._imgkado2.setWidth(mostCurrent._imgkado1.getWidth());
mostCurrent._imgkado2.setTop(mostCurrent._imgkado1.getTop());
// The second gift image lies exactly on the first. _timer2_tick blinks it by toggling its
// visibility.
mostCurrent._imgkado2.setLeft(mostCurrent._imgkado1.getLeft());
mostCurrent._imgkado2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kado2.png",mostCurrent._imgkado2.getWidth(),mostCurrent._imgkado2.getHeight()).getObject()));
// The waiting indicator is centred in the activity and shown only while timer1 polls.
mostCurrent._progressbarwate.setLeft((int) ((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._progressbarwate.getWidth()/(double)2)));
mostCurrent._progressbarwate.setTop((int) ((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._progressbarwate.getHeight()/(double)2)));
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(service_my.getObject()),"SendErr",BA.ObjectToString(mostCurrent._activity.getTitle())+"_SetObjects",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _settimersfalse() throws Exception{
// Both timers stop before the screen closes, so no tick reaches this screen's views afterwards.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _tiledbackground() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg4.png").getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_drawable.getObject());
// Reflection sets the REPEAT tile mode on both axes, so bg4.png repeats across the panel.
_r.RunMethod3("setTileModeXY","REPEAT","android.graphics.Shader$TileMode","REPEAT","android.graphics.Shader$TileMode");
mostCurrent._panel1.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
return "";
}
// Waits until the owned products have been checked before starting the sale
public static String  _timer1_tick() throws Exception{
// The progress bar stays visible while the owned-products check is pending. Once blncheck is true,
// the timer stops and the sale begins.
if (_blncheck==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._progressbarwate.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sale();
 };
return "";
}
// Blinks the gift image
public static String  _timer2_tick() throws Exception{
// The current interval serves as the blink state. The image is shown for 200 ms, then hidden for
// 3000 ms, one cycle every 3.2 seconds.
if (_timer2.getInterval()==3000) { 
mostCurrent._imgkado2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timer2.setInterval((long) (200));
 }else {
_timer2.setInterval((long) (3000));
mostCurrent._imgkado2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _updatetoserver() throws Exception{
// Sends the validated purchase to the server under tag t5. Every field passes through _encode, and
// the server's reply is the number of keys to add.
mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA)+"/SaleAdd","t5");
mostCurrent._get1.addParametrs("StrPass",mostCurrent._code_my._encode(mostCurrent.activityBA,"YOUR_PASS_SALEADD"));
mostCurrent._get1.addParametrs("StrId",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._service_my._db._settinggetid()));
mostCurrent._get1.addParametrs("StrProduct",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strproduct));
mostCurrent._get1.addParametrs("StrDT",mostCurrent._code_my._encode(mostCurrent.activityBA,BA.NumberToString(_intpurchasetime)));
mostCurrent._get1.addParametrs("StrToken",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strtoken));
mostCurrent._get1.addParametrs("StrDPayload",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._strdpayload));
mostCurrent._get1.addParametrs("StrMarket",mostCurrent._code_my._encode(mostCurrent.activityBA,mostCurrent._code_my._getmarket(mostCurrent.activityBA)));
mostCurrent._get1.executRequesAsString();
return "";
}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Runs only if the instance that posted it is still current. A screen paused or
            // replaced in the meantime gets no resume event.
            if (module_sale.mostCurrent != null && module_sale.mostCurrent == activity.get()) {
                module_sale.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (module_sale) Resume **");
                module_sale.processBA.raiseEvent(module_sale.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Back is finished only on an explicit false. Null or true counts as handled, and false
         * for any other key is left to Android.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) module_sale.processBA.raiseEvent2(module_sale.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    module_sale.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The click is raised with the item's title as the sender, using the event name from
            // addMenuItem plus "_click".
            module_sale.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once layout handling has run or no instance is current, so a destroyed screen
            // ends the polling.
            if (!module_sale.afterFirstLayout && module_sale.mostCurrent != null) {
                // Zero width means layout has not happened yet, so the check repeats 5 ms later.
                if (module_sale.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the measured pixel size before the create events
                    // run.
                    module_sale.mostCurrent.layout.getLayoutParams().height = module_sale.mostCurrent.layout.getHeight();
                    module_sale.mostCurrent.layout.getLayoutParams().width = module_sale.mostCurrent.layout.getWidth();
                    module_sale.afterFirstLayout = true;
                    module_sale.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
