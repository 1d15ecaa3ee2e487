// Stand-in for the B4A runtime's Gravity constants: only what this project calls.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static int FILL = 119;
	public static int CENTER_VERTICAL = 16;
	public static int CENTER_HORIZONTAL = 1;
}
