/*
 * Grabs one video frame as a Bitmap on the IO dispatcher, and returns null when setting the source
 * or reading the frame fails.
 */
package com.teltavia.basecomponent.extension

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getScreenshotAtMillis(videoPath: String?, timeInMillis: Long): Bitmap? {
  return withContext(Dispatchers.IO) {
    val retriever = MediaMetadataRetriever()
    try {
      retriever.setDataSource(videoPath)
      // The retriever takes microseconds, so 1500 ms becomes 1500000. The nearest sync frame is
      // returned, not an exact one.
      retriever.getFrameAtTime(timeInMillis * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    } catch (e: Exception) {
      null
    } finally {
      retriever.release()
    }
  }

}

suspend fun getScreenshotAtSecond(videoPath: String?, timeInSecond: Long): Bitmap? {
  return getScreenshotAtMillis(videoPath, timeInSecond * 1000)
}
