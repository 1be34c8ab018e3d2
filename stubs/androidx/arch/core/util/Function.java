// Stands in for androidx.arch's Function: maps one value to another.
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
