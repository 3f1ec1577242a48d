/*
 * Robolectric end-to-end check of MainActivity. Before each test the Prefs and AdManager
 * singletons are cleared by reflection, so no earlier state leaks in. After setup and a drained
 * main looper, the banner has joined its layout and the database file exists. The speech flow is
 * then driven through the shadow recognizer, and pressing next with an interstitial ready must
 * clear the heard text.
 */
package com.language.learnitalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AdManager;
import core.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Prefs.class, "instance", null);
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
    }

    @Test
    public void startsAndServesSpeechAdsAndTheDatabase() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The ad stubs answer through tasks posted to the main looper, so the banner is attached
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner)).getChildCount());
        assertTrue(activity.getDatabasePath("learnitalian.sqlite").exists());

        TextView heard = activity.findViewById(R.id.heard);
        activity.findViewById(R.id.speak).performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("buongiorno", "buon giorno")));
        recognizer.triggerOnResults(results);
        assertEquals("buongiorno", heard.getText().toString());
        // The view shows SpeechHelper's message for the error code, replacing the earlier match.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        assertEquals("Network error", heard.getText().toString());

        assertTrue(AdManager.getInstance().canShowInterstitial());
        activity.findViewById(R.id.next).performClick();
        assertEquals("", heard.getText().toString());
        // Walks the lifecycle down so that onPause and onDestroy release the recognizer, the
        // banner and the database.
        controller.pause().stop().destroy();
    }
}
