// Stands in for Google Play services' zzd: the binder that cloud messaging replies through.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class zzd {
    public static final Parcelable.Creator<zzd> CREATOR = new TypedParcelableCreator(19);
    public final IBinder a;

    public zzd(IBinder a) {
        this.a = a;
    }
}
