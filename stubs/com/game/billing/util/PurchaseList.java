// Stand-in for the store's billing helper (no store here): the purchases a call answers with.
package com.game.billing.util;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseList {
	private final List<Purchase> purchases;

	PurchaseList(List<Purchase> purchases) {
		this.purchases = new ArrayList<Purchase>(purchases);
	}

	public List<Purchase> getPurchases() {
		return purchases;
	}
}
