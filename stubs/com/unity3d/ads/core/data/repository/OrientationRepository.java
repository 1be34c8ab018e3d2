// Stands in for Unity Ads' orientation repository: logs that it was invoked.
package com.unity3d.ads.core.data.repository;

import android.util.Log;

public class OrientationRepository {
    public void invoke() {
        Log.i("UnityAds", "orientation repository invoked");
    }
}
