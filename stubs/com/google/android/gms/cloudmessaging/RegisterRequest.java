// Stands in for Google Play services' RegisterRequest: the strings and version of a registration.
package com.google.android.gms.cloudmessaging;

import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class RegisterRequest {
    public static final Parcelable.Creator<RegisterRequest> CREATOR = new TypedParcelableCreator(20);
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final int e;
    public final String f;
    public final String g;

    public RegisterRequest(String a, String b, String c, String d, int e, String f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
