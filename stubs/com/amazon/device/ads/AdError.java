// Stands in for the Amazon Publisher Services SDK's AdError: a failed bid request's code, message and loader.
package com.amazon.device.ads;

public class AdError {
    private final int code;
    private final String message;
    private final Object adLoader;

    public AdError(int code, String message, Object adLoader) {
        this.code = code;
        this.message = message;
        this.adLoader = adLoader;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getAdLoader() {
        return adLoader;
    }
}
