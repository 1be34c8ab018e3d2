// Stands in for the ads SDK's request parameters; a is the ad unit id.
package com.google.android.gms.internal.ads;

public class ns {
    public final String a;

    public ns(String a) {
        this.a = a;
    }
}
