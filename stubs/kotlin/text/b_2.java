// Stands in for the Kotlin stdlib iterator over a c_2 text sequence: yields each piece in turn.
package kotlin.text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class b_2 implements Iterator<Object> {
    private final c_2 sequence;
    private int start;

    public b_2(c_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return start <= sequence.input.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        CharSequence input = sequence.input;
        int end = start;
        while (end < input.length() && input.charAt(end) != sequence.delimiter) {
            end++;
        }
        String piece = input.subSequence(start, end).toString();
        start = end + 1;
        return piece;
    }
}
