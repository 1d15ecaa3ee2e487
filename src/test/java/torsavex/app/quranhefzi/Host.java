/*
 * Drives the app under Robolectric the way a device would: newProcess() clears every module's
 * static state and starts a fresh in-process WebService, launch() brings up main, the services and
 * the hub, and open() creates each activity the app has asked for. Every action (click, back) and
 * every wait (loop, until) advances the main looper in small steps with short real sleeps, so work
 * queued on the looper and replies from background threads both get through. The static server,
 * garbled and controllers fields are shared by all tests and are reset only by newProcess(), which
 * launch() always calls first.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import webservice.WebService;

/**
 * Plays the Android host's part for the tests and the start, as a device would: a new process, the
 * web-service stand-in in-process, the service and each activity the app asks for, the main looper.
 */
final class Host {
	/**
	 * The server this process's requests go to; newProcess() stops it and starts a new one on a
	 * free port.
	 */
	static WebService server;
	/** The server garble() started, if any. */
	private static com.sun.net.httpserver.HttpServer garbled;
	/** The controller of each activity open() created, to pause and resume it as a device would. */
	static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

	/** A new process: the modules' process-wide state as at a cold start, and a fresh server. */
	static void newProcess() throws Exception {
		// Each name must resolve to a class in this package and must declare processBA, because
		// get() throws on an absent field where set() only skips it.
		for (String name : new String[] {"main", "service_my", "module_main", "module_main2", "module_masjed",
				"module_events", "module_salatin", "module_info", "module_comment", "module_comment2", "module_imgmax",
				"module_banned", "module_ghavanin", "module_users", "module_users2", "module_kamin", "module_kaminlist",
				"module_dialog", "module_sort", "module_game", "module_game2", "module_grouplist", "module_groups",
				"module_sign", "module_avatar", "module_image", "module_sale"}) {
			Class<?> c = Class.forName("torsavex.app.quranhefzi." + name);
			Object ba = get(c, "processBA");
			if (ba != null)   // the old process raises no more events, even for a reply still on its way
				((anywheresoftware.b4a.BA) ba).setActivityPaused(true);
			set(c, "mostCurrent", null);
			set(c, "processBA", null);
			set(c, "previousOne", null);
			set(c, "afterFirstLayout", false);
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
		}
		set(anywheresoftware.b4a.BA.class, "applicationContext", null);
		((java.util.Set<?>) get(anywheresoftware.b4a.keywords.Common.class, "starting")).clear();
		// Drops the previous process's controllers, so a lookup never returns an activity from an
		// earlier launch.
		controllers.clear();
		if (garbled != null)
			garbled.stop(0);
		if (server != null)
			server.stop();
		// Must come before ungarble(), which builds the URL from this server's port; on the very
		// first call server is still null.
		server = WebService.start(0);
		ungarble();
	}

