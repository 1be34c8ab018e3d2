// Stands in for media3's DefaultAnalyticsCollector: hands each event, with its time, to a listener.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import java.util.List;

/**
 * Each method calls one listener directly, where media3's collector sends events through a
 * ListenerSet to every registered listener.
 */
public class DefaultAnalyticsCollector {
    public static void U(EventTime time, PlaybackParameters parameters, AnalyticsListener listener) {
        listener.onPlaybackParametersChanged(time, parameters);
    }

    public static void j0(EventTime time, Player.Commands commands, AnalyticsListener listener) {
        listener.onAvailableCommandsChanged(time, commands);
    }

    public static void l0(EventTime time, AudioAttributes attributes, AnalyticsListener listener) {
        listener.onAudioAttributesChanged(time, attributes);
    }

    public static void e0(EventTime time, Metadata metadata, AnalyticsListener listener) {
        listener.onMetadata(time, metadata);
    }

    public static void h0(EventTime time, Tracks tracks, AnalyticsListener listener) {
        listener.onTracksChanged(time, tracks);
    }

    public static void Y(EventTime time, List cues, AnalyticsListener listener) {
        listener.onCues(time, cues);
    }

    public static void c0(EventTime time, DeviceInfo deviceInfo, AnalyticsListener listener) {
        listener.onDeviceInfoChanged(time, deviceInfo);
    }

    public static void f(EventTime time, VideoSize videoSize, AnalyticsListener listener) {
        listener.onVideoSizeChanged(time, videoSize);
    }

    public static void B(EventTime time, CueGroup cueGroup, AnalyticsListener listener) {
        listener.onCues(time, cueGroup);
    }

    public static void r(EventTime time, TrackSelectionParameters parameters, AnalyticsListener listener) {
        listener.onTrackSelectionParametersChanged(time, parameters);
    }

    /**
     * The collector goes unused and the flags pass bare, where media3 wraps them with stored event
     * times into Events.
     */
    public static void G(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
        listener.onEvents(player, flags);
    }
}
