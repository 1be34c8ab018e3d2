// Stands in for Google Play services' zzj: connection info (extras, features, telemetry settings).
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

public class zzj {
    public Bundle a;
    public Feature[] b;
    public int c;
    public ConnectionTelemetryConfiguration d;
}
