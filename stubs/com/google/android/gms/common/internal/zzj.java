// Stands in for Google Play services' zzj: connection info (extras, features, telemetry settings).
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import creator.TypedParcelableCreator;

public class zzj {
    public static final Parcelable.Creator<zzj> CREATOR = new TypedParcelableCreator(8);
    public Bundle a;
    public Feature[] b;
    public int c;
    public ConnectionTelemetryConfiguration d;
}
