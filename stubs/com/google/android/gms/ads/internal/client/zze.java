// Stands in for the ads SDK's ad error: code, message, domain and cause.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public final String zzb;
    public final String zzc;
    public final zze zzd;

    public zze(int code, String message, String domain, zze cause, Object responseInfo) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
        this.zzd = cause;
    }
}
