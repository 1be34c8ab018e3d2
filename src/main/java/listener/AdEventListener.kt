package listener

import aps.AdResult

/** The events of a shown APS ad. */
interface AdEventListener {
    fun onAdLoaded(ad: AdResult)
    fun onAdFailedToLoad(ad: AdResult)
    fun onAdClosed(ad: AdResult)
    fun onAdError(ad: AdResult)
    fun onAdClicked(ad: AdResult)
    fun onAdOpen(ad: AdResult)
    fun onVideoCompleted(ad: AdResult)
    fun onImpressionFired(ad: AdResult)
}
