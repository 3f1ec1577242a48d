/*
 * Checks the Prefs singleton against the default SharedPreferences. Each test clears the static
 * instance first. reopened() clears it again, so values must come back from storage and not from a
 * cached object. The tests cover the default of every setting, the round trip of the setters, the
 * key that consents is stored under, and per-key progress values that never mix.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private Context context;
    private Prefs prefs;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(Prefs.class, "instance", null);
        context = RuntimeEnvironment.getApplication();
        prefs = Prefs.getInstance(context);
    }

    private Prefs reopened() {
        ReflectionHelpers.setStaticField(Prefs.class, "instance", null);
        return Prefs.getInstance(context);
    }

    @Test
    public void settingsAndStateStartWithTheirDefaults() {
        assertFalse(prefs.isLanguage());
        assertEquals("english", prefs.getLanguageList());
        assertFalse(prefs.isPremium());
        assertTrue(prefs.isShowConsents());
        assertTrue(prefs.isFirstLaunch());
        // getEau starts at -1. getDbVersion starts at 1, which DatabaseProviderTest treats as
        // older than the bundled copy.
        assertEquals(-1, prefs.getEau());
        assertEquals(1, prefs.getDbVersion());
        assertEquals(22, prefs.getTextSize());
        assertEquals("#2092be", prefs.getNativeColor());
        assertEquals("#868686", prefs.getRomaColor());
        assertFalse(prefs.isShowRomanization());
        assertTrue(prefs.isAutoPlaySound());
        assertFalse(prefs.isNotificationEnabled());
        // The notification time and the goal target are held as strings, not ints.
        assertEquals("60", prefs.getNotificationTime());
        assertEquals("3", prefs.getGoalTarget());
    }

    @Test
    public void settingsAndStateAreKept() {
        prefs.setLanguage(true);
        prefs.setLanguageList("turkish");
        prefs.setPremium(true);
        prefs.setShowConsents(false);
        // Consents is not read back through Prefs here; instead the stored boolean is read
        // directly under its package-prefixed key.
        prefs.setConsents(true);
        prefs.setFirstLaunch(false);
        prefs.setEau(4);
        prefs.setDbVersion(17);
        Prefs again = reopened();
        assertTrue(again.isLanguage());
        assertEquals("turkish", again.getLanguageList());
        assertTrue(again.isPremium());
        assertFalse(again.isShowConsents());
        assertFalse(again.isFirstLaunch());
        assertEquals(4, again.getEau());
        assertEquals(17, again.getDbVersion());
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(context);
        assertTrue(stored.getBoolean("com.language.learnitalian:consents", false));
    }

    @Test
    public void progressIsKeptApartByKey() {
        // Goal complete has no default and reads null until it is set.
        assertNull(prefs.getGoalComplete());
        prefs.setGoalCount("words", 2);
        prefs.setGoalCount("phrases", 5);
        prefs.setHighScore("1", 10);
        prefs.setHighScore("2", 20);
        prefs.setGoalComplete("2026-12-16");
        Prefs again = reopened();
        assertEquals(2, again.getGoalCount("words"));
        assertEquals(5, again.getGoalCount("phrases"));
        // Unset keys read 0, for goal counts and high scores alike.
        assertEquals(0, again.getGoalCount("numbers"));
        assertEquals(10, again.getHighScore("1"));
        assertEquals(20, again.getHighScore("2"));
        assertEquals(0, again.getHighScore("3"));
        assertEquals("2026-12-16", again.getGoalComplete());
    }
}
