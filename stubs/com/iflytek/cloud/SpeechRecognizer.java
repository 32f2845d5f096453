/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Recognition runs on iFlytek's cloud, which is not available here: a listening session begins and
 * then ends in onError, unless a test set the text to recognize with {@link #setRecognizedText};
 * then the session hears it, ends at the end of speech and reports it as one last JSON result in
 * the cloud engine's word format ({"ws":[{"cw":[{"w":"..."}]}]}). Events arrive on the main
 * thread.
 */
public class SpeechRecognizer {

    /** The error code of a session without a recognition service. */
    public static final int ERROR_NO_SERVICE = 20001;

    private static String sRecognizedText;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private Runnable mSession;

    private SpeechRecognizer() {
    }

    /** The text the next sessions recognize; null (the default) makes them fail. */
    public static void setRecognizedText(String text) {
        sRecognizedText = text;
    }

    /** @return null when SpeechUtility.createUtility has not been called */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /** Starts a session; a running one is cancelled first. @return 0 */
    public int startListening(final RecognizerListener listener) {
        cancel();
        final String text = sRecognizedText;
        mSession = new Runnable() {
            @Override
            public void run() {
                mSession = null;
                listener.onBeginOfSpeech();
                if (text == null) {
                    listener.onError(new SpeechError(ERROR_NO_SERVICE, "speech recognition service is not available"));
                } else {
                    listener.onEndOfSpeech();
                    listener.onResult(new RecognizerResult(toResultJson(text)), true);
                }
            }
        };
        mHandler.post(mSession);
        return 0;
    }

    /** Stops recording; what was heard is still recognized and reported. */
    public void stopListening() {
    }

    /** Drops the running session without a result. */
    public void cancel() {
        if (mSession != null) {
            mHandler.removeCallbacks(mSession);
            mSession = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static String toResultJson(String text) {
        StringBuilder ws = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (ws.length() > 0) {
                ws.append(',');
            }
            ws.append("{\"cw\":[{\"w\":").append(JSONObject.quote(new String(Character.toChars(cp)))).append("}]}");
        }
        return "{\"ws\":[" + ws + "],\"ls\":true}";
    }
}
