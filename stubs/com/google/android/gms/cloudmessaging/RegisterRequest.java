// Stands in for Google Play services' RegisterRequest: the strings and version of a registration.
package com.google.android.gms.cloudmessaging;

public class RegisterRequest {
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
