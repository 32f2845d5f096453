/*
 * An image view with rounded corners: each draw clips the canvas to a rounded rectangle the size
 * of the view before the image is drawn.
 */
package com.obbero.zijingcommentary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels, used for both the x and y radius.
     */
    private int radius = 20;

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setRadius(int r) {
        radius = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF f = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(f, radius, radius, Path.Direction.CW);
        // The clip must come before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
