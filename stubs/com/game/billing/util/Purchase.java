// Stand-in for the store's billing helper (no store here): one purchase that the store holds.
package com.game.billing.util;

public final class Purchase {
	final String orderId, sku, payload, data, signature;

	Purchase(String orderId, String sku, String payload, String data, String signature) {
		this.orderId = orderId;
		this.sku = sku;
		this.payload = payload;
		this.data = data;
		this.signature = signature;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayload() {
		return payload;
	}

	public String getData() {
		return data;
	}

	public String getSignature() {
		return signature;
	}
}
