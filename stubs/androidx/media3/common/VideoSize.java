// Stands in for media3's VideoSize.
package androidx.media3.common;

public class VideoSize {
}
