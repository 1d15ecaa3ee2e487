// Stand-in for the B4A runtime's ScrollView wrapper (a ScrollView holding one BALayout panel): only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		// The inner panel starts 0 pixels high, so setInnerSize must set its height here; B4A's
		// ScrollView instead takes that height as the argument of Initialize.
		sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	/** ScrollChanged(Position). */
	@Override
	protected void addEvents() {
		if (!hasSub("scrollchanged"))
			return;
		getObject().setOnScrollChangeListener(new View.OnScrollChangeListener() {
			public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
				if (y != oldY)
					raise(v, "scrollchanged", y);
			}
		});
	}

	/** Width and height of the inner panel, in pixels. */
	public void setInnerSize(int width, int height) {
		ViewGroup.LayoutParams lp = getObject().getChildAt(0).getLayoutParams();
		lp.width = width;
		lp.height = height;
		getObject().getChildAt(0).requestLayout();
	}

	@Override
	public void setWidth(int width) {
		super.setWidth(width);
		getObject().getChildAt(0).getLayoutParams().width = width;
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
