// Stand-in for the ads SDK (not served here): what a banner reports.
package com.google.android.gms.ads;

/**
 * Has only two of the SDK's callbacks.
 */
public class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
