package api;

public final class DefaultRegistry {
    public static DefaultRegistry getDefaultInstance() {
        return null;
    }
}
