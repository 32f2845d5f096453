/*
 * Glide bitmap transformation that cuts the centre square out of the picture, paints it as a
 * filled circle through a shader, then strokes a ring over its edge; the ring's width and colour
 * also go into the disk cache key, so differently bordered copies are cached apart.
 */
package com.obbero.zijingcommentary.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops a picture to a circle and draws a ring of the given width (dp) and colour round it.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // The width arrives in dp and is kept in pixels: 2 dp at density 3 gives 6 px.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // The square is centred on the longer side: a 300×200 picture gives size 200, x 50 and y
        // 0.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The result is the size of the cropped square, not outWidth by outHeight.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so the radius shrinks by half the width to keep the
        // whole ring inside the bitmap: size 200 and width 6 px give radius 97.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideCircleWithBorder" + borderWidth + borderColor).getBytes(Charset.forName("UTF-8")));
    }
}
