// Stands in for Google Play services' zaaa: a sign-in response with its connection result.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import creator.TypedParcelableCreator;

public class zaaa {
    public static final Parcelable.Creator<zaaa> CREATOR = new TypedParcelableCreator(2);
    public final int a;
    public final IBinder b;
    public final ConnectionResult c;
    public final boolean d;
    public final boolean e;

    public zaaa(int a, IBinder b, ConnectionResult c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
