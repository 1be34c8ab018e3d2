/*
 * Orders objects either by a list of FieldOrder entries or by a RankProvider, depending on which
 * constructor was used. The list form compares two documents entry by entry. It uses key
 * comparison for FieldPath.b and field values otherwise, scales each result by the entry's
 * direction modifier, and returns the first non-zero one. The rank form subtracts ranks and
 * settles ties by class name.
 */
package app.core;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.FieldPath;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import model.Values;
import ordering.SortDirections;
import ranking.RankProvider;

public final class QueryComparator implements Comparator {
    // 0: source is a list of FieldOrder; 1: source is a RankProvider.
    public final int id;
    public final Object source;

    public QueryComparator(RankProvider ranks) {
        this.id = 1;
        this.source = ranks;
    }

    /**
     * The list must include an entry on FieldPath.b; otherwise, including when the list is empty,
     * construction throws.
     */
    public QueryComparator(List list) {
        this.id = 0;
        Iterator it = list.iterator();
        boolean hasKeyOrdering = false;
        while (true) {
            if (!it.hasNext()) {
                if (!hasKeyOrdering) {
                    throw new IllegalArgumentException("QueryComparator needs to have a key ordering");
                }
                this.source = list;
                return;
            }
            FieldOrder fieldOrder = (FieldOrder) it.next();
            // Once an entry on FieldPath.b is seen, the flag stays true for the rest of the list.
            if (!hasKeyOrdering && !fieldOrder.fieldPath.equals(FieldPath.b)) {
                hasKeyOrdering = false;
            } else {
                hasKeyOrdering = true;
            }
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Document document = (Document) obj;
                Document document2 = (Document) obj2;
                Iterator it = ((List) this.source).iterator();
                while (it.hasNext()) {
                    FieldOrder fieldOrder = (FieldOrder) it.next();
                    FieldPath keyPath = FieldPath.b;
                    FieldPath fieldPath = fieldOrder.fieldPath;
                    int modifier = SortDirections.comparisonModifier(fieldOrder.direction);
                    int comparison = fieldPath.equals(keyPath) ? document.getKey().a(document2.getKey()) : Values.compare(document.h(fieldPath), document2.h(fieldPath));
                    // If the modifier is -1, a raw comparison of 1 becomes -1, reversing that
                    // entry's order.
                    int result = comparison * modifier;
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            default:
                RankProvider ranks = (RankProvider) this.source;
                // E.g. ranks 3 and 5 give -2, so obj sorts first.
                int difference = ranks.rank(obj) - ranks.rank(obj2);
                if (difference == 0) {
                    // Equal ranks fall back to class names, so only objects whose classes share a
                    // name compare as 0.
                    return obj.getClass().getName().compareTo(obj2.getClass().getName());
                }
                return difference;
        }
    }
}
