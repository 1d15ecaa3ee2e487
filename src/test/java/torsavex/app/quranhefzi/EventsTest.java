/*
 * Drives the events feed and the IQ leaders screens from the hub under Robolectric, and checks
 * what they show, store and do. Private helpers open a screen by clicking its hub label and wait
 * until its progress bar hides. Row text is read by child index from the scroll panel. search
 * posts a main-looper task before its click, so the input dialog is filled and answered once it
 * shows. Files the screens write to the internal directory (txtnow.txt, txtfirst.txt, Img/...) are
 * read back to check server times and cached avatars. The coin and IQ date settings are read and
 * written through the static service_my._db.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The events feed (module_events) and the IQ leaders (module_salatin) over Fastnet and the web service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest {
	/**
	 * Toast text expected when a search finds no rows; compared whole against ShadowToast.
	 */
	private static final String NOTHING = "موردی پیدا نشد.";

	/**
	 * Returns only after the progress bar hides, so callers see the first page already built and
	 * can count its rows at once.
	 */
	private module_events openEvents(module_main hub) throws Exception {
		Host.click(hub._lblevents.getObject());
		module_events e = Host.open(module_events.class);
		Host.until("events page", () -> !e._progressbarwate.getVisible());
		return e;
	}

	/**
	 * Same wait as openEvents, so the leader rows exist when the panel is read.
	 */
	private module_salatin openSalatin(module_main hub) throws Exception {
		Host.click(hub._lblsalatin.getObject());
		module_salatin s = Host.open(module_salatin.class);
		Host.until("leaders", () -> !s._progressbarwate.getVisible());
		return s;
	}

	/** The text of child 'index' of each row panel of the screen's list. */
	private static List<String> column(ViewGroup list, int index) {
		List<String> l = new ArrayList<String>();
		// Each child of the list is one row panel; in these tests index 3 is the age label and 4
		// the body text for events, and 1, 3 and 4 are rank, name and speed for leaders.
		for (int i = 0; i < list.getChildCount(); i++)
			l.add(Host.text(((ViewGroup) list.getChildAt(i)).getChildAt(index)));
		return l;
	}

	private static ViewGroup rows(module_events e) {
		// The inner panel of the scroll view, whose children are the row panels; its child count
		// is the number of loaded rows.
		return e._sv1.getPanel().getObject();
	}

	private static void toBottom(module_events e) {
		// 1000000 is past any content height, so the view clamps to the bottom; reaching the
		// bottom is what asks for the next page, and the wait below covers its reply.
		e._sv1.getObject().scrollTo(0, 1000000);
		Host.until("page", () -> !e._progressbarwate.getVisible());
		Host.loop(50);
	}

	/** Clicks the search button, types the text into the input dialog and presses "بگرد" (NEGATIVE). */
	private static void search(module_events e, String text) {
		// The task is posted before the click and reschedules itself every 5 ms until a dialog is
		// showing, so it works however late the dialog appears.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				if (d == null || !d.isShowing()) {
					h.postDelayed(this, 5);
					return;
				}
				// The input is the first EditText found in the dialog's view tree; the button
				// pressed is NEGATIVE, which is the search button here.
				edit(d.getWindow().getDecorView()).setText(text);
				d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			}
		});
		Host.click(e._imgsearch.getObject());
		Host.until("search page", () -> !e._progressbarwate.getVisible());
	}

	/**
	 * Depth-first search that returns the first EditText met, or null when the tree holds none.
	 */
	private static EditText edit(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText t = edit(((ViewGroup) v).getChildAt(i));
				if (t != null)
					return t;
			}
		return null;
	}

	private static File internal(String name) {
		// Resolves names against the same internal directory the screens write their text files
		// and avatar cache to.
		return new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), name);
	}

	private static String read(String name) throws Exception {
		return new String(Files.readAllBytes(internal(name).toPath()), StandardCharsets.UTF_8);
	}

	private static int width(File f) {
		try (java.io.FileInputStream in = new java.io.FileInputStream(f)) {
			// decodeStream gives null for a file that is not a picture, and getWidth then throws;
			// every failure comes out as a RuntimeException.
			return BitmapFactory.decodeStream(in).getWidth();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static int avatarWidth(ViewGroup list, int row) {
		// Child 2 of a leader row is the avatar; widths are compared because the shown bitmap is a
		// different object from one decoded here.
		ImageView v = (ImageView) ((ViewGroup) list.getChildAt(row)).getChildAt(2);
		return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
	}

	// ---- the jobs ----

	@Test
	public void eventsFeedLoadsPagesSearchesScrollsUpRecordsTheServerTimeAndClosesToTheHub() throws Exception {
		module_main hub = Host.launch();
		// Rounded down to whole seconds, so a server time stored with second precision after
		// launch still passes; for example, 1700000000123 becomes 1700000000000.
		long before = System.currentTimeMillis() / 1000 * 1000;
		module_events e = openEvents(hub);
		assertEquals(10, rows(e).getChildCount());
		assertEquals("Contest news 1", column(rows(e), 4).get(0));
		assertEquals("۱ ساعت پیش", column(rows(e), 3).get(0));
		// On a fresh install the first recorded server time and the latest one are the same value.
		long now = Long.parseLong(read("txtnow.txt").trim());
		assertTrue(now >= before && now <= System.currentTimeMillis());
		assertEquals(now + "", read("txtfirst.txt").trim());

		// The second page holds 5 rows, giving 15; the up button shows once the view has scrolled,
		// and clicking it returns to the top and hides it.
		toBottom(e);
		assertEquals(15, rows(e).getChildCount());
		assertEquals("Event 15", column(rows(e), 4).get(14));
		assertTrue(e._imgup.getVisible());
		Host.click(e._imgup.getObject());
		assertEquals(0, e._sv1.getObject().getScrollY());
		assertFalse(e._imgup.getVisible());

		search(e, "Contest");
		// Checks that the title starts like the full search title once the final ellipsis is
		// removed, so it passes however much was cut.
		String title = Host.text(e._lbltitle.getObject());   // fitted to the title label: shortened, with "…"
		assertTrue(title, title.endsWith("…") && "جستجوی Contest".startsWith(title.substring(0, title.length() - 1)));
		// Every third event matches "Contest" (1, 4, 7, 10, 13), so the search shows exactly these
		// 5 rows in that order.
		assertEquals(List.of("Contest news 1", "Contest news 4", "Contest news 7", "Contest news 10", "Contest news 13"),
				column(rows(e), 4));
		// An empty search brings back the default title and the first page of 10.
		search(e, "");
		assertEquals("رویدادها", Host.text(e._lbltitle.getObject()));
		assertEquals(10, rows(e).getChildCount());

		// The coins are changed before going back, so the hub's refresh on return must show 250 in
		// Persian digits.
		service_my._db._setting_updatecn("250");
		Host.click(e._imgback.getObject());
		assertTrue(e.isFinishing());
		Host.until("hub refreshed", () -> Host.text(hub._lblcoins.getObject()).contains("۲۵۰"));
	}

	@Test
	public void iqLeadersShowNamesSpeedsAvatarsDetailsAndProfiles() throws Exception {
		module_main hub = Host.launch();
		module_salatin s = openSalatin(hub);
		ViewGroup list = s._sv1.getPanel().getObject();
		// Ranks and speeds appear in Persian digits; the name Ali appears twice, as two separate
		// rows.
		assertEquals(List.of("۱", "۲", "۳", "۴", "۵", "۶"), column(list, 1));
		assertEquals(List.of("Reza", "Ali", "Zahra", "Ali", "Fatemeh", "Leila"), column(list, 3));
		assertEquals("۰۰:۴۱.۲۵۰", column(list, 4).get(0));
		assertEquals("۰۱:۲۸.۹۰۰", column(list, 4).get(5));
		assertEquals(64, avatarWidth(list, 0));   // no picture: the default user2.jpg
		// The cache file for Fatemeh (row 4) is named after the user id and a number; the wait
		// ends once it is downloaded and the row shows a bitmap of its width.
		File pic = internal("Img/108_1700000000000.jpg");
		Host.until("Fatemeh's avatar downloaded", () -> pic.exists() && avatarWidth(list, 4) == width(pic));

		// Arms a POSITIVE answer for the next alert, then clicks the first child of row 0, which
		// opens the speed box for that leader.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		Host.click(((ViewGroup) list.getChildAt(0)).getChildAt(0));
		ShadowAlertDialog box = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("سلطان هوش", box.getTitle().toString());
		assertEquals("سرعت حل جورچین توسط: Reza\n۰۰:۴۱.۲۵۰", box.getMessage().toString());

		// Clicking row 4's avatar opens the profile screen with that row's id in the static
		// module_info._strid.
		Host.click(((ViewGroup) list.getChildAt(4)).getChildAt(2));
		module_info info = Host.open(module_info.class);
		assertEquals("108", module_info._strid);
		info.finish();

		Host.click(s._imgback.getObject());
		assertTrue(s.isFinishing());
	}

	// ---- rules, branches and error paths ----

	@Test
	public void aShortPageIsTheLastAndSearchPagingKeepsTheTermWithoutAToast() throws Exception {
		module_events e = openEvents(Host.launch());
		// The second page had only 5 rows, so scrolling back up and down again must not start
		// another request.
		toBottom(e);
		e._sv1.getObject().scrollTo(0, 0);
		e._sv1.getObject().scrollTo(0, 1000000);
		assertFalse("no request after a page of 5", e._progressbarwate.getVisible());
		assertEquals(15, rows(e).getChildCount());

		search(e, "Event");   // 10 hits: a full page, so the next is asked for, with the term
		assertEquals(10, rows(e).getChildCount());
		// Cleared, so a no-hits toast from the next page would be seen; the paged search adds
		// nothing and must stay silent.
		ShadowToast.reset();
		toBottom(e);
		assertEquals(10, rows(e).getChildCount());
		// Every body still starts with the term, so the search term was kept for the page request.
		for (String body : column(rows(e), 4))
			assertTrue(body, body.startsWith("Event "));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void onASecondOpeningASearchWithoutHitsToastsAndACancelledOneChangesNothing() throws Exception {
		module_main hub = Host.launch();
		Host.back(openEvents(hub));
		module_events e = openEvents(hub);   // the string functions are not initialised again
		// Cancelling the search dialog must leave the title and the 10 rows unchanged.
		Host.answer(AlertDialog.BUTTON_POSITIVE);   // "بی خیال"
		Host.click(e._imgsearch.getObject());
		assertEquals("رویدادها", Host.text(e._lbltitle.getObject()));
		assertEquals(10, rows(e).getChildCount());
		search(e, "nothing like this");
		// A search with no hits toasts NOTHING and empties the list.
		assertEquals(NOTHING, ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(e).getChildCount());
	}

	@Test
	public void rowsAreDatedByTheServerClockAndColouredByModel() throws Exception {
		module_events e = openEvents(Host.launch());
		assertEquals(List.of("۱ ساعت پیش", "۲۱ ساعت پیش", "۱ روز پیش", "۲ روز پیش", "۳ روز پیش", "۴ روز پیش"),
				column(rows(e), 3).subList(0, 6));
		// Expected body colours of rows 0 to 5 in order; rows 0 and 5 share one colour.
		int[] colours = {0xFF186102, 0xFF8F0101, 0xFF810289, 0xFF161616, 0xFF714B01, 0xFF186102};
		for (int i = 0; i < 6; i++)
			assertEquals(colours[i], ((TextView) ((ViewGroup) rows(e).getChildAt(i)).getChildAt(4)).getCurrentTextColor());
	}

	@Test
	public void theFirstServerTimeIsKeptAndTheLatestRewrittenOnEachPage() throws Exception {
		module_main hub = Host.launch();
		// Stored times written before opening: the first one must survive, and the latest one must
		// be replaced.
		Files.write(internal("txtfirst.txt").toPath(), "123\n".getBytes());
		Files.write(internal("txtnow.txt").toPath(), "7\n".getBytes());
		module_events e = openEvents(hub);
		// Waits over a second, so the next server time, at second precision, is strictly greater
		// than the first page's.
		Thread.sleep(1100);
		String first = read("txtnow.txt");
		toBottom(e);
		assertEquals("123\n", read("txtfirst.txt"));
		String second = read("txtnow.txt");
		assertTrue(second.matches("\\d+\\n"));
		assertTrue(Long.parseLong(second.trim()) > Long.parseLong(first.trim()));
	}

	@Test
	public void anUnreadableReplyLeavesTheFeedFreeForASearch() throws Exception {
		module_main hub = Host.launch();
		// While replies are garbled, the first page shows no rows but must not stay busy, or the
		// later search would be ignored.
		Host.garble("quranhefzi.url", 200);
		module_events e = openEvents(hub);
		assertEquals(0, rows(e).getChildCount());
		Host.ungarble();
		search(e, "Contest");
		assertEquals(5, rows(e).getChildCount());
	}

	@Test
	public void searchIsIgnoredWhileARequestIsUnanswered() throws Exception {
		module_events e = openEvents(Host.launch());
		// With the server stopped, the bottom scroll starts a page request that never gets a
		// reply, so the progress bar stays visible.
		Host.server.stop();
		e._sv1.getObject().scrollTo(0, 1000000);
		Host.loop(300);
		assertTrue(e._progressbarwate.getVisible());
		ShadowDialog.reset();
		Host.click(e._imgsearch.getObject());
		// A search click while that request is pending shows no dialog, yet back still closes the
		// screen.
		assertNull(ShadowDialog.getLatestDialog());
		Host.back(e);
		assertTrue(e.isFinishing());
	}

	@Test
	public void aCachedAvatarIsShownAndAnUnreadableOneIsReplacedByTheDefaultAndDropped() throws Exception {
		module_main hub = Host.launch();
		File img = internal("Img");
		img.mkdirs();
		// An unreadable file under the avatar's cache name must fall back to the 64-pixel default
		// and be deleted.
		Files.write(new File(img, "108_1700000000000.jpg").toPath(), "not a picture".getBytes());
		module_salatin s = openSalatin(hub);
		ViewGroup list = s._sv1.getPanel().getObject();
		Host.loop(500);
		assertEquals(64, avatarWidth(list, 4));
		assertFalse(new File(img, "108_1700000000000.jpg").exists());
		Host.back(s);

		try (java.io.FileOutputStream o = new java.io.FileOutputStream(new File(img, "108_1700000000000.jpg"))) {
			// A valid 20-by-20 PNG under the same name is then shown from the cache on the next
			// opening.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		s = openSalatin(hub);   // second opening: the string functions and Photoshop are not initialised again
		ViewGroup again = s._sv1.getPanel().getObject();
		Host.loop(500);
		assertEquals(6, again.getChildCount());
		assertEquals(20, avatarWidth(again, 4));
	}

	@Test
	public void anIqDateFromTheCallerIsStoredAndNoneLeavesTheSetting() throws Exception {
		module_main hub = Host.launch();
		// Opening the leaders with no date from the caller must leave the stored IQ date as it
		// was.
		long stored = service_my._db._settinggetiqdt();
		Host.back(openSalatin(hub));
		assertEquals(stored, service_my._db._settinggetiqdt());
		Host.click(hub._lblsalatin.getObject());
		// Set after the hub click but before the screen opens, so the screen reads it and stores
		// it as the IQ date.
		module_salatin._strlastdatel = "1700000000000";
		Host.open(module_salatin.class);
		assertEquals(1700000000000L, service_my._db._settinggetiqdt());
	}

	@Test
	public void elapsedTimesAndSpeedsAreWrittenAsTheScreensReadThem() throws Exception {
		// 50000 - 1000 ms is 49 s, which gives the "moments" text; 3599999 ms is one ms short of
		// an hour, so 59 minutes; 60 days give 2 months.
		assertEquals("لحظاتی پیش", code_my._getfaseledates(null, 1000, 50000));
		assertEquals("۵۹ دقیقه پیش", code_my._getfaseledates(null, 0, 3599999));
		assertEquals("۲ ماه پیش", code_my._getfaseledates(null, 0, 60 * 24 * 3600000L));
		// 90061001 ms is 25 h 1 min 1.001 s; HH is not wrapped at 24, while MM:SS.SSS and SS.SSS
		// drop the larger units. The results use Latin digits.
		assertEquals("25", code_my._getfaseledates2(null, 0, 90061001L, "HH"));
		assertEquals("01:01.001", code_my._getfaseledates2(null, 0, 90061001L, "MM:SS.SSS"));
		assertEquals("01.001", code_my._getfaseledates2(null, 0, 61001L, "SS.SSS"));
	}
}
