/*
 * Creates its task scheduler and initializes it at construction, and keeps counters of components
 * made and initialized; requireInitialized checks a component before use.
 */
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/** Holds the measurement components and counts them as they are made and initialized. */
public class MeasurementRuntime {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final TaskScheduler scheduler;

    public MeasurementRuntime() {
        scheduler = new TaskScheduler(this);
        scheduler.initialize();
    }

    /**
     * Throws IllegalStateException for a null component, and for one whose initialized flag is
     * still false, naming that component's class.
     */
    public static void requireInitialized(InitializableComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
