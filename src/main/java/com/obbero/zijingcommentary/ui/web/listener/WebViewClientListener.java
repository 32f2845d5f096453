/*
 * Callback through which a screen learns that a WebView page finished loading.
 */
package com.obbero.zijingcommentary.ui.web.listener;

import android.webkit.WebView;

public interface WebViewClientListener {
    public void onPageFinished(WebView view, String url);
}
