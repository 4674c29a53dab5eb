/*
 * Writes and reads hm.b in a fixed order: the version int, the Status parcelable, then the typed
 * list of hs rebuilt with hs.CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public class ResponsesCreator implements Parcelable.Creator<hm.b> {

    static void write(hm.b value, Parcel parcel, int flags) {
        parcel.writeInt(value.versionCode);
        parcel.writeParcelable(value.status, flags);
        parcel.writeTypedList(value.responses);
    }

    @Override
    public hm.b createFromParcel(Parcel parcel) {
        int versionCode = parcel.readInt();
        Status status = parcel.readParcelable(Status.class.getClassLoader());
        // Each list entry is read by hs.CREATOR, which must consume exactly what hs.writeToParcel
        // wrote.
        return new hm.b(versionCode, status, parcel.createTypedArrayList(hs.CREATOR));
    }

    @Override
    public hm.b[] newArray(int size) {
        return new hm.b[size];
    }
}
