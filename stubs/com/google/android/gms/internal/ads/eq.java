// Stands in for the ads SDK's player event listener.
package com.google.android.gms.internal.ads;

public interface eq {
    void zza_5(Object obj);
}
