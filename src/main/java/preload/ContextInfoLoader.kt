/*
 * Collects facts about the app from a context into a map: package name, version name and code,
 * label, first locale and orientation. It returns null when the package manager does not know the
 * context's own package. The label is null when the package info carries no application info.
 */
package preload

import android.content.Context
import android.content.pm.PackageManager

/** Reads what the context tells about the app; null when the system knows no such package. */
object ContextInfoLoader {
    @JvmStatic
    fun load(context: Context): Map<String, Any?>? {
        val packageManager = context.packageManager
        val info = try {
            packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        // locales[0] is the configuration's first preferred locale, turned into a BCP 47 tag.
        val configuration = context.resources.configuration
        return mapOf(
            "packageName" to info.packageName,
            "versionName" to info.versionName,
            "versionCode" to info.longVersionCode,
            "label" to info.applicationInfo?.loadLabel(packageManager)?.toString(),
            "locale" to configuration.locales[0].toLanguageTag(),
            "orientation" to configuration.orientation,
        )
    }
}
