// Stands in for Google Play services' ClientIdentity: a caller's uid and package.
package com.google.android.gms.common.internal;

public class ClientIdentity {
    public final int a;
    public final String b;

    public ClientIdentity(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
