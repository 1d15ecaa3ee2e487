/*
 * Drives the shop activity (module_sale) end to end under Robolectric. Each test launches the hub
 * through Host, opens the shop by clicking the hub's shop label, then clicks list rows or the
 * convert label. It then checks the local settings database, the server's data read by reflection,
 * toasts and dialog messages. BillingManager3.setTestPurchase injects the purchase the store
 * reports as owned. answers() queues button clicks on the main looper before the click that raises
 * the dialogs. The @After hook clears the injected purchase and fails the test if any "SendErr"
 * line reached the B4A log tag.
 */
package torsavex.app.quranhefzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

/** The shop (module_sale): prices, buying keys through the billing stand-in, converting points, owned purchases. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * The shop's message when the store app is missing, shown both in a dialog and in a toast.
	 * Dialog messages are matched with startsWith because more text follows it there.
	 */
	private static final String NOT_FOUND = "برنامه کافه بازار روی دستگاه شما پیدا نشد";
	/**
	 * Messages of the dialogs that answers() clicked, in the order they appeared, so a test can
	 * check each step by index.
	 */
	private final List<String> shown = new ArrayList<>();

	@After
	public void noPurchaseAndNoErrorReported() {
		// Cleared here so the next test starts with no owned purchase.
		BillingManager3.setTestPurchase(null);
		// Gives late callbacks time to run, so an error they log is still caught by the scan
		// below.
		Host.loop(50);
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
			assertFalse(l.msg, l.msg.startsWith("SendErr"));
	}

	/**
	 * Registers an installed package under the store app's package name, the same name
	 * code_my._checkmarket looks up, so the shop sees its store as present.
	 */
	private static void installStore() {
		PackageInfo p = new PackageInfo();
		p.packageName = "com.farsitel.bazaar";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	private static module_sale openShop() throws Exception {
		// Reads module_main.mostCurrent, so the hub must already be launched.
		Host.click(module_main.mostCurrent._lblsale.getObject());
		return Host.open(module_sale.class);
	}

	/** The store is installed, the shop is open and the owned products have been checked. */
	private static module_sale readyShop() throws Exception {
		// The store must be installed before opening, because the shop checks for it on open and
		// closes without it (see the store-less test).
		installStore();
		module_sale s = openShop();
		// Waits for the shop's check of owned products, so a test that clicks next does not race
		// it.
		Host.until("owned products checked", () -> module_sale._blncheck);
		return s;
	}

	/** Row n (1..4) of the list: its background image, the row's click target. */
	private static View row(module_sale s, int n) {
		// Each child of the scroll panel holds one row, and its first child is the background
		// image that takes the click; n is 1-based, so row 1 is child 0.
		return ((ViewGroup) s._sv1.getPanel().getObject().getChildAt(n - 1)).getChildAt(0);
	}

	private static String rowText(module_sale s, int n, int child) {
		// Children of a row: 1 is the price text and 2 the discount text, as the price test reads
		// them.
		return Host.text(((ViewGroup) row(s, n).getParent()).getChildAt(child));
	}

	/** Answers the next modal dialogs in turn with these buttons and keeps their messages in shown. */
	private void answers(int... buttons) {
		// The runnable is only posted here, so it must be set up before the action that shows a
		// dialog. It polls every 5 ms until every button has been used.
		Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int i;
			// The dialog answered last, so a dialog still showing is not clicked twice.
			AlertDialog last;

			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				if (d != null && d != last && d.isShowing()) {
					last = d;
					shown.add(String.valueOf(shadowOf(d).getMessage()));
					// Buttons are used in order. Dialogs beyond the last button are left
					// unanswered, because polling stops once i reaches the length.
					d.getButton(buttons[i++]).performClick();
				}
				if (i < buttons.length)
					h.postDelayed(this, 5);
			}
		});
	}

	/**
	 * Walks the server's private data.users list and returns the named field of the user whose id
	 * equals the argument, or null when none matches.
	 */
	private static Object serverUser(String id, String field) throws Exception {
		Object data = field(Host.server, "data");
		for (Object u : (List<?>) field(data, "users"))
			if (id.equals(field(u, "id")))
				return field(u, field);
		return null;
	}

	private static int serverSales() throws Exception {
		return ((List<?>) field(field(Host.server, "data"), "sales")).size();
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField sees only the object's own class, not its superclasses; setAccessible
		// opens private fields.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void openShopLoadsThePricesAndStartsBilling() throws Exception {
		Host.launch();
		module_sale s = readyShop();
		// Prices carry Persian digits, so they pass through the digit conversion before display;
		// rows 1 to 4 are checked in order.
		String[] prices = {"۲۰۰۰ تومان", "۳۲۰۰ تومان", "۴۲۰۰ تومان", "۴۰۰۰ تومان"};
		for (int n = 1; n <= 4; n++)
			assertEquals(prices[n - 1], rowText(s, n, 1));
		assertEquals("بدون تخفیف", rowText(s, 1, 2));
		assertEquals("۵۰  % تخفیف", rowText(s, 4, 2));
		// The billing key chosen for the store this build targets (code_my._getmarket).
		assertEquals("PUBLIC-KEY-bazar", module_sale._strkey);
		// No dialog: the store was found and nothing was owned.
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(s.isFinishing());
	}

	@Test
	public void withoutTheStoreAppTheShopOffersTheStoreSiteAndCloses() throws Exception {
		Host.launch();
		// First visit: the positive button only dismisses, so the shop closes and starts nothing.
		answers(AlertDialog.BUTTON_POSITIVE);   // "بی خیال"
		module_sale s = openShop();
		Host.until("shop closed", s::isFinishing);
		assertTrue(shown.get(0).startsWith(NOT_FOUND));
		assertNull(Host.nextStarted());
		// Second visit: the negative button opens the store's site with ACTION_VIEW.
		answers(AlertDialog.BUTTON_NEGATIVE);   // "باشه"
		module_sale s2 = openShop();
		Host.until("shop closed", s2::isFinishing);
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(i);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://cafebazaar.ir", i.getDataString());
		// Owned products are never checked when the shop closes at once.
		assertFalse(module_sale._blncheck);
	}

	@Test
	public void buyingKeysEndsUnpaidAndAddsNothing() throws Exception {
		Host.launch();
		module_sale s = readyShop();
		// Row 1 is product Key1. With no test purchase set, the payment reports failure as a toast
		// and the key count stays "0".
		Host.click(row(s, 1));
		Host.until("payment answered", () -> "عملیات خرید انجام نشد".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Key1", module_sale._strproduct);
		assertEquals("0", service_my._db._settinggetkeys());
		assertFalse(s.isFinishing());
	}

	@Test
	public void buyingWhenTheStoreAppIsGoneOnlyShowsItsMessage() throws Exception {
		Host.launch();
		module_sale s = readyShop();
		// The package is removed after the shop opened, so this shows the store is checked again
		// at click time. _strmodel staying "" means no purchase began.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.farsitel.bazaar");
		Host.click(row(s, 2));
		Host.loop(200);
		assertEquals(NOT_FOUND, ShadowToast.getTextOfLatestToast());
		assertEquals("", module_sale._strmodel);
		assertEquals("0", service_my._db._settinggetkeys());
	}

	@Test
	public void aPurchaseTheStoreCheckRefusesAddsNoKeys() throws Exception {
		Host.launch();
		service_my._db._setting_updateid("101");
		module_sale s = readyShop();
		// An owned Key2 with token tok-7 and payload "101". The server refuses its validation, yet
		// still stores one sale. The purchase is consumed and no keys are added locally or on the
		// server.
		BillingManager3.setTestPurchase(new BillingManager3.Prchase("Key2", "tok-7", "101"));
		answers(AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 2));
		Host.until("validation answered", () -> !shown.isEmpty());
		assertTrue(shown.get(0).startsWith("خرید شما تائید نشد"));
		assertEquals("access-token-1", module_sale._strac);
		assertEquals("tok-7", module_sale._strtoken);
		assertNull(Host.get(BillingManager3.class, "testPurchase"));
		Host.loop(200);
		assertEquals("0", service_my._db._settinggetkeys());
		assertEquals(0, serverUser("101", "keys"));
		assertEquals(1, serverSales());
		assertFalse(s.isFinishing());
	}

	@Test
	public void atMostFourKeysForBothBuyingAndConverting() throws Exception {
		Host.launch();
		service_my._db._setting_updateid("101");
		// With 3 keys held, row 2 would pass the four-key maximum (its dialog contains the word
		// for "maximum"), both when paying and when converting points.
		service_my._db._setting_updatekeys("3");
		service_my._db._setting_updatecn("15000");
		module_sale s = readyShop();
		answers(AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 2));
		assertTrue(shown.get(0).contains("حداکثر"));
		Host.loop(200);
		// The failure toast is absent, so no payment was requested.
		assertFalse("عملیات خرید انجام نشد".equals(ShadowToast.getTextOfLatestToast()));   // no payment was asked for
		// Switches the rows to converting points instead of paying.
		Host.click(s._lblconvertc.getObject());
		answers(AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 2));
		assertTrue(shown.get(1).contains("حداکثر"));
		// Points and keys are unchanged after the refused conversion.
		assertEquals("15000", service_my._db._settinggetcn());
		assertEquals("3", service_my._db._settinggetkeys());
	}

	@Test
	public void convertingPointsCreditsKeysAndRefreshesTheHub() throws Exception {
		module_main hub = Host.launch();
		service_my._db._setting_updateid("101");
		service_my._db._setting_updatecn("15000");
		module_sale s = readyShop();
		Host.click(s._lblconvertc.getObject());
		// Row 2 costs 7000 points for 2 keys. Two dialogs follow: the confirmation, then the
		// success message.
		assertEquals("۷۰۰۰ امتیاز", rowText(s, 2, 1));
		answers(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 2));
		Host.until("shop closed", s::isFinishing);
		assertTrue(shown.get(0).startsWith("۷۰۰۰ امتیاز ازت کم میشه و ۲ کلید"));
		assertEquals("کلیدهای شما افزوده شد", shown.get(1));
		assertEquals("2", service_my._db._settinggetkeys());
		// 15000 - 7000 = 8000, stored in both local point fields and on the server.
		assertEquals("8000", service_my._db._settinggetcn());
		assertEquals("8000", service_my._db._settinggetcn2());
		assertEquals(8000, serverUser("101", "coin"));
		assertEquals(2, serverUser("101", "keys"));
		// The hub's labels are refreshed with Persian digits once the shop closes.
		Host.until("hub refreshed", () -> Host.text(hub._lblkeys.getObject()).equals("کلید: ۲")
				&& Host.text(hub._lblcoins.getObject()).equals("امتیاز: ۸۰۰۰"));
	}

	@Test
	public void conversionRefusedWhenCancelledShortOfPointsOrRefusedByTheServer() throws Exception {
		Host.launch();
		// The server holds 1500 points for user 110 while the local count is the default "-1".
		service_my._db._setting_updateid("110");   // 1500 points on the server
		module_sale s = readyShop();
		Host.click(s._lblconvertc.getObject());
		// The neutral button cancels the first confirmation. The second attempt is confirmed and
		// then refused for too few points, which makes three messages in all.
		answers(AlertDialog.BUTTON_NEUTRAL);   // "بی خیال"
		Host.click(row(s, 1));
		answers(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 1));
		assertEquals(3, shown.size());
		assertTrue(shown.get(2).startsWith("متاسفانه برای تهیه ۱ کلید، امتیاز کافی نداری"));
		assertEquals("-1", service_my._db._settinggetcn());
		// The local count now allows 1 key, but the server refuses because it holds only 1500;
		// nothing changes anywhere.
		service_my._db._setting_updatecn("5000");   // more here than the server holds
		answers(AlertDialog.BUTTON_POSITIVE);
		Host.click(row(s, 1));
		Host.until("server answered", () -> "ثبت اطلاعات در سرور ناموفق بود.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", service_my._db._settinggetkeys());
		assertEquals(0, serverUser("110", "keys"));
		assertEquals(1500, serverUser("110", "coin"));
		assertFalse(s.isFinishing());
	}

	@Test
	public void ownedKeyPurchaseAtStartIsConsumedAndCheckedAndBackCloses() throws Exception {
		Host.launch();
		service_my._db._setting_updateid("101");
		// Set before opening, so the shop finds Key3 during its startup check. It consumes the
		// purchase, asks the server, shows the refusal and records one sale.
		BillingManager3.setTestPurchase(new BillingManager3.Prchase("Key3", "tok-owned", "101"));
		answers(AlertDialog.BUTTON_POSITIVE);
		module_sale s = readyShop();
		Host.until("validation answered", () -> !shown.isEmpty());
		assertTrue(shown.get(0).startsWith("خرید شما تائید نشد"));
		assertNull(Host.get(BillingManager3.class, "testPurchase"));
		assertEquals("Key3", module_sale._strproduct);
		assertEquals("tok-owned", module_sale._strtoken);
		assertEquals("0", service_my._db._settinggetkeys());
		assertEquals(1, serverSales());
		// Back closes the shop and both timers must be stopped.
		Host.back(s);
		assertTrue(s.isFinishing());
		assertFalse(module_sale._timer1.getEnabled());
		assertFalse(module_sale._timer2.getEnabled());
	}

	@Test
	public void anOwnedProductThatIsNoKeyIsLeftAlone() throws Exception {
		Host.launch();
		// Coin1 is not a key product: it is neither consumed nor selected, and no dialog appears.
		BillingManager3.Prchase p = new BillingManager3.Prchase("Coin1", "tok-c", "");
		BillingManager3.setTestPurchase(p);
		readyShop();
		Host.loop(300);
		assertSame(p, Host.get(BillingManager3.class, "testPurchase"));
		assertEquals("", module_sale._strproduct);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
