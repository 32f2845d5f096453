/*
 * Stand-in for ENViews (moe.codeest.enviews), which no registry here serves: only what this
 * app uses, the view class in a layout. Draws a ring with a downward arrow.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only a fixed white ring with an arrow, with no download animation; attrs go only to View,
 * unlike ENViews, whose view reads its own colour and line-width attributes.
 */
public class ENDownloadView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - mPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, mPaint);
        float arm = radius / 2;
        canvas.drawLine(cx, cy - arm, cx, cy + arm, mPaint);
        canvas.drawLine(cx - arm / 2, cy + arm / 2, cx, cy + arm, mPaint);
        canvas.drawLine(cx + arm / 2, cy + arm / 2, cx, cy + arm, mPaint);
    }
}
