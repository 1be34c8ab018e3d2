package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the runtime's tasks on its worker thread; state is touched only from there. */
public final class TaskScheduler extends InitializableComponent {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        worker = new Thread(runnable, "Measurement Worker");
        worker.setDaemon(true);
        return worker;
    });

    public TaskScheduler(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInit() {
        return false;
    }

    // A scheduler has no listeners.
    @Override
    public void onFirstAdded() {
    }

    @Override
    public void onLastRemoved() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Throws unless called on the worker thread. */
    @Override
    public void syncState() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
