/*
 * Receives the WebInfo parsed by WebInfoCallback after a successful request.
 */
package com.obbero.zijingcommentary.ui.web.listener;

import com.obbero.zijingcommentary.bean.web.WebInfo;

public interface WebInfoListener {
    void getWebInfo(WebInfo webInfo);
}
