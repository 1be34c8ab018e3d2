package sizing

import aps.AdFormat

/** The size in dp an ad of each format is shown in. */
object AdSizing {
    @JvmStatic
    fun widthOf(format: AdFormat): Int = when (format) {
        AdFormat.BANNER -> 320
        AdFormat.MREC -> 300
        AdFormat.LEADERBOARD -> 728
    }

    @JvmStatic
    fun heightOf(format: AdFormat): Int = when (format) {
        AdFormat.BANNER -> 50
        AdFormat.MREC -> 250
        AdFormat.LEADERBOARD -> 90
    }
}
