/*
 * Does nothing on a failed article deletion; DeleteBauhiniaArticleFinal closes the loading dialog.
 */
package com.obbero.zijingcommentary.http.helper

internal object DeleteBauhiniaArticleError : () -> Unit {
    override fun invoke() {
    }

}
