/*
 * Decodes a barcode or QR code from a still Bitmap with ZXing. The image is halved in each
 * dimension and wrapped as a luminance source. It is then binarised and passed to a
 * MultiFormatReader limited to fixed product, QR and Data Matrix formats. zoomBitmap does the
 * scaling with a Matrix and can also be called on its own.
 */
package com.teltavia.qrcomponent.tools

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.teltavia.qrcomponent.scan.BitmapLuminanceSource
import java.util.Hashtable
import java.util.Vector

object QrBarTool {

    /**
     * 根据图片解析二维码
     */
    @JvmStatic
    fun decodeFromPhoto(photo: Bitmap?): Result? {
        if (photo == null) {
            return null
        }
        // 压缩图片
        val bitmap = zoomBitmap(photo, photo.width / 2, photo.height / 2)
        // The input bitmap is recycled here, so callers must not use it after this call. Only the
        // scaled copy is decoded.
        photo.recycle()

        val multiFormatReader = MultiFormatReader()
        // 解码的参数
        val hints = Hashtable<DecodeHintType, Any>(2)
        // 可以解析的编码类型
        var decodeFormats = Vector<BarcodeFormat>()
        if (decodeFormats.isEmpty()) {// 设置二维码
            decodeFormats = Vector()
            // 一维码的编码类型
            val oneCode = Vector<BarcodeFormat>(5)
            oneCode.add(BarcodeFormat.UPC_A)
            oneCode.add(BarcodeFormat.UPC_E)
            oneCode.add(BarcodeFormat.EAN_13)
            oneCode.add(BarcodeFormat.EAN_8)
            val PRODUCT_FORMATS =
                Vector<BarcodeFormat>(oneCode.size + 4)
            PRODUCT_FORMATS.addAll(oneCode)
            PRODUCT_FORMATS.add(BarcodeFormat.CODE_39)
            PRODUCT_FORMATS.add(BarcodeFormat.CODE_93)
            PRODUCT_FORMATS.add(BarcodeFormat.CODE_128)
            PRODUCT_FORMATS.add(BarcodeFormat.ITF)

            // 二维码的编码类型
            val QR_CODE_FORMATS = Vector<BarcodeFormat>(1)
            QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE)
            // Data Matrix的编码类型
            val DATA_MATRIX_FORMATS = Vector<BarcodeFormat>(1)
            DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX)
            decodeFormats.addAll(PRODUCT_FORMATS)
            decodeFormats.addAll(QR_CODE_FORMATS)
            decodeFormats.addAll(DATA_MATRIX_FORMATS)
        }
        // These hints limit the reader to ten formats: UPC_A, UPC_E, EAN_13, EAN_8, CODE_39,
        // CODE_93, CODE_128, ITF, QR_CODE and DATA_MATRIX. Other symbologies are not reported.
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        multiFormatReader.setHints(hints)
        try {
            val source = BitmapLuminanceSource(bitmap)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            return multiFormatReader.decodeWithState(binaryBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 缩放图片
     */
    @JvmStatic
    fun zoomBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        // Each scale factor is target size over source size. For example, a 1000x800 image with a
        // 500x400 target gives 0.5 in both directions.
        val scaleWidht = width.toFloat() / w
        val scaleHeight = height.toFloat() / h
        // 缩放
        matrix.postScale(scaleWidht, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }
}
