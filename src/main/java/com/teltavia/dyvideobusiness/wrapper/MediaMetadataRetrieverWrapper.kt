package com.teltavia.dyvideobusiness.wrapper

import android.content.Context

/**
 * Thin front over RetrieverProcessThread, which starts its own thread on construction.
 * setDataSource must come before getFramesInterval, and a null callback makes getFramesInterval do
 * nothing.
 */
class MediaMetadataRetrieverWrapper {

    private val retrieverProcessThread =
        RetrieverProcessThread()

    fun setDataSource(context: Context , fileName: String) {
        retrieverProcessThread.setDataSource(context , fileName)
    }

    fun getFramesInterval(callBack: RetrieverProcessThread.BitmapCallBack?) {
        if (callBack != null) {
            retrieverProcessThread.getFramesInterval(callBack)
        }
    }
}
