// Stand-in for the B4A runtime's IME object (HeightChanged when the keyboard resizes the activity): only what this project calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewTreeObserver;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;
	private int lastHeight;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Raises HeightChanged(NewHeight, OldHeight) when the activity's content height changes. */
	public void AddHeightChangedEvent(final BA ba) {
		final View content = ba.activity.findViewById(android.R.id.content);
		lastHeight = content.getHeight();
		content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				int h = content.getHeight();
				if (h == lastHeight)
					return;
				int old = lastHeight;
				lastHeight = h;
				ba.raiseEvent(IME.this, eventName + "_heightchanged", h, old);
			}
		});
	}
}
