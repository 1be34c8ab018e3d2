// Stands in for androidx.core's string helper: joins text parts.
package androidx.core.app;

public final class a_2 {
    private a_2() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }
}
