/*
 * Keeps one download task per url in a shared map and streams each response body to disk from the
 * OkHttp callback. A caller must add a url before download does anything. cancel removes the entry
 * and sets a flag that the copy loop checks between reads. Bytes go to a sibling .part file that
 * takes the target name only after the stream ends, so an existing target file means an earlier
 * download completed. Progress, finish, pause and cancel are posted through a main-looper Handler.
 */
package com.teltavia.updatecomponent.http

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.teltavia.updatecomponent.FilePoint
import com.teltavia.updatecomponent.callback.DownloadListener
import com.teltavia.updatecomponent.util.HttpUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads files by url: add registers a task with its listener, download starts it, cancel stops
 * it. Listener calls arrive on the main thread.
 */
class DownloadManager private constructor() {

    /**
     * Per-url state. running stops a second concurrent download of the same task, and save polls
     * cancelled. Both are volatile because the caller, the network callback and cancel touch them
     * from different threads.
     */
    private class Task(val point: FilePoint, val listener: DownloadListener) {
        @Volatile
        var running = false

        @Volatile
        var cancelled = false
    }

    /**
     * Keyed by url and guarded by synchronized on itself. Adding the same url again replaces the
     * earlier Task and its listener.
     */
    private val mTasks = HashMap<String, Task>()
    private val mMainHandler = Handler(Looper.getMainLooper())

    fun add(context: Context, url: String, listener: DownloadListener) = add(context, url, null, null, listener)

    fun add(context: Context, url: String, filePath: String?, fileName: String?, listener: DownloadListener) {
        // If filePath is null or empty, the app's external Downloads directory is used, or
        // cacheDir when getExternalFilesDir returns null because external storage is unavailable.
        val dir = filePath?.ifEmpty { null }
            ?: (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.cacheDir).absolutePath
        // For a url ending in a/b/app.apk?t=1, the query is cut and the last segment gives
        // app.apk. A url ending in a slash yields download.apk.
        val name = fileName?.ifEmpty { null } ?: url.substringBefore('?').substringAfterLast('/').ifEmpty { "download.apk" }
        synchronized(mTasks) {
            mTasks[url] = Task(FilePoint(url, dir, name), listener)
        }
    }

    /**
     * Starts the task added for url. A finished file is reported again without a download unless
     * repeatDownLoad is true.
     */
    fun download(url: String, repeatDownLoad: Boolean = false) {
        // A url that was never added is ignored, and no listener is called.
        val task = synchronized(mTasks) { mTasks[url] } ?: return
        if (task.running) return
        val file = File(task.point.filePath, task.point.fileName!!)
        // This onFinished is called directly on the calling thread rather than posted.
        if (file.exists() && !repeatDownLoad) {
            task.listener.onFinished(file)
            return
        }
        task.running = true
        task.cancelled = false
        try {
            HttpUtil.instance!!.downloadFileByRange(url, 0, 0, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    task.running = false
                    mMainHandler.post { task.listener.onPause() }
                }

                override fun onResponse(call: Call, response: Response) {
                    save(task, file, response)
                }
            })
        } catch (e: Exception) {
            task.running = false
            task.listener.onPause()
        }
    }

    private fun save(task: Task, file: File, response: Response) {
        try {
            response.use {
                val body = it.body
                // A non-success status or a missing body becomes an IOException, so the catch
                // below reports it as onPause.
                if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code}")
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                // Writing to file.part keeps a half-written download from passing the exists check
                // in download.
                val part = File(file.path + ".part")
                var read = 0L
                body.byteStream().use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            // Cancel is seen only between reads, so at most one more buffer of up
                            // to 8192 bytes is written after cancel is set.
                            if (task.cancelled) break
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // contentLength is -1 when the size is unknown, so progress is
                            // reported only for a known size. For example, 250 of 1000 bytes posts
                            // 0.25. One post is queued per chunk read.
                            if (total > 0) {
                                val progress = read.toFloat() / total
                                mMainHandler.post { task.listener.onProgress(progress) }
                            }
                        }
                    }
                }
                task.running = false
                // A cancelled download deletes its part file and posts nothing here, because
                // cancel has already posted onCancel.
                if (task.cancelled) {
                    part.delete()
                    return
                }
                // Removes the old target, present when repeatDownLoad was true, before the rename.
                file.delete()
                part.renameTo(file)
                mMainHandler.post { task.listener.onFinished(file) }
            }
        } catch (e: Exception) {
            task.running = false
            mMainHandler.post { task.listener.onPause() }
        }
    }

    fun cancel(url: String) {
        // With the entry removed, a later download(url) finds nothing until add is called again.
        val task = synchronized(mTasks) { mTasks.remove(url) } ?: return
        task.cancelled = true
        mMainHandler.post { task.listener.onCancel() }
    }

    companion object {
        /**
         * lazy defaults to synchronized initialization, so every thread gets the same instance.
         */
        private val INSTANCE by lazy { DownloadManager() }

        @JvmStatic
        fun get(): DownloadManager = INSTANCE
    }
}
