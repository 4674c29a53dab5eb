/*
 * A parcelable that carries only its version int. The creator reads back one int and writeToParcel
 * writes one, so the two stay in step.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * One response held by hm.b.
 */
public class hs implements SafeParcelable {
    public static final Parcelable.Creator<hs> CREATOR = new Parcelable.Creator<hs>() {
        @Override
        public hs createFromParcel(Parcel parcel) {
            // Reads exactly the one int that writeToParcel writes, which keeps a list of these in
            // hm.b aligned.
            return new hs(parcel.readInt());
        }

        @Override
        public hs[] newArray(int size) {
            return new hs[size];
        }
    };
    final int versionCode;

    hs(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(versionCode);
    }
}
