package aps

import com.amazon.device.ads.DTBAdResponse

/** A loaded APS ad: the bid response, its slot id, and the format and size it is shown in. */
class AdResult(@JvmField val response: DTBAdResponse) {
    @JvmField var slotUuid: String? = null
    @JvmField var format: AdFormat? = null
    @JvmField var width = 0
    @JvmField var height = 0
}
