// Stand-in for the ads SDK (not served here): an error with its code and message.
package com.google.android.gms.ads;

/**
 * Has no domain and no getters, unlike the SDK's AdError.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
