// Stand-in for the B4A runtime's EditText wrapper: only what this project calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	/** TextChanged(Old, New). */
	@Override
	protected void addEvents() {
		// Only TextChanged is wired here; B4A's EditText also raises EnterPressed and
		// FocusChanged, which this stub never raises.
		if (!hasSub("textchanged"))
			return;
		getObject().addTextChangedListener(new TextWatcher() {
			private String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				raise(getObject(), "textchanged", old, s.toString());
			}
		});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
