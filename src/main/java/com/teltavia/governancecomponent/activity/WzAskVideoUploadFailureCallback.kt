/*
 * Accepts a video upload failure message and ignores it entirely.
 */
package com.teltavia.governancecomponent.activity

internal object WzAskVideoUploadFailureCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
