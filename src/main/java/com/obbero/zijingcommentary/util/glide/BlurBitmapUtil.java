/*
 * Produces a blurred copy of a bitmap by shrinking it sixteenfold and running RenderScript's
 * intrinsic Gaussian blur on the small copy. instance() hands out one shared object that holds no
 * state, so each blurBitmap call builds and releases its own RenderScript objects.
 */
package com.obbero.zijingcommentary.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    /**
     * Divisor for both target dimensions: a 1080 by 1920 request gives a 67 by 120 working bitmap,
     * since integer division drops the remainder.
     */
    private final static int BITMAP_SCALE = 16;
    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil() {

    }

    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 高斯模糊实现
     * radius (0, 25]
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // width and height must each be at least 16, because a zero dimension is rejected by
        // createScaledBitmap.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width / BITMAP_SCALE,
                height / BITMAP_SCALE, false);
        Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);
        RenderScript renderScript = RenderScript.create(context);

        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        //设置渲染的模糊程度
        intrinsicBlur.setRadius(radius);
        //设置输入脚本内核Allocation
        intrinsicBlur.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        intrinsicBlur.forEach(tmpOut);
        //将数据填充到allocation中
        tmpOut.copyTo(outputBitmap);
        // Native allocations are released only after copyTo has filled outputBitmap; the result
        // keeps the reduced size.
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        renderScript.destroy();
        return outputBitmap;
    }
}
