// Stands in for the Amazon Publisher Services SDK's DTBAdResponse: the ad slots a bid returned.
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> ads;

    public DTBAdResponse(List<DTBAdSize> ads) {
        this.ads = ads;
    }

    public List<DTBAdSize> getDTBAds() {
        return ads;
    }
}
