/*
 * Packs an integer kind and up to four untyped arguments so that a later run() performs one call.
 * Each constructor fixes kind and puts its arguments in the slots that kind's case reads, and
 * run() casts the slots back and dispatches on kind. Kinds 0 and 2 to 19 forward to a single
 * static method. Case 1 builds and sends a Firestore aggregation request and completes a
 * TaskCompletionSource, case 20 looks up a transport backend and schedules an event, case 21 posts
 * a string over HTTPS, and any other kind writes stored values into a store. All fields are final
 * and set once, so instances share no mutable state of their own.
 */
package app.dispatch2;

import H0.e;

import X1.i_2;
import X1.p_2;
import X1.r_2;
import X1.t_2;
import X1.w_2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import b0.f_2;

import b3.c0_2;
import b3.d0_2;

import callbacks.CallbackDispatcher;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.g1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.i2_2;
import com.applovin.impl.j_2;
import com.applovin.impl.m0_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.r2_2;
import com.applovin.impl.s1_2;
import com.applovin.impl.sdk.d;
import com.applovin.impl.sdk.l_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.x2_2;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFd1zSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.core.h_2;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.protobuf.ExtensionRegistryLite;
import com.inmobi.media.cp;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import continuations.TaskContinuation;

import forwarding.ResultForwarder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import network.DataSender;

import org.json.JSONObject;

import v2.C1_2;
import v2.D0_2;
import v2.E0_2;
import v2.H0_2;
import v2.J0_2;
import v2.K0_2;
import v2.L0_2;
import v2.N0;
import v2.Q0_2;
import v2.R0_2;
import v2.S0_2;
import v2.i1_2;
import v2.j1_2;

