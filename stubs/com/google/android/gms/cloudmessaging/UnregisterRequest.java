// Stands in for Google Play services' UnregisterRequest: four strings naming what to unregister.
package com.google.android.gms.cloudmessaging;

import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class UnregisterRequest {
    public static final Parcelable.Creator<UnregisterRequest> CREATOR = new TypedParcelableCreator(18);
    public final String a;
    public final String b;
    public final String c;
    public final String d;

    public UnregisterRequest(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
