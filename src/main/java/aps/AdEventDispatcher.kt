/*
 * Holds an ad's listener; dispatch routes an AdEvent to the listener method for its code, passing
 * the event's ad.
 */
package aps

import listener.AdEventListener

/** Delivers the events of a shown ad to its listener. */
class AdEventDispatcher(@JvmField val listener: AdEventListener) {
    companion object {
        @JvmStatic
        fun dispatch(event: AdEvent) {
            val listener = event.dispatcher.listener
            val ad = event.ad
            // Codes 0 to 7 each map to one callback; any other code is ignored, since the when has
            // no else branch.
            when (event.code) {
                0 -> listener.onAdClicked(ad)
                1 -> listener.onAdClosed(ad)
                2 -> listener.onAdError(ad)
                3 -> listener.onAdFailedToLoad(ad)
                4 -> listener.onAdLoaded(ad)
                5 -> listener.onAdOpen(ad)
                6 -> listener.onImpressionFired(ad)
                7 -> listener.onVideoCompleted(ad)
            }
        }
    }
}
