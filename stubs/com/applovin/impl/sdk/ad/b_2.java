// Stands in for AppLovin's ad (obfuscated b_2): logs a touch on the ad and hands its event back.
package com.applovin.impl.sdk.ad;

import android.util.Log;
import android.view.MotionEvent;

import com.applovin.impl.m5;

public class b_2 {
    public static Object A(b_2 ad, MotionEvent motionEvent, m5 event) {
        Log.i("AppLovinSdk", "ad " + ad + " touched: " + motionEvent + ", event " + event);
        return event;
    }
}
