// Stands in for the ads SDK's player event: the player it came from.
package com.google.android.gms.internal.ads;

public final class KR {
    public final QR b;

    public KR(QR b) {
        this.b = b;
    }
}
