/*
 * Stand-in for the Geetest OneLogin SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

/**
 * The outcome of a one-tap sign-in, and the events of its authorization page.
 */
public abstract class AbstractOneLoginListener {

    /** status 200 with process_id, token (and authcode) on success; otherwise status and errorCode. */
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackButtonClick() {
    }
}
