// Stand-in for the store's billing helper (no store here). It buys nothing and answers unpaid, unless a test's own call to
// pay() made it pay for the next purchase.
package com.game.billing.util;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PaymentClient {
	private static boolean paying;
	private final List<Purchase> held = new ArrayList<Purchase>();

	public PaymentClient(Activity activity, String publicKey) {
	}

	/** Makes the next purchase go through. Only tests call this. */
	public static void pay() {
		paying = true;
	}

	public void init(PaymentListener listener) {
		listener.onBillingStatus(new BillingResult(true));
	}

	public void launchPurchase(Activity activity, String sku, PurchaseListener listener, String payload) throws JSONException {
		if (!paying) {
			listener.onPurchaseChecked(new BillingResult(false));
			return;
		}
		paying = false;
		String orderId = UUID.randomUUID().toString();
		String data = new JSONObject().put("orderId", orderId).put("productId", sku).put("developerPayload", payload).toString();
		Purchase purchase = new Purchase(orderId, sku, payload, data, Base64Util.encode(data.getBytes()));
		held.add(purchase);
		List<Purchase> bought = new ArrayList<Purchase>();
		bought.add(purchase);
		listener.onPurchasesLoaded(new BillingResult(true), new PurchaseList(bought));
	}

	public void restore(ActivityCallbacks callbacks) {
		if (!held.isEmpty()) {
			StringBuilder skus = new StringBuilder();
			for (Purchase purchase : held) {
				skus.append(skus.length() > 0 ? "," : "").append(purchase.sku);
			}
			callbacks.reportList(skus.toString());
		}
		callbacks.onPurchasesLoaded(new BillingResult(true), new PurchaseList(held));
	}

	public void consume(Purchase purchase, ConsumeListener listener) {
		if (!held.remove(purchase)) {
			throw new IllegalStateException("not owned: " + purchase.orderId);
		}
		listener.onConsumeFinished(new BillingResult(true));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		held.clear();
	}
}
