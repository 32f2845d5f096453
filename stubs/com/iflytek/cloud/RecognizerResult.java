/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

/**
 * One chunk of recognized text, in the result type asked for (JSON here).
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
