package util;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static Executor executor;
}
