/*
 * Packages an article deletion as a function of a coroutine scope, so the caller chooses the scope
 * the request runs in.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteBauhiniaArticleLaunch(private val articleId: String,
                                         private val helper: BauhiniaHelper,
                                          private val callback : (()-> Unit)?,
                                          private val context: Context,
    ) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Returns at once; the deletion and its loading dialog happen inside the launched child
        // coroutine.
        scope.launch {
            deleteBauhiniaArticleRequest(articleId,helper,callback,context)
        }
    }

}
