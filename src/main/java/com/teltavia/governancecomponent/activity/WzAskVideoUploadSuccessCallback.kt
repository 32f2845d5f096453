/*
 * Receives the list of uploaded video strings and does nothing with it.
 */
package com.teltavia.governancecomponent.activity

internal object WzAskVideoUploadSuccessCallback : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
    }
}
