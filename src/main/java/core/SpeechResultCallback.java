/*
 * MainActivity shows only the first match, and matches may be null.
 */
package core;

import java.util.ArrayList;

/**
 * Receives SpeechHelper's final matches, best first, or its error message.
 */
public interface SpeechResultCallback {
    void onResults(ArrayList<String> matches);

    void onError(String message);
}
