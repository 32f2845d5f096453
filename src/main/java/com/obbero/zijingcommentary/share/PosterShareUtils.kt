/*
 * Opens share-poster dialogs for news items and service entries, and offers helpers that turn a
 * URL into a QR bitmap, draw a view into a bitmap and save a bitmap to the gallery. shareNews
 * parses a JSON news string and fills in a missing config on a worker thread. It then posts to the
 * main looper to open PosterShareDialogFragment in the top activity, taking the shareBauhinia
 * branch when the config sets isZjhNews. The other share methods open the dialog directly on the
 * calling thread.
 */
package com.obbero.zijingcommentary.share

import androidx.fragment.app.Fragment

import android.graphics.Bitmap
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.catchWithDefaultValue
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.JumpJsonConfigUtils

class PosterShareUtils {

    fun shareNews(mNewsEntity: String,isBottomShare: Boolean) {
        val newsInfo = mNewsEntity.toObject(NewsEntity::class.java)
        // The config is resolved on a background thread; the poster dialog is shown on the main
        // thread after it.
        Thread {
            if (newsInfo.globalConfig == null) {
                // Tries the inline jsonUrlData first; if parsing it throws or yields null, this
                // falls back to a blocking fetch of jsonUrl, which is why it runs on the worker
                // thread.
                newsInfo.globalConfig = {
                    newsInfo.jsonUrlData?.toObject(AppGlobalConfig::class.java)
                }.catchWithDefaultValue(null) ?: JumpJsonConfigUtils.instance.getRunBlocking(newsInfo.jsonUrl, AppGlobalConfig::class.java)
                // Copies the item's classify id into the config's openData only when the config
                // was resolved here; a config that came with the entity is left as is.
                newsInfo.globalConfig?.openData?.cid = newsInfo.infoClassifyId
            }
            Handler(Looper.getMainLooper()).post {
                // Only an explicit true picks the Bauhinia branch; a null config or a null flag
                // falls through to the plain news poster.
                if (newsInfo.globalConfig?.isZjhNews==true) {
                    shareBauhinia(newsInfo, isBottomShare)
                } else {
                    val fragments = ArrayList<Fragment>().apply {
                        add(PosterShareNewsFragment(0, newsInfo))
                        add(PosterShareNewsFragment(1, newsInfo))
                    }
                    val shareList = ArrayList<Fragment>()
                    PosterShareDialogFragment(
                            shareList,
                            newsInfo,
                            isBottomShare
                    ).showInTopActivity()
                }
            }
        }.start()
    }

    private fun shareBauhinia(
        newsInfo: NewsEntity,
        isBottomShare: Boolean
    ) {
        val fragments = ArrayList<Fragment>().apply {
            add(PosterShareNewsFragment(2, newsInfo))
            add(PosterShareNewsFragment(3, newsInfo))
        }
        val shareList = ArrayList<Fragment>()
        PosterShareDialogFragment(
            shareList,
            newsInfo,
            isBottomShare
        ).showInTopActivity()
    }


    fun shareBauhiniaZone(serviceEntity: BauhiniaServiceEntity) {
        val fragments = ArrayList<Fragment>().apply {
            // The JSON round trip gives the fragment a separate copy, so its edits to the entity
            // don't reach the caller's object.
            add(PosterShareBauhiniaZoneFragment(GsonUtils.fromJson(GsonUtils.toJson(serviceEntity),BauhiniaServiceEntity::class.java)))
        }
        PosterShareDialogFragment(
                fragments
        ).showInTopActivity()
    }

    fun shareNormalNews(newsEntity:NewsEntity) {
        val shareList = ArrayList<Fragment>()
        PosterShareDialogFragment(
            shareList,
            newsEntity,
            simpleShare = true
        ).showInTopActivity()
    }

    /**
     * String->二维码
     */
    fun createQRCode(url: String): Bitmap? {
        try {
            val barcodeEncoder = BarcodeEncoder()
            // Encodes the string as a 400 by 400 pixel QR code; an encoding failure is printed and
            // the method returns null.
            return barcodeEncoder.encodeBitmap(url, BarcodeFormat.QR_CODE, 400, 400)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return null
    }

    fun getBitmapFromView(view: View?): Bitmap? {
        if (view == null) return null
        // The view must already be laid out with a non-zero width and height, because createBitmap
        // rejects a zero size.
        val bt = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bt)
        // Lays the view out again at the origin with its current size, so it draws into the bitmap
        // from the top-left corner.
        view.layout(0, 0, view.width, view.height)
        view.draw(c)
        return bt
    }

    /**
     * Saves the poster as a JPEG in the public Pictures folder and tells the media scanner;
     * null when it could not be written.
     */
    fun saveBitmapToAlbum(context: Context, bitmap: Bitmap): File? = try {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val file = File(dir, "poster_${System.currentTimeMillis()}.jpg")
        // use closes the stream even if compress throws, and quality 100 keeps the most JPEG
        // detail; any IO error goes to the catch, which returns null.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
