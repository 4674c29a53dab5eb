// Stand-in for the store's billing helper (no store here): answers to a purchase.
package com.game.billing.util;

public interface PurchaseListener {
	void onPurchaseChecked(BillingResult result);

	void onPurchasesLoaded(BillingResult result, PurchaseList purchases);
}
