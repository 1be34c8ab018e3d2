/*
 * Checks that clicking the view given to setPlayControl records exactly one video_play_click event
 * on the video view, so setPlayControl attaches a click listener to that view.
 */
package com.mbridge.msdk.video.module;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayClickListenerTest {
    @Test
    public void clickOnPlayReportsToTheVideoView() {
        MBridgeVideoView video = new MBridgeVideoView();
        View play = new View(RuntimeEnvironment.getApplication());
        video.setPlayControl(play);

        play.performClick();

        assertEquals(List.of("video_play_click"), video.events);
    }
}
