package sdk

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.util.Log

/** The APS SDK's state: the app's context, the device and SDK info read from it, and reports. */
object ApsSdk {
    const val VERSION = "aps-android-1.0"

    /** Set by the app at start; without it the fields read from the context are left out. */
    @JvmStatic var context: Context? = null

    class DeviceInfo(context: Context?) {
        private val metrics = Resources.getSystem().displayMetrics
        private val telephony = context?.getSystemService(TelephonyManager::class.java)
        val os = "android"
        val dp = metrics.density.toString()
        val ds = metrics.widthPixels.toString() + "x" + metrics.heightPixels
        val dt = if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
        val pc = telephony?.networkOperatorName?.ifEmpty { null }
        val pcv = telephony?.networkOperator?.ifEmpty { null }
        val ct = runCatching {
            val cm = context?.getSystemService(ConnectivityManager::class.java)
            cm?.getNetworkCapabilities(cm.activeNetwork)?.let {
                if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "wifi" else "cellular"
            }
        }.getOrNull()
    }

    class SdkInfo(@JvmField val cv: String?)

    @JvmStatic val deviceInfo: DeviceInfo get() = DeviceInfo(context)

    @JvmStatic val sdkInfo = SdkInfo(VERSION)

    /** The app's version name. */
    @JvmStatic val av: String?
        get() = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    /** Reports a failure of the SDK with its severity and type. */
    @JvmStatic
    fun report(severity: Int, type: Int, message: String, e: Throwable?) {
        Log.e("ApsSdk", "[$severity/$type] $message", e)
    }
}
