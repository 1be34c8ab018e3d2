package persistence;

/** The end of a garbage collection run; what it removed is logged. */
public final class CollectionResult {
}
