// Stands in for Firebase Messaging's RemoteMessage: a message's data bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle a;

    public RemoteMessage(Bundle a) {
        this.a = a;
    }
}
