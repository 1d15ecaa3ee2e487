// Stand-in for the compiled B4A class stringfunctions (adr.stringfunctions): only the members this project calls.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

/** Every member works without _initialize. */
public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** Mid: len characters from the 1-based position start, clamped to the string. */
	public String _vvvv5(String s, int start, int len) {
		int b = Math.max(start, 1) - 1;
		if (b >= s.length() || len <= 0) return "";
		return s.substring(b, Math.min(s.length(), b + len));
	}

	/** Trim. */
	public String _vvvvvvv4(String s) {
		return s.trim();
	}

	/** Trim (the screens only test the result for ""). */
	public String _vvvv3(String s) {
		return s.trim();
	}

	/** Len. */
	public int _vvv7(String s) {
		return s.length();
	}
}
