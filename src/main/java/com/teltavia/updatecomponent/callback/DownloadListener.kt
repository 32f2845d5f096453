/*
 * Callbacks for download progress, completion with the file, cancellation and pause.
 */
package com.teltavia.updatecomponent.callback

import java.io.File

interface DownloadListener {
    fun onProgress(progress: Float)
    fun onFinished(file: File)
    fun onCancel()
    fun onPause()
}
