package support;

/** The internal assertion helper: a broken invariant fails with a formatted message. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Always throws an AssertionError with the formatted message. */
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** Throws like {@link #fail} when {@code condition} is false. */
    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }
}
