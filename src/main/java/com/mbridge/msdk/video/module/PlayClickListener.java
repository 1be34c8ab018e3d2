/*
 * Turns any view click into a "video_play_click" event, passed to a static MBridgeVideoView method
 * along with the view that owns the outer listener.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ClickHandler;

final class PlayClickListener extends ClickHandler {

    final MBridgeVideoView$1 outer;

    PlayClickListener(MBridgeVideoView$1 outerListener) {
        super();
        outer = outerListener;
    }

    // Reports a play click to the enclosing video view.
    @Override
    public final void onClick(View view) {
        // The clicked view argument is ignored.
        MBridgeVideoView.access$31300(outer.this$0, "video_play_click");
    }
}
