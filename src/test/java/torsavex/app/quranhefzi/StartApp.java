/*
 * Runs under Robolectric with native graphics, so the saved screenshot holds rendered pixels; Host
 * does the launching, the host's part and the saving.
 */
package torsavex.app.quranhefzi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start (not part of the test run): starts the web-service stand-in, launches main,
 * plays the host's part until the hub shows, and saves a screenshot of it to target/hub.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * A test only so the runner can start it; it asserts nothing.
	 */
	@Test
	public void start() throws Exception {
		module_main hub = Host.launch();
		Host.screenshot(hub, "target/hub.png");
		System.out.println("The hub is showing; screenshot saved to target/hub.png");
	}
}
