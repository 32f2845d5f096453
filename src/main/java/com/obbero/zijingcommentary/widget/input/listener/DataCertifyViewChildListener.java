/*
 * Callback contract for adding or deleting an image at a given index.
 */
package com.obbero.zijingcommentary.widget.input.listener;

public interface DataCertifyViewChildListener {
    void addDataCertify(int imgIndex);

    void deleteDataCertify(int imgIndex);
}
