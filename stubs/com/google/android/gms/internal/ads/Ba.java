// Stands in for the ads SDK's feature flags; each has a default value.
package com.google.android.gms.internal.ads;

public final class Ba {
    public static final Ba M6 = new Ba(Boolean.FALSE);

    public final Object defaultValue;

    public Ba(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
