// Stand-in for the B4A runtime's BA (event dispatch, conversions, logging): only what this project calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static Locale cul = Locale.US;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	/** State shared by a process BA, its activity BAs and the class BAs made from them. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Exception lastException;
	}

	public Activity activity;
	public Context context;
	public BALayout vg;
	public BA processBA;
	public Object eventsTarget;
	public String packageName;
	public String className;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private boolean paused;

	/** Process BA (layout and processBA null) or activity BA (the activity, its layout and the process BA). */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		if (context instanceof Activity)
			activity = (Activity) context;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		this.className = className;
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		if (processBA != null) {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		} else
			sharedProcessBA = new SharedProcessBA();
	}

	/** Class BA: subs are instance methods of eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.packageName = parent.packageName;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.sharedProcessBA = parent.sharedProcessBA;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		if (processBA != null)
			return processBA.subExists(sub);
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		if (paused && !allowDuringPause)
			return null;
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw toRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
		return null;
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	public static RuntimeException toRuntime(Throwable t) {
		if (t instanceof RuntimeException)
			return (RuntimeException) t;
		if (t instanceof Error)
			throw (Error) t;
		return new RuntimeException(t);
	}

	/**
	 * Always false in this stub, so no hook sub ever runs and callers always take their default
	 * path; the runtime's BA invokes a matching hook sub with target and args when one exists.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * Always false in this stub; the runtime's check reports whether the app is running in the
	 * debugger's shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	/**
	 * Empty in this stub, so results from activities started for a result are dropped; the
	 * runtime's BA hands them to the callback registered when that activity was started.
	 */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/** The activity BA of this process, or null. */
	public BA getCurrentActivityBA() {
		if (activity != null && vg != null)
			return this;
		WeakReference<BA> w = sharedProcessBA.activityBA;
		return w == null ? null : w.get();
	}

	public static void Log(String s) {
		android.util.Log.i("B4A", String.valueOf(s));
	}

	public static void LogInfo(String s) {
		android.util.Log.i("B4A", String.valueOf(s));
	}

	public static void LogError(String s) {
		android.util.Log.e("B4A", String.valueOf(s));
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	/** "[Field1=value1, Field2=value2]" from the public fields of a record type. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				if (sb.length() > 1)
					sb.append(", ");
				sb.append(f.getName()).append("=").append(ObjectToString(f.get(o)));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append("]").toString();
	}
}
