/*
 * Drives the users, opponents, attack-setup and attackers screens under Robolectric, with Host
 * doing the clicks, the opening of started screens and the waiting on the main looper. Each test
 * starts from launch(), which signs user 101 in, then reaches a screen with from(), which clicks
 * an entry, opens the activity it started and waits for that screen's progress bar to hide. A
 * dialog is answered by a main-looper task queued before the click that shows it, and its message
 * comes back through the static said. Rows are found by walking the view tree and matching
 * ImageView tags, and are read as their labels joined with bars.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/** Online users, the opponents list, attack setup (User mode) and the attackers list. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
	/**
	 * AlertDialog button ids for getButton; the search dialogs are answered with NEG after typing,
	 * and the challenge and limit dialogs with YES.
	 */
	private static final int YES = AlertDialog.BUTTON_POSITIVE, NEG = AlertDialog.BUTTON_NEGATIVE;
	/**
	 * Static because the posted runnable writes it; null means not answered yet, which is what tap
	 * waits on.
	 */
	private static String said;

	/** Answers the next modal dialog with that button (typing first, if given), noting its message in said. */
	private static void answer(int button, String typed) {
		// Cleared first, so a message left from an earlier dialog cannot end the next wait at
		// once.
		said = null;
		Handler h = new Handler(Looper.getMainLooper());
		// Queued before the click, so it runs while the dialog is up even if the click does not
		// return until the dialog closes; until a dialog shows, it re-posts itself every 5 ms.
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				// The latest dialog may still be an earlier, dismissed one, so a dialog that is
				// not showing counts as not there yet.
				if (d == null || !d.isShowing()) {
					h.postDelayed(this, 5);
					return;
				}
				// String.valueOf gives "null" for a dialog without a message, so said still turns
				// non-null and the wait ends.
				said = String.valueOf(shadowOf(d).getMessage());
				if (typed != null)
					find(d.getWindow().getDecorView(), EditText.class).get(0).setText(typed);
				d.getButton(button).performClick();
			}
		});
	}

	/** Taps v and answers the dialog it shows; returns the dialog's message. */
	private static String tap(View v, int button, String typed) {
		answer(button, typed);
		Host.click(v);
		Host.until("dialog answered", () -> said != null);
		return said;
	}

	private static String tap(View v, int button) {
		return tap(v, button, null);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> List<T> find(View v, Class<T> c) {
		List<T> l = new ArrayList<>();
		if (c.isInstance(v))
			l.add((T) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				l.addAll(find(((ViewGroup) v).getChildAt(i), c));
		return l;
	}

	private static void loaded(ProgressBarWrapper busy) {
		// Returns as soon as the bar is hidden, so it only waits when the bar is already showing
		// at the call.
		Host.until("reply handled", () -> !busy.getVisible());
	}

	private static ViewGroup rows(ScrollViewWrapper sv) {
		// The scroll view's single child is the panel of rows; each child of that panel is one
		// row, so getChildCount is the row count.
		return (ViewGroup) sv.getObject().getChildAt(0);
	}

	/** That user's row background (imgitem) or, with avatar, its picture (imgu). */
	private static ImageView row(ScrollViewWrapper sv, String id, boolean avatar) {
		for (ImageView v : find(rows(sv), ImageView.class))
			if (v.getTag() instanceof Object[]) {
				Object[] t = (Object[]) v.getTag();
				// An avatar is tagged {"ImgU", id} and a row background has the id first; only
				// Object[] tags are matched.
				if (avatar ? "ImgU".equals(t[0]) && id.equals(t[1]) : id.equals(t[0]))
					return v;
			}
		// No match fails the test instead of returning null.
		throw new AssertionError("no row for " + id);
	}

	/** The labels of row i joined with '|'. */
	private static String rowText(ScrollViewWrapper sv, int i) {
		StringBuilder b = new StringBuilder();
		for (TextView t : find(rows(sv).getChildAt(i), TextView.class))
			b.append(t.getText()).append('|');
		// Every label is followed by a bar, so the result ends with one, e.g. "۱|Sara|Part ۸|۱
		// مسابقه|"; callers use startsWith and contains.
		return b.toString();
	}

	private static void scrollToEnd(ScrollViewWrapper sv) {
		ScrollView s = sv.getObject();
		// The panel is laid out at its layout-param height first, so scrolling to that height
		// reaches its end, where the screen loads its next page.
		int h = rows(sv).getLayoutParams().height;
		rows(sv).layout(0, 0, rows(sv).getWidth(), h);
		s.scrollTo(0, h);
		Host.loop(100);
	}

	private static void pick(SpinnerWrapper s, int i) {
		// The loop lets the selection handler, and any dialog it shows, run before the caller
		// checks.
		s.getObject().setSelection(i);
		Host.loop(100);
	}

	/** The hub of registered user 101 (Ali), the chat rules accepted. */
	private static module_main launch() throws Exception {
		module_main hub = Host.launch();
		// Screens opened later read these: 101 as the own id and Ali as player name, as
		// module_game2._struser1 shows.
		service_my._db._setting_updateid("101");
		service_my._db._setting_updatenm("Ali");
		service_my._db._setting_updateghavanin("1");
		return hub;
	}

	/** Taps entry and opens the screen it starts, its first reply handled. */
	private static <T extends android.app.Activity> T from(View entry, Class<T> cls) throws Exception {
		Host.click(entry);
		T a = Host.open(cls);
		// Each screen needs a public _progressbarwate field, read by reflection; waiting after
		// Host.open means the first reply is handled before rows are read.
		loaded((ProgressBarWrapper) cls.getField("_progressbarwate").get(a));
		return a;
	}

	private static module_users users() throws Exception {
		return from(module_main.mostCurrent._lblusers.getObject(), module_users.class);
	}

	/** The opponents list of one user, as module_comment2's attack picture opens it. */
	private static module_users2 opponent(String id) throws Exception {
		module_comment c = from(module_main.mostCurrent._lblcomment.getObject(), module_comment.class);
		// The first view of module_comment's first row opens module_comment2, whose list carries
		// the attack pictures tagged with user ids.
		module_comment2 m = from(((ViewGroup) c._sv1.getPanel().GetView(0).getObject()).getChildAt(0), module_comment2.class);
		for (ImageView v : find(m._sv1.getObject(), ImageView.class))
			if (id.equals(v.getTag()) && v.getVisibility() == View.VISIBLE)
				return from(v, module_users2.class);
		throw new AssertionError("no attack picture for " + id);
	}

	/** module_kamin against that user, from the opponents list, its stages loaded. */
	private static module_kamin kamin(String id) throws Exception {
		module_users2 u = opponent(id);
		// YES on the opponent's row background starts module_kamin, which is then opened and
		// waited for like from().
		tap(row(u._sv1, id, false), YES);
		module_kamin k = Host.open(module_kamin.class);
		loaded(k._progressbarwate);
		return k;
	}

	// ---- online users ----

	@Test
	public void onlineUsersPageOnScrollRefreshSearchHelpAndBack() throws Exception {
		launch();
		module_users u = users();
		// The first page holds ten rows, the first row showing its number, name, part and matches
		// in Persian digits.
		assertEquals(10, rows(u._sv1).getChildCount());
		assertTrue(rowText(u._sv1, 0).startsWith("۱|Sara|Part ۸|۱ مسابقه|"));
		scrollToEnd(u._sv1);
		// Scrolling to the end adds the two remaining users and shows imgup.
		Host.until("second page", () -> rows(u._sv1).getChildCount() == 12);
		assertTrue(u._imgup.getVisible());
		assertTrue(rowText(u._sv1, 11).startsWith("۱۲|Karim|"));
		// Refresh drops the paged rows and loads the first page again.
		Host.click(u._imgrefresh.getObject());
		loaded(u._progressbarwate);
		assertEquals(10, rows(u._sv1).getChildCount());
		tap(u._imgsearch.getObject(), NEG, "ar");
		loaded(u._progressbarwate);
		assertEquals(4, rows(u._sv1).getChildCount());   // Sara, Maryam, Narges, Karim
		// Back while help is up keeps the screen open; once lblhelp6 removes the help, back
		// finishes it.
		Host.click(u._imghelp.getObject());
		assertTrue(Host.text(u._lblhelp5.getObject()).contains("آنلاین بودن"));
		Host.click(u._imgback.getObject());
		assertFalse(u.isFinishing());
		Host.click(u._lblhelp6.getObject());
		assertNull(u._lblhelp5.getObject().getParent());
		Host.click(u._imgback.getObject());
		assertTrue(u.isFinishing());
	}

	@Test
	public void anUnreadableReplyLeavesEachUsersListFreeForAnotherTry() throws Exception {
		module_main hub = launch();
		// The three lists open while that url's replies are garbled; after ungarble, a refresh
		// must still load a full page, so a failed reply must not leave a list stuck.
		Host.garble("quranhefzi.url", 200);
		module_users u = users();
		from(hub._lblusers2.getObject(), module_users2.class);
		from(hub._lblkaminlist.getObject(), module_kaminlist.class);
		Host.ungarble();
		Host.click(u._imgrefresh.getObject());
		loaded(u._progressbarwate);
		assertEquals(10, rows(u._sv1).getChildCount());
	}

	@Test
	public void refreshAfterASearchPagesTheWholeListAgain() throws Exception {
		launch();
		module_users u = users();
		tap(u._imgsearch.getObject(), NEG, "ar");
		loaded(u._progressbarwate);
		Host.click(u._imgrefresh.getObject());
		loaded(u._progressbarwate);
		// After a search and refresh, paging must run over the whole list, reaching twelve rows,
		// not the four found.
		scrollToEnd(u._sv1);
		loaded(u._progressbarwate);
		assertEquals(12, rows(u._sv1).getChildCount());
	}

	// ---- challenge from online users ----

	@Test
	public void challengeYesFillsTheGameAndTheHubOpensIt() throws Exception {
		launch();
		module_users u = users();
		assertTrue(tap(row(u._sv1, "108", false), YES).contains("دعوتش کنی"));   // Fatemeh, online in stage 4
		module_dialog d = Host.open(module_dialog.class);
		// YES opens module_dialog with the chosen user's id in its static field.
		assertEquals("108", module_dialog._strusersid);
		Host.click(d._lblyes.getObject());
		// Its yes starts module_game, closes the list and fills the game from that user's row:
		// stage 4, 8 verses, the opponent's name.
		Host.open(module_game.class);
		assertTrue(u.isFinishing());
		assertEquals(4, module_game._intsooreid);
		assertEquals(8, module_game._intayatcount);
		assertEquals("Fatemeh", module_game._strreghabatname);
	}

	@Test
	public void challengeChecksHiddenSpeedAndKeysInTurnAndTheDialogsNoStaysPut() throws Exception {
		launch();
		service_my._db._setting_updatedt_vaje("60000", "10");   // own speed 6000 ms
		module_users u = users();
		// Read from the settings when the list opens.
		assertEquals(6000, module_users._intmyspeed);
		// Hidden, speed and keys are checked in that order; each refusal shows its message and
		// starts nothing.
		assertTrue(tap(row(u._sv1, "104", false), YES).contains("تو مسابقه شرکت نمیکنه"));   // hidden
		assertTrue(tap(row(u._sv1, "102", false), YES).contains("سرعت شما ضعیف تر"));   // asks for 5000
		assertTrue(tap(row(u._sv1, "105", false), YES).startsWith("برای این مرحله باید حداقل ۲ کلید"));   // stage 28
		assertTrue(tap(row(u._sv1, "107", false), YES).startsWith("برای این مرحله باید حداقل ۴ کلید"));   // stage 42
		assertNull(Host.nextStarted());
		service_my._db._setting_updatekeys("2");
		// With two keys the stage-28 user reaches the invite question; NEG there starts nothing.
		assertTrue(tap(row(u._sv1, "105", false), NEG).contains("دعوتش کنی"));
		assertNull(Host.nextStarted());
		tap(row(u._sv1, "105", false), YES);
		// The dialog's no closes it without finishing the list or starting a screen.
		Host.click(Host.open(module_dialog.class)._lblno.getObject());
		Host.loop(200);
		assertFalse(u.isFinishing());
		assertNull(Host.nextStarted());
	}

	// ---- opponents list ----

	@Test
	public void opponentsListByModeAndOneUserSearchSortProfileAndChallenge() throws Exception {
		module_main hub = launch();
		module_users2 r = from(hub._lblusers2.getObject(), module_users2.class);
		assertEquals("رکوردها (امتیاز)", Host.text(r._lbltitle.getObject()));
		assertEquals(10, rows(r._sv1).getChildCount());
		assertTrue(rowText(r._sv1, 0).startsWith("۱|Reza|"));
		Host.click(r._imgsort.getObject());
		// Choosing speed changes the title, then the list reloads with Ali first.
		Host.click(Host.open(module_sort.class)._lblspeed.getObject());
		Host.until("sorted", () -> Host.text(r._lbltitle.getObject()).equals("رکوردها (سرعت)"));
		loaded(r._progressbarwate);
		assertTrue(rowText(r._sv1, 0).startsWith("۱|Ali|"));
		tap(r._imgsearch.getObject(), NEG, "ar");
		loaded(r._progressbarwate);
		assertEquals(5, rows(r._sv1).getChildCount());
		// An avatar opens module_info for that id; back returns to the list.
		Host.click(row(r._sv1, "102", true));
		Host.open(module_info.class);
		assertEquals("102", module_info._strid);
		Host.back(r);

		module_users2 u = opponent("102");
		// From an attack picture the list holds only that opponent.
		assertEquals(1, rows(u._sv1).getChildCount());
		assertTrue(rowText(u._sv1, 0).contains("|Sara|"));
		tap(row(u._sv1, "102", false), YES);
		Host.open(module_kamin.class);
		assertTrue(u.isFinishing());
		assertEquals("User", module_kamin._strtype);
		assertEquals("Sara", module_kamin._strname2);
		// The speed module_kamin keeps is the one shown on the row.
		assertTrue(rowText(u._sv1, 0).contains("|" + module_kamin._strspeed + "|"));
	}

	@Test
	public void recordsRowsAreNotChallengedAndAnOpponentWithoutSpeedIsRefused() throws Exception {
		module_main hub = launch();
		module_users2 r = from(hub._lblusers2.getObject(), module_users2.class);
		// A records row background has no Object[] tag, so a tap on it shows no dialog.
		View bg = ((ViewGroup) row(r._sv1, "103", true).getParent()).getChildAt(0);   // the row's imgitem
		assertFalse(bg.getTag() instanceof Object[]);
		Host.click(bg);
		assertNull(ShadowDialog.getLatestDialog());
		tap(r._imgsearch.getObject(), NEG, "zzz");
		Host.until("nothing found", () -> "موردی پیدا نشد.".equals(ShadowToast.getTextOfLatestToast()));
		Host.back(r);

		module_users2 u = opponent("102");
		Host.click(u._imgsort.getObject());
		Host.click(Host.open(module_sort.class)._lblrank.getObject());   // a new sort lists every opponent
		Host.until("opponents", () -> rows(u._sv1).getChildCount() == 10);
		assertTrue(rowText(u._sv1, 0).startsWith("۱|Armin|"));
		assertTrue(rowText(u._sv1, 4).contains("|Narges|") && rowText(u._sv1, 4).contains("|-:-|"));
		// Even after YES, an opponent without speed, shown as -:-, ends in a toast and starts
		// nothing.
		tap(row(u._sv1, "110", false), YES);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("در حال حاضر سرعت این کاربر ثبت نشده"));
		assertNull(Host.nextStarted());
	}

	// ---- attack setup ----

	@Test
	public void attackSetupLoadsStagesGatesThemByKeysAndStartsTheGameThroughTheHub() throws Exception {
		launch();
		module_kamin k = kamin("102");
		assertEquals(9, k._spinner1.getObject().getCount());   // Sara's stages 1, 14, 27 ... 105
		assertEquals(5, k._spinner2.getObject().getCount());   // stage 1: verses 1-5
		// The keys message comes from the selection handler, so the answer is queued before pick.
		answer(YES, null);
		pick(k._spinner1, 2);   // stage 27 needs two keys
		assertTrue(said.startsWith("برای این مرحله باید حداقل ۲ کلید"));
		// The refused stage falls back to position 0.
		assertEquals(0, k._spinner1.getObject().getSelectedItemPosition());
		service_my._db._setting_updatekeys("2");
		pick(k._spinner1, 2);
		assertEquals(2, module_kamin._intoldpos);
		assertEquals(7, k._spinner2.getObject().getCount());   // stage 27: verses 1-7
		// Verse position 3 becomes verse number 4 in the game.
		pick(k._spinner2, 3);
		Host.click(k._imgstart.getObject());
		Host.open(module_users2.class);   // closed at the challenge, started again for ExitAct
		Host.open(module_game2.class);
		assertTrue(k.isFinishing());
		assertEquals(27, module_game2._intsooreid);
		assertEquals(4, module_game2._intayenum);
		assertEquals("102", module_game2._struid2);
		// "1" marks the attacker; the counter-attack below gives "2".
		assertEquals("1", module_game2._strgamer);
		assertEquals(module_kamin._strdt, module_game2._strdt);
	}

	@Test
	public void attackStartStopsAtEachDailyLimitAndAtTheServersAnswers() throws Exception {
		launch();
		module_kamin k = kamin("102");
		String dt = module_kamin._strdt;
		// Three of today's attacks on stage 1 verse 1 and three on user 102 meet both daily
		// limits; the verse limit is reported first.
		for (int i = 0; i < 3; i++) {
			service_my._db._atak1add(1, 1, dt);
			service_my._db._atak2add("102", dt);
		}
		assertTrue(tap(k._imgstart.getObject(), YES).startsWith("با این آیه امروز سه بار تک زدید"));
		// Another verse passes the verse limit, so the user limit is met next.
		pick(k._spinner2, 1);
		assertTrue(tap(k._imgstart.getObject(), YES).startsWith("به این کاربر امروز سه بار تک زدید"));
		// With today's user attacks cleared, the start gets past both limits to the server.
		service_my._db._atak2del("0");
		for (int i = 0; i < 3; i++)
			service_my._db._atak2add("102", "1");   // another day's: dropped before counting
		service_my._db._setting_updateid("");   // the server answers Err without an own id
		Host.click(k._imgstart.getObject());
		Host.until("error toast", () -> "خطا در دسترسی به سرور".equals(ShadowToast.getTextOfLatestToast()));
		// A failed request hides the progress bar and starts nothing.
		assertFalse(k._progressbarwate.getVisible());
		assertNull(Host.nextStarted());
		// Finished so the next kamin() opens a new screen.
		k.finish();

		service_my._db._setting_updateid("101");
		module_kamin k2 = kamin("103");   // Ali's attack 413 on Reza is unanswered
		assertTrue(tap(k2._imgstart.getObject(), YES).startsWith("شما قبلا یه تک به Reza زدید"));
		assertFalse(k2.isFinishing());
		assertNull(Host.nextStarted());
	}

	// ---- attackers list ----

	@Test
	public void attackersListSearchProfileAndCounterAttack() throws Exception {
		module_main hub = launch();
		module_kaminlist k = from(hub._lblkaminlist.getObject(), module_kaminlist.class);
		assertEquals(10, rows(k._sv1).getChildCount());
		// Each row shows number, name, part and how long ago the attack came.
		assertTrue(rowText(k._sv1, 0).startsWith("۱|Sara|Part ۱/۱|۱ ساعت پیش|"));
		tap(k._imgsearch.getObject(), NEG, "ar");
		loaded(k._progressbarwate);
		assertEquals("جستجوی ar", Host.text(k._lbltitle.getObject()));
		assertEquals(4, rows(k._sv1).getChildCount());
		Host.click(row(k._sv1, "104", true));
		// Closed at once; only the id it got is checked.
		Host.open(module_info.class).finish();
		assertEquals("104", module_info._strid);
		// The dialog tells the time left; YES then starts the defence game, finishing both the
		// list and the hub.
		assertEquals("مهلت باقی مانده: ۷۱ ساعت", tap(row(k._sv1, "102", false), YES));
		Host.open(module_game2.class);
		assertTrue(k.isFinishing());
		assertTrue(hub.isFinishing());
		// The defence gets stage 0, the attacker's id, Ali as player one and 10 points.
		assertEquals(0, module_game2._intsooreid);
		assertEquals("102", module_game2._struid2);
		assertEquals("Ali", module_game2._struser1);
		assertEquals("2", module_game2._strgamer);
		assertEquals(10, module_game2._intemtiaz);
	}

	@Test
	public void anExpiredAttackOnlyTellsItIsLostAndBackThenRefreshesTheHub() throws Exception {
		module_main hub = launch();
		module_kaminlist k = from(hub._lblkaminlist.getObject(), module_kaminlist.class);
		// Changed only in the database; the hub shows coins only after it refreshes.
		service_my._db._setting_updatecn("250");
		// Back with nothing tapped closes the list but leaves the hub's coins unchanged.
		Host.click(k._imgback.getObject());
		Host.loop(300);
		assertTrue(k.isFinishing());
		assertFalse(Host.text(hub._lblcoins.getObject()).contains("۲۵۰"));

		module_kaminlist k2 = from(hub._lblkaminlist.getObject(), module_kaminlist.class);
		scrollToEnd(k2._sv1);
		Host.until("second page", () -> rows(k2._sv1).getChildCount() == 12);
		assertTrue(rowText(k2._sv1, 11).contains("|باختی!|"));
		// Tapping a lost attack only says the defence time is over.
		assertTrue(tap(row(k2._sv1, "113", false), YES).startsWith("مهلت دفاع تموم شد"));
		assertNull(Host.nextStarted());
		tap(k2._imgsearch.getObject(), NEG, "zzz");
		Host.until("nothing found", () -> "موردی پیدا نشد.".equals(ShadowToast.getTextOfLatestToast()));
		// After the expired attack was tapped, back refreshes the hub, which now shows the 250
		// coins.
		Host.back(k2);
		Host.until("hub refreshed", () -> Host.text(hub._lblcoins.getObject()).contains("۲۵۰"));
	}
}
