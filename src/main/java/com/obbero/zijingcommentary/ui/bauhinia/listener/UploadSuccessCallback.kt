/*
 * Single callback with no arguments, signalled when an upload succeeds.
 */
package com.obbero.zijingcommentary.ui.bauhinia.listener

interface UploadSuccessCallback {
    fun success()
}
