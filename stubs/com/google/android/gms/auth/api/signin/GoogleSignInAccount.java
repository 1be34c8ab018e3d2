// Stands in for Google Play services' GoogleSignInAccount: a signed-in account's email, parcelled.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;
import writer.ParcelWriter;

/**
 * Carries and parcels only one string; the Play services class holds many more account fields.
 */
public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override public GoogleSignInAccount createFromParcel(Parcel parcel) {
            return new GoogleSignInAccount(ParcelReader.readObjectString(parcel));
        }

        @Override public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
    public final String a;

    public GoogleSignInAccount(String a) {
        this.a = a;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeObjectString(parcel, a);
    }

    @Override public int describeContents() {
        return 0;
    }
}
