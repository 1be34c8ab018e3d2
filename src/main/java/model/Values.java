/*
 * Defines a total order over field values: values of different kinds order by a fixed kind rank,
 * and values of the same kind by a rule for that kind, recursing into arrays and maps through
 * compare. A null Value wrapper and null content both rank as the null kind, so missing fields
 * sort first.
 */
package model;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The order of field values: first by kind, then within the kind. */
public final class Values {
    private Values() {
    }

    /** Kinds in their order: null, booleans, numbers, timestamps, strings, bytes, references, arrays, maps. */
    static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        // Double, Float, Integer and Long all share this rank, so 1 and 1.0 are compared within
        // one kind.
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof ByteString) return 5;
        if (value instanceof DocumentKey) return 6;
        if (value instanceof List) return 7;
        if (value instanceof Map) return 8;
        throw new IllegalArgumentException("Invalid value type: " + value.getClass());
    }

    /** A missing value (null) orders as the null value. */
    public static int compare(Value left, Value right) {
        return compareObjects(left == null ? null : left.value, right == null ? null : right.value);
    }

    @SuppressWarnings("unchecked")
    private static int compareObjects(Object left, Object right) {
        int leftType = typeOrder(left);
        int rightType = typeOrder(right);
        // Kind decides first: for example, any boolean sorts before any number, and any string
        // before any bytes.
        if (leftType != rightType) {
            return Integer.compare(leftType, rightType);
        }
        switch (leftType) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) left, (Boolean) right);
            case 2:
                return compareNumbers((Number) left, (Number) right);
            case 3:
                return ((Timestamp) left).compareTo((Timestamp) right);
            case 4:
                return ((String) left).compareTo((String) right);
            case 5:
                return ByteString.unsignedLexicographicalComparator().compare((ByteString) left, (ByteString) right);
            case 6:
                return ((DocumentKey) left).a((DocumentKey) right);
            case 7:
                return compareArrays((List<Value>) left, (List<Value>) right);
            default:
                return compareMaps((Map<String, Value>) left, (Map<String, Value>) right);
        }
    }

    /** Integers compare exactly; with a double involved, NaN comes before every other number. */
    private static int compareNumbers(Number left, Number right) {
        // When neither side is a Double, both compare as longs, so Long values beyond two to the
        // fifty-third keep their exact order.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            return Long.compare(left.longValue(), right.longValue());
        }
        // A mixed integer and double compare as doubles; for example, Long 3 against 2.5 compares
        // 3.0 with 2.5 and returns a positive result.
        double leftValue = left.doubleValue();
        double rightValue = right.doubleValue();
        if (Double.isNaN(leftValue) || Double.isNaN(rightValue)) {
            // Boolean.compare(false, true) is negative, so a NaN side ranks lower: NaN against 1.0
            // gives -1, and NaN against NaN gives 0.
            return Boolean.compare(!Double.isNaN(leftValue), !Double.isNaN(rightValue));
        }
        // Zero is mapped to 0.0 so that -0.0 equals 0.0; Double.compare alone would order -0.0
        // first.
        return Double.compare(leftValue == 0.0 ? 0.0 : leftValue, rightValue == 0.0 ? 0.0 : rightValue);
    }

    private static int compareArrays(List<Value> left, List<Value> right) {
        int size = Math.min(left.size(), right.size());
        for (int i = 0; i < size; i++) {
            int byElement = compare(left.get(i), right.get(i));
            if (byElement != 0) {
                return byElement;
            }
        }
        // When the arrays are equal up to the shorter length, the shorter array sorts first: [1]
        // before [1, 2].
        return Integer.compare(left.size(), right.size());
    }

    /** Maps compare entry by entry in key order, keys first, then values. */
    private static int compareMaps(Map<String, Value> left, Map<String, Value> right) {
        // Keys are sorted on each comparison, since map iteration order cannot be relied on; this
        // costs one sort per map per call.
        Iterator<String> leftKeys = sortedKeys(left).iterator();
        Iterator<String> rightKeys = sortedKeys(right).iterator();
        while (leftKeys.hasNext() && rightKeys.hasNext()) {
            String leftKey = leftKeys.next();
            String rightKey = rightKeys.next();
            int byKey = leftKey.compareTo(rightKey);
            if (byKey != 0) {
                return byKey;
            }
            int byValue = compare(left.get(leftKey), right.get(rightKey));
            if (byValue != 0) {
                return byValue;
            }
        }
        // When one map runs out of keys first, it sorts earlier: {a:1} before {a:1, b:2}, since
        // only the right iterator still has keys.
        return Boolean.compare(leftKeys.hasNext(), rightKeys.hasNext());
    }

    private static List<String> sortedKeys(Map<String, Value> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        return keys;
    }
}