/**
 * Runs one of several deferred calls, chosen by {@code kind}, with up to four stored arguments.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(): 0 through 21 each have a case, and any other value, negatives
     * included, falls into the default branch.
     */
    public final int kind;
    /**
     * The slots are typed Object because their meaning changes with kind, so a slot holding the
     * wrong type surfaces only in run(), as a ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The parameter order differs from the field order: third, second, first, then fourth slot.
     * Callers must pass values in the slots the matching case in run() reads.
     */
    public TaskRunner(Object thirdArg, Object secondArg, Object firstArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Fixes kind 0 and stores the arguments so that case 0 passes them back in the same order: for
     * (json, "a", listener, "b") it calls ViewOnClickListener.a(json, "a", listener, "b").
     */
    public TaskRunner(JSONObject jsonObject, String text, ViewOnClickListener listener, String extra) {
        kind = 0;
        thirdArg = jsonObject;
        secondArg = text;
        fourthArg = listener;
        firstArg = extra;
    }

    /**
     * Kind 15: source goes to secondArg, sdk to thirdArg, imageView to firstArg and uri to
     * fourthArg, and case 15 unpacks them into ImageViewUtils.c in this constructor's parameter
     * order.
     */
    public TaskRunner(String source, l_2 sdk, ImageView imageView, Uri uri) {
        kind = 15;
        secondArg = source;
        thirdArg = sdk;
        firstArg = imageView;
        fourthArg = uri;
    }

    /**
     * Kind 8: case 8 reads thirdArg, fourthArg, secondArg, firstArg, so j_2.a receives owner,
     * listener, string, string2 in this constructor's order.
     */
    public TaskRunner(j_2 owner, j_2.b_2 listener, String string, String string2) {
        kind = 8;
        thirdArg = owner;
        fourthArg = listener;
        secondArg = string;
        firstArg = string2;
    }

    /**
     * Kind 3: the slots follow field order directly, and case 3 hands them to InMobiSdk.a as
     * context, string, config, listener.
     */
    public TaskRunner(Context context, String string, JSONObject jSONObject, SdkInitializationListener sdkInitializationListener) {
        kind = 3;
        firstArg = context;
        secondArg = string;
        thirdArg = jSONObject;
        fourthArg = sdkInitializationListener;
    }

    /**
     * Kind 7: the callback sits in fourthArg and the JSON in thirdArg, and case 7 restores the
     * parameter order owner, string, callback, jSONObject.
     */
    public TaskRunner(i2_2 owner, String string, h2_2 callback, JSONObject jSONObject) {
        kind = 7;
        firstArg = owner;
        secondArg = string;
        fourthArg = callback;
        thirdArg = jSONObject;
    }

    @Override
    public final void run() {
        // Each case casts slots back to the types its target expects and returns at once; a null
        // slot is passed on as null, since casting null never throws.
        switch (this.kind) {
            case 0: {
                JSONObject json = (JSONObject)this.thirdArg;
                String text = (String)this.secondArg;
                ViewOnClickListener listener = (ViewOnClickListener)this.fourthArg;
                String extra = (String)this.firstArg;
                ViewOnClickListener.a(json, text, listener, extra);
                return;
            }
            case 1: {
                // Sends an aggregation query to the server and forwards its result to the completion source.
                FirestoreClient client = (FirestoreClient)this.thirdArg;
                Query query = (Query)this.secondArg;
                List aggregateFields = (List)this.firstArg;
                TaskCompletionSource result = (TaskCompletionSource)this.fourthArg;
                // The request is built only when the flag h on remoteStore is set; otherwise task
                // fails at once with UNAVAILABLE and nothing is sent.
                w_2 remoteStore = client.i.b;
                Task task;
                if (remoteStore.h) {
                    i_2 datastore = remoteStore.d;
                    t_2 serializer = datastore.a;
                    h_2 target;
                    // query.d is computed lazily from query.a and cached; holding the query's
                    // monitor means concurrent runs compute it once and all read the same value.
                    synchronized (query) {
                        if (query.d == null) {
                            query.d = query.k(query.a);
                        }
                        target = query.d;
                    }
                    C1_2 queryTarget = serializer.k(target);
                    HashMap aliasMap = new HashMap<>();
                    R0_2 aggregationQuery = S0_2.d();
                    aggregationQuery.b(queryTarget.f());
                    ArrayList aggregations = new ArrayList<>();
                    HashSet uniqueAliases = new HashSet<>();
                    // Aliases are numbered from 1 in first-seen order, and duplicates are skipped
                    // without using up a number: fields aliased count, avg, count give aggregate_1
                    // for count and aggregate_2 for avg, and only two aggregations are sent.
                    int aliasId = 1;
                    for (AggregateField field : (List<AggregateField>)aggregateFields) {
                        if (uniqueAliases.contains(field.a)) {
                            continue;
                        }
                        String alias = field.a;
                        uniqueAliases.add(alias);
                        String serverAlias = "aggregate_" + aliasId++;
                        // aliasMap holds server name to caller alias and is later handed, with the
                        // datastore, to the continuation that produces task.
                        aliasMap.put(serverAlias, alias);
                        L0_2 aggregation = Q0_2.e();
                        i1_2 fieldReferenceBuilder = j1_2.e();
                        fieldReferenceBuilder.a(field.getFieldPath());
                        j1_2 fieldReference = (j1_2)fieldReferenceBuilder.build();
                        // Only count and average aggregations are accepted. Any other type fails
                        // result before any request is sent.
                        if (field instanceof AggregateField.CountAggregateField) {
                            aggregation.c(N0.b());
                        } else {
                            if (!(field instanceof AggregateField.AverageAggregateField)) {
                                result.setException(new RuntimeException("Unsupported aggregation"));
                                // Returning here skips the listener step at the end, so result
                                // holds only the exception just set, and aggregations built so far
                                // are dropped.
                                return;
                            }
                            J0_2 average = K0_2.c();
                            average.a(fieldReference);
                            aggregation.b((K0_2)average.build());
                        }
                        aggregation.a(serverAlias);
                        aggregations.add((Q0_2)aggregation.build());
                    }
                    aggregationQuery.a(aggregations);
                    S0_2 structuredAggregationQuery = (S0_2)aggregationQuery.build();
                    D0_2 request = E0_2.e();
                    request.a(queryTarget.e());
                    request.b(structuredAggregationQuery);
                    p_2 channel = datastore.c;
                    // The RunAggregationQuery method descriptor is created once and cached in a
                    // static field, using double-checked locking on the class so that concurrent
                    // first calls build it only once.
                    d0_2 method = v2.d0_2.c;
                    if (method == null) {
                        synchronized (v2.d0_2.class) {
                            method = v2.d0_2.c;
                            if (method == null) {
                                e builder = d0_2.b();
                                // The method is marked server-streaming under the full name
                                // google.firestore.v1.Firestore/RunAggregationQuery, and its
                                // request and response are each wrapped in i3.b_2 around a default
                                // instance of their type.
                                builder.d = c0_2.SERVER_STREAMING;
                                builder.e_2 = d0_2.a("google.firestore.v1.Firestore", "RunAggregationQuery");
                                builder.a = true;
                                E0_2 requestPrototype = E0_2.d();
                                ExtensionRegistryLite registry = i3.c_2.a;
                                builder.b = new i3.b_2(requestPrototype);
                                H0_2 responsePrototype = H0_2.b();
                                builder.c = new i3.b_2(responsePrototype);
                                method = v2.d0_2.c = builder.d();
                            }
                        }
                    }
                    E0_2 builtRequest = (E0_2)request.build();
                    // source is passed to the CallbackDispatcher that runs once the call step,
                    // continued on the AsyncQueue executor, completes; its task then runs
                    // TaskContinuation 9 on the datastore's executor to give task.
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    r_2 callProvider = channel.d;
                    ((Task)callProvider.b).continueWithTask(((AsyncQueue)callProvider.c).a, new TaskContinuation(10, callProvider, method))
                            .addOnCompleteListener(channel.a.a, new CallbackDispatcher(6, channel, source, builtRequest));
                    task = source.getTask().continueWith(datastore.b.a, new TaskContinuation(9, datastore, aliasMap));
                } else {
                    task = Tasks.forException(new FirebaseFirestoreException("Failed to get result from server.",
                            FirebaseFirestoreException.Code.UNAVAILABLE));
                }
                // The same forwarder type wraps result for both outcomes, so result ends with
                // whichever outcome the request chain or the UNAVAILABLE failure produced.
                task.addOnSuccessListener(new ResultForwarder(result)).addOnFailureListener(new ResultForwarder(result));
                return;
            }
            case 2: {
                // Case 2 passes thirdArg, secondArg, firstArg, fourthArg to cp.a; the locals only
                // rename slots.
                String text = (String)this.firstArg;
                String extra = (String)this.fourthArg;
                cp.a((cp)this.thirdArg, (String)this.secondArg, text, extra);
                return;
            }
            case 3: {
                JSONObject config = (JSONObject)this.thirdArg;
                SdkInitializationListener listener = (SdkInitializationListener)this.fourthArg;
                InMobiSdk.a((Context)this.firstArg, (String)this.secondArg, config, listener);
                return;
            }
            case 4: {
                // Cases 4 to 19 each forward to one static method. All but 7, 8, 11, 12 and 15
                // pass the slots as thirdArg, secondArg, firstArg, fourthArg, which matches the
                // main constructor's parameter order, so new TaskRunner(a, b, c, d, 4) calls the
                // method with (a, b, c, d).
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher)this.thirdArg, (MediaSourceEventListener)this.secondArg, (MediaSource.MediaPeriodId)this.firstArg, (MediaLoadData)this.fourthArg);
                return;
            }
            case 5: {
                g1_2.c((g1_2)this.thirdArg, (AppLovinNativeAdImpl)this.secondArg, (Activity)this.firstArg, (Uri)this.fourthArg);
                return;
            }
            case 6: {
                g1_2.d((g1_2)this.thirdArg, (com.applovin.impl.adview.a_2)this.secondArg, (Activity)this.firstArg, (Uri)this.fourthArg);
                return;
            }
            case 7: {
                h2_2 callback = (h2_2)this.fourthArg;
                i2_2.a((i2_2)this.firstArg, (String)this.secondArg, callback, (JSONObject)this.thirdArg);
                return;
            }
            case 8: {
                j_2.a((j_2)this.thirdArg, (j_2.b_2)this.fourthArg, (String)this.secondArg, (String)this.firstArg);
                return;
            }
            case 9: {
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl)this.thirdArg, (Activity)this.secondArg, (Context)this.firstArg, (com.applovin.impl.i_2)this.fourthArg);
                return;
            }
            case 10: {
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl)this.thirdArg, (String)this.secondArg, (String)this.firstArg, (Activity)this.fourthArg);
                return;
            }
            case 11: {
                com.applovin.impl.privacy.cmp.a_2 consentManager = (com.applovin.impl.privacy.cmp.a_2)this.thirdArg;
                FormError formError = (FormError)this.secondArg;
                // Case 11 passes firstArg, fourthArg, thirdArg, secondArg, so with the main
                // constructor the m0_2 value goes in the third parameter and the consent manager
                // in the first.
                com.applovin.impl.privacy.cmp.a_2.f((m0_2)this.firstArg, (com.applovin.impl.privacy.cmp.a_2.a_3)this.fourthArg, consentManager, formError);
                return;
            }
            case 12: {
                r2_2 adView = (r2_2)this.thirdArg;
                ViewGroup viewGroup = (ViewGroup)this.secondArg;
                // Case 12 reads firstArg, the Activity, before fourthArg and secondArg, so with
                // the main constructor the Activity goes in the third parameter and the ViewGroup
                // in the second.
                r2_2.c(adView, (Activity)this.firstArg, (AppLovinFullscreenAdViewObserver)this.fourthArg, viewGroup);
                return;
            }
            case 13: {
                s1_2.e((s1_2)this.thirdArg, (String)this.secondArg, (String)this.firstArg, (Throwable)this.fourthArg);
                return;
            }
            case 14: {
                d.b((d)this.thirdArg, (File)this.secondArg, (d.c_2)this.firstArg, (d.a_2)this.fourthArg);
                return;
            }
            case 15: {
                String source = (String)this.secondArg;
                l_2 sdk = (l_2)this.thirdArg;
                ImageView imageView = (ImageView)this.firstArg;
                Uri uri = (Uri)this.fourthArg;
                ImageViewUtils.c(source, sdk, imageView, uri);
                return;
            }
            case 16: {
                x2_2.q((AppLovinAdViewEventListener)this.thirdArg, (AppLovinAd)this.secondArg, (AppLovinAdView)this.firstArg, (AppLovinAdViewDisplayErrorCode)this.fourthArg);
                return;
            }
            case 17: {
                AFj1sSDK.b((AFj1sSDK)this.thirdArg, (Context)this.secondArg, (Runnable)this.firstArg, (AFd1zSDK)this.fourthArg);
                return;
            }
            case 18: {
                // Cases 18 and 19 use the same slot layout and differ only in the wrapper class
                // whose static method they call.
                InAppPurchaseBillingClientWrapperV2V4.c((InAppPurchaseBillingClientWrapperV2V4)this.thirdArg, (Runnable)this.secondArg, (InAppPurchaseUtils.IAPProductType)this.firstArg, (List)this.fourthArg);
                return;
            }
            case 19: {
                InAppPurchaseBillingClientWrapperV5V7.b((InAppPurchaseBillingClientWrapperV5V7)this.thirdArg, (Runnable)this.secondArg, (InAppPurchaseUtils.IAPProductType)this.firstArg, (List)this.fourthArg);
                return;
            }
            case 20: {
                j0.a_2 scheduler = (j0.a_2)this.thirdArg;
                e0.i_2 transportContext = (e0.i_2)this.secondArg;
                String backendName = transportContext.a;
                f_2 callback = (f_2)this.firstArg;
                e0.h_2 event = (e0.h_2)this.fourthArg;
                // getClass() throws NullPointerException if scheduler is null, and because it sits
                // before the try block, that exception leaves run() instead of reaching callback.
                scheduler.getClass();
                Logger logger = j0.a_2.f;
                try {
                    f0.h_2 backend = scheduler.c.a(backendName);
                    // An unregistered backend name is reported to callback as an
                    // IllegalArgumentException naming it, and nothing is scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.c(new IllegalArgumentException(message));
                    } else {
                        e0.h_2 decoratedEvent = ((c0.c_2)backend).a(event);
                        m0.c_2 guard = scheduler.e;
                        ((l0.g_2)guard).l(new CallbackDispatcher(13, scheduler, transportContext, decoratedEvent));
                        // Success is signalled as soon as the CallbackDispatcher has been handed
                        // to the guard, not after that work has run.
                        callback.c(null);
                    }
                }
                catch (Exception exception) {
                    // Any exception from the lookup, the event decoration or the hand-off is
                    // logged with its message and passed to callback.
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.c(exception);
                }
                return;
            }
            case 21: {
                String url = (String)this.secondArg;
                String requestOption = (String)this.firstArg;
                String eventData = (String)this.fourthArg;
                BufferedInputStream inputStream = null;
                BufferedOutputStream outputStream = null;
                HttpsURLConnection connection = null;
                try {
                    // A non-HTTPS URL makes this cast throw ClassCastException, a
                    // RuntimeException, so the catch below logs it like an I/O failure and nothing
                    // is sent.
                    connection = (HttpsURLConnection)new URL(url).openConnection();
                    // Nothing is written unless DataSender.prepareConnection accepts the
                    // connection with requestOption; when it returns false, the case only reaches
                    // the closing step.
                    if (DataSender.prepareConnection(connection, requestOption)) {
                        outputStream = new BufferedOutputStream(connection.getOutputStream());
                        // getBytes() with no argument encodes eventData in the platform default
                        // charset.
                        outputStream.write(eventData.getBytes());
                        outputStream.flush();
                        Log.d("i", "Sending the event data: ".concat(eventData));
                        int responseCode = connection.getResponseCode();
                        Log.d("i", "Response code received : " + responseCode);
                        // The body is read only for HTTP 200, with a single read of at most 1024
                        // bytes; other codes are logged and otherwise ignored.
                        if (responseCode == HttpsURLConnection.HTTP_OK) {
                            byte[] buffer = new byte[1024];
                            inputStream = new BufferedInputStream(connection.getInputStream());
                            inputStream.read(buffer);
                            Log.d("i", "Response received: ".concat(new String(buffer)));
                        }
                    }
                }
                catch (RuntimeException | IOException exception) {
                    // Failures are only logged and never rethrown, so whoever runs this gets no
                    // signal that sending failed.
                    Log.e("i", "Error in sendData: ", exception);
                }
                finally {
                    // The streams and the connection start as null, so this closing step runs
                    // whatever point the try reached.
                    DataSender.closeQuietly(inputStream, outputStream, connection);
                }
                return;
            }
            default: {
                // Any kind not listed above lands here and copies values for the id in secondArg
                // into the store held by the object in thirdArg.
                r_2 metadata = (r_2)this.thirdArg;
                String reference = (String)((AtomicMarkableReference)metadata.h).getReference();
                String id = (String)this.secondArg;
                w1.h_2 store = (w1.h_2)metadata.b;
                // The marked reference is written only when it is non-null; its mark bit is not
                // consulted.
                if (reference != null) {
                    store.j(id, (String)((AtomicMarkableReference)metadata.h).getReference());
                }
                Map keys = (Map)this.firstArg;
                // An empty map or list skips its store call, while a null firstArg or fourthArg
                // throws NullPointerException because isEmpty() is called on it; for keys
                // {"k":"v"} and an empty list, only store.h(id, keys, false) runs.
                if (!keys.isEmpty()) {
                    store.h(id, keys, false);
                }
                List entries = (List)this.fourthArg;
                if (!entries.isEmpty()) {
                    store.i(id, entries);
                }
                return;
            }
        }
    }
}
