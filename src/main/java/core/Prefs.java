/*
 * Stores app settings and progress in the default SharedPreferences behind a single shared object.
 * A single editor is created in the constructor and reused by every setter; each setter puts one
 * value and then calls apply, which writes in the background. Getters read straight from the
 * preferences and return a fixed default when a key is absent. Most keys carry the
 * com.language.learnitalian: prefix, while others such as text_size or show_romanization are plain
 * names. A value must be written and read under the same key form.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class Prefs {
    /**
     * Built from the first Context passed in; contexts given on later calls are ignored.
     */
    private static Prefs instance = null;
    /**
     * Reused for every write. Each setter applies right after its own put, so no change is left
     * pending between calls.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences prefs;

    private Prefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.prefs.edit();
    }

    public static Prefs getInstance(Context context) {
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    /**
     * The flag is stored under the language key and read back by isLanguage.
     */
    public void setLanguage(boolean isTurkish) {
        this.editor.putBoolean("com.language.learnitalian:language", isTurkish);
        this.editor.apply();
    }

    public void setPremium(boolean isPremium) {
        this.editor.putBoolean("com.language.learnitalian:premium", isPremium);
        this.editor.apply();
    }

    public void setShowConsents(boolean show) {
        this.editor.putBoolean("com.language.learnitalian:showconsents", show);
        this.editor.apply();
    }

    public void setDbVersion(int version) {
        this.editor.putInt("com.language.learnitalian:db_version", version);
        this.editor.apply();
    }

    /**
     * Returns -1 when no value has been stored, which separates "never set" from any stored count.
     */
    public int getEau() {
        return this.prefs.getInt("com.language.learnitalian:eau", -1);
    }

    public boolean isFirstLaunch() {
        return this.prefs.getBoolean("com.language.learnitalian:f_launch", true);
    }

    public String getGoalComplete() {
        return this.prefs.getString("com.language.learnitalian:goal_complete", null);
    }

    /**
     * Builds the key by appending the goal name after an underscore; for example, goal "abc" reads
     * "com.language.learnitalian:goal_count_abc". It returns 0 when the key is absent.
     */
    public int getGoalCount(String goal) {
        return this.prefs.getInt("com.language.learnitalian:goal_count_" + goal, 0);
    }

    /**
     * Stored as a string with default "3", unlike the int counters, and without the package
     * prefix.
     */
    public String getGoalTarget() {
        return this.prefs.getString("goal_target", "3");
    }

    /**
     * Appends the part with no separator: part "2" gives "...:high_score2". The write in
     * setHighScore must build the same key.
     */
    public int getHighScore(String part) {
        return this.prefs.getInt("com.language.learnitalian:high_score" + part, 0);
    }

    public String getLanguageList() {
        return this.prefs.getString("langue_list", "english");
    }

    public boolean isLanguage() {
        return this.prefs.getBoolean("com.language.learnitalian:language", false);
    }

    public String getNativeColor() {
        return this.prefs.getString("native_color", "#2092be");
    }

    public boolean isNotificationEnabled() {
        return this.prefs.getBoolean("notication_from", false);
    }

    /**
     * Another string setting, with default "60".
     */
    public String getNotificationTime() {
        return this.prefs.getString("notication_time", "60");
    }

    public boolean isAutoPlaySound() {
        return this.prefs.getBoolean("auto_play_sound", true);
    }

    public boolean isPremium() {
        return this.prefs.getBoolean("com.language.learnitalian:premium", false);
    }

    public String getRomaColor() {
        return this.prefs.getString("roma_color", "#868686");
    }

    public boolean isShowRomanization() {
        return this.prefs.getBoolean("show_romanization", false);
    }

    public boolean isShowConsents() {
        // Defaults to true, so this reports consents as due until setShowConsents(false) is
        // stored.
        return this.prefs.getBoolean("com.language.learnitalian:showconsents", true);
    }

    public int getTextSize() {
        return this.prefs.getInt("text_size", 22);
    }

    /**
     * Returns 1 when nothing is stored. DatabaseHelper compares this value with 17 to decide
     * whether its copied database is current.
     */
    public int getDbVersion() {
        return this.prefs.getInt("com.language.learnitalian:db_version", 1);
    }

    public void setConsents(boolean consents) {
        this.editor.putBoolean("com.language.learnitalian:consents", consents);
        this.editor.apply();
    }

    public void setEau(int eau) {
        this.editor.putInt("com.language.learnitalian:eau", eau);
        this.editor.apply();
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        this.editor.putBoolean("com.language.learnitalian:f_launch", isFirstLaunch);
        this.editor.apply();
    }

    /**
     * Stores the string as given; null is accepted, which also matches the getter's null default.
     */
    public void setGoalComplete(String date) {
        this.editor.putString("com.language.learnitalian:goal_complete", date);
        this.editor.apply();
    }

    public void setGoalCount(String goal, int count) {
        this.editor.putInt("com.language.learnitalian:goal_count_" + goal, count);
        this.editor.apply();
    }

    public void setHighScore(String part, int score) {
        this.editor.putInt("com.language.learnitalian:high_score" + part, score);
        this.editor.apply();
    }

    public void setLanguageList(String setting) {
        this.editor.putString("langue_list", setting);
        this.editor.apply();
    }
}
