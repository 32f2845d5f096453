/*
 * Single-method callback that hands a JavaScript string to its implementer.
 */
package com.obbero.zijingcommentary.ui.web.listener;

public interface JavaScriptCallback {
    void webFormCallBack(String js);
}
