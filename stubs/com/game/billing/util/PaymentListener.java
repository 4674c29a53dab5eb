// Stand-in for the store's billing helper (no store here): answers to init.
package com.game.billing.util;

public interface PaymentListener {
	void onBillingStatus(BillingResult result);

	void onBillingNone();
}
