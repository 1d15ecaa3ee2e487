// Stand-in for the B4A runtime's Panel wrapper (a BALayout): only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * No Touch event is wired in this stub; B4A's Panel also raises Touch(Action, X, Y).
	 */
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layout, BA ba) {
		LayoutBuilder.loadLayout(layout, ba, getObject());
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	/** Every view under this panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}

	private static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, l);
		}
	}
}
