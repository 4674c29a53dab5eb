package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class v87 implements Parcelable.Creator<hm$a> {

    static void H7(hm$a value, Parcel parcel, int flags) {
        parcel.writeInt(value.versionCode);
        parcel.writeParcelable(value.account, flags);
    }

    @Override
    public hm$a createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        return new hm$a(versionCode, (Account) parcel.readParcelable(Account.class.getClassLoader()));
    }

    @Override
    public hm$a[] newArray(int size) {
        return new hm$a[size];
    }
}
