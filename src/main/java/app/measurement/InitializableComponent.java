/*
 * Component with a one-time initialization counted on the runtime; construction increments
 * componentCount and a successful initialize increments initializedCount.
 */
package app.measurement;

public abstract class InitializableComponent extends EventHub {
    public boolean initialized;

    public InitializableComponent(MeasurementRuntime runtime) {
        super(runtime);
        ((MeasurementRuntime) this.owner).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean performInit();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result from performInit leaves the component uninitialized and uncounted, so
        // checkInitialized keeps throwing.
        if (!performInit()) {
            ((MeasurementRuntime) this.owner).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
