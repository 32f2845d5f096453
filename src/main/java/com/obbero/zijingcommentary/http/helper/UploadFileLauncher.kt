/*
 * Uploads one local file in a coroutine launched in the scope it is invoked with. When the upload
 * succeeds, it passes the parsed upload result to an optional callback.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.entity.FileUploadResultEntity
import com.obbero.zijingcommentary.http.fileRequest
import com.obbero.zijingcommentary.util.filePathToBody
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UploadFileLauncher(
    private val filePath: String,
    private val callback: (FileUploadResultEntity.() -> Unit)?
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            fileRequest.uploadFile(
                part = filePath.filePathToBody()
            ).onSuccessSimple(mutableListOf(200)) {
                // Runs only when onSuccessSimple accepts the response, here with code 200; the
                // result is given to the callback as its receiver.
                callback?.invoke(it)
            }.onError(true) {}.onFinal {}
        }
    }
}
