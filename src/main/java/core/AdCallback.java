/*
 * Lets AdManager.loadBanner report its outcome to the caller.
 */
package core;

/**
 * Told whether the banner loaded.
 */
public interface AdCallback {
    void onLoaded();

    void onFailed();
}
