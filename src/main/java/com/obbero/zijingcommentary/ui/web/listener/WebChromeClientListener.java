/*
 * Lets a screen receive WebChromeClient events: page title, load progress, and showing or hiding a
 * full-screen custom view.
 */
package com.obbero.zijingcommentary.ui.web.listener;

import android.view.View;
import android.webkit.WebChromeClient;

public interface WebChromeClientListener {
    void onReceivedTitle(String title);

    void onProgressChanged(int newProgress);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();
}
