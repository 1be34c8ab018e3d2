// Stands in for Google Play services' zzr: a package verification result.
package com.google.android.gms.common;

import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new TypedParcelableCreator(14);
    public final int a;
    public final int b;
    public final long c;
    public final String d;
    public final boolean e;

    public zzr(int a, int b, long c, String d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
