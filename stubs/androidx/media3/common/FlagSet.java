// Stands in for media3's FlagSet.
package androidx.media3.common;

public class FlagSet {
}
