// Stands in for Google Play services' ConnectionTelemetryConfiguration: per-connection telemetry settings, parcelled.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class ConnectionTelemetryConfiguration implements Parcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new TypedParcelableCreator(9);
    public final RootTelemetryConfiguration a;
    public final boolean b;
    public final boolean c;
    public final int[] d;
    public final int e;
    public final int[] f;

    public ConnectionTelemetryConfiguration(RootTelemetryConfiguration a, boolean b, boolean c, int[] d, int e, int[] f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeParcelable(parcel, 1, a, flags);
        ParcelWriter.writeBoolean(parcel, 2, b);
        ParcelWriter.writeBoolean(parcel, 3, c);
        ParcelWriter.writeIntArray(parcel, 4, d);
        ParcelWriter.writeInt(parcel, 5, e);
        ParcelWriter.writeIntArray(parcel, 6, f);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
