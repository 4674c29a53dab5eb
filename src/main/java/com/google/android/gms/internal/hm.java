/*
 * Holds two parcelable value types whose parceling is delegated to AccountCreator and
 * ResponsesCreator, each writing its version first. a holds an account, while b holds a status and
 * a list of hs responses.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hm {
    public static class a implements SafeParcelable {
        /**
         * Android looks up this public static CREATOR field to rebuild instances from a parcel.
         */
        public static final AccountCreator CREATOR = new AccountCreator();
        final int versionCode;
        /**
         * May be null, as the no-argument constructor leaves it.
         */
        public final Account account;

        /**
         * Always yields version 1 and a null account, reached through the private byte overload.
         */
        public a() {
            this((byte) 0);
        }

        private a(byte ignored) {
            this(1, null);
        }

        a(int versionCode, Account account) {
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
            // The write order lives in AccountCreator, beside the matching read.
            AccountCreator.write(this, parcel, flags);
        }
    }

    public static class b implements SafeParcelable {
        public static final ResponsesCreator CREATOR = new ResponsesCreator();
        final int versionCode;
        /**
         * Not final, so it can be assigned after the no-argument constructor has run.
         */
        public Status status;
        public List<hs> responses;

        public b() {
            // Only the version is set; status and responses stay null until assigned.
            versionCode = 1;
        }

        /**
         * Keeps the given list itself, not a copy.
         */
        b(int versionCode, Status status, List<hs> responses) {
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
            // The field order, and so the read order, is kept in ResponsesCreator.
            ResponsesCreator.write(this, parcel, flags);
        }
    }
}
