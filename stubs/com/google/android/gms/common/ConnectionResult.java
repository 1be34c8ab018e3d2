// Stands in for Google Play services' ConnectionResult: a connection's status, parcelled.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class ConnectionResult implements Parcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new TypedParcelableCreator(11);
    public final int a;
    public final int b;
    public final PendingIntent c;
    public final String d;
    public final Integer e;

    public ConnectionResult(int a, int b, PendingIntent c, String d, Integer e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeInt(parcel, 2, b);
        ParcelWriter.writeParcelable(parcel, 3, c, flags);
        ParcelWriter.writeString(parcel, 4, d);
        if (e != null) {
            ParcelWriter.writeInt(parcel, 5, e);
        }
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Prints the numeric status code, where Play services prints its constant name such as
     * SUCCESS.
     */
    @Override public String toString() {
        return "ConnectionResult{statusCode=" + b + ", resolution=" + c + ", message=" + d + "}";
    }
}
