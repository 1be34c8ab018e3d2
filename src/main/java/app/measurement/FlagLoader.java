package app.measurement;

/** Loads a flag's current value. */
public interface FlagLoader {
    Object load();
}
