/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

/**
 * Why a recognition failed.
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
