// Stands in for media3's DefaultTrackSelector: builds the infos of a group's tracks that it selects from.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector {
    public static class Parameters {
    }

    /** One track of a group as the selector sees it: its support and the preference it is weighed by. */
    public static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final int support;
        public final Parameters parameters;
        public final Object preference;

        TrackInfo(int rendererIndex, TrackGroup group, int trackIndex, int support, Parameters parameters, Object preference) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = group;
            this.trackIndex = trackIndex;
            this.support = support;
            this.parameters = parameters;
            this.preference = preference;
        }

        public interface Factory<T extends TrackInfo> {
            List<T> create(int rendererIndex, TrackGroup group, int[] formatSupport);
        }
    }

    /** The infos weighed by the renderers' mixed MIME type support. */
    public static List<TrackInfo> d(Parameters parameters, int[] mixedMimeTypeSupport, int rendererIndex, TrackGroup group, int[] support) {
        return infos(parameters, mixedMimeTypeSupport, rendererIndex, group, support);
    }

    /** The infos weighed by the selected audio language. */
    public static List<TrackInfo> b(Parameters parameters, String audioLanguage, int rendererIndex, TrackGroup group, int[] support) {
        return infos(parameters, audioLanguage, rendererIndex, group, support);
    }

    private static List<TrackInfo> infos(Parameters parameters, Object preference, int rendererIndex, TrackGroup group, int[] support) {
        List<TrackInfo> infos = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            infos.add(new TrackInfo(rendererIndex, group, i, support[i], parameters, preference));
        }
        return infos;
    }
}
