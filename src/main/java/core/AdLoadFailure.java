/*
 * Called once per failed load, as AdManagerTest counts it.
 */
package core;

/**
 * Told when the interstitial that initAds requested fails to load.
 */
public interface AdLoadFailure {
    void onFailure();
}
