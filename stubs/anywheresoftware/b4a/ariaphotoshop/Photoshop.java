// Stand-in for the AriaPhotoshop image library: only what this project calls.
package anywheresoftware.b4a.ariaphotoshop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import anywheresoftware.b4a.BA;

/** RoundCorner works without Initialize. */
public class Photoshop {
	public void Initialize(BA ba, String eventName) {
	}

	/** A copy of src with its corners rounded by radius pixels, transparent outside; src is left unchanged. */
	public Bitmap RoundCorner(Bitmap src, float radius) {
		Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(out);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		c.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(src, 0, 0, p);
		return out;
	}
}
