/*
 * Pulls cover frames from a video on its own HandlerThread. The constructor starts the thread and
 * queues creation of the MediaMetadataRetriever. setDataSource and getFramesInterval queue their
 * work on the same handler, so they run in call order. A frame pass fills data, hands it to the
 * callback on this thread, then releases the retriever. After that, a further getFramesInterval
 * fails requireNotNull.
 */
package com.teltavia.dyvideobusiness.wrapper

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import com.blankj.utilcode.util.LogUtils
import com.teltavia.videocomponent.entity.CoverImgBean

class RetrieverProcessThread : HandlerThread("RetrieverProcessThread") {

    private val handler: Handler
    private var metadataRetriever: MediaMetadataRetriever? = null
    init {
        // start must come first, because looper is only available once the thread runs.
        start()
        handler = Handler(looper)
        init()
    }

    private fun init() {
        handler.post {
            metadataRetriever = MediaMetadataRetriever()
        }
    }

    fun setDataSource(context: Context , fileName: String) {
        // If all three attempts fail, only a log entry is written.
        handler.post {
            // Try a plain path first, then with empty headers, then as a content Uri
            try {
                metadataRetriever?.setDataSource(fileName)
            } catch (e: Exception) {
                try {
                    metadataRetriever?.setDataSource(fileName, HashMap())
                } catch (e: Exception) {
                    try {
                        metadataRetriever?.setDataSource(context , Uri.parse(fileName))
                    } catch (e: Exception) {
                        LogUtils.e("处理到这种地步了，还崩溃没道理：${e.message}")
                    }
                }
            }
        }
    }

    fun getFramesInterval(callBack: BitmapCallBack) {
        handler.post {
            // Throws on the handler thread once an earlier pass has released the retriever.
            requireNotNull(metadataRetriever) { "Please setDataSource first" }
            processByRetriever(callBack)
        }
    }

    private var durationS: String = ""
    private var duration: Long = 0
    /**
     * data is never cleared, so it keeps frames from every pass.
     */
    private val data: MutableList<CoverImgBean> = mutableListOf()


    // Videos of 10 s or more yield 10 evenly spaced frames; shorter ones one frame per whole second
    private fun processByRetriever(
        metadataRetriever: MediaMetadataRetriever?, callBack: BitmapCallBack?
    ) {
        durationS = metadataRetriever?.extractMetadata(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        ).toString()
        // Duration is in milliseconds. If the metadata is missing, the string is "null" and the
        // duration counts as 0, which yields no frames.
        duration = durationS.toLongOrNull() ?: 0
        if (duration / 1000 >= 10) {
            for (i in 1..10) {
                // For 25000 ms, time is 2500·i, giving 2500 to 25000 ms. The factor 1000 turns
                // this into the microseconds that getFrameAtTime takes.
                val time: Long = duration / 10 * i
                data.add(CoverImgBean(metadataRetriever?.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST)))
            }
        } else {
            val s = duration / 1000
            for (i in 1 .. s) {
                // For 4500 ms, s is 4, so frames are taken at 4500, 2250, 1500 and 1125 ms, and
                // reversing puts them in ascending order. Under 1000 ms, s is 0 and no frame is
                // taken.
                data.add(CoverImgBean(metadataRetriever?.getFrameAtTime(duration / i * 1000, MediaMetadataRetriever.OPTION_CLOSEST)))
            }
            data.reverse()
        }
        if (callBack != null) {
            callBack.onComplete(data)
            // The callback runs on this handler thread, not the main thread, and finishes before
            // the retriever is released.
            _release()
        }
    }

    private fun processByRetriever(callBack: BitmapCallBack?) {
        processByRetriever(metadataRetriever, callBack)
    }

    private fun _release() {
        if (metadataRetriever != null) {
            metadataRetriever!!.release()
            metadataRetriever = null
        }
    }

    interface BitmapCallBack {
        fun onComplete(data: List<CoverImgBean>)
    }
}
