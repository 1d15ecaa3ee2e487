/*
 * Shows a paged list of events fetched from a server as framed items in a scroll view, with a
 * search dialog and load-on-scroll paging. The lifecycle methods create the shared BA context,
 * wait for the first layout, and then raise globals and activity_create. activity_create lays out
 * the screen through _setobjects and asks for the first page through _geteventslist. The HTTP
 * reply arrives in _pfn1_ongetstringoklistener, which parses the JSON rows into _list1 and passes
 * each index to _additems, which stacks an item at _intitemtop. Scrolling to the end or searching
 * clears _list1 and requests more rows, with _offset, _introwscount, _strsearch and _blnsearch
 * carrying the paging state; every static handler reaches views through mostCurrent.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.reza.sh.fastnet.Fastnet;
import com.reza.sh.fastnet.GetRequestRaper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class module_events
        extends Activity
        implements B4AActivity {
    /**
     * The instance that is running now. Static handlers reach all views and helpers through it;
     * onPause sets it to null and onCreate and onResume set it again.
     */
    public static module_events mostCurrent;
    /**
     * Set in onPause only when the activity is not finishing, so that a later onCreate can finish
     * that stale instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
     * false.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised; it picks between building processBA
     * and finishing a previous instance in onCreate.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Number of rows in the latest response, reset to 0 by each request. Scroll paging asks for
     * more only when this reached 10, so a shorter page is treated as the last.
     */
    public static int _introwscount = 0;
    /**
     * Running count of rows received since the list was last reset; it gives the start index of
     * the next page and, when still 0 after a reply, triggers the no-results toast.
     */
    public static int _offset = 0;
    /**
     * Page size read from _code_my._getcountlistitem in activity_create and used as the span of
     * every request.
     */
    public static int _intitems = 0;
    /**
     * Y position for the next item panel; after each item it also becomes the scroll panel height.
     */
    public static int _intitemtop = 0;
    /**
     * Measured height of the body text of the item being drawn, used for the middle frame, the
     * body label and the panel height.
     */
    public static int _intbodyh = 0;
    /**
     * Search term kept so that scroll paging repeats the same query while _blnsearch is true.
     */
    public static String _strsearch = "";
    public static String _strfont = "";
    public static boolean _blnsearch = false;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Process-wide BA context, built once in onCreate on the first creation and reused by later
     * instances.
     */
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public Common __c = null;
    public Fastnet _pfn1 = null;
    public GetRequestRaper _get1 = null;
    public StringUtils _stringutils1 = null;
    public stringfunctions _sf1 = null;
    public JSONParser _json = null;
    public LabelWrapper _lbltitle = null;
    public LabelWrapper _lbldate = null;
    public LabelWrapper _lblbody = null;
    /**
     * Hidden label used only to measure body text height and to supply the text size for each
     * item's body label.
     */
    public LabelWrapper _lbltempbody = null;
    /**
     * Holds only the rows of the current page; it is cleared before every request so that indices
     * 0 to _introwscount - 1 line up with the rows just received.
     */
    public List _list1 = null;
    public ImageViewWrapper _imgbg = null;
    public ImageViewWrapper _imgup = null;
    public ImageViewWrapper _imgsearch = null;
    public ImageViewWrapper _imgback = null;
    /**
     * These three hidden template images hold the size and bitmap of an item's top, middle and
     * bottom frames, which _additems copies to each item's views.
     */
    public ImageViewWrapper _imgitemttemp = null;
    public ImageViewWrapper _imgitemmtemp = null;
    public ImageViewWrapper _imgitemdtemp = null;
    public ImageViewWrapper _imgitemt = null;
    public ImageViewWrapper _imgitemm = null;
    public ImageViewWrapper _imgitemd = null;
    public ScrollViewWrapper _sv1 = null;
    public ProgressBarWrapper _progressbarwate = null;
    /**
     * Row object being filled by the response parser; it is replaced by a new one after each row
     * is added so that list entries never share an object.
     */
    public class_db._events _tempev = null;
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
    BALayout layout;
    /**
     * Caches whether activity_keypress and activity_keyup subs exist, looked up on the first key
     * event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Menu items collected through addMenuItem before the options menu is built.
     */
    ArrayList<B4AMenuItem> menuItems;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The first creation builds processBA, loads the event subs and sets the device scale;
        // later creations reuse processBA and finish any earlier instance still alive.
        if (isFirst)
        {
            processBA = new BA(getApplicationContext(), null, null, "torsavex.app.quranhefzi",
                    "torsavex.app.quranhefzi.module_events");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null)
        {
            Activity previous = previousOne.get();
            // The stale instance is finished only when it is a different object from this one.
            if (previous != null && previous != this)
            {
                BA.LogInfo("Killing previous instance (module_events).");
                previous.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        // The no-title feature must be requested before setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the old activity context until afterFirstLayout creates a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when the starter helper returns true is the layout polling posted here; otherwise
        // waitForLayout is handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true))
        {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout()
    {
        // Another instance may have become current while the layout was pending; this stale one
        // then does nothing.
        if (this != mostCurrent)
        {
            return;
        }
        activityBA = new BA(this, layout, processBA, "torsavex.app.quranhefzi",
                "torsavex.app.quranhefzi.module_events");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarting view ids at 0 gives views of this instance the same ids on each creation.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the framework's SHELL and CREATE events are raised first, and the activity
        // wrapper is rebound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA))
        {
            if (isFirst)
            {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "torsavex.app.quranhefzi.module_events", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the app's main class run before this screen's globals, and both
        // before activity_create, which depends on the objects that globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (module_events) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after activity_create has seen the true value once.
        isFirst = false;
        if (this == mostCurrent)
        {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_events) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // On API 11 and later the options menu is rebuilt by reflection so that menu items
            // added during activity_create are shown.
            if (Build.VERSION.SDK_INT >= 11)
            {
                try
                {
                    Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item)
    {
        // The list is created lazily, so it stays null when no item is ever added.
        if (menuItems == null)
        {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try
        {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists to handle it.
            if (processBA.subExists("activity_actionbarhomeclick"))
            {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A hook that handles menu creation takes over; otherwise the menu is built from
        // menuItems. With neither, false is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] { menu }))
        {
            created = true;
        }
        else if (menuItems != null)
        {
            for (B4AMenuItem item : menuItems)
            {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null)
                {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11)
                {
                    try
                    {
                        if (item.addToBar)
                        {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item
                            // on the action bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Event names are lower-cased with the framework culture so that the click event
                // matches the lower-case sub names.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;
        // The home button raises activity_actionbarhomeclick; any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home)
        {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] { menu });
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
        {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;
        // A hook that returns true consumes the key, and the method returns true without any other
        // handling.
        if (!processBA.runHook("onkeydown", this, new Object[] { keyCode, event }))
        {
            if (onKeySubExist == null)
            {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist)
            {
                // On API 18 and later the back key is reported as handled at once and its keypress
                // event is posted to run after this call returns; finishing, if any, happens then.
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18)
                {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys raise activity_keypress directly; when the sub does not consume the
                // key, default handling follows.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[] { keyCode, event }))
        {
            handled = true;
        }
        else
        {
            if (onKeyUpSubExist == null)
            {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist)
            {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result (no value returned) or true consumes the key; only an explicit
                // false lets default handling run.
                if (result == null || result)
                {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] { intent });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
        {
            return;
        }
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (module_events) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that delayed work such as ResumeMessage and WaitForLayout sees that no
        // instance is active.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
        {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means the first layout is still pending, and afterFirstLayout raises
        // the resume event instead; otherwise the resume event is posted to run after onResume
        // returns.
        if (activityBA != null)
        {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // The result is passed to processBA first, and only the request and result codes go to the
        // hook.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[] { requestCode, resultCode });
    }

    private static void initializeGlobals()
    {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // One activity_permissionresult event is raised per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the second argument is true for granted
        // permissions.
        for (int index = 0; index < permissions.length; index++)
        {
            Object[] args = { permissions[index], grantResults[index] == 0 };
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals()
    {
        try
        {
            // Calls the static initializeProcessGlobals of the package's main class by reflection;
            // any failure, including a missing class or method, is rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean firstTime)
            throws Exception
    {
        try
        {
            // The layout is loaded first so that the views set up below exist; _setobjects then
            // sizes them and must run before the item count and the first request.
            mostCurrent._activity.LoadLayout("frmevents", mostCurrent.activityBA);
            // The template event and _sf1 that _globals has just made are set up on every creation.
            mostCurrent._tempev.Initialize();
            mostCurrent._sf1._initialize(processBA);
            mostCurrent._pfn1.initialize(processBA, "pfn1").Build();
            mostCurrent._list1.Initialize();
            _strfont = mostCurrent._code_my._getprogramfont(mostCurrent.activityBA);
            _setobjects();
            _intitems = mostCurrent._code_my._getcountlistitem(mostCurrent.activityBA);
            // The list, scroll position and item top are reset before the first request, so the
            // first page is drawn from y = 0.
            mostCurrent._sv1.getPanel().RemoveAllViews();
            mostCurrent._sv1.setScrollPosition(0);
            _intitemtop = 0;
            mostCurrent._list1.Clear();
            // The first request asks for indices 0 to _intitems with no search term, so with a
            // page size of 10 the server is asked for 0 to 10.
            _geteventslist("", 0, _intitems);
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            // Failures are not rethrown; the error message is sent to service_my's SendErr, tagged
            // with the activity title and this method's name.
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_Activity_Create", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static boolean _activity_keypress(int keyCode)
            throws Exception
    {
        // Back cancels a pending request if one was built, closes the screen and asks module_main
        // to run ActRefresh once it gets the chance.
        if (keyCode == Common.KeyCodes.KEYCODE_BACK)
        {
            if (mostCurrent._get1.IsInitialized()) {
                mostCurrent._get1.Cancel(true);
            }
            mostCurrent._activity.Finish();
            Common.CallSubDelayed(processBA, mostCurrent._module_main.getObject(), "ActRefresh");
        }
        // Returning false leaves the key unconsumed, so HandleKeyDelayed.runDirectly also treats
        // it as unhandled.
        return false;
    }

    public static String _activity_pause(boolean userClosed)
            throws Exception
    {
        return "";
    }

    public static String _activity_resume()
            throws Exception
    {
        return "";
    }

    public static String _additems(Object index)
            throws Exception
    {
        try
        {
            // The index is a position in _list1, which holds only the current page.
            class_db._events item = (class_db._events)mostCurrent._list1.Get((int)BA.ObjectToNumber(index));
            // Only the first row of each page updates the timestamp files, using that row's server
            // time.
            if (index.equals(Integer.valueOf(0))) {
                _checkfiles((long)Double.parseDouble(item.DateNow));
            }
            // The body is measured on the hidden template label with a newline and space added, so
            // the measured height is one line more than the body alone.
            _intbodyh = mostCurrent._stringutils1.MeasureMultilineTextHeight(mostCurrent._lbltempbody.getObject(), BA.ObjectToCharSequence(item.Body + "\n "));
            PanelWrapper itemPanel = new PanelWrapper();
            itemPanel.Initialize(mostCurrent.activityBA, "");
            // The panel height is top frame + body + bottom frame + 0.5% of the screen height; for
            // example 60 + 200 + 40 + 8 = 308 pixels, placed at _intitemtop.
            mostCurrent._sv1.getPanel().AddView(itemPanel.getObject(), 0, _intitemtop, mostCurrent._sv1.getWidth(), mostCurrent._imgitemttemp.getHeight() + _intbodyh + mostCurrent._imgitemdtemp.getHeight() + Common.PerYToCurrent(0.5F, mostCurrent.activityBA));
            // The sizing below works on _imgitemt, _imgitemm, _imgitemd, _lbldate and _lblbody
            // right after frmtemplate6 is loaded into the new panel, so each call styles the item
            // it has just added.
            itemPanel.LoadLayout("frmtemplate6", mostCurrent.activityBA);
            mostCurrent._imgitemt.setHeight(mostCurrent._imgitemttemp.getHeight());
            mostCurrent._imgitemt.setWidth(mostCurrent._imgitemttemp.getWidth());
            mostCurrent._imgitemt.setTop(0);
            // The top frame is centred horizontally in the scroll view; the middle and bottom
            // frames copy its left edge so that all three line up.
            mostCurrent._imgitemt.setLeft((int)((mostCurrent._sv1.getWidth() - mostCurrent._imgitemt.getWidth()) / 2.0D));
            mostCurrent._imgitemt.setBitmap(mostCurrent._imgitemttemp.getBitmap());
            mostCurrent._imgitemm.setHeight(_intbodyh);
            mostCurrent._imgitemm.setWidth(mostCurrent._imgitemmtemp.getWidth());
            mostCurrent._imgitemm.setTop(mostCurrent._imgitemt.getTop() + mostCurrent._imgitemt.getHeight());
            mostCurrent._imgitemm.setLeft(mostCurrent._imgitemt.getLeft());
            mostCurrent._imgitemm.setBitmap(mostCurrent._imgitemmtemp.getBitmap());
            mostCurrent._imgitemd.setHeight(mostCurrent._imgitemdtemp.getHeight());
            mostCurrent._imgitemd.setWidth(mostCurrent._imgitemdtemp.getWidth());
            mostCurrent._imgitemd.setTop(mostCurrent._imgitemt.getTop() + mostCurrent._imgitemt.getHeight() + _intbodyh);
            mostCurrent._imgitemd.setLeft(mostCurrent._imgitemt.getLeft());
            mostCurrent._imgitemd.setBitmap(mostCurrent._imgitemdtemp.getBitmap());
            // Advances by the same amount as the panel height above, so the next item starts just
            // below this one; in the example it moves from 0 to 308.
            _intitemtop = _intitemtop + mostCurrent._imgitemttemp.getHeight() + _intbodyh + mostCurrent._imgitemdtemp.getHeight() + Common.PerYToCurrent(0.5F, mostCurrent.activityBA);
            // Growing the inner panel to the new total height makes the new item scrollable and is
            // what the scroll-end check compares against.
            mostCurrent._sv1.getPanel().setHeight(_intitemtop);
            // The date label is 1/1.6 of the top frame height and 1/3 of its width; with a frame
            // 60 high, the label is 37 high and its top is 30 - 37/2.7 = 16.
            mostCurrent._lbldate.setHeight((int)(mostCurrent._imgitemt.getHeight() / 1.6D));
            mostCurrent._lbldate.setWidth((int)(mostCurrent._imgitemt.getWidth() / 3.0D));
            mostCurrent._lbldate.setTop((int)(mostCurrent._imgitemt.getTop() + mostCurrent._imgitemt.getHeight() / 2.0D - mostCurrent._lbldate.getHeight() / 2.7D));
            // The date label's right edge sits one tenth of its width in from the right edge of
            // the top frame.
            mostCurrent._lbldate.setLeft((int)(mostCurrent._imgitemt.getLeft() + mostCurrent._imgitemt.getWidth() - mostCurrent._lbldate.getWidth() * 1.1D));
            mostCurrent._lbldate.setTypeface(TypefaceWrapper.LoadFromAssets("f5.ttf"));
            mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA, mostCurrent._lbldate);
            mostCurrent._lblbody.setTop(mostCurrent._imgitemm.getTop());
            // The body label takes the template label's width and text size and is centred over
            // the middle frame.
            mostCurrent._lblbody.setLeft((int)(mostCurrent._imgitemm.getLeft() + (mostCurrent._imgitemm.getWidth() - mostCurrent._lbltempbody.getWidth()) / 2.0D));
            mostCurrent._lblbody.setWidth(mostCurrent._lbltempbody.getWidth());
            mostCurrent._lblbody.setHeight(_intbodyh);
            mostCurrent._lblbody.setTypeface(TypefaceWrapper.LoadFromAssets("f1.ttf"));
            mostCurrent._lblbody.setTextSize(mostCurrent._lbltempbody.getTextSize());
            // The date text is built by _code_my._getfaseledates from the event time and the
            // server time, both in milliseconds as stored by the response parser.
            mostCurrent._lbldate.setText(BA.ObjectToCharSequence(mostCurrent._code_my._getfaseledates(mostCurrent.activityBA, (long)Double.parseDouble(item.DateL), (long)Double.parseDouble(item.DateNow))));
            // Model values 1 to 5 select green, dark red, purple, near-black and brown body text;
            // any other value keeps the layout's colour.
            if (item.Model == 1) {
                mostCurrent._lblbody.setTextColor(Common.Colors.RGB(24, 97, 2));
            }
            if (item.Model == 2) {
                mostCurrent._lblbody.setTextColor(Common.Colors.RGB(143, 1, 1));
            }
            if (item.Model == 3) {
                mostCurrent._lblbody.setTextColor(Common.Colors.RGB(129, 2, 137));
            }
            if (item.Model == 4) {
                mostCurrent._lblbody.setTextColor(Common.Colors.RGB(22, 22, 22));
            }
            if (item.Model == 5) {
                mostCurrent._lblbody.setTextColor(Common.Colors.RGB(113, 75, 1));
            }
            mostCurrent._lblbody.setText(BA.ObjectToCharSequence(item.Body));
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_AddItems", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static String _checkfiles(long dateNow)
            throws Exception
    {
        try
        {
            File.TextWriterWrapper writer = new File.TextWriterWrapper();
            // txtfirst.txt is written only when it is missing, so it keeps the first server time
            // ever recorded.
            if (!Common.File.Exists(Common.File.getDirInternal(), "/txtfirst.txt")) {
                writer.Initialize(Common.File.OpenOutput(Common.File.getDirInternal(), "/txtfirst.txt", true).getObject());
                writer.WriteLine(BA.NumberToString(dateNow));
                writer.Close();
            }
            // txtnow.txt is deleted before being opened in append mode, so it ends up holding only
            // the latest time.
            if (Common.File.Exists(Common.File.getDirInternal(), "/txtnow.txt")) {
                Common.File.Delete(Common.File.getDirInternal(), "/txtnow.txt");
            }
            writer.Initialize(Common.File.OpenOutput(Common.File.getDirInternal(), "/txtnow.txt", true).getObject());
            writer.WriteLine(BA.NumberToString(dateNow));
            writer.Close();
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_CheckFiles", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static String _geteventslist(String search, int indexFrom, int indexTo)
            throws Exception
    {
        // The visible progress bar marks a request in progress; the search button and the scroll
        // handler do nothing while it is shown, and the response handler hides it.
        mostCurrent._progressbarwate.setVisible(true);
        _introwscount = 0;
        // The request is tagged "get1" and runs on _pfn1, so its reply arrives in
        // _pfn1_ongetstringoklistener; _get1 is replaced on every call, which is the request that
        // back cancels.
        mostCurrent._get1 = mostCurrent._pfn1.BuildGetQuery(mostCurrent._code_my._geturl(mostCurrent.activityBA) + "/EventsGetListVer4", "get1");
        // Every parameter value is passed through _code_my._encode before sending, including the
        // user id from service_my's database and the index range.
        mostCurrent._get1.addParametrs("StrPass", mostCurrent._code_my._encode(mostCurrent.activityBA, "YOUR_STR_PASS"));
        mostCurrent._get1.addParametrs("StrSearch", mostCurrent._code_my._encode(mostCurrent.activityBA, search));
        mostCurrent._get1.addParametrs("StrUId", mostCurrent._code_my._encode(mostCurrent.activityBA, mostCurrent._service_my._db._settinggetid()));
        mostCurrent._get1.addParametrs("StrIndexFrom", mostCurrent._code_my._encode(mostCurrent.activityBA, BA.NumberToString(indexFrom)));
        mostCurrent._get1.addParametrs("StrIndexTo", mostCurrent._code_my._encode(mostCurrent.activityBA, BA.NumberToString(indexTo)));
        mostCurrent._get1.executRequesAsString();
        return "";
    }

    public static String _globals()
            throws Exception
    {
        // Called through the globals event in afterFirstLayout before activity_create; it gives
        // each new instance fresh objects and resets all paging state.
        mostCurrent._pfn1 = new Fastnet();
        mostCurrent._get1 = new GetRequestRaper();
        mostCurrent._stringutils1 = new StringUtils();
        mostCurrent._sf1 = new stringfunctions();
        mostCurrent._json = new JSONParser();
        mostCurrent._lbltitle = new LabelWrapper();
        mostCurrent._lbldate = new LabelWrapper();
        mostCurrent._lblbody = new LabelWrapper();
        mostCurrent._lbltempbody = new LabelWrapper();
        mostCurrent._list1 = new List();
        mostCurrent._imgbg = new ImageViewWrapper();
        mostCurrent._imgup = new ImageViewWrapper();
        mostCurrent._imgsearch = new ImageViewWrapper();
        mostCurrent._imgback = new ImageViewWrapper();
        mostCurrent._imgitemttemp = new ImageViewWrapper();
        mostCurrent._imgitemmtemp = new ImageViewWrapper();
        mostCurrent._imgitemdtemp = new ImageViewWrapper();
        mostCurrent._imgitemt = new ImageViewWrapper();
        mostCurrent._imgitemm = new ImageViewWrapper();
        mostCurrent._imgitemd = new ImageViewWrapper();
        mostCurrent._sv1 = new ScrollViewWrapper();
        _introwscount = 0;
        _offset = 0;
        _intitems = 0;
        _intitemtop = 0;
        _intbodyh = 0;
        _strsearch = "";
        _strfont = "";
        mostCurrent._progressbarwate = new ProgressBarWrapper();
        _blnsearch = false;
        mostCurrent._tempev = new class_db._events();
        return "";
    }

    public static String _imgback_click()
            throws Exception
    {
        // Same as the back key: close the screen and ask module_main to run ActRefresh.
        mostCurrent._activity.Finish();
        Common.CallSubDelayed(processBA, mostCurrent._module_main.getObject(), "ActRefresh");
        return "";
    }

    public static String _imgsearch_click()
            throws Exception
    {
        // Ignored while a request is in progress, so a search cannot start before the previous
        // reply is drawn.
        if (!mostCurrent._progressbarwate.getVisible()) {
            _searchevents();
        }
        return "";
    }

    public static String _imgup_click()
            throws Exception
    {
        // Jumps back to the top and hides the up button until the next time the list is scrolled
        // to its end.
        mostCurrent._sv1.setScrollPosition(0);
        mostCurrent._imgup.setVisible(false);
        return "";
    }

    public static String _pfn1_ongetstringoklistener(String response, String tag)
            throws Exception
    {
        try
        {
            // The reply is a JSON array of objects with Id, DateL, DateNow, Body and Model fields.
            mostCurrent._json.Initialize(response);
            BA.IterableList rows = mostCurrent._json.NextArray();
            Map row = new Map();
            int rowCount = rows.getSize();
            int i = 0;
            while (i < rowCount)
            {
                row.setObject((Map.MyMap)rows.Get(i));
                mostCurrent._tempev.Id = BA.ObjectToString(row.Get("Id"));
                // Both date fields are expected as yyyy-MM-dd, one separator character and
                // HH:mm:ss; characters 0-10 and 11-19 are parsed into milliseconds. A shorter
                // value throws, which stops the loop and goes to the catch block.
                DateTime.setDateFormat("yyyy-MM-dd");
                DateTime.setTimeFormat("HH:mm:ss");
                String dateText = BA.ObjectToString(row.Get("DateL"));
                long dateMillis = DateTime.DateTimeParse(dateText.substring(0, 10), dateText.substring(11, 19));
                mostCurrent._tempev.DateL = BA.NumberToString(dateMillis);
                dateText = BA.ObjectToString(row.Get("DateNow"));
                dateMillis = DateTime.DateTimeParse(dateText.substring(0, 10), dateText.substring(11, 19));
                mostCurrent._tempev.DateNow = BA.NumberToString(dateMillis);
                mostCurrent._tempev.Body = BA.ObjectToString(row.Get("Body"));
                mostCurrent._tempev.Model = (int)BA.ObjectToNumber(row.Get("Model"));
                _introwscount += 1;
                // The filled row goes into _list1 and _tempev is replaced by a new initialized
                // object, so the next row does not overwrite this one.
                mostCurrent._list1.Add(mostCurrent._tempev);
                mostCurrent._tempev = new class_db._events();
                mostCurrent._tempev.Initialize();
                // DoEvents lets queued UI messages run between rows while a large reply is parsed.
                Common.DoEvents();
                i += 1;
            }
            _offset += _introwscount;
            // _offset stays 0 only when nothing at all has arrived since the last reset, and only
            // then is the no-results toast shown; an empty later page draws nothing.
            if (_offset == 0)
            {
                Common.ToastMessageShow(BA.ObjectToCharSequence("موردی پیدا نشد."), false);
            }
            else
            {
                int lastIndex = _introwscount - 1;
                i = 0;
                // Items are drawn by index 0 to _introwscount - 1, which matches the rows just
                // added to the cleared _list1.
                while (i <= lastIndex)
                {
                    _additems(Integer.valueOf(i));
                    i += 1;
                }
            }
            mostCurrent._progressbarwate.setVisible(false);
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            // The progress bar is hidden on failure too, otherwise search and scroll paging would
            // stay blocked.
            mostCurrent._progressbarwate.setVisible(false);
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_pfn1_onGetStringOkListener", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static String _process_globals()
            throws Exception
    {
        return "";
    }

    public static String _searchevents()
            throws Exception
    {
        // A text input dialog with a hint, an icon from the assets and two buttons; Show blocks
        // until it is closed.
        InputDialog dialog = new InputDialog();
        dialog.setHint("قسمتی از رویداد مورد نظر");
        dialog.setHintColor(Common.Colors.Gray);
        dialog.setInputType(dialog.INPUT_TYPE_TEXT);
        int result = dialog.Show("", "جستجو در رویدادها", "بی خیال", "", "بگرد", mostCurrent.activityBA, Common.LoadBitmap(Common.File.getDirAssets(), "icon.png").getObject());
        // the negative button is the one that starts the search
        if (result == Common.DialogResponse.NEGATIVE)
        {
            // Starting a search resets the list, scroll position, item top, up button and _offset,
            // as in activity_create.
            mostCurrent._sv1.getPanel().RemoveAllViews();
            mostCurrent._sv1.setScrollPosition(0);
            _intitemtop = 0;
            mostCurrent._list1.Clear();
            mostCurrent._imgup.setVisible(false);
            _offset = 0;
            // When _sf1._vvvvvvv4 of the input is not empty, the term is stored for paging and
            // shown in the title; otherwise search mode ends and the title goes back to the plain
            // list title.
            if (!mostCurrent._sf1._vvvvvvv4(dialog.getInput()).equals(""))
            {
                _strsearch = dialog.getInput();
                _blnsearch = true;
                mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._code_my._fitstrvalue(mostCurrent.activityBA, mostCurrent._lbltitle, mostCurrent._lbltitle.getHeight(), "جستجوی " + _strsearch, true)));
                _geteventslist(_strsearch, 0, _intitems);
            }
            else
            {
                _blnsearch = false;
                mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("رویدادها"));
                _geteventslist("", 0, _intitems);
            }
        }
        return "";
    }

    public static String _setobjects()
            throws Exception
    {
        try
        {
            // The background frame is sized from the screen height with the image's aspect ratio
            // by _code_my helpers and centred in the activity; every other view is placed relative
            // to it.
            mostCurrent._imgbg.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "frame1.png"));
            mostCurrent._imgbg.setWidth((int)mostCurrent._code_my._getimgwidth(mostCurrent.activityBA, "frame1.png", mostCurrent._imgbg.getHeight()));
            mostCurrent._imgbg.setTop((int)(mostCurrent._activity.getHeight() / 2.0D - mostCurrent._imgbg.getHeight() / 2.0D));
            mostCurrent._imgbg.setLeft((int)(mostCurrent._activity.getWidth() / 2.0D - mostCurrent._imgbg.getWidth() / 2.0D));
            mostCurrent._imgbg.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "frame1.png", mostCurrent._imgbg.getWidth(), mostCurrent._imgbg.getHeight()).getObject());
            // The three hidden template images are added at size zero and only hold the sizes and
            // bitmaps that every item copies. Gravity.FILL stretches each bitmap to the
            // view.
            mostCurrent._imgitemttemp.Initialize(mostCurrent.activityBA, "");
            mostCurrent._activity.AddView(mostCurrent._imgitemttemp.getObject(), 0, 0, 0, 0);
            mostCurrent._imgitemttemp.setGravity(Common.Gravity.FILL);
            mostCurrent._imgitemttemp.setVisible(false);
            mostCurrent._imgitemttemp.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "frame8.png"));
            mostCurrent._imgitemttemp.setWidth((int)mostCurrent._code_my._getimgwidth(mostCurrent.activityBA, "frame8.png", mostCurrent._imgitemttemp.getHeight()));
            mostCurrent._imgitemttemp.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "frame8.png", mostCurrent._imgitemttemp.getWidth(), mostCurrent._imgitemttemp.getHeight()).getObject());
            mostCurrent._imgitemmtemp.Initialize(mostCurrent.activityBA, "");
            mostCurrent._activity.AddView(mostCurrent._imgitemmtemp.getObject(), 0, 0, 0, 0);
            mostCurrent._imgitemmtemp.setGravity(Common.Gravity.FILL);
            mostCurrent._imgitemmtemp.setVisible(false);
            mostCurrent._imgitemmtemp.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "frame7_m.png"));
            // The middle and bottom templates take the top template's width so that the three
            // frames of an item stack with the same width.
            mostCurrent._imgitemmtemp.setWidth(mostCurrent._imgitemttemp.getWidth());
            mostCurrent._imgitemmtemp.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "frame7_m.png", mostCurrent._imgitemmtemp.getWidth(), mostCurrent._imgitemmtemp.getHeight()).getObject());
            mostCurrent._imgitemdtemp.Initialize(mostCurrent.activityBA, "");
            mostCurrent._activity.AddView(mostCurrent._imgitemdtemp.getObject(), 0, 0, 0, 0);
            mostCurrent._imgitemdtemp.setGravity(Common.Gravity.FILL);
            mostCurrent._imgitemdtemp.setVisible(false);
            mostCurrent._imgitemdtemp.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "frame7_d.png"));
            mostCurrent._imgitemdtemp.setWidth(mostCurrent._imgitemttemp.getWidth());
            mostCurrent._imgitemdtemp.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "frame7_d.png", mostCurrent._imgitemdtemp.getWidth(), mostCurrent._imgitemdtemp.getHeight()).getObject());
            // The scroll view fills the frame's inner area; with a 1200 by 750 frame, it is 1200 -
            // 200 = 1000 high and 750 - 50 = 700 wide, placed 136 down and 28 across from the
            // frame's corner.
            mostCurrent._sv1.setHeight((int)(mostCurrent._imgbg.getHeight() - mostCurrent._imgbg.getHeight() / 6.0D));
            mostCurrent._sv1.setWidth((int)(mostCurrent._imgbg.getWidth() - mostCurrent._imgbg.getWidth() / 15.0D));
            mostCurrent._sv1.setTop((int)(mostCurrent._imgbg.getTop() + mostCurrent._imgbg.getHeight() / 8.8D));
            mostCurrent._sv1.setLeft((int)(mostCurrent._imgbg.getLeft() + mostCurrent._imgbg.getWidth() / 26.0D));
            mostCurrent._sv1.getPanel().setColor(Common.Colors.Transparent);
            mostCurrent._imgup.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "up.png"));
            mostCurrent._imgup.setWidth((int)mostCurrent._code_my._getimgwidth(mostCurrent.activityBA, "up.png", mostCurrent._imgup.getHeight()));
            // The up button sits at the bottom of the scroll view, 0.5% of the screen height above
            // its lower edge and centred across it.
            mostCurrent._imgup.setTop(mostCurrent._sv1.getTop() + mostCurrent._sv1.getHeight() - mostCurrent._imgup.getHeight() - Common.PerYToCurrent(0.5F, mostCurrent.activityBA));
            mostCurrent._imgup.setLeft((int)(mostCurrent._sv1.getLeft() + (mostCurrent._sv1.getWidth() / 2.0D - mostCurrent._imgup.getWidth() / 2.0D)));
            mostCurrent._imgup.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "up.png", mostCurrent._imgup.getWidth(), mostCurrent._imgup.getHeight()).getObject());
            // The progress bar is centred over the scroll view.
            mostCurrent._progressbarwate.setLeft((int)(mostCurrent._sv1.getLeft() + mostCurrent._sv1.getWidth() / 2.0D - mostCurrent._progressbarwate.getWidth() / 2.0D));
            mostCurrent._progressbarwate.setTop((int)(mostCurrent._sv1.getTop() + mostCurrent._sv1.getHeight() / 2.0D - mostCurrent._progressbarwate.getHeight() / 2.0D));
            // The title label is 1/12 of the frame height and 1/3 of its width, centred along the
            // frame's top edge, with the program font from _strfont.
            mostCurrent._lbltitle.setHeight((int)(mostCurrent._imgbg.getHeight() / 12.0D));
            mostCurrent._lbltitle.setWidth((int)(mostCurrent._imgbg.getWidth() / 3.0D));
            mostCurrent._lbltitle.setTop(mostCurrent._imgbg.getTop());
            mostCurrent._lbltitle.setLeft((int)(mostCurrent._imgbg.getLeft() + mostCurrent._imgbg.getWidth() / 2.0D - mostCurrent._lbltitle.getWidth() / 2.0D));
            mostCurrent._lbltitle.setTypeface(TypefaceWrapper.LoadFromAssets(_strfont));
            mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA, mostCurrent._lbltitle);
            mostCurrent._imgback.setHeight((int)mostCurrent._code_my._getimgheightbyscreen(mostCurrent.activityBA, mostCurrent._activity.getHeight(), "btn_back.png"));
            mostCurrent._imgback.setWidth((int)mostCurrent._code_my._getimgwidth(mostCurrent.activityBA, "btn_back.png", mostCurrent._imgback.getHeight()));
            mostCurrent._imgback.setTop(mostCurrent._imgbg.getTop());
            mostCurrent._imgback.setLeft(mostCurrent._imgbg.getLeft());
            mostCurrent._imgback.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "btn_back.png", mostCurrent._imgback.getWidth(), mostCurrent._imgback.getHeight()).getObject());
            mostCurrent._imgsearch.setHeight(mostCurrent._imgback.getHeight());
            mostCurrent._imgsearch.setWidth(mostCurrent._imgback.getWidth());
            mostCurrent._imgsearch.setTop(mostCurrent._imgback.getTop());
            // The search button has the back button's size and sits at the frame's top right,
            // while back sits at the top left.
            mostCurrent._imgsearch.setLeft(mostCurrent._imgbg.getLeft() + mostCurrent._imgbg.getWidth() - mostCurrent._imgsearch.getWidth());
            mostCurrent._imgsearch.setBitmap(Common.LoadBitmapSample(Common.File.getDirAssets(), "btn_search.png", mostCurrent._imgsearch.getWidth(), mostCurrent._imgsearch.getHeight()).getObject());
            mostCurrent._lbltempbody.Initialize(mostCurrent.activityBA, "");
            // The hidden measuring label is as wide as the top frame minus 1% of the screen width
            // and 7.5% of the screen high; fitting the sample text sets the text size that every
            // body label copies.
            mostCurrent._activity.AddView(mostCurrent._lbltempbody.getObject(), 0, 0, mostCurrent._imgitemttemp.getWidth() - Common.PerXToCurrent(1.0F, mostCurrent.activityBA), Common.PerYToCurrent(7.5F, mostCurrent.activityBA));
            mostCurrent._lbltempbody.setText(BA.ObjectToCharSequence("متن"));
            mostCurrent._lbltempbody.setTypeface(TypefaceWrapper.LoadFromAssets("f1.ttf"));
            mostCurrent._code_my._fittolabelsize(mostCurrent.activityBA, mostCurrent._lbltempbody);
            mostCurrent._lbltempbody.setVisible(false);
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_SetObjects", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static String _sv1_scrollchanged(int position)
            throws Exception
    {
        try
        {
            // load the next page once the list is scrolled to its end
            if ((!mostCurrent._progressbarwate.getVisible()) && (mostCurrent._sv1.getHeight() + position >= mostCurrent._sv1.getPanel().getHeight()))
            {
                mostCurrent._imgup.setVisible(true);
                // _list1 is cleared so that the next page's rows start at index 0 for _additems.
                mostCurrent._list1.Clear();
                if (_introwscount >= 10) {
                    if (!_blnsearch) {
                        // The next page starts after the rows already received; with _offset 10
                        // and a page size of 10 the range is 11 to 20, and the search term is
                        // resent when search mode is on.
                        _geteventslist("", _offset + 1, _offset + _intitems);
                    } else {
                        _geteventslist(_strsearch, _offset + 1, _offset + _intitems);
                    }
                }
            }
        }
        catch (Exception e)
        {
            processBA.setLastException(e);
            Common.CallSubDelayed3(processBA, mostCurrent._service_my.getObject(), "SendErr", BA.ObjectToString(mostCurrent._activity.getTitle()) + "_SV1_ScrollChanged", Common.LastException(mostCurrent.activityBA).getMessage());
        }
        return "";
    }

    public static Class<?> getObject()
    {
        return module_events.class;
    }

    private static class ResumeMessage
            implements Runnable
    {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity)
        {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run()
        {
            // Runs only if the activity it was made for is still the current one; otherwise a
            // newer instance or a pause has made it stale.
            if ((module_events.mostCurrent == null) || (module_events.mostCurrent != this.activity.get())) {
                return;
            }
            module_events.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (module_events) Resume **");
            module_events.processBA.raiseEvent(module_events.mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    private class B4AMenuItemsClickListener
            implements MenuItem.OnMenuItemClickListener
    {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName)
        {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item)
        {
            // Raises the item's lower-cased event name with "_click" added, passing the item title
            // as the sender.
            module_events.processBA.raiseEventFromUI(item.getTitle(), this.eventName + "_click", new Object[0]);
            return true;
        }
    }

    private class HandleKeyDelayed
            implements Runnable
    {
        int kc;

        /**
         * Built by onKeyDown, either to post a delayed back key with kc set or to run a key at
         * once through runDirectly.
         */
        private HandleKeyDelayed() {}

        @Override
        public void run()
        {
            runDirectly(this.kc);
        }

        public boolean runDirectly(int keyCode)
        {
            // An explicit false from activity_keypress means not consumed, in which case back
            // still finishes the activity; null or true counts as consumed.
            Boolean result = (Boolean)module_events.processBA.raiseEvent2(module_events.this._activity, false, "activity_keypress", false, new Object[] { Integer.valueOf(keyCode) });
            boolean handled;
            if ((result != null) && (!result.booleanValue()))
            {
                handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    module_events.this.finish();
                    handled = true;
                }
            }
            else
            {
                handled = true;
            }
            return handled;
        }
    }

    static class WaitForLayout
            implements Runnable
    {
        @Override
        public void run()
        {
            // Polls every 5 ms until the layout has a non-zero width, then fixes the layout's size
            // at the measured width and height and calls afterFirstLayout once.
            if ((!module_events.afterFirstLayout) && (module_events.mostCurrent != null))
            {
                if (module_events.mostCurrent.layout.getWidth() == 0)
                {
                    BA.handler.postDelayed(this, 5L);
                    return;
                }
                // Pinning the layout params to the measured size keeps the root layout at that
                // size once views are added.
                module_events.mostCurrent.layout.getLayoutParams().height = module_events.mostCurrent.layout.getHeight();
                module_events.mostCurrent.layout.getLayoutParams().width = module_events.mostCurrent.layout.getWidth();
                module_events.afterFirstLayout = true;
                module_events.mostCurrent.afterFirstLayout();
            }
        }
    }
}
