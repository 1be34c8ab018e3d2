// Stands in for Google Play services' zab: a record of one API call, parcelled.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class zab implements Parcelable {
    public static final Parcelable.Creator<zab> CREATOR = new TypedParcelableCreator(4);
    public final int a;
    public final int b;
    public final long c;
    public final String d;
    public final boolean e;

    public zab(int a, int b, long c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeString(parcel, 2, d);
        ParcelWriter.writeLong(parcel, 3, c);
        ParcelWriter.writeInt(parcel, 4, b);
        ParcelWriter.writeBoolean(parcel, 5, e);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
