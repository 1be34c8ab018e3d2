// Stands in for the Amazon Publisher Services SDK's DTBAdSize: one ad slot.
package com.amazon.device.ads;

public class DTBAdSize {
    private final String slotUUID;

    public DTBAdSize(String slotUUID) {
        this.slotUUID = slotUUID;
    }

    public String getSlotUUID() {
        return slotUUID;
    }
}
