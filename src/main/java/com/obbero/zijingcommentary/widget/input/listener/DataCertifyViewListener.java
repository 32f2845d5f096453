/*
 * Callback contract for requesting a new image or browsing one image within a list.
 */
package com.obbero.zijingcommentary.widget.input.listener;

import java.util.List;

public interface DataCertifyViewListener {
    void addDataCertify();

    void browseDataCertify(int imgIndex, List<String> imgList);
}
