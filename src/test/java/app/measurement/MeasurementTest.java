/*
 * Tests the measurement base classes. Hub records the EventHub hooks that fire as the listener set
 * goes between empty and non-empty, and it also forwards show callbacks to its owner. Component
 * lets a test choose what performInit returns. With it, the tests check how InitializableComponent
 * registers with the runtime, initializes once, and allows syncState only on the scheduler thread.
 * The flag tests define ConfigFlag values with loaders and read them with and without a context,
 * on the test thread and on a worker.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import ads.ShowCallback;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    /**
     * Records hook calls in order so a test can see which updateListener calls crossed between
     * zero and one listener.
     */
    static class Hub extends EventHub {
        final List<String> hooks = new ArrayList<>();

        Hub() {
        }

        Hub(ShowCallback callback) {
            super(callback);
        }

        @Override
        public void onFirstAdded() {
            hooks.add("first");
        }

        @Override
        public void onLastRemoved() {
            hooks.add("last");
        }
    }

    static class Component extends InitializableComponent {
        /**
         * Value performInit hands back; when true, initialize leaves initialized false and adds
         * nothing to the runtime's initialized count.
         */
        boolean selfInitialized;

        Component(MeasurementRuntime runtime) {
            super(runtime);
        }

        @Override
        public boolean performInit() {
            return selfInitialized;
        }

        @Override
        public void onFirstAdded() {
        }

        @Override
        public void onLastRemoved() {
        }
    }

    @After
    public void reset() {
        // The context and the flag registry are static and outlive each test, so they are cleared
        // to keep a context or defined flag from reaching the next test.
        FlagEnvironment.context = null;
        Flags.ALL_FLAGS.clear();
    }

    @Test
    public void hooksFireOnlyOnTheStepsBetweenNoneAndOne() {
        Hub hub = new Hub();
        // Two distinct but equal strings, plus a removal of an absent key, check that each hook
        // fires once per crossing and not once per call; the expected list leaves no room for an
        // extra firing.
        String one = new String("x");
        String equal = new String("x");
        hub.updateListener(one, true);
        hub.updateListener(equal, true);
        hub.updateListener(one, false);
        hub.updateListener("absent", false);
        hub.updateListener(equal, false);
        assertEquals(List.of("first", "last"), hub.hooks);
    }

    @Test
    public void showCallbacksReachTheOwner() {
        List<String> calls = new ArrayList<>();
        Hub hub = new Hub(new ShowCallback() {
            public void onDismissed(Bundle b) { calls.add("dismissed " + b.getString("k")); }
            public void onError(Bundle b) { calls.add("error"); }
            public void onShown(Bundle b) { calls.add("shown"); }
        });
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        hub.onShown(bundle);
        hub.onError(bundle);
        hub.onDismissed(bundle);
        assertEquals(List.of("shown", "error", "dismissed v"), calls);
    }

    @Test
    public void componentsInitializeOnceAndSyncOnlyOnTheWorker() throws Exception {
        MeasurementRuntime runtime = new MeasurementRuntime();
        Component component = new Component(runtime);
        // Construction alone moves the runtime's component count to 2, and nothing is initialized
        // yet, so checkInitialized throws "Not initialized".
        assertEquals(2, runtime.componentCount);
        assertThrows("Not initialized", IllegalStateException.class, component::checkInitialized);
        component.initialize();
        component.checkInitialized();
        assertEquals(2, runtime.initializedCount.get());
        // A second initialize throws "Can't initialize twice" and does not count the component
        // again.
        IllegalStateException twice = assertThrows(IllegalStateException.class, component::initialize);
        assertEquals("Can't initialize twice", twice.getMessage());

        Component selfInitialized = new Component(runtime);
        selfInitialized.selfInitialized = true;
        selfInitialized.initialize();
        assertFalse(selfInitialized.initialized);
        assertEquals(2, runtime.initializedCount.get());

        // syncState throws on the test thread, yet the same call run through runtime.scheduler
        // completes with no throwable, so the rule depends on the calling thread.
        assertThrows(IllegalStateException.class, component::syncState);
        CompletableFuture<Throwable> onWorker = new CompletableFuture<>();
        runtime.scheduler.execute(() -> {
            try {
                component.syncState();
                onWorker.complete(null);
            } catch (Throwable t) {
                onWorker.complete(t);
            }
        });
        assertNull(onWorker.get());
    }

    @Test
    public void flagValues() throws Exception {
        AtomicInteger loads = new AtomicInteger();
        // Each load increments loads, so a loaded value shows how many times the loader has run.
        ConfigFlag flag = Flags.define("f", "default", () -> "loaded" + loads.incrementAndGet());
        ConfigFlag failing = Flags.define("g", "fallback", () -> {
            throw new SecurityException();
        });
        // A non-null argument wins over both the default and the loader, and with no context set,
        // null falls back to the default.
        assertEquals("override", flag.getValue("override"));
        assertEquals("default", flag.getValue(null));

        FlagEnvironment.context = RuntimeEnvironment.getApplication();
        // With a context set, a read on the test thread still returns the default; only the worker
        // read runs the loader.
        assertEquals("default", flag.getValue(null));
        CompletableFuture<Object[]> worker = CompletableFuture.supplyAsync(
                () -> new Object[] {flag.getValue(null), failing.getValue(null)});
        Object[] values = worker.get();
        // The worker sees "loaded2" while the cache ends at "loaded3", so the loader has run three
        // times by then, and a later null read returns that cached object itself.
        assertEquals("loaded2", values[0]);
        // A loader that throws SecurityException gives the flag's fallback value and the exception
        // does not propagate.
        assertEquals("fallback", values[1]);
        assertEquals("loaded3", flag.cachedValue);
        assertSame(flag.cachedValue, flag.getValue(null));
    }
}
