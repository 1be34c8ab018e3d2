package sizing

import android.content.res.Resources
import aps.AdFormat

/** The size in dp an ad of each format is shown in; full-screen formats take the screen's. */
object AdSizing {
    @JvmStatic
    fun widthOf(format: AdFormat): Int = when (format) {
        AdFormat.BANNER -> 320
        AdFormat.MREC -> 300
        AdFormat.LEADERBOARD -> 728
        else -> screenDp(Resources.getSystem().displayMetrics.widthPixels)
    }

    @JvmStatic
    fun heightOf(format: AdFormat): Int = when (format) {
        AdFormat.BANNER -> 50
        AdFormat.MREC -> 250
        AdFormat.LEADERBOARD -> 90
        else -> screenDp(Resources.getSystem().displayMetrics.heightPixels)
    }

    private fun screenDp(pixels: Int): Int = (pixels / Resources.getSystem().displayMetrics.density).toInt()
}
