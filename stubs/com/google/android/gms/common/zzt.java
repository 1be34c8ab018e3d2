// Stands in for Google Play services' zzt: a certificate check request.
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new TypedParcelableCreator(15);
    public final String a;
    public final IBinder b;
    public final boolean c;
    public final boolean d;

    public zzt(String a, IBinder b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
