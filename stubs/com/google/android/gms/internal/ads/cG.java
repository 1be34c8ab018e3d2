// Stands in for the ads SDK's future callback: told of a failure or of a result.
package com.google.android.gms.internal.ads;

public interface cG {
    void zza(Throwable error);

    void zzb(Object result);
}
