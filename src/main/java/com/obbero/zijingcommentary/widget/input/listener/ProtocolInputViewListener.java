/*
 * Callback contract for browsing an image by URL and for selecting a protocol.
 */
package com.obbero.zijingcommentary.widget.input.listener;

public interface ProtocolInputViewListener {
    void browseImage(String imgUrl);

    void selectProtocol();
}
