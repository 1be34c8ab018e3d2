/*
 * Checks that DeferredCall.run chooses its target by the integer kind, judged by what each call
 * logs under one shared tag.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallTest {
    @Test
    public void kindZeroReachesTheClickListenerOthersTheUserDataStore() {
        new DeferredCall("em", "a@b.c", 0).run();
        new DeferredCall("ph", "123", 5).run();
        // Log entries are read by index, so the kind 0 call must run first; kind 5 shows a nonzero
        // kind taking the other branch.
        assertEquals("ViewOnClickListener.Companion.a(em, a@b.c)", ShadowLog.getLogsForTag("FacebookSdk").get(0).msg);
        assertEquals("UserDataStore.b(ph, 123)", ShadowLog.getLogsForTag("FacebookSdk").get(1).msg);
    }
}
