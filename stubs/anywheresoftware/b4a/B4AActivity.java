// Stand-in for the B4A runtime's B4AActivity interface: only what this project calls.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
