/*
 * Builds the app's one screen. onCreate opens the bundled database and asks the AdManager
 * singleton to load an interstitial and a banner. It wires SpeechHelper so that its best match or
 * error text lands in the heard view. The banner view joins the banner layout only after it
 * reports loaded. The next button shows an interstitial if one is ready and clears the heard text
 * when it is dismissed, or at once when none is ready. onPause stops listening, and onDestroy
 * releases the recognizer, then the banner, then the database, all before the superclass runs.
 */
package com.language.learnitalian;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AdCallback;
import core.AdManager;
import core.SpeechHelper;
import core.SpeechResultCallback;
import storage.DatabaseHelper;
import storage.DatabaseProvider;

import java.util.ArrayList;

/**
 * The screen: speak Italian and see what was heard, move on to the next try, with a banner below.
 */
public class MainActivity extends Activity {
    private SpeechHelper speechHelper;
    private DatabaseHelper database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView heard = findViewById(R.id.heard);
        LinearLayout banner = findViewById(R.id.banner);
        this.database = DatabaseProvider.open(this);
        AdManager adManager = AdManager.getInstance();
        // The lambda is the AdLoadFailure for the interstitial. It only logs, so a failed load
        // means the next button clears the text without showing an ad.
        adManager.initAds(this, () -> Log.w("MainActivity", "Interstitial failed to load"));
        adManager.loadBanner(this, new AdCallback() {
            @Override
            public void onLoaded() {
                banner.addView(adManager.detachBanner());
            }

            @Override
            public void onFailed() {
                Log.w("MainActivity", "Banner failed to load");
            }
        });
        this.speechHelper = new SpeechHelper(this, new SpeechResultCallback() {
            @Override
            public void onResults(ArrayList<String> matches) {
                // Matches can be null (SpeechHelperTest gets null for a results bundle without a
                // list) or empty; in both cases the previous text stays.
                if (matches != null && !matches.isEmpty()) {
                    heard.setText(matches.get(0));
                }
            }

            @Override
            public void onError(String message) {
                heard.setText(message);
            }
        });
        findViewById(R.id.speak).setOnClickListener(v -> this.speechHelper.startListening());
        findViewById(R.id.next).setOnClickListener(v -> adManager.showInterstitialOrLoad(this, () -> heard.setText("")));
    }

    @Override
    protected void onPause() {
        // SpeechHelper ignores startListening while a listen is open and accepts it again after
        // pause. Pausing here lets a later press of speak start a new listen.
        this.speechHelper.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.speechHelper.destroy();
        AdManager.getInstance().destroyBanner();
        this.database.close();
        super.onDestroy();
    }
}
