// Stand-in for the Facebook SDK (sign-in is not rebuilt here): what a game request says.
package com.facebook.share.model;

public final class GameRequestContent {
	private final String message, title;

	private GameRequestContent(Builder builder) {
		message = builder.message;
		title = builder.title;
	}

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}

	public static final class Builder {
		private String message, title;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public GameRequestContent build() {
			return new GameRequestContent(this);
		}
	}
}
