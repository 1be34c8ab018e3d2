// Stands in for Google Play services' zzp: a package verification request.
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class zzp {
    public static final Parcelable.Creator<zzp> CREATOR = new TypedParcelableCreator(13);
    public final String a;
    public final boolean b;
    public final boolean c;
    public final IBinder d;
    public final boolean e;
    public final boolean f;
    public final boolean g;

    public zzp(String a, boolean b, boolean c, IBinder d, boolean e, boolean f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
