package ranking;

/** Gives each object its rank; handed in by the caller of QueryComparator. */
public interface RankProvider {
    int rank(Object obj);
}
