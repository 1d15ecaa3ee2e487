// Stand-in for the B4A runtime's Msgbox (modal dialogs through a nested message loop): only what this project calls.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	/** Dismisses the dialog now waiting, if any. */
	public static void dismiss(boolean closeAll) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/** Runs the main looper's messages, one by one, until the dialog is no longer showing. */
	public static void waitForDismiss(Dialog dialog) {
		Dialog outer = current;
		current = dialog;
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (dialog.isShowing()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				if (m.getTarget() != null)
					m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw BA.toRuntime(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
		} finally {
			current = outer;
		}
	}

	/** Runs the messages that are due now, without waiting (DoEvents); stops at a sync barrier. */
	public static void runDueMessages() {
		try {
			MessageQueue queue = Looper.getMainLooper().getQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			while (true) {
				Message h;
				synchronized (queue) {
					h = (Message) head.get(queue);
				}
				if (h == null || h.getTarget() == null || h.getWhen() > SystemClock.uptimeMillis())
					break;
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				if (m.getTarget() != null)
					m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw BA.toRuntime(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
		}
	}
}
