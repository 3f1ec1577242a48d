/*
 * Tests SpeechHelper through Robolectric's shadow recognizer, fetched right after construction
 * with no start, so the helper has already created its recognizer. Results are passed on as the
 * recognition list. Errors arrive as fixed messages, with a fallback for unknown codes. One test
 * proves startListening is ignored while a listen is open and allowed again after a pause, results
 * or an error; it spots a new start by clearing the shadow's last intent through reflection.
 * Destroy must release the recognizer and stop later starts.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeechHelperTest {
    private SpeechHelper helper;
    private ShadowSpeechRecognizer recognizer;
    /**
     * Both fields are overwritten by every callback, so each assert sees only the latest result or
     * error.
     */
    private ArrayList<String> matches;
    private String error;

    @Before
    public void setUp() {
        helper = new SpeechHelper(RuntimeEnvironment.getApplication(), new SpeechResultCallback() {
            @Override
            public void onResults(ArrayList<String> results) {
                matches = results;
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @After
    public void tearDown() {
        helper.destroy();
    }

    @Test
    public void listensInItalianAndPassesOnResultsAndErrors() {
        helper.startListening();
        Intent intent = recognizer.getLastRecognizerIntent();
        assertEquals("it-IT", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("ciao", "chiaro")));
        recognizer.triggerOnResults(results);
        assertEquals(Arrays.asList("ciao", "chiaro"), matches);
        // A results bundle without the recognition list passes null on, not an empty list.
        recognizer.triggerOnResults(new Bundle());
        assertNull(matches);
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("No match", error);
        recognizer.triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
        assertEquals("Insufficient permissions", error);
        // An unmapped code such as 42 falls back to the generic retry message.
        recognizer.triggerOnError(42);
        assertEquals("Didn't understand, please try again.", error);
    }

    @Test
    public void startsOnceUntilPausedOrAnswered() {
        helper.startListening();
        Object state = ReflectionHelpers.callInstanceMethod(recognizer, "getState");
        // With the recorded intent nulled, a non-null one later can only come from a new start.
        ReflectionHelpers.setField(state, "recognizerIntent", null);
        helper.startListening();
        // The intent is still null because the second start was skipped while the first listen was
        // open.
        assertNull(recognizer.getLastRecognizerIntent());
        helper.pause();
        helper.startListening();
        assertNotNull(recognizer.getLastRecognizerIntent());
        ReflectionHelpers.setField(state, "recognizerIntent", null);
        recognizer.triggerOnResults(new Bundle());
        helper.startListening();
        assertNotNull(recognizer.getLastRecognizerIntent());
        ReflectionHelpers.setField(state, "recognizerIntent", null);
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        helper.startListening();
        assertNotNull(recognizer.getLastRecognizerIntent());
    }

    @Test
    public void destroyReleasesTheRecognizer() {
        helper.destroy();
        assertTrue(recognizer.isDestroyed());
        // After destroy, a new start sends nothing to the released recognizer.
        helper.startListening();
        assertNull(recognizer.getLastRecognizerIntent());
    }
}
