/*
 * onCreate wires the back, torch, gallery and mode buttons, sets QR mode and starts continuous
 * camera decoding, while onResume and onPause open and release the camera. A hit from the camera
 * and an image read in onActivityResult both end in onDecoded. That method stops decoding, beeps,
 * returns the text to the caller and finishes the screen.
 */
package com.teltavia.qrcomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.teltavia.basecomponent.extension.toast
import com.teltavia.qrcomponent.R
import com.teltavia.qrcomponent.tools.BarTools
import com.teltavia.qrcomponent.tools.BeepTool
import com.teltavia.qrcomponent.tools.QrBarTool

/**
 * 扫码页面：相机预览连续识别二维码或条形码，也可从相册选一张图片识别。
 * 识别到的文字以 RESULT_OK 和 "CaptureActivity.qrDecoded" 返回给打开者。
 */
class CaptureActivity : AppCompatActivity() {

    companion object {
        const val RESULT_QR_DECODED = "CaptureActivity.qrDecoded"
        /**
         * Marks the gallery pick so onActivityResult can tell it from other results.
         */
        private const val REQUEST_CODE_PICTURE = 0x51
    }

    private lateinit var mBarcodeView: BarcodeView
    /**
     * The torch starts off, and each tap flips this flag and the camera's torch together.
     */
    private var mTorchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qr_activity_capture)
        BarTools.setTransparentStatusBar(this)
        BarTools.setPortrait(this)

        mBarcodeView = findViewById(R.id.capturePreview)
        findViewById<View>(R.id.ivTopBack).setOnClickListener { finish() }
        findViewById<View>(R.id.ivTopMask).setOnClickListener {
            // 闪光灯开关
            mTorchOn = !mTorchOn
            mBarcodeView.setTorch(mTorchOn)
        }
        findViewById<View>(R.id.ivTopOpenPicture).setOnClickListener {
            startActivityForResult(
                Intent(Intent.ACTION_PICK).setType("image/*"),
                REQUEST_CODE_PICTURE
            )
        }
        findViewById<View>(R.id.tvQRCode).setOnClickListener { selectMode(true) }
        findViewById<View>(R.id.tvBarCode).setOnClickListener { selectMode(false) }
        // QR mode is set before decoding begins, so the first frames already use a decoder
        // factory.
        selectMode(true)
        mBarcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Null or empty text is ignored and continuous decoding carries on.
                result.text?.takeIf { it.isNotEmpty() }?.let { onDecoded(it) }
            }
        })
    }

    /**
     * 二维码模式识别 QR 码，条形码模式识别一维码。
     */
    private fun selectMode(qrMode: Boolean) {
        findViewById<View>(R.id.tvQRCode).isSelected = qrMode
        findViewById<View>(R.id.tvBarCode).isSelected = !qrMode
        // The scan line image shows only in QR mode.
        findViewById<View>(R.id.ivCaptureScanLine).visibility = if (qrMode) View.VISIBLE else View.INVISIBLE
        val formats = if (qrMode) {
            listOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX)
        } else {
            listOf(
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
                BarcodeFormat.CODABAR
            )
        }
        // Swapping the decoder factory is what changes which formats are recognised.
        mBarcodeView.decoderFactory = DefaultDecoderFactory(formats)
    }

    override fun onResume() {
        super.onResume()
        mBarcodeView.resume()
    }

    override fun onPause() {
        // The camera is paused before super.onPause, mirroring the resume after super.onResume.
        mBarcodeView.pause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request is ignored.
        if (requestCode != REQUEST_CODE_PICTURE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        // 从相册图片识别
        val bitmap = try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        val text = QrBarTool.decodeFromPhoto(bitmap)?.text
        // Null or empty text from the picture shows the failure toast and keeps the scanner open.
        if (text.isNullOrEmpty()) {
            toast(R.string.qr_qr_failed)
        } else {
            onDecoded(text)
        }
    }

    private fun onDecoded(text: String) {
        // Decoding stops first, so no further camera result arrives while the result is set and
        // the screen finishes.
        mBarcodeView.stopDecoding()
        BeepTool.playBeep(this, true)
        setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_QR_DECODED, text))
        finish()
    }
}
