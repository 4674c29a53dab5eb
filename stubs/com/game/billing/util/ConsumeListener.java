// Stand-in for the store's billing helper (no store here): answers to consume.
package com.game.billing.util;

public interface ConsumeListener {
	void onConsumeFinished(BillingResult result);
}
