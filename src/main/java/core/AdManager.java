/*
 * Wraps the Google Mobile Ads SDK as one shared object that holds at most one ready interstitial
 * and one banner view. initAds sets the test-device list, starts the SDK and, when the network
 * check passes, starts the first interstitial load. The interstitialAd field is filled by the load
 * callback and cleared by the show callbacks, so canShowInterstitial reflects whether an ad is
 * ready. showInterstitialOrLoad either shows that ad or starts a new load. In both cases the
 * caller's dismiss callback runs, so the caller goes on the same way. The banner is built and
 * loaded once, then either detached for reuse in another layout or destroyed.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.language.learnitalian.R;

import java.util.Arrays;
import java.util.List;

public class AdManager {
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static AdManager instance;
    /**
     * The loaded interstitial, or null when none is ready. A non-null value also makes
     * loadInterstitial skip starting another load.
     */
    private InterstitialAd interstitialAd;
    /**
     * The single banner view. loadBanner builds one only while this is null, and destroyBanner
     * sets it back to null.
     */
    private AdView bannerView;

    /**
     * Passed to MobileAds.initialize as its completion callback; nothing is done with the status.
     */
    private static void onInitialized(InitializationStatus initializationStatus) {
    }

    /**
     * Reads the consent status on every call, so a change in consent affects the next load without
     * rebuilding anything.
     */
    private AdRequest buildAdRequest(Context context) {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Request non-personalized ads when the user did not consent to personalization
        if (ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    /**
     * Does nothing when an ad is already cached. The result arrives later through the callback,
     * which stores the ad on success or clears the field and notifies adLoadFailure on failure.
     * Callers that need no failure notice pass null.
     */
    private void loadInterstitial(Context context, AdLoadFailure adLoadFailure) {
        if (this.interstitialAd == null) {
            InterstitialAd.load(context, context.getString(R.string.interstitial_unit_id), buildAdRequest(context), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    System.out.println("loadAds onAdLoaded");
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    System.out.println("loadAds onAdFailedToLoad");
                    interstitialAd = null;
                    if (adLoadFailure != null) {
                        adLoadFailure.onFailure();
                    }
                }
            });
        }
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void initAds(Context context, AdLoadFailure adLoadFailure) {
        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        List<String> ids = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "EE542AF7FF4B2C8FDB8049C8DB5F0B11",
                "B7B2D795B541FD0D0C77332146D0B4A2");
        // The request configuration is applied before initialize and before the first load, so
        // these test devices already apply to the first request.
        builder.setTestDeviceIds(ids);
        MobileAds.setRequestConfiguration(builder.build());
        MobileAds.initialize(context, status -> onInitialized(status));
        // Without a network no load starts here; a later showInterstitialOrLoad call starts one.
        if (DisplayUtils.isNetworkAvailable(context)) {
            loadInterstitial(context, adLoadFailure);
        }
    }

    /**
     * When no ad is ready, this starts a load for next time and calls onDismiss at once, so the
     * caller carries on as if an ad had closed. Here adDismiss is called directly and must not be
     * null.
     */
    public void showInterstitialOrLoad(Activity activity, AdDismiss adDismiss) {
        if (canShowInterstitial()) {
            showInterstitial(activity, adDismiss);
        } else {
            loadInterstitial(activity, null);
            adDismiss.onDismiss();
        }
    }

    public boolean canShowInterstitial() {
        System.out.println("canShowInterstitialAd " + this.interstitialAd);
        return this.interstitialAd != null;
    }

    /**
     * Requires a ready ad, as reported by canShowInterstitial. The callback is attached before
     * show so the dismiss and failure events reach it. Both events clear the field because an
     * interstitial is shown once.
     */
    public void showInterstitial(Activity activity, AdDismiss adDismiss) {
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                if (adDismiss != null) {
                    adDismiss.onDismiss();
                }
                // Only a normal dismissal starts the next load; a failure to show leaves the field
                // null until the next showInterstitialOrLoad call.
                loadInterstitial(activity, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;
                if (adDismiss != null) {
                    adDismiss.onDismiss();
                }
            }
        });
        this.interstitialAd.show(activity);
    }

    // Adaptive banner as wide as the screen in dp
    private AdSize createAdSize(Context context) {
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(context);
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.4, which the cast
        // truncates to 411.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Works only while no banner exists. A second call leaves the current banner as it is and
     * never invokes adCallback.
     */
    public void loadBanner(Context context, AdCallback adCallback) {
        if (this.bannerView == null) {
            // Full width and content height, with a layout weight of 17 that matters only when the
            // parent is a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 17.0f);
            this.bannerView = new AdView(context);
            this.bannerView.setLayoutParams(params);
            this.bannerView.setAdSize(createAdSize(context));
            this.bannerView.setAdUnitId(context.getString(R.string.banner_unit_id));
            AdRequest adRequest = buildAdRequest(context);
            this.bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    if (adCallback != null) {
                        adCallback.onFailed();
                    }
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adCallback != null) {
                        adCallback.onLoaded();
                    }
                }
            });
            this.bannerView.loadAd(adRequest);
        }
    }

    public void destroyBanner() {
        // A banner that has a parent is removed from it; every banner gets the cleanup call.
        if (this.bannerView != null) {
            if (this.bannerView.getParent() != null) {
                ((ViewGroup) this.bannerView.getParent()).removeView(this.bannerView);
            }
            this.bannerView.destroy();
        }
        // Cleared even when no banner existed, so the next loadBanner always builds a fresh view.
        this.bannerView = null;
    }

    /**
     * Removes the banner from its current parent without destroying it and returns the same view,
     * so it can be added to another layout. It requires a banner built by loadBanner.
     */
    public AdView detachBanner() {
        ViewParent parent = this.bannerView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.bannerView);
        }
        return this.bannerView;
    }
}
