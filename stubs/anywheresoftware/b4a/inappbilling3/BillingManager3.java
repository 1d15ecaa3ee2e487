// Stand-in for the InAppBilling3 library's BillingManager3: only what this project calls. It answers "not paid".
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * No store is contacted: billing is reported supported, nothing is owned and a payment request ends unpaid. Only a test's
 * own call to setTestPurchase makes a purchase exist; ownedproducts and purchasecompleted then carry it until it is consumed.
 * Events are raised on the main thread as "<prefix>_<event>".
 */
public class BillingManager3 {
	private static Prchase testPurchase;
	private BA ba;
	private String prefix;

	/** For tests only: the purchase the stand-in store reports as owned (null for none). */
	public static synchronized void setTestPurchase(Prchase p) {
		testPurchase = p;
	}

	private static synchronized Prchase owned() {
		return testPurchase;
	}

	public void Initialize(BA ba, String eventPrefix, String publicKey) {
		this.ba = ba;
		this.prefix = eventPrefix.toLowerCase();
		raise("billingsupported", true, "");
	}

	public void setDebugLogging(boolean b) {
	}

	public void GetOwnedProducts(BA ba) {
		Map m = new Map();
		m.Initialize();
		Prchase p = owned();
		if (p != null) m.Put(p.getProductId(), p);
		raise("ownedproducts", true, m);
	}

	/**
	 * productType and developerPayload are ignored here, so the purchase sent with
	 * purchasecompleted carries the payload it was built with; the real library passes the payload
	 * to the store, which returns it in the purchase.
	 */
	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		Prchase p = owned();
		if (p != null && p.getProductId().equals(productId)) raise("purchasecompleted", true, p);
		else raise("purchasecompleted", false, null);
	}

	public void ConsumeProduct(BA ba, Prchase p) {
		synchronized (BillingManager3.class) {
			if (testPurchase == p) testPurchase = null;
		}
		raise("productconsumed", true, p);
	}

	private void raise(final String event, final Object... params) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(BillingManager3.this, prefix + "_" + event, params);
			}
		});
	}

	/** A purchase: product id, token (field mToken, read by reflection) and the store's purchase JSON. */
	public static class Prchase {
		private final String productId;
		private final String mToken;
		private final String originalJson;

		public Prchase(String productId, String token, String developerPayload) {
			this.productId = productId;
			this.mToken = token;
			try {
				org.json.JSONObject o = new org.json.JSONObject();
				o.put("productId", productId);
				o.put("purchaseToken", token);
				o.put("developerPayload", developerPayload);
				o.put("purchaseState", 0);
				o.put("purchaseTime", System.currentTimeMillis());
				originalJson = o.toString();
			} catch (org.json.JSONException e) {
				throw new RuntimeException(e);
			}
		}

		public String getProductId() {
			return productId;
		}

		public String getOriginalJson() {
			return originalJson;
		}
	}
}
