package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hm$b implements SafeParcelable {
    public static final V56 CREATOR = new V56();
    final int versionCode;
    public Status status;
    public List<hs> responses;

    public hm$b() {
        // Only the version is set; status and responses stay null until assigned.
        versionCode = 1;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    hm$b(int versionCode, Status status, List<hs> responses) {
        this.versionCode = versionCode;
        this.status = status;
        this.responses = responses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        V56.r68(this, parcel, flags);
    }
}
