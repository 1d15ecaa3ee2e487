// Stand-in for the B4A runtime's ServiceHelper (starter-service hand-off): only what this project calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** No starter service here: the activity goes on with its own layout wait. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontWaitForStarter) {
			return true;
		}
	}
}
