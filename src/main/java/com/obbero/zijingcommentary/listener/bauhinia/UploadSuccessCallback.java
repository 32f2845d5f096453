/*
 * A no-argument success signal that carries no result data.
 */
package com.obbero.zijingcommentary.listener.bauhinia;

public interface UploadSuccessCallback {
    void success();
}
