// Stand-in for the B4A runtime's BALayout (a ViewGroup with absolute child positions): only what this project calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	/** Position and size in pixels, relative to the parent. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		ViewGroup.LayoutParams own = getLayoutParams();
		int w = size(widthSpec, own == null ? 0 : own.width);
		int h = size(heightSpec, own == null ? 0 : own.height);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(childSpec(lp.width, w), childSpec(lp.height, h));
		}
		setMeasuredDimension(w, h);
	}

	private static int size(int spec, int wanted) {
		if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED)
			return Math.max(0, wanted);
		return MeasureSpec.getSize(spec);
	}

	private static int childSpec(int lpSize, int parentSize) {
		if (lpSize >= 0)
			return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
		if (lpSize == ViewGroup.LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			int x = 0, y = 0;
			if (lp instanceof LayoutParams) {
				x = ((LayoutParams) lp).left;
				y = ((LayoutParams) lp).top;
			}
			c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
