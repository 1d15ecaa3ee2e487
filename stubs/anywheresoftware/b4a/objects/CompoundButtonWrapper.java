// Stand-in for the B4A runtime's CompoundButton wrappers (CheckBox, RadioButton): only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/** CheckedChange(Checked). */
	@Override
	protected void addEvents() {
		getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton b, boolean checked) {
				checkedChanged(b, checked);
				if (hasSub("checkedchange"))
					raise(b, "checkedchange", checked);
			}
		});
	}

	protected void checkedChanged(CompoundButton b, boolean checked) {
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}

	/** Radio buttons with the same parent form one group: checking one unchecks the others. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		@Override
		protected void checkedChanged(CompoundButton b, boolean checked) {
			if (!checked || !(b.getParent() instanceof ViewGroup))
				return;
			ViewGroup g = (ViewGroup) b.getParent();
			for (int i = 0; i < g.getChildCount(); i++) {
				View v = g.getChildAt(i);
				if (v != b && v instanceof RadioButton)
					((RadioButton) v).setChecked(false);
			}
		}
	}
}
