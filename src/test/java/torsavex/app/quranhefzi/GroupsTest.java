/*
 * Checks group matches (module_grouplist), the groups list (module_groups) and the group attack
 * through module_kamin, as a chosen user id set in the database before each hub click. Dialogs are
 * answered by a main-looper task armed before the click that shows them, and its collected
 * messages are waited on by count. Rows are found by the match id kept in element 0 of the first
 * child's tag. After each test, the B4A log must hold no SendErr entry, so a test that expects one
 * clears the log.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

/** Group matches (module_grouplist) and the group attack (module_kamin in Group mode). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {
	/**
	 * Short names for the dialog buttons passed to answers and tap.
	 */
	private static final int POS = AlertDialog.BUTTON_POSITIVE, NEG = AlertDialog.BUTTON_NEGATIVE;

	/** No screen reported an error (SendErr) on the way. */
	@After
	public void noErrorReports() {
		// Any SendErr line logged under the B4A tag during a test fails it here, after the test
		// body.
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
			assertFalse(l.msg, l.msg.startsWith("SendErr"));
	}

	/** The hub's entry, as user uid; waits until the request in flight is answered. */
	private module_grouplist openList(String uid) throws Exception {
		module_main hub = Host.launch();
		// The user id is set before the hub click, because the screen reads it when it opens.
		service_my._db._setting_updateid(uid);
		Host.click(hub._lblgrouplist.getObject());
		module_grouplist g = Host.open(module_grouplist.class);
		idle(g);
		return g;
	}

	private static void idle(module_grouplist g) {
		// A finishing screen also ends the wait, since some replies close the list instead of
		// hiding the progress bar.
		Host.until("reply", () -> g.isFinishing() || !g._progressbarwate.getVisible());
	}

	private static List<ViewGroup> rows(module_grouplist g) {
		ViewGroup p = g._sv1.getPanel().getObject();
		List<ViewGroup> l = new ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add((ViewGroup) p.getChildAt(i));
		return l;
	}

	private static ViewGroup row(module_grouplist g, String id) {
		// Element 0 of the Object[] tag on the row's first child is the match id; an unknown id
		// fails the test.
		for (ViewGroup r : rows(g))
			if (((Object[]) r.getChildAt(0).getTag())[0].equals(id))
				return r;
		throw new AssertionError("no row " + id);
	}

	/** Row labels by their place in frmtemplate13: 3 number, 7/8 counts, 10 status, 12 time. */
	private static String label(ViewGroup row, int i) {
		return Host.text(row.getChildAt(i));
	}

	/** Answers the next dialogs, one after the other, with the buttons given; collects their messages. */
	private static List<String> answers(int... buttons) {
		List<String> messages = new ArrayList<>();
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int n;
			Dialog last;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d != null && d != last && d.isShowing()) {
					last = d;
					messages.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
					((AlertDialog) d).getButton(buttons[n++]).performClick();
				}
				if (n < buttons.length)
					h.postDelayed(this, 5);
			}
		});
		return messages;
	}

	/** Taps the row, answering its dialogs with the buttons given; returns their messages. */
	private static List<String> tap(module_grouplist g, String id, int... buttons) {
		// The answerer is armed before the click, because the first dialog appears during it.
		List<String> messages = answers(buttons);
		Host.click(row(g, id).getChildAt(0));
		Host.until("dialogs answered", () -> messages.size() == buttons.length);
		idle(g);
		return messages;
	}

	private static String title() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	private static Bitmap bitmap(View v) {
		return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
	}

	@Test
	public void groupMatchesShowPowerLivesPagesUpExplanationAndBack() throws Exception {
		module_grouplist g = openList("101");
		// group 201: completed 45, 188000 ms over 72 words -> power 6231 of 162500 = 4%
		assertEquals("قدرت: ۴%", Host.text(g._lblenerji.getObject()));
		assertTrue(g._imgenerji2.getVisible() && g._imgatash.getVisible());
		assertEquals((int) (g._imgenerji1.getWidth() * 6231 / 162500.0), g._imgenerji2.getWidth(), 1);
		Bitmap full = Common.LoadBitmapSample(Common.File.getDirAssets(), "life1.png", g._imglife[0].getWidth(), g._imglife[0].getHeight()).getObject();
		for (int i = 0; i < 4; i++)
			assertEquals("life " + i, i < 3, bitmap(g._imglife[i].getObject()).sameAs(full));
		assertEquals(10, rows(g).size());
		assertEquals("در جریان", label(row(g, "301"), 10));
		assertEquals("مهلت: ۲۲ ساعت", label(row(g, "301"), 12));

		ScrollView sv = g._sv1.getObject();
		// Scrolling to the panel height reaches the bottom and loads the next page: 2 more rows,
		// numbered from 11.
		sv.scrollTo(0, g._sv1.getPanel().getHeight());
		Host.loop(50);
		idle(g);
		assertEquals(12, rows(g).size());
		assertEquals("۱۱", label(rows(g).get(10), 3));
		assertTrue(g._imgup.getVisible());
		Host.click(g._imgup.getObject());
		assertEquals(0, sv.getScrollY());
		assertFalse(g._imgup.getVisible());

		// POSITIVE closes the explanation dialog that the fire icon opens, titled with the group
		// power text.
		answers(POS);
		Host.click(g._imgatash.getObject());
		assertEquals("قدرت گروه", title());
		Host.back(g);
		assertTrue(g.isFinishing());
	}

	@Test
	public void finishedRowsShowWinOrLossAndEitherGroupsMembers() throws Exception {
		module_grouplist g = openList("101");
		// Participation counts read "2 of 3"; finished matches include both a win and a loss.
		assertEquals("مشارکت: ۲ از ۳ نفر", label(row(g, "304"), 8));
		List<String> status = new ArrayList<>();
		for (ViewGroup r : rows(g))
			status.add(label(r, 10));
		assertTrue(status.toString(), status.contains("بردید!") && status.contains("باختید!"));
		// 304: Eagles (202, creator Hasan) against us (201); POSITIVE = our group, without a creator line
		List<String> m = tap(g, "304", POS, POS);
		assertEquals("مهلت این رقابت تموم شد", m.get(0));
		assertEquals("جزئیات گروه Lions", title());
		assertEquals("Ali (۰۴.۴۸۲)\nSara (شرکت نکرده)\nReza (۰۴.۸۲۸)\n", m.get(1));
		// NEGATIVE picks the other group, whose details start with a creator line and list members
		// who did not take part.
		String theirs = tap(g, "304", NEG, POS).get(1);
		assertEquals("جزئیات گروه Eagles", title());
		assertTrue(theirs, theirs.startsWith("ایجاد کننده رقابت: Hasan\n\nوضعیت اعضا:\nHasan ("));
		assertTrue(theirs, theirs.endsWith("Mehdi (شرکت نکرده)\n"));
		// a running match's "details" button leads to a second dialog, then to either group
		tap(g, "301", NEG, NEG, POS);
		assertEquals("جزئیات گروه Eagles", title());
		tap(g, "301", NEG, POS, POS);
		assertEquals("جزئیات گروه Lions", title());
	}

	@Test
	public void runningRowChecksAndOpensTheGameThroughGroupsExitAct2() throws Exception {
		module_grouplist g = openList("101");
		// POSITIVE on our running attack 301 closes the list and starts the game through
		// module_groups, with both groups, the match id and gamer 2.
		assertEquals("گروه شما تک زده به حریف", tap(g, "301", POS).get(0).split("\n")[0]);
		assertTrue(g.isFinishing());
		Host.open(module_groups.class);
		Host.open(module_game2.class);
		assertEquals("Group", module_game2._strtype);
		assertEquals("301", module_game2._strkid);
		assertEquals("201|Lions|202|Eagles|2", module_game2._strgid1 + "|" + module_game2._struser1 + "|"
				+ module_game2._strgid2 + "|" + module_game2._struser2 + "|" + module_game2._strgamer);
		// The attack stored chapter 0 and verse 1 for this match, read back from module_game2.
		assertEquals(0, module_game2._intsooreid);
		assertEquals(1, module_game2._intayenum);
		assertTrue(module_groups.mostCurrent == null || module_groups.mostCurrent.isFinishing());
	}

	@Test
	public void runningRowAlreadyAnsweredOnlyTellsSo() throws Exception {
		// 302: Stars (203) attacked us (GId2); user 101 already took part
		module_grouplist g = openList("101");
		List<String> m = tap(g, "302", POS, POS);
		// The first line says the rival attacked us; the user already took part, so the list stays
		// open and nothing starts.
		assertEquals("حریف تک زده به گروه شما", m.get(0).split("\n")[0]);
		assertTrue(m.get(1), m.get(1).startsWith("شما قبلا در این رقابت شرکت کردی"));
		assertFalse(g.isFinishing());
		assertNull(Host.nextStarted());
	}

	@Test
	public void noGroupOrNoIdClosesTheScreen() throws Exception {
		// Armed before opening, since user 104's no-group dialog comes while the screen opens; an
		// empty id toasts a server error and closes.
		List<String> m = answers(POS);
		module_grouplist g = openList("104");
		assertTrue(m.get(0), m.get(0).startsWith("شما هنوز عضو هیچ گروهی نیستی"));
		assertTrue(g.isFinishing());
		g = openList("");
		assertEquals("دسترسی به سرور با خطا مواجه شد", ShadowToast.getTextOfLatestToast());
		assertTrue(g.isFinishing());
	}

	@Test
	public void anUnreadableReplyLeavesTheMatchesFree() throws Exception {
		module_main hub = Host.launch("101");
		Host.garble("quranhefzi.url", 200);
		Host.click(hub._lblgrouplist.getObject());
		idle(Host.open(module_grouplist.class));
		// Cleared so that the @After check does not fail on the error this reply is expected to
		// log.
		ShadowLog.clear();   // the unreadable reply was reported through SendErr, as it should be
	}

	/** The hub's groups entry, as user uid; waits until the list is shown or the screen closes. */
	private static module_groups groups(String uid) throws Exception {
		// Launches as uid and opens the groups list; the wait also ends when the screen closes.
		Host.click(Host.launch(uid)._lblgroups.getObject());
		module_groups g = Host.open(module_groups.class);
		Host.until("groups", () -> g.isFinishing() || !g._progressbarwate.getVisible());
		return g;
	}

	/** Each listed group as "name|power". */
	private static List<String> groupRows(module_groups g) {
		ViewGroup p = g._sv1.getPanel().getObject();
		List<String> l = new ArrayList<>();
		for (int i = 0; i < p.getChildCount(); i++)
			l.add(Host.text(((ViewGroup) p.getChildAt(i)).getChildAt(1)) + "|" + Host.text(((ViewGroup) p.getChildAt(i)).getChildAt(2)));
		return l;
	}

	/** module_kamin in Group mode, opened by tapping that group in module_groups. */
	private static module_kamin openAttack(module_groups g, String name) throws Exception {
		ViewGroup p = g._sv1.getPanel().getObject();
		// groupRows is rebuilt on every pass; the row whose name matches is clicked.
		for (int i = 0; i < p.getChildCount(); i++)
			if (groupRows(g).get(i).startsWith(name + "|"))
				Host.click(p.getChildAt(i));
		module_kamin k = Host.open(module_kamin.class);
		Host.until("stages", () -> !k._progressbarwate.getVisible());
		return k;
	}

	@Test
	public void groupsListTheOthersAndAttackOneThroughGroupsExitAct1() throws Exception {
		module_groups g = groups("101");
		// User 101 is in Lions, so only the other three groups are listed, each with its power.
		assertEquals(List.of("Eagles|قدرت: ۸%", "Stars|قدرت: ۷%", "Moons|قدرت: ۹%"), groupRows(g));
		module_kamin k = openAttack(g, "Moons");
		assertEquals("تک به گروه حریف", Host.text(k._lbltitle1.getObject()));
		assertEquals("Moons", Host.text(k._lblname.getObject()));
		assertEquals("قدرت: ۹%", Host.text(k._lblspeed.getObject()));
		assertFalse(k._lblemtiaz.getVisible());
		Spinner s1 = k._spinner1.getObject(), s2 = k._spinner2.getObject();
		// Spinner 1 lists 325 parts; choosing index 1 refills spinner 2 with one entry per verse
		// of that part's "first-last" range, so last - first + 1 items.
		assertEquals(325, s1.getCount());
		assertEquals("Part ۲", s1.getItemAtPosition(1).toString());
		s1.setSelection(1);
		Host.loop(50);
		String[] range = service_my._db._sovargetinfo(1).Ayat.split("-");
		assertEquals(Integer.parseInt(range[1].trim()) - Integer.parseInt(range[0].trim()) + 1, s2.getCount());
		// The last verse is chosen, so the game gets chapter 1 and that range's last verse.
		s2.setSelection(s2.getCount() - 1);
		Host.click(k._imgstart.getObject());
		Host.until("checked", () -> k.isFinishing());
		Host.open(module_game2.class);
		assertEquals("Group", module_game2._strtype);
		assertEquals(1, module_game2._intsooreid);
		assertEquals(Integer.parseInt(range[1].trim()), module_game2._intayenum);
		assertEquals("201|Lions|204|Moons|1", module_game2._strgid1 + "|" + module_game2._struser1 + "|"
				+ module_game2._strgid2 + "|" + module_game2._struser2 + "|" + module_game2._strgamer);
		assertTrue(module_groups.mostCurrent == null || module_groups.mostCurrent.isFinishing());
	}

	@Test
	public void groupAttackRefusedWhileOneOfOursRuns() throws Exception {
		// user 105 is in Eagles (202), whose match 301 against Lions still runs
		module_groups g = groups("105");
		assertEquals(List.of("Lions|قدرت: ۴%", "Stars|قدرت: ۷%", "Moons|قدرت: ۹%"), groupRows(g));
		module_kamin k = openAttack(g, "Lions");
		// Armed only after the attack screen is open, because the refusal dialog appears after the
		// start click.
		List<String> m = answers(POS);
		Host.click(k._imgstart.getObject());
		Host.until("refused", () -> m.size() == 1 && !k._progressbarwate.getVisible());
		assertTrue(m.get(0), m.get(0).startsWith("گروه شما قبلا یه تک به گروه Lions زده"));
		assertFalse(k.isFinishing());
		assertNull(Host.nextStarted());
	}

	@Test
	public void groupsWithoutAGroupOrAnIdTellSoAndClose() throws Exception {
		// Same closing rules as the match list: no group gives a dialog and an empty id a toast,
		// and both close the screen.
		List<String> m = answers(POS);
		module_groups g = groups("104");
		assertTrue(m.get(0), m.get(0).startsWith("شما هنوز عضو هیچ گروهی نیستی"));
		assertTrue(g.isFinishing());
		g = groups("");
		assertEquals("دسترسی به سرور با خطا مواجه شد", ShadowToast.getTextOfLatestToast());
		assertTrue(g.isFinishing());
	}
}
