// Stand-in for the Consent SDK (not served here).
package com.google.ads.consent;

public enum ConsentStatus {
    /**
     * Lacks PERSONALIZED, which the Consent SDK's enum has.
     */
    UNKNOWN, NON_PERSONALIZED
}
