// Stands in for Google Play services' ClientIdentity: a caller's uid and package.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class ClientIdentity {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new TypedParcelableCreator(1);
    public final int a;
    public final String b;

    public ClientIdentity(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
