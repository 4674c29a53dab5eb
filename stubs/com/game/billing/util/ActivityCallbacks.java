// Stand-in for the store's billing helper (no store here): answers to restore.
package com.game.billing.util;

public interface ActivityCallbacks extends PurchaseListener {
	void reportList(String skus);

	void onNoneAvailable();
}
