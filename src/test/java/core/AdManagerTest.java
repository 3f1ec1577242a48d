/*
 * Drives the AdManager singleton against the ad stubs, with the static instance cleared before
 * each test so that no ad or banner carries over. The stubs post their answers to the main looper
 * and decide by connectivity at that moment. So answer() is where loads finish, and disconnect()
 * decides whether they fail. The tests pin down the interstitial cycle of load, show, dismiss and
 * reload, and the behaviour with no ad or no network. They also check how one banner view is
 * reused across loads until destroyBanner drops it.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager adManager;
    /**
     * These counters are bumped by the callbacks, and each test asserts exact counts, so a
     * callback fired twice fails the test.
     */
    private int failures;
    private int dismissals;
    private int loaded;
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onLoaded() {
            loaded++;
        }

        @Override
        public void onFailed() {
            failures++;
        }
    };

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adManager = AdManager.getInstance();
    }

    private void disconnect() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNext() {
        adManager.initAds(activity, () -> failures++);
        // There is no ad until the posted answer runs.
        assertFalse(adManager.canShowInterstitial());
        answer();
        assertTrue(adManager.canShowInterstitial());
        // The stub interstitial dismisses inside show, so dismissals is already 1 and a new load
        // has begun.
        adManager.showInterstitialOrLoad(activity, () -> dismissals++);
        assertEquals(1, dismissals);
        assertFalse(adManager.canShowInterstitial());
        answer();
        assertTrue(adManager.canShowInterstitial());
        assertEquals(0, failures);
    }

    @Test
    public void withoutAnAdTheCallerGoesOnAndALoadStarts() {
        adManager.showInterstitialOrLoad(activity, () -> dismissals++);
        assertEquals(1, dismissals);
        answer();
        assertTrue(adManager.canShowInterstitial());
    }

    @Test
    public void networkLostBeforeTheAnswerReportsTheFailure() {
        adManager.initAds(activity, () -> failures++);
        // Disconnecting after init but before the idle makes the answer that was already posted
        // fail.
        disconnect();
        answer();
        assertEquals(1, failures);
        assertFalse(adManager.canShowInterstitial());
    }

    @Test
    public void noNetworkAtInitStartsNoLoad() {
        disconnect();
        adManager.initAds(activity, () -> failures++);
        answer();
        // Zero failures shows that no request was made offline, since a request made here would
        // fail and be reported.
        assertEquals(0, failures);
        assertFalse(adManager.canShowInterstitial());
    }

    @Test
    public void bannerLoadsDetachesAndIsDestroyed() {
        adManager.loadBanner(activity, callback);
        answer();
        assertEquals(1, loaded);
        LinearLayout layout = new LinearLayout(activity);
        View banner = adManager.detachBanner();
        layout.addView(banner);
        // Loading again while a banner exists hands back the same view, taken out of its parent,
        // so it can be added again.
        adManager.loadBanner(activity, callback);
        assertSame(banner, adManager.detachBanner());
        assertNull(banner.getParent());
        layout.addView(banner);
        // destroyBanner removes the view from its layout, and the next load creates a new view.
        adManager.destroyBanner();
        assertEquals(0, layout.getChildCount());
        adManager.loadBanner(activity, callback);
        assertNotSame(banner, adManager.detachBanner());
        answer();
        assertEquals(2, loaded);
        assertEquals(0, failures);
    }

    @Test
    public void bannerFailsWithoutNetwork() {
        disconnect();
        adManager.loadBanner(activity, callback);
        answer();
        assertEquals(0, loaded);
        assertEquals(1, failures);
    }
}
