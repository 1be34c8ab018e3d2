// Stands in for media3's ListenerSet: only the events it hands each listener.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
