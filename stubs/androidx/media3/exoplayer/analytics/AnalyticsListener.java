// Stands in for media3's AnalyticsListener: the events the collector hands on, each ignored unless overridden.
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

import java.util.List;

/**
 * onEvents takes a FlagSet here, where media3 passes an AnalyticsListener.Events; EventTime is
 * empty, unlike media3's, which carries timestamps and a timeline.
 */
public interface AnalyticsListener {
    class EventTime {
    }

    default void onPlaybackParametersChanged(EventTime time, PlaybackParameters parameters) {
    }

    default void onAvailableCommandsChanged(EventTime time, Player.Commands commands) {
    }

    default void onAudioAttributesChanged(EventTime time, AudioAttributes attributes) {
    }

    default void onMetadata(EventTime time, Metadata metadata) {
    }

    default void onTracksChanged(EventTime time, Tracks tracks) {
    }

    default void onCues(EventTime time, List cues) {
    }

    default void onDeviceInfoChanged(EventTime time, DeviceInfo deviceInfo) {
    }

    default void onVideoSizeChanged(EventTime time, VideoSize videoSize) {
    }

    default void onCues(EventTime time, CueGroup cueGroup) {
    }

    default void onTrackSelectionParametersChanged(EventTime time, TrackSelectionParameters parameters) {
    }

    default void onEvents(Player player, FlagSet flags) {
    }
}
