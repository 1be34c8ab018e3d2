// Stands in for the ads SDK's player: its current event and its listener holder.
package com.google.android.gms.internal.ads;

public final class QR {
    /** The current event. */
    public KR h;
    /** The listener holder, if any. */
    public a l;

    /** Holds the renderer (b) that listens to the player. */
    public static final class a {
        public final Object b;

        public a(Object b) {
            this.b = b;
        }
    }
}
