// Stands in for Google Play services' MethodInvocation: one timed call in a TelemetryData, parcelled.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class MethodInvocation implements Parcelable {
    public static final Parcelable.Creator<MethodInvocation> CREATOR = new TypedParcelableCreator(5);
    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;
    public final String f;
    public final String g;
    public final int h;
    public final int i;

    public MethodInvocation(int a, int b, int c, long d, long e, String f, String g, int h, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeInt(parcel, 2, b);
        ParcelWriter.writeInt(parcel, 3, c);
        ParcelWriter.writeLong(parcel, 4, d);
        ParcelWriter.writeLong(parcel, 5, e);
        ParcelWriter.writeString(parcel, 6, f);
        ParcelWriter.writeString(parcel, 7, g);
        ParcelWriter.writeInt(parcel, 8, h);
        ParcelWriter.writeInt(parcel, 9, i);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
