// Stand-in for the store's billing helper (no store here): the outcome of a billing call.
package com.game.billing.util;

public final class BillingResult {
	private final boolean success;

	BillingResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	/** Whether a purchase was made and verified. */
	public boolean isValid() {
		return success;
	}
}
