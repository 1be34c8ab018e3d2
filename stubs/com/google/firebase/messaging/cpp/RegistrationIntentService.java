// Stands in for Firebase Messaging's RegistrationIntentService: keeps the registration token in
// the service's internal storage.
package com.google.firebase.messaging.cpp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class RegistrationIntentService extends Service {
    public static final String TOKEN_FILE = "FCM_TOKEN";

    public static void writeTokenToInternalStorage(Context context, String token) {
        try (OutputStream out = context.openFileOutput(TOKEN_FILE, Context.MODE_PRIVATE)) {
            out.write(token.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w("FirebaseRegService", "Unable to write the registration token", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
