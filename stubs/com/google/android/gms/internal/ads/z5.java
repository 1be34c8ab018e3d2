// Stands in for the ads SDK's MP4 box: any box the parser read (boxes it does not know carry nothing).
package com.google.android.gms.internal.ads;

public interface z5 {
}
