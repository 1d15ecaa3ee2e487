// Stand-in for the B4A runtime's B4AClass (base of class modules): only what this project calls.
package anywheresoftware.b4a;

import java.lang.ref.WeakReference;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		/** The current activity's BA, or this class's own BA when no activity is running. */
		public BA getActivityBA() {
			WeakReference<BA> w = ba.sharedProcessBA.activityBA;
			BA a = w == null ? null : w.get();
			return a != null ? a : ba;
		}
	}
}
