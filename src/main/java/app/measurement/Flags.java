package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Every defined flag, so that a refresh reaches them all. */
public final class Flags {
    public static final List<ConfigFlag> ALL_FLAGS = Collections.synchronizedList(new ArrayList<>());

    private Flags() {
    }

    public static ConfigFlag define(String name, Object defaultValue, FlagLoader loader) {
        ConfigFlag flag = new ConfigFlag(name, defaultValue, loader);
        ALL_FLAGS.add(flag);
        return flag;
    }
}
