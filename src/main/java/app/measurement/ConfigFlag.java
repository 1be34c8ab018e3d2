/*
 * Resolves a configuration flag's value in a fixed order: an explicit override wins, then the
 * default when no flag environment exists, then the cached value on the main thread. Off the main
 * thread it first refreshes the cache of every flag in Flags.ALL_FLAGS, then loads a fresh value
 * for this flag. Reads and writes of cachedValue go through the shared staticLock, so main-thread
 * readers see values written by a worker-thread refresh.
 */
package app.measurement;

import util.ThreadChecker;

public final class ConfigFlag {
    public static final Object staticLock = new Object();
    public final String name;
    public final Object defaultValue;
    public final FlagLoader loader;
    public final Object instanceLock = new Object();
    /**
     * Null until a worker-thread getValue refreshes it; a null here makes main-thread reads fall
     * back to defaultValue.
     */
    public volatile Object cachedValue = null;

    public ConfigFlag(String name, Object defaultValue, FlagLoader loader) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.loader = loader;
    }

    public final Object getValue(Object override) {
        synchronized (this.instanceLock) {
        }
        if (override != null) {
            return override;
        }
        if (FlagEnvironment.context == null) {
            return this.defaultValue;
        }
        synchronized (staticLock) {
            if (ThreadChecker.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // Refresh the cached values of all flags
        try {
            // A loader that is missing or throws IllegalStateException leaves that flag cached as
            // null; a SecurityException stops the refresh for the remaining flags.
            for (ConfigFlag flag : Flags.ALL_FLAGS) {
                if (ThreadChecker.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object loaded = null;
                try {
                    FlagLoader flagLoader = flag.loader;
                    if (flagLoader != null) {
                        loaded = flagLoader.load();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (staticLock) {
                    flag.cachedValue = loaded;
                }
            }
        } catch (SecurityException ignored) {
        }
        FlagLoader ownLoader = this.loader;
        if (ownLoader == null) {
            return this.defaultValue;
        }
        try {
            return ownLoader.load();
        } catch (SecurityException | IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
