// Stand-in for the ads SDK (not served here): the status that initialization reports.
package com.google.android.gms.ads.initialization;

/**
 * Empty, unlike the SDK's adapter status map.
 */
public class InitializationStatus {
}
