// Stand-in for the B4A runtime's Activity wrapper (wraps the activity's BALayout): only what this project calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(ba.vg);
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		ba.activity.finish();
	}

	public CharSequence getTitle() {
		return ba.activity.getTitle();
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}
}
