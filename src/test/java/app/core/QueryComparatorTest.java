/*
 * Plain JUnit tests of the query ordering pieces: DocumentChange equality, FieldOrder equality and
 * printing, a QueryComparator that orders documents by field orders ending on the key, the
 * cross-kind order of Values.compare, and a QueryComparator built from a rank function.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firestore.v1.Value;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.MutableDocument;
import model.SnapshotVersion;
import model.Values;
import org.junit.Test;

public class QueryComparatorTest {
    static DocumentKey key(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    static MutableDocument doc(String path, Object... fieldsAndValues) {
        // Fields come as name, value pairs; each value is wrapped in a Value, and the version is
        // NONE.
        Map<String, Value> fields = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            fields.put((String) fieldsAndValues[i], new Value(fieldsAndValues[i + 1]));
        }
        return new MutableDocument(key(path), SnapshotVersion.NONE, fields);
    }

    @Test
    public void documentChangesAreEqualByTypeAndKey() {
        // Equality and hash code go by change type and key together, and a change is not equal to
        // null.
        DocumentChange added = new DocumentChange(ChangeType.ADDED, key("c/a"));
        DocumentChange same = new DocumentChange(ChangeType.ADDED, key("c/a"));
        assertEquals(added, same);
        assertEquals(added.hashCode(), same.hashCode());
        assertNotEquals(added, new DocumentChange(ChangeType.REMOVED, key("c/a")));
        assertNotEquals(added, new DocumentChange(ChangeType.ADDED, key("c/b")));
        assertNotEquals(added, null);
    }

    @Test
    public void fieldOrdersCompareByDirectionAndPathAndPrintTheirPath() {
        FieldOrder ascending = new FieldOrder(1, FieldPath.fromString("a.b"));
        assertEquals(ascending, new FieldOrder(1, FieldPath.fromString("a.b")));
        assertEquals(ascending.hashCode(), new FieldOrder(1, FieldPath.fromString("a.b")).hashCode());
        assertNotEquals(ascending, new FieldOrder(2, FieldPath.fromString("a.b")));
        assertNotEquals(ascending, new FieldOrder(1, FieldPath.fromString("a.c")));
        assertEquals("a.b", ascending.toString());
        // Direction 1 prints the bare path, and direction 2 prefixes a minus sign.
        assertEquals("-a.b", new FieldOrder(2, FieldPath.fromString("a.b")).toString());
    }

    @Test
    public void sortsByFieldsInListOrderThenKey() {
        // Score descending, then name ascending, then the last order on FieldPath.b; the expected
        // c/3 before c/4 shows it breaking the remaining tie by key.
        QueryComparator comparator = new QueryComparator(Arrays.asList(
                new FieldOrder(2, FieldPath.fromString("score")),
                new FieldOrder(1, FieldPath.fromString("name")),
                new FieldOrder(1, FieldPath.b)));
        List<MutableDocument> docs = new ArrayList<>(Arrays.asList(
                doc("c/1", "score", 5L, "name", "b"),
                doc("c/2", "score", 9L, "name", "z"),
                doc("c/4", "score", 5L, "name", "a"),
                doc("c/3", "score", 5L, "name", "a")));
        Collections.sort(docs, comparator);
        List<String> order = new ArrayList<>();
        for (MutableDocument d : docs) {
            order.add(d.key.toString());
        }
        // c/2 leads with score 9; among the score 5 documents, name a (c/3, c/4) comes before name
        // b (c/1).
        assertEquals(Arrays.asList("c/2", "c/3", "c/4", "c/1"), order);
    }

    @Test
    public void needsAnOrderingOnTheKey() {
        // An empty list and a list with no order on the key are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new QueryComparator(Collections.emptyList()));
        assertThrows(IllegalArgumentException.class,
                () -> new QueryComparator(Collections.singletonList(new FieldOrder(1, FieldPath.fromString("a")))));
    }

    @Test
    public void valuesOrderAcrossAndWithinKinds() {
        // The kinds in ascending order: null, booleans, numbers (NaN lowest, integers and doubles
        // mixed by value), timestamps, strings, bytes, references, arrays (a prefix before a
        // longer array) and maps.
        List<Object> ascending = Arrays.asList(null, false, true, Double.NaN, -1.5, 2L, 2.5,
                new Timestamp(1, 0), "a", "b", com.google.protobuf.ByteString.copyFromUtf8("x"), key("c/a"),
                Arrays.asList(new Value(1L)), Arrays.asList(new Value(1L), new Value(0L)),
                Collections.singletonMap("a", new Value(1L)));
        // Only neighbouring pairs are checked, in both directions.
        for (int i = 0; i + 1 < ascending.size(); i++) {
            Value lower = new Value(ascending.get(i));
            Value higher = new Value(ascending.get(i + 1));
            assertTrue(i + ": " + lower + " < " + higher, Values.compare(lower, higher) < 0);
            assertTrue(Values.compare(higher, lower) > 0);
        }
        // An integer and a double of equal value compare as equal.
        assertEquals(0, Values.compare(new Value(2L), new Value(2.0)));
    }

    @Test
    public void ranksOrderFirstThenClassNames() {
        // The ranks are "four" 4, 7 given 3, "xyz" 3 and "a" 1; a lower rank sorts first.
        QueryComparator comparator = new QueryComparator(obj -> obj instanceof String ? ((String) obj).length() : 3);
        List<Object> items = new ArrayList<>(Arrays.asList("four", 7, "xyz", "a"));
        Collections.sort(items, comparator);
        // 7 and "xyz" tie at rank 3 and come out Integer before String, which matches the order of
        // their class names.
        assertEquals(Arrays.asList("a", 7, "xyz", "four"), items);
    }
}
