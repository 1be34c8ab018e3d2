// Stands in for media3's TrackGroup: a group of tracks, known by their number.
package androidx.media3.common;

public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
