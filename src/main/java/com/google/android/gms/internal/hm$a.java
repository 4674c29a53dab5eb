package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hm$a implements SafeParcelable {
    public static final v87 CREATOR = new v87();
    final int versionCode;
    public final Account account;

    /**
     * Always yields version 1 and a null account, reached through the private byte overload.
     */
    public hm$a() {
        this((byte) 0);
    }

    private hm$a(byte ignored) {
        this(1, null);
    }

    hm$a(int versionCode, Account account) {
        this.versionCode = versionCode;
        this.account = account;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        v87.H7(this, parcel, flags);
    }
}
