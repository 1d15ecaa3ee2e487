/*
 * Robolectric tests that drive the chat group list and a group's comment screen through clicks,
 * dialogs and scrolls. Each test seeds settings in service_my._db through hub, then opens screens
 * in the order hub, groups, comments, and waits until the progress bar is hidden before it reads
 * any views. Assertions read row children by fixed index and compare seeded message numbers
 * through bodies. answers must be called before the click that opens a dialog, because it then
 * polls for each new dialog and presses the given buttons in turn.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chat groups (module_comment) and the comments of a group (module_comment2). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	/**
	 * Button ids handed to answers. They are used only for dialogs that need the positive or the
	 * neutral button.
	 */
	private static final int POS = AlertDialog.BUTTON_POSITIVE, MID = AlertDialog.BUTTON_NEUTRAL;

	/** The hub with user 101 (Ali) registered and the rules accepted. */
	private module_main hub(String coins, String completed, int hint) throws Exception {
		return hub("101", coins, completed, hint);
	}

	/**
	 * The settings are written after launch. Setting the rules flag to "1" marks the rules as
	 * accepted, and the rules test clears it to see the other path.
	 */
	private module_main hub(String uid, String coins, String completed, int hint) throws Exception {
		module_main hub = Host.launch(uid);
		class_db db = service_my._db;
		db._setting_updatenm("Ali");
		db._setting_updatecn(coins);
		db._setting_updatecml(completed);
		db._setting_updatehint(hint);
		db._setting_updateghavanin("1");
		return hub;
	}

	private module_comment groups(module_main hub) throws Exception {
		Host.click(hub._lblcomment.getObject());
		module_comment c = Host.open(module_comment.class);
		// The click starts a load, so views are read only once the progress bar is hidden again.
		Host.until("groups loaded", () -> !c._progressbarwate.getVisible());
		return c;
	}

	/**
	 * Index i is the order in which views were added to the scroll panel, not their position on
	 * screen.
	 */
	private static ViewGroup group(module_comment c, int i) {
		return (ViewGroup) c._sv1.getPanel().GetView(i).getObject();
	}

	private module_comment2 comments(module_comment c, int group) throws Exception {
		// Child 0 of a group view opens the group. The first test uses child 1 as the picture and
		// child 4 as the new-message badge.
		Host.click(group(c, group).getChildAt(0));
		return loaded(Host.open(module_comment2.class));
	}

	private module_comment2 group0() throws Exception {
		return comments(groups(hub("15000", "60", 5)), 0);
	}

	private static module_comment2 loaded(module_comment2 m) {
		// The short loop runs queued work before the wait, so a load started by the last action
		// has had a chance to begin.
		Host.loop(50);
		Host.until("comments loaded", () -> !m._progressbarwate.getVisible());
		return m;
	}

	/** The comment rows, top to bottom (children: 3 avatar, 4 name, 6 coins, 8 challenge, 9 body, 10 report, 11 edit, 12 edited). */
	private static List<ViewGroup> rows(module_comment2 m) {
		List<ViewGroup> l = new ArrayList<>();
		ViewGroup p = m._sv1.getPanel().getObject();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add((ViewGroup) p.getChildAt(i));
		// Sorting by top gives the order the user sees, whatever order the rows were added in.
		l.sort((a, b) -> a.getTop() - b.getTop());
		return l;
	}

	/** The bodies top to bottom, a seeded "Message n in …" as n. */
	private static List<String> bodies(module_comment2 m) {
		List<String> l = new ArrayList<>();
		for (ViewGroup r : rows(m))
			l.add(Host.text(r.getChildAt(9)).replaceAll("Message (\\d+) in \\w+", "$1"));
		return l;
	}

	/**
	 * Both ends are included. For example, span(20, 25) gives the six strings "20" to "25".
	 */
	private static List<String> span(int from, int to) {
		List<String> l = new ArrayList<>();
		for (int i = from; i <= to; i++)
			l.add(String.valueOf(i));
		return l;
	}

	private static ViewGroup row(module_comment2 m, int id) {
		for (ViewGroup r : rows(m))
			if (Integer.valueOf(id).equals(r.getChildAt(9).getTag()))
				return r;
		throw new AssertionError("no row " + id);
	}

	private static boolean shown(ViewGroup row, int child) {
		return row.getChildAt(child).getVisibility() == View.VISIBLE;
	}

	private static void scroll(module_comment2 m, int y) {
		// The loop after the scroll lets the screen react to the new position, for example by
		// loading another page.
		m._sv1.getObject().scrollTo(0, y);
		Host.loop(50);
	}

	private static void search(module_comment2 m, String text) {
		// The search dialog is answered with its negative button after the text has been typed.
		answers(text, AlertDialog.BUTTON_NEGATIVE);
		Host.click(m._imgsearch.getObject());
		loaded(m);
	}

	private static void send(module_comment2 m, String text) {
		m._edittxtbody.setText(text);
		Host.click(m._imgsend.getObject());
	}

	/** Answers the next modal dialogs in turn with these buttons; a text is typed into an input dialog first. */
	private static void answers(String text, int... buttons) {
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int n;
			AlertDialog last;

			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				// The dialog already answered is skipped, so each button goes to a newer dialog.
				// Polling continues every 5 ms until one appears.
				if (d == null || !d.isShowing() || d == last) {
					h.postDelayed(this, 5);
					return;
				}
				last = d;
				if (text != null)
					((TextView) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(text);
				// For example, answers(null, MID, POS) presses neutral on the first dialog and
				// positive on the next one.
				d.getButton(buttons[n++]).performClick();
				if (n < buttons.length)
					h.postDelayed(this, 5);
			}
		});
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static String dialogTitle() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
	}

	@Test
	public void groupsLoadWithBadgesAndOpenCommentsPictureBannedRulesAndBack() throws Exception {
		module_main hub = hub("15000", "60", 5);
		// Group 0's newest comment is 25, so a last seen id of 20 gives 5 new. Group 2 is seen up
		// to its newest, and group 1 has no stored id, so neither shows a badge.
		service_my._db._group_updatelastid(0, 20);
		service_my._db._group_updatelastid(2, 30);
		module_comment c = groups(hub);
		assertEquals(10, c._sv1.getPanel().getNumberOfViews());
		ViewGroup g0 = group(c, 0);
		assertEquals("General", Host.text(g0.getChildAt(2)));
		assertEquals("۵ پیام جدید", Host.text(g0.getChildAt(4)));
		assertTrue(shown(g0, 4));
		for (int g : new int[] {1, 2}) // never seen; seen up to the newest
			assertFalse(shown(group(c, g), 4));
		Host.click(group(c, 1).getChildAt(1));
		assertEquals("module_imgmax", Host.nextStarted());
		assertEquals("group1.jpg", module_imgmax._strimg);
		Host.click(g0.getChildAt(1)); // no picture: nothing opens
		assertNull(Host.nextStarted());
		Host.click(g0.getChildAt(0));
		assertEquals("module_comment2", Host.nextStarted());
		assertEquals(0, module_comment2._intgroupid);
		// The stored title keeps its leading space.
		assertEquals(" General", module_comment2._strgtitle);
		// After a refresh, last seen 26 for group 1 gives 2 new, which puts group 1's newest at
		// 28.
		service_my._db._group_updatelastid(1, 26);
		Host.click(c._imgrefresh.getObject());
		Host.until("refreshed", () -> !c._progressbarwate.getVisible());
		assertEquals("۲ پیام جدید", Host.text(group(c, 1).getChildAt(4)));
		Host.click(c._imgban.getObject());
		assertEquals("module_banned", Host.nextStarted());
		Host.click(c._imgghavanin.getObject());
		assertEquals("module_ghavanin", Host.nextStarted());
		// The changed credit must show on the hub label after back, which proves that the hub
		// rereads the setting.
		service_my._db._setting_updatehint(7);
		Host.back(c);
		assertTrue(c.isFinishing());
		Host.until("chat label refreshed", () -> Host.text(hub._lblchat.getObject()).equals("پیام: ۷"));
	}

	@Test
	public void rulesOpenByThemselvesUntilAcceptedAndBanWaitsForTheList() throws Exception {
		module_main hub = hub("15000", "60", 5);
		// An empty rules flag makes the rules screen open by itself. Accepting it stores "1".
		service_my._db._setting_updateghavanin("");
		module_comment c = groups(hub);
		Host.open(module_ghavanin.class);
		Host.click(module_ghavanin.mostCurrent._lblaccept.getObject());
		assertEquals("1", service_my._db._settinggetghavanin());
		// performClick is used instead of Host.click so that the ban click happens while the
		// refresh is still loading and is refused with a toast.
		c._imgrefresh.getObject().performClick();
		c._imgban.getObject().performClick();
		assertEquals("لطفا کمی صبر کنید و دوباره اقدام نمائید", toast());
		assertNull(Host.nextStarted());
		Host.until("refreshed", () -> !c._progressbarwate.getVisible());
		assertNull(Host.nextStarted());
	}

	@Test
	public void anUnreadableReplyLeavesTheCommentsAndTheGroupsFree() throws Exception {
		module_comment c = groups(hub("15000", "60", 5));
		// The reply is made unreadable. Both screens must still end their loads so that back and
		// refresh keep working.
		Host.garble("quranhefzi.url", 200);
		Host.back(comments(c, 0));
		Host.click(c._imgrefresh.getObject());
		Host.until("refresh answered", () -> !c._progressbarwate.getVisible());
	}

	@Test
	public void commentsOpenAtTheLastSeenAndPageBothWays() throws Exception {
		module_main hub = hub("15000", "60", 5);
		service_my._db._group_updatelastid(0, 20);
		module_comment2 m = comments(groups(hub), 0);
		// Opening at last seen 20 shows 20 to 25 and moves the stored id to 25, the newest shown.
		assertEquals(span(20, 25), bodies(m));
		assertEquals(25, service_my._db._group_getlastid(0));
		scroll(m, 1);
		scroll(m, 0);
		assertTrue(m._lblwate.getVisible());
		Host.click(m._lblwate.getObject());
		loaded(m);
		// The wait label loads earlier comments above: 10 to 25 is 16 rows. The first page is 1 to
		// 10 and leaves the stored id at 25.
		assertEquals(16, bodies(m).size());
		assertEquals("10", bodies(m).get(0));
		Host.click(m._imgfpage.getObject());
		loaded(m);
		assertEquals(span(1, 10), bodies(m));
		assertEquals(25, service_my._db._group_getlastid(0));
		scroll(m, m._sv1.getPanel().getHeight());
		loaded(m);
		// Scrolling to the bottom of the first page appends 11 to 20, giving 20 rows. The last
		// page shows 16 to 25, and refresh keeps 10 rows ending at 25.
		assertEquals(20, bodies(m).size());
		assertEquals("20", bodies(m).get(19));
		assertTrue(m._imgup.getVisible());
		Host.click(m._imglpage.getObject());
		loaded(m);
		assertEquals(span(16, 25), bodies(m));
		assertTrue(m._imgrefresh.getVisible());
		Host.click(m._imgrefresh.getObject());
		loaded(m);
		assertEquals(10, bodies(m).size());
		assertEquals("25", bodies(m).get(9));
	}

	@Test
	public void openingAtTheNewestLoadsBackwardAndAnEmptyGroupSaysSo() throws Exception {
		module_main hub = hub("15000", "60", 5);
		service_my._db._group_updatelastid(0, 25);
		module_comment c = groups(hub);
		module_comment2 m = comments(c, 0);
		// A last seen id equal to the newest opens the last page, 16 to 25. Group 9 has no
		// comments and shows the not-found toast.
		assertEquals(span(16, 25), bodies(m));
		assertTrue(m._sv1.getVisible());
		Host.back(m);
		m = comments(c, 9);
		assertEquals(0, rows(m).size());
		assertEquals("پیغامی پیدا نشد.", toast());
	}

	@Test
	public void searchFindsNameOrTextAndAnEmptySearchClearsItForLaterPages() throws Exception {
		module_comment2 m = group0();
		search(m, "Message 1");
		// Only the first ten matches come back: 1, then 10 to 18.
		assertEquals(List.of("1", "10", "11", "12", "13", "14", "15", "16", "17", "18"), bodies(m));
		assertEquals("جستجوی Message 1", Host.text(m._lbltitle.getObject()));
		assertFalse(m._imgfpage.getVisible());
		// A blank search restores the group title and paging, and the next page after it is
		// unfiltered, 11 to 20.
		search(m, " ");
		assertEquals(" General", Host.text(m._lbltitle.getObject()));
		assertTrue(m._imgfpage.getVisible());
		assertEquals(10, bodies(m).size());
		scroll(m, m._sv1.getPanel().getHeight());
		loaded(m);
		List<String> b = bodies(m);
		assertEquals(span(11, 20), b.subList(10, b.size()));
		search(m, "Sara");
		for (ViewGroup r : rows(m))
			assertEquals("Sara", Host.text(r.getChildAt(4)));
		search(m, "nothing like this");
		assertEquals(0, rows(m).size());
		assertEquals("پیغامی پیدا نشد.", toast());
	}

	@Test
	public void sentCommentAppearsAndUsesACredit() throws Exception {
		module_comment c = groups(hub("15000", "60", 5));
		module_comment2 m = comments(c, 0);
		send(m, "Salam");
		Host.until("sent", () -> !m._progressbarwate.getVisible());
		List<String> b = bodies(m);
		// The sent text is appended as the eleventh row and the input is cleared. Credit drops
		// from 5 to 4.
		assertEquals(11, b.size());
		assertEquals("Salam", b.get(10));
		assertEquals("", m._edittxtbody.getText());
		assertEquals(4, service_my._db._settinggethint());
		Host.back(m);
		module_comment2 again = comments(c, 0);
		Host.click(again._imglpage.getObject());
		loaded(again);
		// After reopening, the last page ends with the sent comment as its tenth row.
		assertEquals("Salam", bodies(again).get(9));
	}

	@Test
	public void sendRefusesForCoinsThenLevelOutsideGroup7ThenCredit() throws Exception {
		// With 500 coins the minimum of 600 refuses the send. At 700 coins with completed set to
		// 0, a dialog comes up instead.
		module_main hub = hub("500", "0", 0);
		module_comment c = groups(hub);
		module_comment2 m = comments(c, 0);
		send(m, "Salam");
		assertEquals("برای گفتگو به حداقل 600 امتیاز احتیاج هست", toast());
		Host.back(m);
		service_my._db._setting_updatecn("700");
		m = comments(c, 0);
		answers(null, POS);
		send(m, "Salam");
		assertEquals("گفتگو", dialogTitle());
		Host.back(m);
		// Group 7 is reached with 0 credit, so the send is refused and the group keeps its 2 rows.
		m = comments(c, 7);
		send(m, "Salam");
		assertEquals("فاقد اعتبار / با مرتب کردن هر یک آیه، یک اعتبار افزوده میشه.", toast());
		assertEquals(2, rows(m).size());
	}

	@Test
	public void sendRefusesWhileBusyEmptyTooLongWithinTenSecondsAndBanned() throws Exception {
		module_comment2 m = group0();
		// The send is clicked while the last page is still loading, and it makes no toast.
		m._imglpage.getObject().performClick();
		m._edittxtbody.setText("Salam");
		m._imgsend.getObject().performClick();
		loaded(m);
		assertNull(toast());
		send(m, "");
		assertEquals("پاسخ خود را وارد نمایید.", toast());
		// 401 characters is refused and exactly 400 is sent. A second send right after is refused
		// by the ten-second rule, and credit stays at 4.
		send(m, new String(new char[401]).replace('\0', 'a'));
		assertEquals("پاسخ طولانی تر از حد مجاز است.", toast());
		send(m, new String(new char[400]).replace('\0', 'a'));
		Host.until("sent", () -> !m._progressbarwate.getVisible());
		assertEquals(11, rows(m).size());
		send(m, "Again");
		assertEquals("برای ارسال پیام جدید، ده ثانیه صبر نمایید.", toast());
		assertEquals(4, service_my._db._settinggethint());
	}

	@Test
	public void aBannedUserIsToldSoAndSendsNothing() throws Exception {
		// User 109 is the banned one. The wait for the hub name shows that the own record was read
		// before the send is tried.
		module_main hub = hub("109", "15000", "60", 5);
		Host.until("own record read", () -> Host.text(hub._lblname.getObject()).equals("Amir"));
		module_comment2 m = comments(groups(hub), 0);
		answers(null, POS);
		send(m, "Salam");
		assertEquals("تخلف از قوانین برنامه", dialogTitle());
		assertFalse(m._progressbarwate.getVisible());
		// A refused send leaves the credit at 5.
		assertEquals(5, service_my._db._settinggethint());
	}

	@Test
	public void ownCommentIsEditedDeletedAndReported() throws Exception {
		module_comment2 m = group0();
		answers(null, POS);
		// Editing own row 1 puts its body into the input, and the next send replaces that row's
		// text.
		Host.click(row(m, 1).getChildAt(11));
		assertEquals("Message 1 in General", m._edittxtbody.getText());
		send(m, "Edited one");
		Host.until("edited", () -> !m._progressbarwate.getVisible());
		assertEquals("Edited one", Host.text(row(m, 1).getChildAt(9)));
		answers(null, MID, POS);
		// Deleting row 8 takes the neutral and then the positive button. Both its report and edit
		// controls are then hidden.
		Host.click(row(m, 8).getChildAt(11));
		Host.until("deleted", () -> Host.text(row(m, 8).getChildAt(9)).equals("(حذف شده)"));
		assertFalse(shown(row(m, 8), 10) || shown(row(m, 8), 11));
		answers(null, POS, POS);
		// A report takes two positive answers and leaves the credit at 5. The search then finds
		// the edited row with its edited marker, child 12.
		Host.click(row(m, 1).getChildAt(10));
		Host.until("reported", () -> "گزارش ثبت شد.".equals(toast()));
		assertEquals(5, service_my._db._settinggethint());
		search(m, "Edited");
		assertEquals(List.of("Edited one"), bodies(m));
		assertTrue(shown(rows(m).get(0), 12));
	}

	@Test
	public void rowsShowOwnModirAndOthersApartAvatarOpensProfileChallengeGoesThroughTheGroups() throws Exception {
		module_comment c = groups(hub("15000", "60", 5));
		module_comment2 m = comments(c, 0);
		// Row 1 is the user's own, row 2 another user's, and row 9 the moderator's, each with
		// different children shown.
		ViewGroup own = row(m, 1), other = row(m, 2), modir = row(m, 9);
		assertTrue(shown(own, 11) && !shown(own, 8) && !shown(other, 11) && shown(other, 10));
		assertEquals("آرمان (برنامه نویس)", Host.text(modir.getChildAt(4)));
		assertEquals("-", Host.text(modir.getChildAt(6)));
		assertFalse(shown(modir, 8) || shown(modir, 10) || shown(other, 12));
		Host.click(row(m, 2).getChildAt(3));
		assertEquals("module_info", Host.nextStarted());
		assertEquals("102", module_info._strid);
		// The challenge button on another user's row closes both chat screens and opens
		// module_users2 with type 1 and that user's id.
		Host.click(row(m, 2).getChildAt(8));
		Host.loop(100);
		assertTrue(m.isFinishing() && c.isFinishing());
		assertEquals("module_users2", Host.nextStarted());
		assertEquals(1, module_users2._inttype);
		assertEquals("102", module_users2._struserfromcommand);
	}
}
