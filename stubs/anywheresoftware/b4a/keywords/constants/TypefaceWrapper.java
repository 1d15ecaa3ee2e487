// Stand-in for the B4A runtime's Typeface keyword: only what this project calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper {
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	/** A font from the app's assets (loaded once per name). */
	public static Typeface LoadFromAssets(String fileName) {
		Typeface t = cache.get(fileName);
		if (t == null) {
			t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
			cache.put(fileName, t);
		}
		return t;
	}
}
