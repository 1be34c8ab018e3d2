// Stands in for a Kotlin stdlib text sequence: the pieces of a text between a delimiter.
package kotlin.text;

public final class c_2 {
    final CharSequence input;
    final char delimiter;

    public c_2(CharSequence input, char delimiter) {
        this.input = input;
        this.delimiter = delimiter;
    }
}
