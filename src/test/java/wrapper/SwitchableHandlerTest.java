/*
 * Exercises SwitchableHandler, which wraps one object (a class or constructor, an SDK hook, a
 * metrics builder, a view host, a parcel, a descriptor, a stream, an ad request and others),
 * usually together with a number, and whose methods then act on that object. Each test builds a
 * handler for one case and checks the effect through the wrapped object. The evidence is the
 * fields of a created instance, JSON from buildFunnelEvent, a view's state, what a fake binder
 * received, calls captured by a proxy or a list, files written, or text from toString. resetSdk
 * clears the global ApsSdk context after every test, so a context set by one test is not seen by
 * the next.
 */
package wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;

import analytics.EventConnectorImpl;
import aps.AdEventDispatcher;
import aps.AdFormat;
import aps.AdLoadError;
import aps.AdLoadRequest;
import aps.AdResult;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.ServiceProcessBinder;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.internal.ads.PS;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.l_2;
import com.google.firebase.messaging.cpp.RegistrationIntentService;
import header.HeaderSet;
import http.HeaderListBuilder;
import listener.AdEventListener;
import metrics.MetricsBuilder;
import sdk.ApsSdk;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import telemetry.ZabClient;
import telemetry.ZabService;
import rpc.MethodDescriptorBuilder;
import transport.ClientStream;
import transport.MethodDescriptor;
import transport.StreamState;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchableHandlerTest {
    /**
     * Its field initializer sets 5, so a value of 5 shows the object was built by running its
     * constructor.
     */
    public static class Built {
        public int x = 5;
    }

    /**
     * Its constructor throws, so an instance whose x reads 0 was made without running any
     * constructor or field initializer.
     */
    public static class Boom {
        public int x = 5;

        public Boom() {
            throw new IllegalStateException("ran");
        }
    }

    /**
     * Abstract, so it can be neither allocated nor constructed.
     */
    public abstract static class Abstract {
    }

    @After
    public void resetSdk() {
        ApsSdk.setContext(null);
    }

    @Test
    public void constructAllocatesOrCallsTheConstructor() throws Exception {
        // Given a Class and 18, construct yields a Boom with x 0 and no exception. Given a
        // Constructor and 3, it calls that constructor, so Built.x is 5.
        assertEquals(0, ((Boom) new SwitchableHandler(Boom.class, 18).construct()).x);
        assertEquals(5, ((Built) new SwitchableHandler(Built.class.getConstructor(), 3).construct()).x);
    }

    @Test
    public void constructFailuresAreWrapped() throws Exception {
        // An abstract Class yields a message naming the class. A throwing constructor is reported
        // by its signature, with the original exception as cause. An abstract class's constructor
        // has InstantiationException as its cause.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new SwitchableHandler(Abstract.class, 18).construct());
        assertTrue(e.getMessage().startsWith("Unable to create instance of " + Abstract.class + ". "));
        e = assertThrows(RuntimeException.class, () -> new SwitchableHandler(Boom.class.getConstructor(), 3).construct());
        assertEquals("Failed to invoke constructor 'wrapper.SwitchableHandlerTest$Boom#Boom()' with no args", e.getMessage());
        assertEquals("ran", e.getCause().getMessage());
        e = assertThrows(RuntimeException.class, () -> new SwitchableHandler(Abstract.class.getDeclaredConstructor(), 3).construct());
        assertTrue(e.getCause() instanceof InstantiationException);
    }

    @Test
    public void breadcrumbsAndCrashlyticsEvents() {
        SwitchableHandler handler = new SwitchableHandler(0);
        Bundle bundle = new Bundle();
        bundle.putString("item", "sword");
        // The breadcrumb sink is attached with a only after skipped is sent, so only purchase is
        // recorded, as one line holding the name and parameters as JSON.
        handler.onEvent(bundle, "skipped");
        l_2 crumbs = new l_2();
        handler.a(crumbs);
        handler.onEvent(bundle, "purchase");
        assertEquals(Collections.singletonList("$A$:{\"name\":\"purchase\",\"parameters\":{\"item\":\"sword\"}}"), crumbs.a.lines);

        AppMeasurementSdk sdk = new AppMeasurementSdk();
        List<Object> logged = new ArrayList<>();
        sdk.a((origin, name, params) -> logged.addAll(Arrays.asList(origin, name, params)));
        // h logs the bundle through the measurement SDK with origin clx and name _ae.
        new SwitchableHandler(new EventConnectorImpl(sdk), 0).h(bundle);
        assertEquals(Arrays.asList("clx", "_ae", bundle), logged);
    }

    @Test
    public void measurementEventsReachTheReceiver() {
        List<Object> received = new ArrayList<>();
        AppMeasurementSdk sdk = new AppMeasurementSdk();
        // Nothing runs between construction and logEvent, so building the handler is what hooks
        // the receiver up.
        new SwitchableHandler(sdk, new PS() {
            @Override
            public void a(String origin, String name, Bundle params) {
                received.addAll(Arrays.asList(origin, name, params));
            }
        });
        Bundle params = new Bundle();
        sdk.logEvent("app", "level_up", params);
        assertEquals(Arrays.asList("app", "level_up", params), received);
    }

    @Test
    public void funnelEventAndTag() throws Exception {
        SwitchableHandler handler = new SwitchableHandler();
        // The no-argument handler holds a MetricsBuilder in value, and a later null tag leaves
        // banner in place.
        MetricsBuilder builder = (MetricsBuilder) handler.value;
        handler.setTag("banner");
        handler.setTag(null);
        assertEquals("banner", builder.tag);
        builder.aeEvent = 42L;
        builder.ieEvent = 50L;
        // With both the ae and ie times set, the event is named ae and its one metric carries t =
        // 42 and the tag. This handler adds no di or s section, unlike the ones built with 10
        // below.
        JSONObject data = handler.buildFunnelEvent().getJSONObject("Data");
        assertEquals("aps_android_sdk", data.getString("eventSource"));
        assertEquals("ae", data.getString("eventName"));
        assertEquals("funnel", data.getString("eventCategory"));
        JSONObject aps = data.getJSONObject("eventProperties").getJSONObject("aps");
        assertEquals("{\"t\":42,\"tg\":\"banner\"}", aps.getJSONArray("m").getJSONObject(0).getJSONObject("ae").toString());
        assertFalse(aps.has("di") || aps.has("s"));
    }

    @Test
    public void detailedEventsCarryDeviceAndSdk() throws Exception {
        MetricsBuilder builder = new MetricsBuilder();
        builder.feEvent = 1L;
        // Built with 10, the event gains di with os and ov. With no ApsSdk context it has no ct or
        // pc, and s carries the SDK version but no av.
        JSONObject aps = new SwitchableHandler(builder, 10).buildFunnelEvent()
            .getJSONObject("Data").getJSONObject("eventProperties").getJSONObject("aps");
        JSONObject device = aps.getJSONObject("di");
        assertEquals("android", device.getString("os"));
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), device.getString("ov"));
        assertFalse(device.has("ct") || device.has("pc"));
        assertEquals(ApsSdk.VERSION, aps.getJSONObject("s").getString("cv"));
        assertFalse(aps.getJSONObject("s").has("av"));

        // Once a context is set, di also carries ct.
        ApsSdk.setContext(RuntimeEnvironment.getApplication());
        aps = new SwitchableHandler(builder, 10).buildFunnelEvent()
            .getJSONObject("Data").getJSONObject("eventProperties").getJSONObject("aps");
        assertTrue(aps.getJSONObject("di").has("ct"));
    }

    @Test
    public void funnelEventFailureIsReported() {
        // A builder with no event time yields null instead of JSON and writes exactly one ApsSdk
        // log line.
        assertNull(new SwitchableHandler(new MetricsBuilder(), 10).buildFunnelEvent());
        assertEquals(1, ShadowLog.getLogsForTag("ApsSdk").size());
    }

    @Test
    public void setEnabledSwitchesTheTarget() {
        View view = new View(RuntimeEnvironment.getApplication());
        // setEnabled reaches the view through ControlHost and toggles View.isEnabled.
        SwitchableHandler handler = new SwitchableHandler(new ControlHost(new ControlHost.Controller(), view), 0);
        handler.setEnabled(false);
        assertFalse(view.isEnabled());
        handler.setEnabled(true);
        assertTrue(view.isEnabled());
    }

    @Test
    public void acceptSendsZab() {
        ServiceProcessBinder binder = new ServiceProcessBinder(ZabService.DESCRIPTOR, zab.CREATOR);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // accept writes the zab through the client's binder with all five fields intact and
        // completes the task with success.
        new SwitchableHandler(new zab(1, 2, 3L, "call", true), 14).accept(new ZabClient(binder), source);
        zab got = (zab) binder.received;
        assertEquals(Arrays.asList(1, 2, 3L, "call", true), Arrays.asList(got.a, got.b, got.c, got.d, got.e));
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void acceptSendsTelemetryOrNothing() {
        ServiceProcessBinder binder = new ServiceProcessBinder(TelemetryService.DESCRIPTOR, TelemetryData.CREATOR);
        MethodInvocation call = new MethodInvocation(1, 2, 3, 4L, 5L, "m", "n", 6, 7);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // TelemetryData goes out with id 9 and its invocation list. Handler 0 has nothing to send,
        // sends nothing and still completes the task with success.
        new SwitchableHandler(new TelemetryData(9, Collections.singletonList(call)), 0).accept(new TelemetryClient(binder), source);
        TelemetryData got = (TelemetryData) binder.received;
        assertEquals(9, got.a);
        assertEquals("m", got.b.get(0).f);
        assertTrue(source.getTask().isComplete());

        source = new TaskCompletionSource<>();
        new SwitchableHandler(0).accept(new TelemetryClient(binder), source);
        assertNull(binder.received);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void fileChannelOnlyForFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "upload");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        assertEquals(3, new SwitchableHandler(descriptor, 0).b().size());

        // Under Robolectric a descriptor's stat size is -1 once its file can't be read, as for a pipe.
        boolean[] closed = {false};
        // The close listener is posted to the main looper, so it runs only when the looper is
        // idled below.
        ParcelFileDescriptor pipe = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY,
            new Handler(Looper.getMainLooper()), error -> closed[0] = true);
        // Closing a stream built on the descriptor closes the underlying file descriptor too.
        new FileInputStream(pipe.getFileDescriptor()).close();
        // b rejects a descriptor whose stat size marks it as no file and names the descriptor in
        // the message.
        Exception e = assertThrows(IllegalArgumentException.class, () -> new SwitchableHandler(pipe, 0).b());
        assertEquals("Not a file: " + pipe, e.getMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
    }

    @Test
    public void adEventsReachTheListenerInOrder() {
        List<String> calls = new ArrayList<>();
        AdEventListener listener = (AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AdEventListener.class}, (proxy, method, args) -> calls.add(method.getName()));
        SwitchableHandler handler = new SwitchableHandler(new AdEventDispatcher(listener), 0);
        AdResult ad = new AdResult(new DTBAdResponse(Collections.emptyList()));
        handler.onAdClicked(ad);
        handler.onAdClosed(ad);
        handler.onAdError(ad);
        handler.onAdFailedToLoad(ad);
        handler.onAdLoaded(ad);
        handler.onAdOpen(ad);
        handler.onImpressionFired(ad);
        handler.onVideoCompleted(ad);
        assertEquals(Arrays.asList("onAdClicked", "onAdClosed", "onAdError", "onAdFailedToLoad", "onAdLoaded",
            "onAdOpen", "onImpressionFired", "onVideoCompleted"), calls);
    }

    /**
     * Collects results and errors in arrival order, so indexes 0, 1 and 2 below match the three
     * calls.
     */
    private static final class Outcome implements AdLoadRequest.Listener {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onSuccess(AdResult result) {
            got.add(result);
        }

        @Override
        public void onFailure(AdLoadError error) {
            got.add(error);
        }
    }

    @Test
    public void adLoadOutcomes() {
        Outcome outcome = new Outcome();
        DTBAdResponse response = new DTBAdResponse(Collections.singletonList(new DTBAdSize("slot-1")));
        // An MREC request with a response for its slot yields the slot id, the format and 300 x
        // 250.
        new SwitchableHandler(new AdLoadRequest("slot-1", AdFormat.MREC, outcome), 0).onSuccess(response);
        // A null format with an empty response yields a null slot and format, a size of -1 and one
        // ApsSdk log line.
        new SwitchableHandler(new AdLoadRequest("slot-1", null, outcome), 0).onSuccess(new DTBAdResponse(Collections.emptyList()));
        Object loader = new Object();
        // A failure arrives as an AdLoadError with the same code, message and loader.
        new SwitchableHandler(new AdLoadRequest("slot-1", null, outcome), 0).onFailure(new AdError(3, "no fill", loader));
        AdResult sized = (AdResult) outcome.got.get(0);
        assertSame(response, sized.response);
        assertEquals(Arrays.asList("slot-1", AdFormat.MREC, 300, 250), Arrays.asList(sized.slotUuid, sized.format, sized.width, sized.height));
        AdResult unsized = (AdResult) outcome.got.get(1);
        assertEquals(Arrays.asList(null, null, -1, -1), Arrays.asList(unsized.slotUuid, unsized.format, unsized.width, unsized.height));
        assertEquals(1, ShadowLog.getLogsForTag("ApsSdk").size());
        AdLoadError error = (AdLoadError) outcome.got.get(2);
        assertEquals(Arrays.asList(3, "no fill", loader), Arrays.asList(error.code, error.message, error.loader));

        // With no listener, both a success and a null error are dropped without an exception, so
        // three entries remain.
        new SwitchableHandler(new AdLoadRequest("slot-1", null, null), 0).onSuccess(response);
        new SwitchableHandler(new AdLoadRequest("slot-1", null, null), 0).onFailure(null);
        assertEquals(3, outcome.got.size());
    }

    @Test
    public void registrationTokenIsStoredOnSuccessOnly() throws Exception {
        RegistrationIntentService service = Robolectric.setupService(RegistrationIntentService.class);
        File token = service.getFileStreamPath(RegistrationIntentService.TOKEN_FILE);
        SwitchableHandler handler = new SwitchableHandler(service, 0);
        // A failed task leaves the token file absent, and a successful one writes the token as
        // UTF-8.
        handler.onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(token.exists());
        handler.onComplete(Tasks.forResult("tok-1"));
        assertEquals("tok-1", new String(Files.readAllBytes(token.toPath()), "UTF-8"));
    }

    @Test
    public void headerListPrintsPairs() {
        HeaderListBuilder builder = new HeaderListBuilder();
        // Names and values alternate; the trailing c has no value and is not printed, which leaves
        // two lines.
        builder.namesAndValues.addAll(Arrays.asList("a", "1", "b", "2", "c"));
        assertEquals("a: 1\nb: 2\n", new SwitchableHandler(builder).toString());
    }

    @Test
    public void inputStreamIsTakenOnce() {
        InputStream stream = new ByteArrayInputStream(new byte[0]);
        SwitchableHandler handler = new SwitchableHandler(stream, 0);
        // The stream can be taken once, and the second call returns null.
        assertSame(stream, handler.takeInputStream());
        assertNull(handler.takeInputStream());
    }

    @Test
    public void sendRequestWritesPathAndHeaders() {
        HeaderSet headers = new HeaderSet();
        MethodDescriptorBuilder builder = MethodDescriptor.newBuilder();
        builder.fullMethodName = MethodDescriptor.generateFullMethodName("pkg.Svc", "Get");
        MethodDescriptor method = builder.build();
        ClientStream plain = new ClientStream(method, new StreamState());
        // Without a payload the path is /service/method and hasPayload stays false. With one, the
        // encoded bytes follow a question mark and hasPayload is set.
        new SwitchableHandler(plain, 0).sendRequest(headers, null);
        assertEquals("/pkg.Svc/Get", plain.state.path);
        assertSame(headers, plain.state.headers);
        assertFalse(plain.hasPayload);
        ClientStream withPayload = new ClientStream(method, new StreamState());
        new SwitchableHandler(withPayload, 0).sendRequest(headers, new byte[] {1, 2, 3});
        assertEquals("/pkg.Svc/Get?AQID", withPayload.state.path);
        assertTrue(withPayload.hasPayload);
    }
}