	/**
	 * Until ungarble() or the next process, the address that property names (quranhefzi.url or
	 * fastnet.redirect) answers every request with that status and a reply cut short.
	 */
	static void garble(String property, int status) throws Exception {
		// Binds to loopback on a port the system picks; a backlog of 0 leaves the system default.
		garbled = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
		garbled.createContext("/", x -> {
			// Every path gets the same unterminated JSON fragment, so no reply parses as complete
			// JSON.
			byte[] b = "[{\"Id\":".getBytes("UTF-8");
			// Content-Length matches the bytes sent, so the reply ends cleanly at the HTTP level
			// and only its content is cut short.
			x.sendResponseHeaders(status, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		garbled.start();
		// Only the named property is redirected; e.g. garble("fastnet.redirect", 503) leaves
		// quranhefzi.url pointing at server.
		System.setProperty(property, "http://localhost:" + garbled.getAddress().getPort());
	}

	/** Points the app's requests, for the service and every other host, at this process's server. */
	static void ungarble() {
		// Both properties get the same URL, so after this call every host the app talks to is this
		// process's server.
		String url = "http://localhost:" + server.port();
		System.setProperty("quranhefzi.url", url);
		System.setProperty("fastnet.redirect", url);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (NoSuchFieldException e) {
			// not every module has every field
		}
	}

	static Object get(Class<?> c, String field) {
		try {
			Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper (and lets the app's background requests answer) for about ms. */
	static void loop(long ms) {
		// The deadline is wall-clock time, and the do-while runs at least one step, even for ms 0.
		long end = System.currentTimeMillis() + ms;
		do {
			step();
		} while (System.currentTimeMillis() < end);
	}

	private static void step() {
		// Advances the looper's clock by 10 ms and runs whatever falls due, so delayed posts such
		// as answer()'s 5 ms retries fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		try {
			// The 2 ms real sleep gives the app's background threads time to hand their replies to
			// the looper.
			Thread.sleep(2);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked before each step, so one that already holds returns without
		// running the looper.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			step();
		}
	}

	/** Starts the app from its launcher, creates the service, and opens the hub. */
	static module_main launch() throws Exception {
		return launch("");
	}

	/** As launch(), with uid as the registered local id ("" none) when the hub opens. */
	static module_main launch(String uid) throws Exception {
		// The reset comes first, so no static state or server data from an earlier test leaks into
		// this launch.
		newProcess();
		Robolectric.buildActivity(main.class).setup();
		// main must finish its first layout before the services it started are created.
		until("main created", () -> (Boolean) get(main.class, "afterFirstLayout"));
		startServices();
		// Runs after startServices(), so the service has been created before the id is written and
		// before the hub opens.
		service_my._db._setting_updateid(uid);
		return open(module_main.class);
	}

	/** Creates every service the app started. */
	@SuppressWarnings("unchecked")
	static void startServices() throws Exception {
		Intent i;
		// Drains the queue of started-service intents and creates each one by the class named in
		// its component; create() runs only onCreate.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create();
	}

	/** Creates the activity the app started, as the device would, and waits until Activity_Create ran. */
	static <T extends Activity> T open(Class<T> cls) throws Exception {
		Intent i = null;
		// Up to 1000 rounds with a looper step between them, because the app may start the
		// activity only after a reply or a posted message.
		for (int n = 0; n < 1000 && i == null; n++) {
			startServices();
			i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (i == null)
				step();
		}
		assertNotNull("no activity started, expected " + cls.getSimpleName(), i);
		// The first activity started must be the expected one; if another is queued ahead of it,
		// this assertion fails.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		T a = c.get();
		// Kept so a test can later pause, stop and resume this activity through controllers.
		controllers.put(a, c);
		// Waits until mostCurrent is this very instance, not one left from an earlier open of the
		// same class.
		until(cls.getSimpleName() + " created", () -> get(cls, "mostCurrent") == a && (Boolean) get(cls, "afterFirstLayout"));
		loop(50);
		return a;
	}

	/** The next activity the app started, without creating it (null when none). */
	static String nextStarted() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Consumes the intent. The short class name starts with a dot for classes in the app's
		// package, so ".module_image" becomes "module_image".
		return i == null ? null : i.getComponent().getShortClassName().replace(".", "");
	}

	static void click(View v) {
		assertNotNull(v);
		v.performClick();
		loop(50);
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		loop(50);
	}

	/** Answers the next modal dialog with that button (AlertDialog.BUTTON_POSITIVE, …). */
	static void answer(int button) {
		// The runnable re-posts itself every 5 ms until a dialog is showing, then clicks that
		// button once; it runs only while loop() or until() drive the looper.
		android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				if (d == null || !d.isShowing())
					h.postDelayed(this, 5);
				else
					d.getButton(button).performClick();
			}
		});
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/** Saves what the activity shows as a PNG. */
	static void screenshot(Activity a, String file) throws Exception {
		View root = a.getWindow().getDecorView();
		// Measures and lays out at the window's current size so the drawing matches the screen;
		// quality 100 has no effect on PNG, which is lossless.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
