// Stand-in for the B4A runtime's StringUtils: only what this project calls.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public String EncodeBase64(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/** Height in pixels that the text needs in the label's width. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		int w = tv.getLayoutParams() != null && tv.getLayoutParams().width >= 0 ? tv.getLayoutParams().width : tv.getWidth();
		w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
		StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
				.setIncludePad(tv.getIncludeFontPadding()).build();
		return l.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
	}
}
