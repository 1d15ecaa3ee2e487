// Stand-in for the Dialogs library's InputDialog (agraham): only what this project calls.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** Modal: Show returns the button pressed (POSITIVE -1, CANCEL -3, NEGATIVE -2; Back gives CANCEL). */
public class InputDialog {
	public static final int INPUT_TYPE_TEXT = 1;
	private String hint = "", input = "";
	private int hintColor, inputType = INPUT_TYPE_TEXT;
	private boolean hintColorSet;

	public void setHint(String s) {
		hint = s;
	}

	public void setHintColor(int color) {
		hintColor = color;
		hintColorSet = true;
	}

	public void setInputType(int type) {
		inputType = type;
	}

	public String getInput() {
		return input;
	}

	/** An empty button text means no such button. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) throws Exception {
		final int[] result = { DialogInterface.BUTTON_NEUTRAL };
		final EditText edit = new EditText(ba.activity);
		edit.setInputType(inputType);
		edit.setHint(hint);
		if (hintColorSet) edit.setHintTextColor(hintColor);
		edit.setText(input);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setView(edit);
		if (message.length() > 0) b.setMessage(message);
		if (icon != null) b.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
		if (positive.length() > 0) b.setPositiveButton(positive, click);
		if (cancel.length() > 0) b.setNeutralButton(cancel, click);
		if (negative.length() > 0) b.setNegativeButton(negative, click);
		AlertDialog d = b.create();
		d.show();
		Msgbox.waitForDismiss(d);
		input = edit.getText().toString();
		return result[0];
	}
}
