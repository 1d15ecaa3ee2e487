// Stand-in for the B4A runtime's ViewWrapper (common base of the view wrappers): only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		createAndInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Creates the Android view and registers the listeners of the events whose subs exist. */
	public void createAndInitialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		this.ba = ba;
		this.eventName = eventName;
		// Only Click and the events each subclass adds in addEvents are wired in this stub; B4A's
		// views also raise LongClick, which this stub never raises.
		if (hasSub("click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					raise(v, "click");
				}
			});
		addEvents();
	}

	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getName() + " cannot be initialized");
	}

	protected void addEvents() {
	}

	protected boolean hasSub(String event) {
		return eventName.length() > 0 && ba.subExists(eventName + "_" + event);
	}

	protected Object raise(View sender, String event, Object... params) {
		return ba.raiseEvent(sender, eventName + "_" + event, params);
	}

	private ViewGroup.LayoutParams lp() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).left;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return getObject().getLeft();
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().requestLayout();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).top;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return getObject().getTop();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = lp();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = lp();
		return lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = lp();
		return lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	/** The tag, or "" when none was set. */
	public Object getTag() {
		Object t = getObject().getTag();
		return t == null ? "" : t;
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
