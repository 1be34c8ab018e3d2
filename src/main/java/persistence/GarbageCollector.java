package persistence;

import app.core.CollectionParams;
import app.measurement.PersistenceHolder;

/** The LRU garbage collector: its settings and the persistence it collects. */
public final class GarbageCollector {
    public final CollectionParams params;
    public final PersistenceHolder persistence;

    public GarbageCollector(CollectionParams params, PersistenceHolder persistence) {
        this.params = params;
        this.persistence = persistence;
    }
}
