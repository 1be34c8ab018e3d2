// Stands in for Firebase Messaging's RemoteMessage: a message's data bundle.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcelable;

import creator.TypedParcelableCreator;

public class RemoteMessage {
    public static final Parcelable.Creator<RemoteMessage> CREATOR = new TypedParcelableCreator(16);
    public final Bundle a;

    public RemoteMessage(Bundle a) {
        this.a = a;
    }
}
