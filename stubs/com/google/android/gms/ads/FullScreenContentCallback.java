// Stand-in for the ads SDK (not served here): what a full-screen ad reports.
package com.google.android.gms.ads;

/**
 * The SDK's is an abstract class.
 */
public interface FullScreenContentCallback {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);
}
