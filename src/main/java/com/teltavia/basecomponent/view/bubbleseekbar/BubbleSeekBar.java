/*
 * Draws a horizontal track with the filled part left of a round thumb and optional labels under
 * the section marks, and maps touches to a value between mMin and mMax. The constructor reads the
 * attributes, repairs the range and fills a default label for each mark; onMeasure, onDraw and
 * moveTo then share the same inset track ends from left() and right(). Touches go through moveTo,
 * which snaps when seeking by section and reports only real changes, while lifting the finger and
 * setProgress add the final reports.
 */
package com.teltavia.basecomponent.view.bubbleseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.teltavia.basecomponent.R;

/**
 * A seek bar from bsb_min to bsb_max cut into bsb_section_count sections, with a label under
 * each section mark. With bsb_seek_by_section (or bsb_auto_adjust_section_mark) the thumb stops
 * only on the marks. The listener hears each change, the value when the finger lifts, and the
 * final value.
 */
public class BubbleSeekBar extends View {

    /**
     * onProgressChanged fires on each change; getProgressOnActionUp only on lift or cancel;
     * getProgressOnFinally fires both on lift or cancel with fromUser true and on every
     * setProgress with fromUser false.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Lets the caller name the section marks: fill array (index to label) and return it. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private float mMin;
    private float mMax;
    private float mProgress;
    private int mSectionCount;
    private boolean mSeekBySection;
    private boolean mShowSectionText;
    private int mTrackSize;
    private int mSecondTrackSize;
    private int mThumbRadius;
    private int mTrackColor;
    private int mSecondTrackColor;
    private int mThumbColor;
    private int mSectionTextColor;
    private int mSectionTextSize;
    /**
     * Maps a section mark index, 0 to mSectionCount, to its label; an index with no entry draws no
     * label.
     */
    private SparseArray<String> mSectionTextArray = new SparseArray<>();
    private OnProgressChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
        mMin = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        mMax = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        mProgress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, mMin);
        // At least one section, so the divisions by mSectionCount in the labels, drawing and
        // snapping never divide by zero.
        mSectionCount = Math.max(1, a.getInteger(R.styleable.BubbleSeekBar_bsb_section_count, 10));
        mSeekBySection = a.getBoolean(R.styleable.BubbleSeekBar_bsb_seek_by_section, false)
                || a.getBoolean(R.styleable.BubbleSeekBar_bsb_auto_adjust_section_mark, false);
        mShowSectionText = a.getBoolean(R.styleable.BubbleSeekBar_bsb_show_section_text, false);
        mTrackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_track_size, dp(2));
        // Default sizes build on each other: the second track is 2dp thicker than the track, and
        // the thumb radius is 2dp more than the second track.
        mSecondTrackSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_second_track_size, mTrackSize + dp(2));
        mThumbRadius = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_thumb_radius, mSecondTrackSize + dp(2));
        mTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, Color.LTGRAY);
        mSecondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, Color.DKGRAY);
        mThumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, mSecondTrackColor);
        mSectionTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_section_text_color, mTrackColor);
        mSectionTextSize = a.getDimensionPixelSize(R.styleable.BubbleSeekBar_bsb_section_text_size, sp(14));
        setEnabled(a.getBoolean(R.styleable.BubbleSeekBar_android_enabled, isEnabled()));
        a.recycle();
        // An empty or reversed range becomes 100 wide from mMin, so xOf and moveTo always divide
        // by a positive span.
        if (mMax <= mMin) {
            mMax = mMin + 100f;
        }
        mProgress = clamp(mProgress);
        // With min 0, max 100 and 4 sections, the labels are 0, 25, 50, 75 and 100.
        for (int i = 0; i <= mSectionCount; i++) {
            mSectionTextArray.put(i, format(mMin + i * (mMax - mMin) / mSectionCount));
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int sp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * Whole values print without a decimal point, so 25.0 shows as 25 while 2.5 stays 2.5.
     */
    private static String format(float v) {
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    private float clamp(float v) {
        return Math.max(mMin, Math.min(mMax, v));
    }

    public float getMin() {
        return mMin;
    }

    public float getMax() {
        return mMax;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public float getProgressFloat() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        // The value is clamped but not snapped to a section, and both listener calls fire even if
        // it did not change.
        mProgress = clamp(progress);
        if (mListener != null) {
            mListener.onProgressChanged(this, getProgress(), mProgress, false);
            mListener.getProgressOnFinally(this, getProgress(), mProgress, false);
        }
        invalidate();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        // The returned array replaces the default labels and labels are switched on; layout is
        // requested because the measured height grows with the text.
        mSectionTextArray = customSectionTextArray.onCustomize(mSectionCount, mSectionTextArray);
        mShowSectionText = true;
        requestLayout();
        invalidate();
    }

    public OnProgressChangedListener getOnProgressChangedListener() {
        return mListener;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    /**
     * The track ends are inset by the thumb radius so the thumb stays inside the padding at both
     * ends.
     */
    private float left() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float xOf(float progress) {
        // With left 10, right 210 and a range of 0 to 100, progress 25 sits at x 60.
        return left() + (right() - left()) * (progress - mMin) / (mMax - mMin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mThumbRadius * 2 + getPaddingTop() + getPaddingBottom();
        if (mShowSectionText) {
            height += mSectionTextSize + dp(8);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + mThumbRadius;
        float x = xOf(mProgress);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mTrackColor);
        mPaint.setStrokeWidth(mTrackSize);
        // The plain track is drawn first from the thumb to the right end, then the second track
        // from the left end to the thumb, and the thumb last on top.
        canvas.drawLine(x, cy, right(), cy, mPaint);
        mPaint.setColor(mSecondTrackColor);
        mPaint.setStrokeWidth(mSecondTrackSize);
        canvas.drawLine(left(), cy, x, cy, mPaint);
        if (mShowSectionText) {
            mPaint.setTextSize(mSectionTextSize);
            mPaint.setColor(mSectionTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i <= mSectionCount; i++) {
                String text = mSectionTextArray.get(i);
                if (text != null) {
                    float sx = left() + (right() - left()) * i / mSectionCount;
                    // The label baseline sits one text size below a 4dp gap under the thumb,
                    // inside the extra height onMeasure adds.
                    canvas.drawText(text, sx, cy + mThumbRadius + dp(4) + mSectionTextSize, mPaint);
                }
            }
        }
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(x, cy, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the drag; the down then falls through so
                // the thumb jumps to the touch point.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Cancel is treated like a lift: the last position is applied, and both end
                // reports fire with fromUser true.
                moveTo(event.getX());
                if (mListener != null) {
                    mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        // Touch x becomes a 0 to 1 fraction of the track; the divisor is at least 1, so a track
        // narrower than the thumb does not divide by zero.
        float fraction = Math.max(0f, Math.min(1f, (x - left()) / Math.max(1f, right() - left())));
        float progress = mMin + fraction * (mMax - mMin);
        if (mSeekBySection) {
            float section = (mMax - mMin) / mSectionCount;
            // With a range of 0 to 100 and 10 sections, each section is 10, so 37 rounds to
            // section 4 and becomes 40.
            progress = mMin + Math.round((progress - mMin) / section) * section;
        }
        // Listeners hear only real changes, so small moves inside one section stay silent when
        // seeking by section.
        if (progress != mProgress) {
            mProgress = clamp(progress);
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, getProgress(), mProgress, true);
            }
        }
    }
}
