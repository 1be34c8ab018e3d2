// Stands in for Google Play services' CloudMessage: a cloud message carried in its intent.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    public final Intent a;

    public CloudMessage(Intent a) {
        this.a = a;
    }
}
