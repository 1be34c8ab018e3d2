// Stands in for the ads SDK's MP4 file: the top-level boxes of a data source.
package com.google.android.gms.internal.ads;

public final class y5 extends xP {
    public y5(fi source, hi parser) {
        super(source, parser);
    }
}
