// Stands in for Google Play services' Feature: a named, versioned API feature, parcelled.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new TypedParcelableCreator(12);
    public final String a;
    public final int b;
    public final long c;
    public final boolean d;

    public Feature(String a, int b, long c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 1, a);
        ParcelWriter.writeInt(parcel, 2, b);
        ParcelWriter.writeLong(parcel, 3, c);
        ParcelWriter.writeBoolean(parcel, 4, d);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
