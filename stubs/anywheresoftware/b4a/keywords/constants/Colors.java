// Stand-in for the B4A runtime's Colors constants: only what this project calls.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static int Black = 0xFF000000;
	public static int Gray = 0xFF888888;
	public static int Green = 0xFF00FF00;
	public static int Red = 0xFFFF0000;
	public static int Transparent = 0;
	public static int White = 0xFFFFFFFF;

	public static int ARGB(int a, int r, int g, int b) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}
}
