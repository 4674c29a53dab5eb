// Stand-in for the Facebook SDK (sign-in is not rebuilt here): what a game request says.
package com.facebook.share.model;

public final class GameRequestContent {
	public static final class Builder {
		/**
		 * Setters keep nothing here; the SDK's builder stores each value.
		 */
		public Builder setMessage(String message) {
			return this;
		}

		public Builder setTitle(String title) {
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent();
		}
	}
}
