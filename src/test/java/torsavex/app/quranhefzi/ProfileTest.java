/*
 * Exercises the profile screen module_info, reached from the leaders list module_salatin and the
 * records list module_users2, and the banned-users page module_banned, reached from
 * module_comment. Each test starts with Host.launch(), walks to the screen by clicking as a user
 * would, and waits on that screen's own progress bar or text. It then compares what is shown with
 * what the in-process server holds. Rows are found by the name text they show, and pictures are
 * compared by their centre pixel.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.ScrollViewWrapper;
import webservice.WebService;

/** The profile screen (module_info) and the banned-users page (module_banned). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
	/**
	 * The toast the app shows when the server finds nothing, both for a profile that is gone and
	 * for an empty banned list.
	 */
	private static final String NOTHING = "موردی پیدا نشد.";

	private static ViewGroup rows(ScrollViewWrapper sv) {
		// The panel inside the scroll view; each of its children is one list row.
		return sv.getPanel().getObject();
	}

	/** The picture (imgu, child 2) of the list row that shows that name. */
	private static View picture(ScrollViewWrapper sv, String name) {
		// Rows are searched in order and the first with a TextView whose text equals name wins;
		// the picture is always child 2 of that row.
		for (int i = 0; i < rows(sv).getChildCount(); i++) {
			ViewGroup r = (ViewGroup) rows(sv).getChildAt(i);
			for (int j = 0; j < r.getChildCount(); j++)
				if (r.getChildAt(j) instanceof TextView && name.equals(Host.text(r.getChildAt(j))))
					return r.getChildAt(2);
		}
		throw new AssertionError("no row for " + name);
	}

	private static module_salatin salatin(module_main hub) throws Exception {
		Host.click(hub._lblsalatin.getObject());
		module_salatin s = Host.open(module_salatin.class);
		// A hidden progress bar means the list has loaded, so its rows exist before picture()
		// searches them.
		Host.until("leaders", () -> !s._progressbarwate.getVisible());
		return s;
	}

	private static module_info profile(View picture) throws Exception {
		Host.click(picture);
		module_info i = Host.open(module_info.class);
		// An empty name label means the server's reply has not arrived yet.
		Host.until("profile", () -> !Host.text(i._lblname.getObject()).isEmpty());
		return i;
	}

	private static String figures(module_info i) {
		// The five labels are joined with "|" so one assertion shows them all.
		return String.join("|", Host.text(i._lblname.getObject()), Host.text(i._lblcoin.getObject()),
				Host.text(i._lblcompleted.getObject()), Host.text(i._lblrotbe.getObject()), Host.text(i._lblspeed.getObject()));
	}

	private static Bitmap shown(ImageView v) {
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	private static int middle(Bitmap b) {
		// Images are compared by the centre pixel only; e.g. a 64×64 bitmap is sampled at (32,
		// 32).
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	private static int asset(String name) throws Exception {
		// Decodes the asset and samples it the same way, so an icon can be matched against what an
		// ImageView shows.
		return middle(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(name)));
	}

	private static module_comment chat() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateghavanin("1");
		Host.click(hub._lblcomment.getObject());
		module_comment c = Host.open(module_comment.class);
		Host.until("groups", () -> !c._progressbarwate.getVisible());
		return c;
	}

	private static module_banned banned(module_comment c) throws Exception {
		Host.click(c._imgban.getObject());
		return Host.open(module_banned.class);
	}

	@Test
	public void theIqLeadersAndTheRecordsPicturesOpenEachUsersProfileWithTheServersFigures() throws Exception {
		module_main hub = Host.launch();
		module_salatin s = salatin(hub);
		module_info reza = profile(picture(s._sv1, "Reza"));
		// _strid is static and holds the id of the user whose picture was tapped.
		assertEquals("103", module_info._strid);
		assertEquals("Reza|امتیاز: ۲۲۰۰۰|مراحل: ۲۰|رتبه: ۱۲|سرعت: ۰۲.۷۰۰", figures(reza));
		assertEquals(64, shown(reza._imgu.getObject()).getWidth());   // no picture: user2.jpg
		assertEquals(asset("lq.png"), middle(shown(reza._imgle.getObject())));   // one of the IQ leaders
		Host.back(reza);
		Host.back(s);

		Host.click(hub._lblusers2.getObject());
		module_users2 r = Host.open(module_users2.class);
		Host.until("records", () -> !r._progressbarwate.getVisible());
		module_info hossein = profile(picture(r._sv1, "Hossein"));
		assertEquals("Hossein|امتیاز: ۱۰۵۰۰|مراحل: ۶۰|رتبه: ۴|سرعت: ۰۳.۵۰۰", figures(hossein));
		assertEquals(asset("lt.png"), middle(shown(hossein._imgle.getObject())));
		// The downloaded picture is written under Img in internal storage before it is shown, so
		// the test waits for the file first and then for an ImageView bitmap of the same width.
		File pic = new File(anywheresoftware.b4a.objects.streams.File.getDirInternal(), "Img/111_1700000000000.jpg");
		Host.until("picture", () -> pic.exists());
		try (java.io.InputStream in = new java.io.FileInputStream(pic)) {
			int w = BitmapFactory.decodeStream(in).getWidth();
			Host.until("picture shown", () -> shown(hossein._imgu.getObject()).getWidth() == w);
		}
		Host.back(hossein);
		assertTrue(hossein.isFinishing());
	}

	@Test
	public void aUserTheServerNoLongerKnowsGetsTheToastAndTheProfileCloses() throws Exception {
		module_salatin s = salatin(Host.launch());
		// Removes the user directly on the server after the list has loaded, so the row is still
		// shown but its profile no longer exists.
		try (java.io.InputStream in = new URL("http://localhost:" + Host.server.port() + "/UsersDel?StrId=103").openStream()) {
			assertEquals("Ok", new String(in.readAllBytes(), StandardCharsets.UTF_8));   // Reza left after the list loaded
		}
		Host.click(picture(s._sv1, "Reza"));
		module_info i = Host.open(module_info.class);
		// The profile closes by itself, and its name label stays empty.
		Host.until("closed", i::isFinishing);
		assertEquals(NOTHING, ShadowToast.getTextOfLatestToast());
		assertEquals("", Host.text(i._lblname.getObject()));
	}

	@Test
	public void theBannedUsersPageListsEachNameWithTheDayTheBanEnds() throws Exception {
		module_banned b = banned(chat());
		Host.until("list", () -> rows(b._sv1).getChildCount() > 0);
		// The ban ends three days from today; code_my converts the date so its digits match the
		// row's.
		String day = code_my._covertenglish2persian(null, LocalDate.now().plusDays(3).toString());
		assertEquals("Amir\nروز بازگشایی: " + day, Host.text(rows(b._sv1).getChildAt(0)));
		assertEquals(1, rows(b._sv1).getChildCount());
	}

	@Test
	public void withNoUserBannedTheBannedUsersPageSaysNothingWasFound() throws Exception {
		module_comment c = chat();
		// Reaches the server's private data.users list by reflection; no request changes it.
		Field data = WebService.class.getDeclaredField("data"), users = data.getType().getDeclaredField("users");
		data.setAccessible(true);
		users.setAccessible(true);
		for (Object u : (List<?>) users.get(data.get(Host.server))) {   // no request lifts a ban: it ends on its day
			Field f = u.getClass().getDeclaredField("unBan");
			f.setAccessible(true);
			f.set(u, null);
		}
		module_banned b = banned(c);
		Host.until("nothing found", () -> NOTHING.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows(b._sv1).getChildCount());
	}
}
