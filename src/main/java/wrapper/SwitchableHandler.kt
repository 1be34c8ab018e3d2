/*
 * Combines many unrelated callback and helper roles in one class, whose untyped value means
 * something different for each integer type chosen at construction. Only construct, accept and
 * toString branch on type. Every other method casts value to the one shape it expects, so an
 * instance works only for the roles that match its value. There are two data paths. Funnel metrics
 * go from a MetricsBuilder (type 10) through a temporary type-12 PerfMetrics wrapper into JSON.
 * Analytics breadcrumbs go from the handler stored by a() through onEvent and buildEventJson. The
 * ad, token and stream callbacks each read their own request, dispatcher, service or stream from
 * value.
 */
package wrapper

import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log

import analytics.EventConnectorImpl
import aps.AdEvent
import aps.AdEventDispatcher
import aps.AdLoadError
import aps.AdLoadRequest
import aps.AdResult
import codec.Encodings
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zab
import com.google.android.gms.internal.ads.PS
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.messaging.cpp.RegistrationIntentService
import events.EventSink
import header.HeaderSet
import http.HeaderListBuilder
import ipc.BaseProxy
import json.InstanceAllocator
import json.InstanceConstructor
import listener.AdEventListener
import measurement.MeasurementListener
import metrics.MetricsBuilder
import metrics.PerfMetrics
import reflection.ReflectionUtils
import sdk.ApsSdk
import sizing.AdSizing
import telemetry.TelemetryClient
import telemetry.TelemetryService
import telemetry.ZabClient
import telemetry.ZabService
import trace.TraceScope
import transport.ClientStream
import transport.StreamState

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// The meaning of value depends on type
public class SwitchableHandler(@JvmField var value: Any?, @JvmField val type: Int) : Handler, AdEventListener, DTBAdCallback, OnCompleteListener<String?>, org.chromium.net.c_2,
    com.google.android.gms.common.api.internal.o, EventSink, BreadcrumbSource, AnalyticsEventLogger, InstanceConstructor {
    /**
     * value starts null. Only the methods that accept null, such as the non-14 branch of accept
     * and takeInputStream, can run before value is assigned.
     */
    constructor(type: Int) : this(null, type)
    /**
     * Type 10 holds a fresh MetricsBuilder with its extras cleared, which setTag and
     * buildFunnelEvent read and update.
     */
    constructor() : this(MetricsBuilder().also { it.extras = null }, 10)
    /**
     * Type 12 wraps PerfMetrics for buildMetricsJson.
     */
    constructor(metrics: PerfMetrics) : this(metrics, 12)
    /**
     * Type 7 keeps the header names and values flattened into one array, which toString reads as a
     * name at each even index followed by its value.
     */
    constructor(builder: HeaderListBuilder) : this(builder.namesAndValues.toTypedArray(), 7)

    /**
     * Type 9 stores the receiver as value, and registers a MeasurementListener over this instance
     * with sdk while still in the constructor.
     */
    public constructor(sdk: AppMeasurementSdk, receiver: PS) : this(receiver, 9) {
        sdk.a(MeasurementListener(this))
    }

    /**
     * Type 18 treats value as a Class and allocates it through InstanceAllocator without running
     * any constructor. Every other type treats value as a Constructor and calls it with no
     * arguments. Each failure is rethrown as a RuntimeException; for InvocationTargetException the
     * exception the constructor itself threw becomes the cause, not the reflective wrapper.
     */
    override fun construct(): Any? {
        if (type == 18) {
            val clazz = value as Class<*>
            try {
                return InstanceAllocator.INSTANCE.allocate(clazz)
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + clazz + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                            + "constructor may fix this problem.", e
                )
            }
        } else {
            val constructor = value as Constructor<*>
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                    e
                )
            } catch (e: InvocationTargetException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
    }

    /**
     * Replaces value with the handler, which enables onEvent forwarding from then on; the debug
     * line is written only when debug logging is on for that tag.
     */
    override fun a(handler: l_2?) {
        value = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * A null tag is ignored and any earlier tag is kept.
     */
    fun setTag(tag: String?) {
        if (tag == null) {
            return
        }
        val builder = value as MetricsBuilder
        builder.tag = tag
    }

    /**
     * Expects value to be a ControlHost and passes the flag to its controller for the host's
     * target.
     */
    fun setEnabled(enabled: Boolean) {
        val host = this.value as ControlHost
        host.controller.setEnabled(host.target, enabled)
    }

    /**
     * Both branches write a leading int before the parcelable so the receiver knows whether one
     * follows. Type 14 always writes 1 and its zab data, while the telemetry branch writes 0 for
     * null data. The completion source is given a null result only after sendParcel returns.
     */
    override fun accept(client: Any?, completion: Any?) {
        val source = completion as TaskCompletionSource<Any?>
        when (this.type) {
            14 -> {
                val service: BaseProxy = (client as ZabClient).getService() as ZabService
                val parcel = service.obtainParcel()
                val zabValue = value as zab
                parcel.writeInt(1)
                zabValue.writeToParcel(parcel, 0)
                service.sendParcel(parcel)
                source.setResult(null)
            }
            else -> {
                val service: BaseProxy = (client as TelemetryClient).getService() as TelemetryService
                val parcel = service.obtainParcel()
                val telemetryData = value as TelemetryData?
                if (telemetryData == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    telemetryData.writeToParcel(parcel, 0)
                }
                service.sendParcel(parcel)
                source.setResult(null)
            }
        }
    }

    /**
     * A statSize of -1 means the descriptor is not a regular file. It is closed before throwing so
     * it does not stay open. Otherwise AutoCloseInputStream takes ownership, and closing the
     * returned channel closes the descriptor.
     */
    @Throws(IOException::class)
    override fun b(): FileChannel {
        val descriptor = value as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * Does nothing until a() has stored a handler. The logged text is the literal "$A$:" followed
     * by the event JSON, and if serialization fails the event is dropped after a warning.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val handler = this.value as l_2?
        if (handler != null) {
            try {
                handler.a.log("\$A\$:" + buildEventJson(bundle!!, name))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Passes the bundle through unchanged, under the fixed origin "clx" and name "_ae".
     */
    override fun h(bundle: Bundle?) {
        (this.value as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * The event name comes from the first non-null builder event, checked in the order fe, ae, ce,
     * be, ie, vce. For example, with both aeEvent and ceEvent set the name is "ae", and with none
     * set it is an empty string. A RuntimeException while building is reported and turned into a
     * null result.
     */
    fun buildFunnelEvent(): JSONObject? {
        val builder = this.value as MetricsBuilder
        try {
            val eventProperties = SwitchableHandler(PerfMetrics(builder)).buildMetricsJson()
            val eventName = if (builder.feEvent != null) {
                "fe"
            } else if (builder.aeEvent != null) {
                "ae"
            } else if (builder.ceEvent != null) {
                "ce"
            } else if (builder.beEvent != null) {
                "be"
            } else if (builder.ieEvent != null) {
                "ie"
            } else if (builder.vceEvent != null) {
                "vce"
            } else {
                ""
            }
            // PartitionKey reads the clock again, so it can be slightly later than eventTime.
            val event = JSONObject()
            val data = JSONObject()
            data.put("eventSource", "aps_android_sdk")
            data.put("eventTime", System.currentTimeMillis())
            data.put("eventName", eventName)
            data.put("eventCategory", "funnel")
            data.put("eventProperties", eventProperties)

            event.put("Data", data)
            event.put("PartitionKey", System.currentTimeMillis())
            return event
        } catch (e: RuntimeException) {
            ApsSdk.report(
                1,
                1,
                "Error building the perf metrics object from builder",
                e
            )
            return null
        }
    }

    /**
     * The root holds v = 1 and an "aps" object with a timestamp, a random UUID and an "m" array
     * holding one object that maps the event name to its value. For example, a non-detailed event
     * named x with value 5 yields {"v":1,"aps":{"t":…,"id":…,"m":[{"x":5}]}}. Device and SDK
     * sections are added only for detailed events, and their optional fields are left out when
     * null instead of written as JSON null.
     */
    @Throws(JSONException::class)
    fun buildMetricsJson(): JSONObject {
        val root = JSONObject()
        root.put("v", 1)
        val aps = JSONObject()
        aps.put("t", System.currentTimeMillis())
        aps.put("id", UUID.randomUUID().toString())
        val event = (value as PerfMetrics).event
        if (event.isDetailed()) {
            val deviceInfo = ApsSdk.deviceInfo
            val deviceJson = JSONObject()
            deviceJson.put("os", deviceInfo.os)
            deviceJson.put("dp", deviceInfo.dp)
            // ov holds the numeric API level written as a string.
            deviceJson.put("ov", Build.VERSION.SDK_INT.toString())
            deviceJson.put("dm", Build.MANUFACTURER)
            deviceJson.put("md", Build.MODEL)
            val pcv = deviceInfo.pcv
            if (pcv != null) {
                deviceJson.put("pcv", pcv)
            }
            val pc = deviceInfo.pc
            if (pc != null) {
                deviceJson.put("pc", pc)
            }
            val ds = deviceInfo.ds
            if (ds != null) {
                deviceJson.put("ds", ds)
            }
            val dt = deviceInfo.dt
            if (dt != null) {
                deviceJson.put("dt", dt)
            }
            val ct = deviceInfo.ct
            if (ct != null) {
                deviceJson.put("ct", ct)
            }
            aps.put("di", deviceJson)
            val sdkInfo = ApsSdk.sdkInfo
            val sdkJson = JSONObject()
            val cv = sdkInfo.cv
            if (cv != null) {
                sdkJson.put("cv", cv)
            }
            val av = ApsSdk.av
            if (av != null) {
                sdkJson.put("av", av)
            }
            aps.put("s", sdkJson)
        }
        val array = JSONArray()
        val entry = JSONObject()
        entry.put(event.name(), event.value())
        array.put(entry)
        // put returns the same aps object, so "m" sits beside t, id, di and s.
        root.put("aps", aps.put("m", array))
        return root
    }

    /**
     * Each ad callback wraps the result in an AdEvent with its own code: clicked 0, closed 1,
     * error 2, failed to load 3, loaded 4, open 5, impression 6, video completed 7.
     */
    public override fun onAdLoaded(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 4)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onAdFailedToLoad(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 3)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onAdClosed(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 1)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onAdError(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 2)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onAdClicked(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 0)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onAdOpen(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 5)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onVideoCompleted(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 7)
        AdEventDispatcher.dispatch(event)
    }

    public override fun onImpressionFired(ad: AdResult) {
        val dispatcher = this.value as AdEventDispatcher
        val event = AdEvent(dispatcher, ad, 6)
        AdEventDispatcher.dispatch(event)
    }

    /**
     * Nothing is built without a listener. Width and height stay -1 when the request has no
     * format; otherwise they come from AdSizing for that format.
     */
    public override fun onSuccess(response: DTBAdResponse) {
        val request = this.value as AdLoadRequest
        val listener = request.listener
        if (listener != null) {
            val format = request.format
            val result = AdResult(response)
            result.width = -1
            result.height = -1
            if (format != null) {
                result.format = format
                result.width = AdSizing.widthOf(format)
                result.height = AdSizing.heightOf(format)
            }
            // The result takes the first ad's slot UUID. Reading it can fail, for example on an
            // empty ad list. That failure is reported and success is still delivered.
            try {
                result.slotUuid = (response.getDTBAds()[0] as DTBAdSize).slotUUID
            } catch (e: Exception) {
                ApsSdk.report(
                    1,
                    1,
                    "Error in setting up slot id in ApsAd",
                    e
                )
            }

            listener.onSuccess(result)
        }
    }

    /**
     * Copies the error's code, message and loader into an AdLoadError, and is skipped entirely
     * when the request has no listener.
     */
    public override fun onFailure(error: AdError?) {
        val request = this.value as AdLoadRequest
        val listener = request.listener

        if (listener != null) {
            val loadError = AdLoadError(
                error!!.code,
                error.message,
                error.adLoader
            )
            listener.onFailure(loadError)
        }
    }

    /**
     * A failed task is only logged, and a null token is ignored. Only a non-null token is written,
     * through the RegistrationIntentService held in value.
     */
    override fun onComplete(task: Task<String?>) {
        if (!task.isSuccessful) {
            Log.w("FirebaseRegService", "Fetching FCM registration token failed", task.getException())
            return
        }
        val token = task.getResult()
        if (token != null) {
            RegistrationIntentService.writeTokenToInternalStorage(this.value as RegistrationIntentService, token)
        }
    }

    /**
     * For type 7 each pair prints as "name: value" on its own line, and pairCount rounds down, so
     * an odd trailing element is dropped. For example, ["a","1","b"] gives "a: 1\n". Other types
     * use the default Object text.
     */
    override fun toString(): String {
        when (type) {
            7 -> {
                val namesAndValues = value as Array<String?>
                val text = StringBuilder()
                val pairCount = namesAndValues.size / 2
                for (i in 0 until pairCount) {
                    val nameIndex = i * 2
                    text.append(namesAndValues.getOrNull(nameIndex))
                    text.append(": ")
                    text.append(namesAndValues.getOrNull(nameIndex + 1))
                    text.append("\n")
                }
                return text.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Hands the stream over once: value is cleared, so a second call returns null and the caller
     * becomes responsible for closing the stream.
     */
    fun takeInputStream(): InputStream? {
        val stream = this.value as InputStream?
        this.value = null
        return stream
    }

    /**
     * The path is "/" plus the method's full name. A payload sets hasPayload and appends "?" and
     * the encoded payload. Headers are written while holding the stream state's lock. On failure,
     * an exception from the TraceScope access is attached as suppressed, so the original exception
     * is the one rethrown.
     */
    public fun sendRequest(headers: HeaderSet, payload: ByteArray?) {
        TraceScope.begin()
        try {
            var path = "/" + ((this.value as ClientStream).method.fullName as String)
            if (payload != null) {
                (value as ClientStream).hasPayload = true
                path = path + "?" + Encodings.encoding.encode(payload)
            }
            synchronized((this.value as ClientStream).state.lock) {
                StreamState.writeHeaders((this.value as ClientStream).state, headers, path)
            }
        } catch (e: Throwable) {
            try {
                TraceScope.instance.javaClass
            } catch (e2: Throwable) {
                e.addSuppressed(e2)
            }
            throw e
        }
        TraceScope.instance.javaClass
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
