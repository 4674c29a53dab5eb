// Stand-in for Play Services' Status: a parcelable status code.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
	public static final Creator<Status> CREATOR = new Creator<Status>() {
		@Override
		public Status createFromParcel(Parcel parcel) {
			return new Status(parcel.readInt());
		}

		@Override
		public Status[] newArray(int size) {
			return new Status[size];
		}
	};
	private final int statusCode;

	public Status(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes only the code here; Play Services also writes the message and resolution intent.
		parcel.writeInt(statusCode);
	}
}
