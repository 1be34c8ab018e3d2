package transport;

import java.util.concurrent.Executor;

/** The settings of a call: the executor its work runs on. */
public final class CallSettings {
    public final Executor executor;

    public CallSettings(Executor executor) {
        this.executor = executor;
    }
}
