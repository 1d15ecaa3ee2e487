// Stand-in for the B4A runtime's KeyCodes constants: only what this project calls.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static int KEYCODE_BACK = 4;
}
