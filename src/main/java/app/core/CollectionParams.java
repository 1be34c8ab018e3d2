package app.core;

/** Garbage collection settings: the cache size in bytes from which it runs, -1 to never run. */
public final class CollectionParams {
    public final long cacheSizeThreshold;

    public CollectionParams(long cacheSizeThreshold) {
        this.cacheSizeThreshold = cacheSizeThreshold;
    }
}
