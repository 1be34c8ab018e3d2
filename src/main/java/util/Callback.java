package util;

/** A deferred job: its result is computed when asked for. */
public interface Callback {
    Object get();
}
