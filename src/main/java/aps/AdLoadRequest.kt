package aps

/** An APS ad request: the slot and format asked for and the listener told of the outcome. */
class AdLoadRequest(@JvmField val slot: String?, @JvmField val format: AdFormat?, @JvmField val listener: Listener?) {
    interface Listener {
        fun onSuccess(result: AdResult)
        fun onFailure(error: AdLoadError)
    }
}
