// Stand-in for the B4A runtime's DialogResponse constants: only what this project calls.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static int POSITIVE = -1;
	public static int CANCEL = -3;
	public static int NEGATIVE = -2;
}
