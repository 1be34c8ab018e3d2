// Stands in for the ads SDK's MP4 movie box (moov): a box holding boxes.
package com.google.android.gms.internal.ads;

public final class A5 extends xP implements z5 {
    A5(fi content, hi parser) {
        super(content, parser);
    }
}
