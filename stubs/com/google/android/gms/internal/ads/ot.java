// Stands in for the ads SDK's error messages.
package com.google.android.gms.internal.ads;

public final class ot {
    private ot() {
    }

    /** The message of an ad error code for the ad unit. */
    public static String c(int code, String adUnitId) {
        String[] messages = {"Internal error.", "Invalid request.", "Network error.", "No fill."};
        String message = code >= 0 && code < messages.length ? messages[code] : "Error code " + code + ".";
        return message + " Ad unit: " + adUnitId;
    }
}
