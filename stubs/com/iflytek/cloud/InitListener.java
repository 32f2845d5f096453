/*
 * Stand-in for the iFlytek MSC speech SDK, which no registry here serves: only the members this
 * app calls.
 */
package com.iflytek.cloud;

/**
 * Told when a recognizer is ready; code 0 means success.
 */
public interface InitListener {

    void onInit(int code);
}
