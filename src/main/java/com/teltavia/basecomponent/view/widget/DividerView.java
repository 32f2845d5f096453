/*
 * Draws one dashed line through the middle of the view. The paint's dash pattern, thickness,
 * colour and the line's orientation are read once from the DividerView attributes in the
 * constructor. Any orientation value other than 0 draws the line vertically.
 */
package com.teltavia.basecomponent.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.teltavia.basecomponent.R;

/** A dashed line across the view, horizontal (the default) or vertical. */
public class DividerView extends View {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        // Without the attributes, the defaults in pixels are a 5 dash, a 5 gap and a thickness of
        // 3.
        float dashGap = a.getDimension(R.styleable.DividerView_dashGap, 5f);
        float dashLength = a.getDimension(R.styleable.DividerView_dashLength, 5f);
        float thickness = a.getDimension(R.styleable.DividerView_dashThickness, 3f);
        int color = a.getColor(R.styleable.DividerView_divider_line_color, Color.parseColor("#dddddd"));
        mOrientation = a.getInt(R.styleable.DividerView_divider_orientation, ORIENTATION_HORIZONTAL);
        a.recycle();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(thickness);
        // The array alternates drawn and blank lengths, dash then gap; with phase 0 the line
        // starts with a dash.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
        // Renders the view into a software layer, which costs an offscreen bitmap the size of the
        // view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line runs at half the height. For example, a 4px-tall view draws at y = 2, so a
        // stroke thicker than the view is clipped at its edges.
        if (mOrientation == ORIENTATION_HORIZONTAL) {
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        } else {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
    }
}
