// Stands in for Google Play services' zzd: the binder that cloud messaging replies through.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

public class zzd {
    public final IBinder a;

    public zzd(IBinder a) {
        this.a = a;
    }
}
