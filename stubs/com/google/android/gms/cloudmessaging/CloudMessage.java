// Stands in for Google Play services' CloudMessage: a cloud message carried in its intent.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;
import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class CloudMessage {
    public static final Parcelable.Creator<CloudMessage> CREATOR = new TypedParcelableCreator(17);
    public final Intent a;

    public CloudMessage(Intent a) {
        this.a = a;
    }
}
