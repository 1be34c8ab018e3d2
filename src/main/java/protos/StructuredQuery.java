package protos;

/** The query of a bundle: the collection it reads under the parent, and its limit (-1 for none). */
public final class StructuredQuery {
    public final String collectionId;
    public final int limit;

    public StructuredQuery(String collectionId, int limit) {
        this.collectionId = collectionId;
        this.limit = limit;
    }
}
