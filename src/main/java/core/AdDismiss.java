/*
 * Passed to showInterstitialOrLoad; MainActivity clears the heard text here.
 */
package core;

/**
 * Told when the interstitial is closed, or at once when none could be shown.
 */
public interface AdDismiss {
    void onDismiss();
}
