// Stands in for media3's Metadata.
package androidx.media3.common;

public class Metadata {
}
