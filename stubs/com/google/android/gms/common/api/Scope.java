// Stands in for Google Play services' Scope: an OAuth scope's URI, parcelled.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;
import writer.ParcelWriter;

public class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override public Scope createFromParcel(Parcel parcel) {
            return new Scope(ParcelReader.readObjectString(parcel));
        }

        @Override public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
    public final String a;

    /**
     * Play services throws on a null or empty URI; this stub accepts any.
     */
    public Scope(String a) {
        this.a = a;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeObjectString(parcel, a);
    }

    @Override public int describeContents() {
        return 0;
    }
}
