// Stands in for Unity Ads' client properties: keeps the application and its context.
package com.unity3d.services.core.properties;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class ClientProperties {
    private static Context applicationContext;
    private static Application application;

    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        Log.d("UnityAds", "application context: " + context);
        applicationContext = context;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        Log.d("UnityAds", "application: " + app);
        application = app;
    }
}
