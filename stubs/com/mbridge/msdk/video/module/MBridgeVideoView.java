// Stands in for MBridge's video view: sets the play listener on its play control and records the events reported to it.
package com.mbridge.msdk.video.module;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MBridgeVideoView {
    public final List<String> events = new ArrayList<>();

    public void setPlayControl(View play) {
        play.setOnClickListener(new PlayClickListener(new MBridgeVideoView$1(this)));
    }

    static void access$31300(MBridgeVideoView view, String event) {
        Log.i("MBridge", "video view event: " + event);
        view.events.add(event);
    }
}
