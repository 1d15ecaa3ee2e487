/*
 * Drives the profile screen (module_sign) from the hub. Tests fill the name, seconds and
 * milliseconds fields and pick a built-in avatar through module_avatar or a gallery picture
 * through module_image. They then press Accept and check the settings database, the server's user
 * record fetched by reflection, files in internal and external storage, toasts and hub labels.
 * openSign waits for Accept to become enabled, which happens only after the storage sign-in. The
 * server hands a new user id 115, while ids such as 101, 109 and 110 already exist there. The
 * speed is stored as seconds * 1000 + milliseconds.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile (module_sign) with module_avatar and module_image, sign-in and picture storage. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
	/**
	 * External file where registration writes the user id, the one code_my._getdeviceid reads;
	 * deleting the account removes it.
	 */
	private static final String DEVICE_FILE = "eandroid26qhz/android_3u6a9k@g6.txt";
	private static final int OK = AlertDialog.BUTTON_POSITIVE, NO = AlertDialog.BUTTON_NEGATIVE;

	/** Opens the profile from the hub and waits until the storage login enabled Accept. */
	private module_sign openSign(module_main hub) throws Exception {
		Host.click(hub._lblsign.getObject());
		module_sign s = Host.open(module_sign.class);
		// Accept turns enabled only once the storage sign-in is done, so clicking earlier would do
		// nothing useful.
		Host.until("storage login", () -> s._imgaccept.getObject().isEnabled());
		return s;
	}

	/**
	 * Name, seconds and milliseconds; for example "3" and "250" are stored on the server as
	 * harifDt 3250.
	 */
	private static void fill(module_sign s, String name, String sec, String ms) {
		s._edittxtname.getObject().setText(name);
		s._edittxtsec.getObject().setText(sec);
		s._edittxtmili.getObject().setText(ms);
	}

	/** Taps the picture and picks built-in avatar n (a new user's positive button = avatar). */
	private static void pickAvatar(module_sign s, int n) throws Exception {
		// Queued before the tap: for a user without a picture, the positive button of the picture
		// dialog opens the avatar chooser.
		Host.answer(OK);
		Host.click(s._imageu.getObject());
		module_avatar a = Host.open(module_avatar.class);
		// Index 0 is null, so avatar n maps to index n for n from 1 to 4.
		Host.click(new View[] {null, a._imgavatar1.getObject(), a._imgavatar2.getObject(), a._imgavatar3.getObject(), a._imgavatar4.getObject()}[n]);
		// The choice comes back as the file name avatarN.png in _stravatar.
		Host.until("avatar back", () -> s._stravatar.equals("avatar" + n + ".png"));
	}

	/** Answers the next modal dialogs, one after the other, with these buttons. */
	private static void answers(int... buttons) {
		Handler h = new Handler(Looper.getMainLooper());
		// Starts with the dialog showing now as already answered, so only newly opened dialogs get
		// clicked. Unlike the shop's helper, it keeps no messages.
		Object[] last = {ShadowDialog.getLatestDialog()};
		// Arrays, because the anonymous class can only capture effectively final locals yet must
		// update them.
		int[] n = {0};
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				if (d != null && d != last[0] && d.isShowing()) {
					last[0] = d;
					d.getButton(buttons[n[0]++]).performClick();
				}
				if (n[0] < buttons.length)
					h.postDelayed(this, 5);
			}
		});
	}

	/** The server's own record of that user (null when it has none). */
	private static Object serverUser(String id) {
		try {
			Object data = field(Host.server, "data");
			// Calls the server data's private user(String) method. Reflection failures are
			// rethrown unchecked, so this works inside until() lambdas.
			Method m = data.getClass().getDeclaredMethod("user", String.class);
			m.setAccessible(true);
			return m.invoke(data, id);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static File ext(String name) {
		return new File(Common.File.getDirRootExternal(), name);
	}

	/** A new user registered through the profile with avatar n; returns the open hub. */
	private module_main signUp(String name, int n) throws Exception {
		// Registers with speed 0 and 0 and waits until the profile closes; in this server the new
		// user becomes 115.
		module_main hub = Host.launch();
		module_sign s = openSign(hub);
		fill(s, name, "0", "0");
		pickAvatar(s, n);
		Host.click(s._imgaccept.getObject());
		Host.until("registered", s::isFinishing);
		return hub;
	}

	/** A side x side picture of noise on the device (noise compresses badly). */
	private static void photo(String name, int side) throws Exception {
		Bitmap b = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		// Seeded with the side length, so each size always gives the same picture. Random colours
		// keep the JPEG large: the 200 px picture goes over 30 KB, while the 40 px one is
		// accepted.
		Random r = new Random(side);
		for (int y = 0; y < side; y++)
			for (int x = 0; x < side; x++)
				b.setPixel(x, y, 0xff000000 | r.nextInt(0xffffff));
		try (FileOutputStream o = new FileOutputStream(ext(name))) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
	}

	private static byte[] download(String img) throws Exception {
		// Fetches the file from the server's user-picture storage by name, so its bytes can be
		// compared with the original.
		try (InputStream in = new java.net.URL("http://localhost:" + Host.server.port() + "/quranhefzi/QuranHefzi_Users/" + img).openStream()) {
			return in.readAllBytes();
		}
	}

	@Test
	public void signUpWithAnAvatarRegistersStoresAndRefreshesTheHub() throws Exception {
		module_main hub = Host.launch();
		module_sign s = openSign(hub);
		fill(s, "Nima", "3", "250");
		// Ticks hidden, which the server stores as hidden = true.
		Host.click(s._lblcheck.getObject());
		pickAvatar(s, 2);
		// Points set before Accept must later appear on the hub.
		service_my._db._setting_updatecn("777");
		Host.click(s._imgaccept.getObject());
		Host.until("finished", s::isFinishing);
		assertEquals("115", service_my._db._settinggetid());
		Object u = serverUser("115");
		assertEquals("Nima", field(u, "name"));
		assertEquals("avatar2.png", field(u, "img"));
		assertEquals(true, field(u, "hidden"));
		// 3 s and 250 ms become 3250.
		assertEquals(3250, field(u, "harifDt"));
		assertEquals("avatar2.png", service_my._db._settinggetimg());
		assertTrue(new File(Common.File.getDirInternal(), "avatar2.png").exists());
		// The temporary upload file is removed after saving.
		assertFalse(ext("usertemp.jpg").exists());
		// The id file written at registration decodes back to the new id.
		assertEquals("115", code_my._getdeviceid(null));
		assertEquals("نام شما ثبت شد\nحالا می تونی وارد سوره بشی", ShadowToast.getTextOfLatestToast());
		Host.until("own record read", () -> Host.text(hub._lblname.getObject()).equals("Nima"));
		assertTrue(Host.text(hub._lblcoins.getObject()).contains("۷۷۷"));
		assertEquals("Nima", service_my._db._settinggetnm());
		// the hub hands the profile what the server holds: hidden, the speed and the renames left
		module_sign again = openSign(hub);
		assertTrue(again._chkhidden.getObject().isChecked());
		// Seconds come back zero-padded to two digits ("03").
		assertEquals("03|250", Host.text(again._edittxtsec.getObject()) + "|" + Host.text(again._edittxtmili.getObject()));
		// The profile shows how many renames are left; one rename lowers it from 3 to 2, and
		// hidden and the speed are kept.
		assertEquals("فقط ۳ دفعه دیگه میتونی اسمتو تغییر بدی", Host.text(again._lblnote1.getObject()));
		again._edittxtname.getObject().setText("Nima Two");
		Host.click(again._imgaccept.getObject());
		Host.until("renamed and read", () -> Host.text(hub._lblname.getObject()).equals("Nima Two"));
		assertEquals(true, field(serverUser("115"), "hidden"));
		assertEquals(3250, field(serverUser("115"), "harifDt"));
		assertEquals("فقط ۲ دفعه دیگه میتونی اسمتو تغییر بدی", Host.text(openSign(hub)._lblnote1.getObject()));
	}

	@Test
	public void theNewNameIsKeptWhenTheHubResumesOnlyAfterTheProfilePaused() throws Exception {
		// Starts as the existing user 101.
		module_main hub = Host.launch("101");
		Host.until("own record read", () -> Host.text(hub._lblname.getObject()).equals("Ali"));
		ActivityController<?> h = Host.controllers.get(hub);
		Host.click(hub._lblsign.getObject());
		// The hub is paused and stopped while the profile is open, then resumed only after the
		// profile paused. Its label must show the saved name, not an old one.
		h.pause().stop();
		module_sign s = Host.open(module_sign.class);
		Host.until("storage login", () -> s._imgaccept.getObject().isEnabled());
		s._edittxtname.getObject().setText("Ali Two");
		Host.click(s._imgaccept.getObject());
		Host.until("saved", s::isFinishing);
		Host.controllers.get(s).pause();
		h.restart().resume();
		Host.until("name kept", () -> Host.text(hub._lblname.getObject()).equals("Ali Two"));
		assertEquals("Ali Two", service_my._db._settinggetnm());
	}

	@Test
	public void editingTheProfileLaterChangesTheServersCopy() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("101");
		service_my._db._setting_updatenm("Ali");
		module_sign s = openSign(hub);
		assertEquals("Ali", Host.text(s._edittxtname.getObject()));
		fill(s, "Ali Reza", "5", "20");
		Host.click(s._imgaccept.getObject());
		Host.until("saved", s::isFinishing);
		Object u = serverUser("101");
		assertEquals("Ali Reza", field(u, "name"));
		// 5 s and 20 ms give 5020, and the id stays 101.
		assertEquals(5020, field(u, "harifDt"));
		assertEquals("101", service_my._db._settinggetid());
	}

	@Test
	public void settingsPageStoresTheFontChoiceInFnt() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("101");
		service_my._db._setting_updatenm("Ali");
		module_sign s = openSign(hub);
		Host.click(s._imgsetting.getObject());
		assertEquals("تنظیمات", Host.text(s._lbltitle.getObject()));
		assertEquals(View.VISIBLE, s._panel1.getObject().getVisibility());
		// Choices a3 and b2 give Fnt 3. Accept on the settings page closes at once, without
		// waiting, and leaves the server's name unchanged.
		Host.click(s._lblsetta3.getObject());
		Host.click(s._lblsettb2.getObject());
		Host.click(s._imgaccept.getObject());
		assertEquals(3, service_my._db._settinggetfnt());
		assertTrue(s.isFinishing());
		assertEquals("Ali", field(serverUser("101"), "name"));
	}

	@Test
	public void eachFontPairHasItsOwnCodeAndIsShownOnTheNextOpen() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("101");
		service_my._db._setting_updatenm("Ali");
		// The a choice selects group A's radio (a2 gives radioa1, which means Fnt 0 or 2, the font
		// _getprogramfont maps to f4.ttf). The b choice selects group B's radio. All four pairs
		// give distinct codes.
		int[][] pairs = {{2, 2, 0}, {3, 3, 1}, {2, 3, 2}, {3, 2, 3}};   // lblsetta2/3, lblsettb2/3, Fnt
		for (int[] p : pairs) {
			module_sign s = openSign(hub);
			Host.click(s._imgsetting.getObject());
			Host.click((p[0] == 2 ? s._lblsetta2 : s._lblsetta3).getObject());
			Host.click((p[1] == 2 ? s._lblsettb2 : s._lblsettb3).getObject());
			Host.click(s._imgaccept.getObject());
			assertEquals(p[2], service_my._db._settinggetfnt());
			Host.until("closed", s::isFinishing);
			module_sign again = openSign(hub);
			assertTrue((p[0] == 2 ? again._radioa1 : again._radioa2).getObject().isChecked());
			assertTrue((p[1] == 2 ? again._radiob1 : again._radiob2).getObject().isChecked());
			// Closes the reopened profile before the next pair.
			again.finish();
		}
	}

	@Test
	public void deletingTheAccountRemovesItEverywhereAndTheHubStartsFresh() throws Exception {
		module_main hub = signUp("Nima", 1);
		assertTrue(ext(DEVICE_FILE).exists());
		service_my._db._setting_updatecn("777");
		module_sign s = openSign(hub);
		Host.click(s._imgsetting.getObject());
		// The delete flow asks three times; each gets OK.
		answers(OK, OK, OK);
		Host.click(s._lbldel.getObject());
		Host.until("deleted", s::isFinishing);
		// The account is gone from the server, the id file and the internal avatar copy are
		// deleted, the id is reset to "" and the points to "-1".
		assertNull(serverUser("115"));
		assertFalse(ext(DEVICE_FILE).exists());
		assertFalse(new File(Common.File.getDirInternal(), "avatar1.png").exists());
		Host.until("hub fresh", () -> Host.text(hub._lblcoins.getObject()).contains("۰"));
		assertEquals("", service_my._db._settinggetid());
		assertEquals("-1", service_my._db._settinggetcn());
	}

	@Test
	public void nameAndSpeedChecksStopAcceptBeforeAnyRequest() throws Exception {
		module_main hub = Host.launch();
		module_sign s = openSign(hub);
		// Each row holds a name, seconds, milliseconds and the expected toast. A 31-character name
		// is too long and 30 is allowed; seconds go up to 59 and milliseconds up to 999.
		String[][] bad = {{"   ", "1", "1", "نام خود را وارد نمایید"}, {"abcdefghijklmnopqrstuvwxyz12345", "1", "1", "نام وارد شده طولانی است"},
				{"Nima", "", "1", "ثانیه را وارد نمایید"}, {"Nima", "1", "", "میلی ثانیه را وارد نمایید"},
				{"Nima", "60", "1", "حداکثر 59 ثانیه مجاز است"}, {"Nima", "59", "1000", "حداکثر 999 میلی ثانیه مجاز است"}};
		for (String[] b : bad) {
			fill(s, b[0], b[1], b[2]);
			Host.click(s._imgsetting.getObject());
			Host.click(s._imgaccept.getObject());
			assertEquals(b[3], ShadowToast.getTextOfLatestToast());
			assertTrue(b[3], s._imageu.getObject().getVisibility() == View.VISIBLE);
		}
		Host.loop(300);
		assertFalse(s.isFinishing());
		assertEquals("", service_my._db._settinggetid());
		// No refused case reached the server.
		assertNull(serverUser("115"));
		fill(s, "abcdefghijklmnopqrstuvwxyz1234", "59", "999");
		Host.click(s._imgaccept.getObject());
		Host.until("registered", s::isFinishing);
		// The largest allowed speed, 59 s and 999 ms, is 59999.
		assertEquals(59999, field(serverUser("115"), "harifDt"));
	}

	@Test
	public void aTakenNameIsRefusedAndTheScreenStaysForAnother() throws Exception {
		module_main hub = Host.launch();
		module_sign s = openSign(hub);
		fill(s, "ali", "0", "0");
		// OK dismisses the refusal for a name already taken. The screen stays open with its wait
		// bar hidden and no id, so another name can be tried.
		Host.answer(OK);
		Host.click(s._imgaccept.getObject());
		Host.loop(500);
		assertFalse(s.isFinishing());
		assertFalse(s._progressbarwate.getObject().getVisibility() == View.VISIBLE);
		assertEquals("", service_my._db._settinggetid());
		fill(s, "Ali2", "0", "0");
		Host.click(s._imgaccept.getObject());
		Host.until("registered", s::isFinishing);
		assertEquals("Ali2", field(serverUser("115"), "name"));
	}

	@Test
	public void aGalleryPictureNeeds5000PointsIsUploadedAndServedBack() throws Exception {
		module_main hub = Host.launch();
		photo("photo.jpg", 40);
		module_sign s = openSign(hub);
		service_my._db._setting_updatecn("4999");
		// With 4999 points, NO chooses the gallery and OK dismisses the message about too few
		// points, so no activity is started.
		answers(NO, OK);
		Host.click(s._imageu.getObject());
		assertNull(Host.nextStarted());
		service_my._db._setting_updatecn("5000");
		Host.answer(NO);
		Host.click(s._imageu.getObject());
		module_image g = Host.open(module_image.class);
		// With 5000 points the picker opens in gallery mode ("g").
		assertEquals("g", module_image._strtype);
		Host.click(g._image1.getObject());
		// A gallery pick clears the avatar name and leaves usertemp.jpg on external storage.
		Host.until("picture back", () -> s._stravatar.equals("") && ext("usertemp.jpg").exists() && g.isFinishing());
		fill(s, "Nima", "0", "0");
		Host.click(s._imgaccept.getObject());
		Host.until("registered", s::isFinishing);
		String img = (String) field(serverUser("115"), "img");
		// Uploaded name: the user id, an underscore, digits and .jpg. The served bytes equal the
		// chosen file.
		assertTrue(img, img.matches("115_\\d+\\.jpg"));
		assertEquals(img, service_my._db._settinggetimg());
		assertArrayEquals(java.nio.file.Files.readAllBytes(ext("photo.jpg").toPath()), download(img));
		// removing it again clears it here, on the server and in storage
		module_sign r = openSign(hub);
		fill(r, "Nima", "0", "0");
		// For a user who has a picture, the positive button removes it, here, on the server and in
		// its storage.
		Host.answer(OK);
		Host.click(r._imageu.getObject());
		Host.click(r._imgaccept.getObject());
		Host.until("removed", r::isFinishing);
		Host.until("storage emptied", () -> !((java.util.Map<?, ?>) field(Host.server, "files")).containsKey(img));
		assertEquals("", field(serverUser("115"), "img"));
		assertEquals("", service_my._db._settinggetimg());
		assertFalse(new File(Common.File.getDirInternal(), img).exists());
	}

	@Test
	public void aPictureOver30KbIsRefusedAndTheWaitBarHidden() throws Exception {
		module_main hub = Host.launch();
		photo("big.jpg", 200);
		// 30720 bytes is the 30 KB limit this picture must exceed.
		assertTrue(ext("big.jpg").length() > 30720);
		service_my._db._setting_updatecn("6000");
		module_sign s = openSign(hub);
		Host.answer(NO);
		Host.click(s._imageu.getObject());
		Host.click(Host.open(module_image.class)._image1.getObject());
		Host.until("picture back", () -> ext("usertemp.jpg").exists());
		Host.loop(100);
		fill(s, "Nima", "0", "0");
		// OK dismisses the refusal; nothing is registered and the wait bar is hidden again.
		Host.answer(OK);
		Host.click(s._imgaccept.getObject());
		Host.loop(300);
		assertFalse(s.isFinishing());
		assertFalse(s._progressbarwate.getObject().getVisibility() == View.VISIBLE);
		assertNull(serverUser("115"));
	}

	@Test
	public void savingOnlyANameKeepsTheServersPicture() throws Exception {
		module_main hub = signUp("Nima", 3);
		module_sign s = openSign(hub);
		fill(s, "Nima Two", "0", "0");
		Host.click(s._imgaccept.getObject());
		Host.until("saved", s::isFinishing);
		assertEquals("Nima Two", field(serverUser("115"), "name"));
		assertEquals("avatar3.png", field(serverUser("115"), "img"));
		// Two profile opens still count one storage sign-in, because its token is cached in
		// code_my's static field for the whole process.
		assertEquals(1, field(Host.server, "tokens"));   // one storage sign-in per process
	}

	@Test
	public void aBlockedAccountIsNotDeletedAndAnUnknownOneIsNotSaved() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("109");
		module_sign s = openSign(hub);
		Host.click(s._imgsetting.getObject());
		// User 109 is blocked, so deletion is refused even after three OKs and the id is kept.
		answers(OK, OK, OK);
		Host.click(s._lbldel.getObject());
		Host.loop(500);
		assertFalse(s.isFinishing());
		assertEquals("109", service_my._db._settinggetid());
		assertTrue(serverUser("109") != null);
		s.finish();
		// An id the server does not know: Accept closes the profile with a failure toast and keeps
		// the id.
		service_my._db._setting_updateid("999");
		module_sign e = openSign(hub);
		fill(e, "Ghost", "0", "0");
		Host.click(e._imgaccept.getObject());
		Host.until("refused", e::isFinishing);
		assertEquals("ثبت اطلاعات موفقیت آمیز نبود. بعدا امتحان کنید", ShadowToast.getTextOfLatestToast());
		assertEquals("999", service_my._db._settinggetid());
	}

	@Test
	public void aFailedStorageSignInSaysSoAndClosesTheProfile() throws Exception {
		module_main hub = Host.launch();
		// With the storage sign-in failing, the profile closes itself, shows a toast and hides its
		// wait bar.
		Host.garble("fastnet.redirect", 503);
		Host.click(hub._lblsign.getObject());
		module_sign s = Host.open(module_sign.class);
		Host.until("closed", s::isFinishing);
		assertEquals("دسترسی به سرور با خطا مواجه شد", ShadowToast.getTextOfLatestToast());
		assertFalse(s._progressbarwate.getVisible());
	}

	@Test
	public void aNameEditSurvivesTickingHiddenOnAndOff() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("101");
		module_sign s = openSign(hub);
		fill(s, "Ali X", "0", "0");
		// Ticking hidden on and off must not reset the typed name, which is then saved to the
		// server.
		Host.click(s._lblcheck.getObject());
		Host.click(s._lblcheck.getObject());
		Host.click(s._imgaccept.getObject());
		Host.until("saved", () -> "Ali X".equals(field(serverUser("101"), "name")));
	}
}
