// Stands in for Google Play services' TelemetryData: a batch of method invocations, parcelled.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import creator.TypedParcelableCreator;
import writer.ParcelWriter;

public class TelemetryData implements Parcelable {
    public static final Parcelable.Creator<TelemetryData> CREATOR = new TypedParcelableCreator(3);
    public final int a;
    public final List<MethodInvocation> b;

    public TelemetryData(int a, List<MethodInvocation> b) {
        this.a = a;
        this.b = b;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeInt(parcel, 1, a);
        ParcelWriter.writeTypedList(parcel, 2, b, flags);
        ParcelWriter.finishVariableField(start, parcel);
    }

    @Override public int describeContents() {
        return 0;
    }
}
