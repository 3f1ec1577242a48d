// Stand-in for the ads SDK (not served here): a banner's size in dp, as wide as asked, 50 high.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height = 50;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Ignores the context; the SDK works out the height from the device's screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }
}
