// Stands in for the ads SDK's load state: unsettled until told of success or failure.
package com.google.android.gms.internal.ads;

public class Yw {
    public Throwable error;
    public Boolean success;

    /** Whether the state is still unsettled. */
    public boolean zzb() {
        return success == null;
    }

    public void a(Throwable error) {
        this.error = error;
    }

    public void zzd(boolean success) {
        this.success = success;
    }
}
