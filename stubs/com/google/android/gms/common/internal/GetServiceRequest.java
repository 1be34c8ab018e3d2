// Stands in for Google Play services' GetServiceRequest: what a client asks a service for.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import creator.TypedParcelableCreator;

public class GetServiceRequest {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new TypedParcelableCreator(10);
    public static final Scope[] o = new Scope[0];
    public static final Feature[] p = new Feature[0];
    public final int a;
    public final int b;
    public final int c_3;
    public final String d;
    public final IBinder e;
    public final Scope[] f;
    public final Bundle g;
    public final Account h;
    public final Feature[] i;
    public final Feature[] j;
    public final boolean k;
    public final int l;
    public final boolean m;
    public final String n;

    /**
     * Stores each argument as given; Play services' constructor replaces null scopes, features and
     * extras with empty ones.
     */
    public GetServiceRequest(int a, int b, int c, String d, IBinder e, Scope[] f, Bundle g, Account h,
            Feature[] i, Feature[] j, boolean k, int l, boolean m, String n) {
        this.a = a;
        this.b = b;
        this.c_3 = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
