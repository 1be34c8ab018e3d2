// Stands in for the Facebook SDK's shake trigger: only its listener.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
