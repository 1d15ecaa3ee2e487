// Stand-in for the B4A runtime's Common keywords: only what this project calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Stays at 1 unless something sets it, so DipToCurrent returns the dip value unchanged here;
	 * B4A takes Density from the device's display metrics.
	 */
	public static float Density = 1;
	public static anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static DateTime DateTime = new DateTime();
	public static Bit Bit = new Bit();
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
	public static anywheresoftware.b4a.keywords.constants.Gravity Gravity = new anywheresoftware.b4a.keywords.constants.Gravity();
	public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
	public static anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = new anywheresoftware.b4a.keywords.constants.DialogResponse();
	public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();

	public static boolean Not(boolean b) {
		return !b;
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		BA a = ba.getCurrentActivityBA();
		int w = a != null && a.vg != null ? size(a.vg.getWidth(), a.vg.getLayoutParams() == null ? 0 : a.vg.getLayoutParams().width) : 0;
		if (w <= 0)
			w = BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (percent / 100 * w);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		BA a = ba.getCurrentActivityBA();
		int h = a != null && a.vg != null ? size(a.vg.getHeight(), a.vg.getLayoutParams() == null ? 0 : a.vg.getLayoutParams().height) : 0;
		if (h <= 0)
			h = BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (percent / 100 * h);
	}

	private static int size(int measured, int lp) {
		return measured > 0 ? measured : lp;
	}

	public static void DoEvents() {
		Msgbox.runDueMessages();
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
		l.Initialize();
		for (Object o : array)
			l.Add(o);
		return l;
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	/** The Android view that raised the current event. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	/** Loads the bitmap subsampled (by powers of 2) while it stays at least maxWidth x maxHeight. */
	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (maxWidth > 0 && maxHeight > 0) {
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			int s = 1;
			while (o.outWidth / (s * 2) >= maxWidth && o.outHeight / (s * 2) >= maxHeight)
				s *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = s;
		}
		Bitmap b = decode(dir, fileName, o);
		if (b == null)
			throw new RuntimeException("Error loading bitmap: " + fileName);
		AbsObjectWrapper<Bitmap> w = new AbsObjectWrapper<Bitmap>();
		w.setObject(b);
		return w;
	}

	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/** Modal message box; returns DialogResponse POSITIVE, CANCEL or NEGATIVE. Empty text = no button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		if (icon != null)
			b.setIcon(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), icon));
		AlertDialog d = b.create();
		d.show();
		Msgbox.waitForDismiss(d);
		return result[0];
	}

	private static Context activityOf(BA ba) {
		BA a = ba.getCurrentActivityBA();
		if (a != null && a.activity != null)
			return a.activity;
		return ba.activity != null ? ba.activity : BA.applicationContext;
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only a Class or an Intent is accepted here, and a String fails the cast. B4A's
		// StartActivity also takes the target activity's name as a string.
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		BA a = ba.getCurrentActivityBA();
		if (a != null && a.activity != null && !a.activity.isFinishing())
			a.activity.startActivity(i);
		else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	public static void StartService(BA ba, Object service) {
		// As in StartActivity, a service named by a string fails the cast here, while B4A's
		// StartService also accepts the service name.
		Intent i = service instanceof Intent ? (Intent) service : new Intent(BA.applicationContext, (Class<?>) service);
		BA.applicationContext.startService(i);
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] {arg});
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba, component, sub, new Object[] {arg1, arg2});
	}

	private static final HashSet<Class<?>> starting = new HashSet<Class<?>>();

	/**
	 * Runs the component's static _sub on the main thread once the component is running. An activity
	 * (static mostCurrent not shown) or a service (static processBA not set) is started first, and the
	 * call is retried on the main handler until it runs.
	 */
	private static void callSubDelayed(final BA ba, Object component, final String sub, final Object[] args) {
		final Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		if (!isRunning(cls))
			start(ba, cls);
		BA.handler.post(new Runnable() {
			public void run() {
				if (!isRunning(cls)) {
					start(ba, cls);
					BA.handler.postDelayed(this, 10);
					return;
				}
				starting.remove(cls);
				callStaticSub(cls, sub, args);
			}
		});
	}

	private static void start(BA ba, Class<?> cls) {
		if (!starting.add(cls))
			return;
		if (Activity.class.isAssignableFrom(cls))
			StartActivity(ba, cls);
		else
			StartService(ba, cls);
	}

	private static boolean isRunning(Class<?> cls) {
		if (Activity.class.isAssignableFrom(cls)) {
			Object current = staticField(cls, "mostCurrent");
			BA p = (BA) staticField(cls, "processBA");
			if (!(current instanceof Activity) || ((Activity) current).isFinishing() || p == null)
				return false;
			BA a = p.getCurrentActivityBA();
			return a != null && a.activity == current;
		}
		if (Service.class.isAssignableFrom(cls)) {
			try {
				cls.getDeclaredField("processBA");
			} catch (NoSuchFieldException e) {
				return true;
			}
			return staticField(cls, "processBA") != null;
		}
		return true;
	}

	private static Object staticField(Class<?> cls, String name) {
		try {
			Field f = cls.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(null);
		} catch (Exception e) {
			return null;
		}
	}

	private static void callStaticSub(Class<?> cls, String sub, Object[] args) {
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
				try {
					m.setAccessible(true);
					m.invoke(null, args);
				} catch (InvocationTargetException e) {
					throw BA.toRuntime(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
				return;
			}
		}
		BA.LogError("CallSubDelayed: sub " + sub + " not found in " + cls.getName());
	}
}
