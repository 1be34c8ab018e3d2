/*
 * Static helpers that join a number with text. prefixed returns the prefix then the value.
 * appendTo adds the value and suffix to a caller's builder and returns its whole content, and
 * builderOf returns a new builder for further appending.
 */
package text;

/** Joins a number with the text around it. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /**
     * The builder changes in place, so any earlier content is part of the returned string.
     */
    public static String appendTo(long value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder builderOf(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
