// Stand-in for the ads SDK (not served here): the adapter that network extras are keyed by.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
