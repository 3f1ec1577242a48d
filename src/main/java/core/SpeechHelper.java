/*
 * Runs Android speech recognition for Italian and reports the outcome through a
 * SpeechResultCallback. The object acts as its own RecognitionListener. The recognition intent is
 * built once in the constructor and reused on each start. A listening flag allows only one session
 * at a time: startListening sets it, and results, errors, pause and destroy clear it. Results
 * reach the callback as a list of candidate strings, and error codes are first turned into
 * readable messages. After destroy the recognizer is null, so startListening and pause do nothing.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechHelper implements RecognitionListener {
    private final SpeechResultCallback callback;
    private boolean listening;
    /**
     * Set to null by destroy; startListening, pause and destroy all check for null before using
     * it.
     */
    private SpeechRecognizer recognizer;
    private final Intent intent;

    /**
     * The extras use the string values of the RecognizerIntent keys. Every language field is set
     * to it-IT, partial results are requested, and the silence length is given in milliseconds as
     * a long.
     */
    public SpeechHelper(Context context, SpeechResultCallback cb) {
        this.callback = cb;
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        this.recognizer.setRecognitionListener(this);
        this.intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        this.intent.putExtra("calling_package", context.getPackageName());
        this.intent.putExtra("android.speech.extra.LANGUAGE", "it-IT");
        this.intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "it-IT");
        this.intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "it-IT");
        this.intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE","it-IT");
        this.intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        this.intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 2000L);
    }

    /**
     * Maps SpeechRecognizer error constants to text; for example, ERROR_NO_MATCH gives "No match".
     * Any code not listed gets the generic retry message.
     */
    private String errorMessage(int errorCode) {
        String message;
        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                message = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                message = "Network error";
                break;
            case SpeechRecognizer.ERROR_AUDIO:
                message = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                message = "Error from server";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                message = "Client side error";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                message = "No speech input";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                message = "No match";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                message = "RecognitionService busy";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                message = "Insufficient permissions";
                break;
            default:
                message = "Didn't understand, please try again.";
                break;
        }
        return message;
    }

    @Override
    public void onResults(Bundle results) {
        // Cleared before the callback runs, so the callback itself can call startListening for a
        // new session.
        this.listening = false;
        if (results != null && this.callback != null) {
            // Null when the bundle holds no recognition list; that null is passed on to the
            // callback unchanged.
            ArrayList<String> matches = results.getStringArrayList("results_recognition");
            this.callback.onResults(matches);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onError(int error) {
        // Cleared before the callback, so an error handler can start listening again straight
        // away.
        this.listening = false;
        String msg = errorMessage(error);
        if (this.callback != null) {
            this.callback.onError(msg);
        }
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    public void destroy() {
        this.listening = false;
        if (this.recognizer != null) {
            // Stops any running session before the recognizer is released.
            this.recognizer.stopListening();
            this.recognizer.destroy();
            this.recognizer = null;
        }
    }

    public void startListening() {
        // listening is cleared by a result, an error, pause or destroy. Until then, further calls
        // do nothing.
        if (!(this.listening || this.recognizer == null)) {
            this.listening = true;
            this.recognizer.startListening(this.intent);
        }
    }

    public void pause() {
        // Stops only an active session; the flag is cleared in every case.
        if (this.listening && this.recognizer != null) {
            this.recognizer.stopListening();
        }
        this.listening = false;
    }
}
