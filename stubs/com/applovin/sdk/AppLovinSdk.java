// Stands in for AppLovin's SDK entry point: only its initialization listener.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }
}
