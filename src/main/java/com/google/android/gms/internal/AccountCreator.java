/*
 * Writes and reads hm.a as a version int followed by the account parcelable; the read order must
 * match the write order or the fields shift.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class AccountCreator implements Parcelable.Creator<hm.a> {

    static void write(hm.a value, Parcel parcel, int flags) {
        parcel.writeInt(value.versionCode);
        parcel.writeParcelable(value.account, flags);
    }

    @Override
    public hm.a createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        // Account's class loader lets the parcel rebuild the account object.
        return new hm.a(versionCode, parcel.readParcelable(Account.class.getClassLoader()));
    }

    @Override
    public hm.a[] newArray(int size) {
        return new hm.a[size];
    }
}
