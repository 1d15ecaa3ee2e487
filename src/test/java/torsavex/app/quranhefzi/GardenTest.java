/*
 * Checks that launching reaches the hub with the database ready, that an older database file is
 * carried over and removed, and how the garden screen (module_main2) behaves. The garden tests
 * read its static frame index and GIF timer, and follow the boards into module_masjed, whose part
 * and offline flag are static fields. The last test changes the coin setting before going back, so
 * the hub's refresh on return can be seen.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start reaches the hub; the garden (module_main2) and its boards. */
@RunWith(RobolectricTestRunner.class)
public class GardenTest {
	/**
	 * Opens the garden from a newly launched hub by clicking its garden label.
	 */
	private module_main2 openGarden() throws Exception {
		module_main hub = Host.launch();
		Host.click(hub._lblgarden.getObject());
		return Host.open(module_main2.class);
	}

	@Test
	public void startReachesTheHubWithTheDatabaseReady() throws Exception {
		module_main hub = Host.launch();
		// A fresh database holds "-1" as the coin setting, while the hub label shows zero in
		// Persian digits.
		assertEquals("-1", service_my._db._settinggetcn());
		assertTrue(Host.text(hub._lblcoins.getObject()).contains("۰"));
	}

	@Test
	public void anOlderDatabaseIsCarriedOverWithAnApostropheInTheName() throws Exception {
		// An older database file built from the bundled asset, with a name holding an apostrophe,
		// written through a bound parameter; after launch the name must survive the carry-over and
		// the old file be gone.
		java.io.File old = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "quranhefzi9.db");
		java.nio.file.Files.copy(java.nio.file.Paths.get("src/main/assets/quranhefzi.db"), old.toPath());
		try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(old.getPath(), null, 0)) {
			db.execSQL("UPDATE Tb_Setting SET Nm = ?", new Object[] {"Ali's"});
		}
		Host.launch();
		assertEquals("Ali's", service_my._db._settinggetnm());
		assertFalse(old.exists());
	}

	@Test
	public void gardenShowsFiveBoardsWithPersianBadgesAndAnimatesTheGif() throws Exception {
		module_main2 g = openGarden();
		// Board badges are the counts from the bundled data, written in Persian digits.
		assertEquals("۷", Host.text(g._lblc1.getObject()));
		assertEquals("۹", Host.text(g._lblc2.getObject()));
		assertEquals("۱۲", Host.text(g._lblc3.getObject()));
		assertEquals("۴", Host.text(g._lblc4.getObject()));
		assertEquals("۶", Host.text(g._lblc5.getObject()));
		ImageView gif = g._imggif1.getObject();
		// Each frame sets its own timer interval (100, 200, then 300 ms) and shows a different
		// bitmap, so the GIF advances.
		Host.until("first frame", () -> module_main2._intframe1 == 0);
		Bitmap first = ((BitmapDrawable) gif.getDrawable()).getBitmap();
		assertEquals(100, module_main2._timergif1.getInterval());
		Host.until("second frame", () -> module_main2._intframe1 == 1);
		assertEquals(200, module_main2._timergif1.getInterval());
		assertNotSame(first, ((BitmapDrawable) gif.getDrawable()).getBitmap());
		Host.until("third frame", () -> module_main2._intframe1 == 2);
		assertEquals(300, module_main2._timergif1.getInterval());
	}

	@Test
	public void boardsOpenTheMasjedPartsOnline() throws Exception {
		module_main2 g = openGarden();
		// Boards 1 to 4 open module_masjed online with parts A, J, S and V in order; each is
		// finished before the next click.
		String[] parts = {"A", "J", "S", "V"};
		android.view.View[] boards = {g._img1.getObject(), g._img2.getObject(), g._img3.getObject(), g._img4.getObject()};
		for (int i = 0; i < 4; i++) {
			Host.click(boards[i]);
			module_masjed m = Host.open(module_masjed.class);
			assertEquals(parts[i], module_masjed._strpart);
			assertFalse(module_masjed._blnoffline);
			m.finish();
		}
		// The fifth board only toasts and starts no screen.
		Host.click(g._img5.getObject());
		assertEquals(" به زودی ...", ShadowToast.getTextOfLatestToast());
		assertNull(Host.nextStarted());
	}

	@Test
	public void offlineTheFourthBoardOnlyShowsItsToast() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, board 4 only toasts and starts nothing, while board 1 still
		// opens module_masjed, marked offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		module_main2 g = openGarden();
		Host.click(g._img4.getObject());
		assertEquals("این امکان در وضعیت آفلاین در دسترس نیست", ShadowToast.getTextOfLatestToast());
		assertNull(Host.nextStarted());
		Host.click(g._img1.getObject());
		Host.open(module_masjed.class);
		assertTrue(module_masjed._blnoffline);
	}

	@Test
	public void backStopsTheGifClosesAndRefreshesTheHubCoins() throws Exception {
		module_main2 g = openGarden();
		// The hub is taken before going back, so its label can still be read after the garden
		// finishes and its timer is disabled.
		module_main hub = module_main.mostCurrent;
		service_my._db._setting_updatecn("250");
		Host.back(g);
		assertTrue(g.isFinishing());
		assertFalse(module_main2._timergif1.getEnabled());
		Host.until("coins refreshed", () -> Host.text(hub._lblcoins.getObject()).contains("۲۵۰"));
	}
}
