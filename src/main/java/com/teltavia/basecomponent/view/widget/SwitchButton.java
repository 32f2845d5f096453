/*
 * Draws a two-state switch as a rounded track with a round knob, placed at the left when off and
 * at the right when on, and flips the state on each click. Every state change goes through
 * setChecked(boolean, boolean). That method ignores a repeat of the current state, redraws, and
 * calls the OnCheckedChangeListener only when notify is true.
 */
package com.teltavia.basecomponent.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.teltavia.basecomponent.R;

/**
 * A two-state switch: a rounded track in color_checked or color_unchecked and a white knob.
 * A click toggles it and tells the listener.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }

    private boolean mChecked;
    private int mColorChecked = Color.parseColor("#51d367");
    private int mColorUnchecked = Color.parseColor("#dddddd");
    private OnCheckedChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        // The starting state is written to the field directly, so no listener is called for it.
        mChecked = a.getBoolean(R.styleable.SwitchButton_android_checked, false);
        setEnabled(a.getBoolean(R.styleable.SwitchButton_android_enabled, true));
        mColorChecked = a.getColor(R.styleable.SwitchButton_color_checked, mColorChecked);
        mColorUnchecked = a.getColor(R.styleable.SwitchButton_color_unchecked, mColorUnchecked);
        a.recycle();
        setClickable(true);
        // Uses the superclass method so that clicks toggle the switch. A later setOnClickListener
        // call replaces this listener, and clicks then stop toggling.
        super.setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    /** Sets the state; the listener hears of it only when notify is true. */
    public void setChecked(boolean checked, boolean notify) {
        // Repeating the current state returns early, so the listener hears only real changes.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        invalidate();
        if (notify && mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    public void toggle() {
        // Always notifies, as a click does.
        setChecked(!mChecked, true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height, so the track ends are semicircles and the knob fits between them.
        // For a 100 by 40 view without padding, r is 20: the knob centre is at x 80 when checked
        // and x 20 when not, with radius 17.
        float r = h / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        mPaint.setColor(mChecked ? mColorChecked : mColorUnchecked);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        float cx = mChecked ? mRect.right - r : mRect.left + r;
        canvas.drawCircle(cx, mRect.centerY(), r * 0.85f, mPaint);
    }
}
