// Stands in for Google Play services' RootTelemetryConfiguration: telemetry settings, parcelled.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class RootTelemetryConfiguration implements Parcelable {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new TypedParcelableCreator(7);
    public final int a;
    public final boolean b;
    public final boolean c;
    public final int d;
    public final int e;

    public RootTelemetryConfiguration(int a, boolean b, boolean c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeBoolean(parcel, 2, b);
        ParcelWriter.writeBoolean(parcel, 3, c);
        ParcelWriter.writeInt(parcel, 4, d);
        ParcelWriter.writeInt(parcel, 5, e);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
