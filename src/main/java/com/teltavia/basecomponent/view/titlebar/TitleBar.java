/*
 * Adds three single-line, vertically centred TextViews to a FrameLayout at its start, centre and
 * end, and styles them once from the TitleBar attributes in the constructor. It then sends each
 * view's click to a listener field. Those fields are read only when a click happens, so a listener
 * set later takes effect on the next click, and a null listener makes clicks do nothing. The
 * setters return the bar so calls can be chained, and the getters hand out the views for any
 * further styling.
 */
package com.teltavia.basecomponent.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltavia.basecomponent.R;

/**
 * A bar with a left button, a centred title and a right button, each a TextView that may carry
 * an icon; clicks go to the three listeners of this package.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnLeftClickListener mLeftListener;
    private OnTitleClickListener mTitleListener;
    private OnRightClickListener mRightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLeftView = new TextView(context);
        mTitleView = new TextView(context);
        mRightView = new TextView(context);
        // FrameLayout draws children in the order they are added, so where views overlap, the
        // title is drawn over the left view and the right view over the title.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        for (TextView v : new TextView[]{mLeftView, mTitleView, mRightView}) {
            v.setGravity(Gravity.CENTER_VERTICAL);
            v.setSingleLine(true);
        }

        // defStyleAttr is passed through so a theme attribute given by a caller or subclass can
        // supply defaults; no default style resource is used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        int paddingH = a.getDimensionPixelSize(R.styleable.TitleBar_childPaddingHorizontal, 0);
        int paddingV = a.getDimensionPixelSize(R.styleable.TitleBar_childPaddingVertical, 0);
        // Only the left and right views get the child padding; the title gets none.
        mLeftView.setPadding(paddingH, paddingV, paddingH, paddingV);
        mRightView.setPadding(paddingH, paddingV, paddingH, paddingV);
        setup(a, mLeftView, R.styleable.TitleBar_leftTitle, R.styleable.TitleBar_leftTitleColor,
                R.styleable.TitleBar_leftTitleSize, R.styleable.TitleBar_leftIcon);
        setup(a, mTitleView, R.styleable.TitleBar_title, R.styleable.TitleBar_titleColor,
                R.styleable.TitleBar_titleSize, R.styleable.TitleBar_titleIcon);
        setup(a, mRightView, R.styleable.TitleBar_rightTitle, R.styleable.TitleBar_rightTitleColor,
                R.styleable.TitleBar_rightTitleSize, R.styleable.TitleBar_rightIcon);
        // Recycled only after all three setup calls have read from it, since the array must not be
        // used after recycling.
        a.recycle();

        // Each lambda passes the bar itself, not the clicked TextView, to its listener.
        mLeftView.setOnClickListener(v -> {
            if (mLeftListener != null) mLeftListener.onLeftClick(this);
        });
        mTitleView.setOnClickListener(v -> {
            if (mTitleListener != null) mTitleListener.onTitleClick(this);
        });
        mRightView.setOnClickListener(v -> {
            if (mRightListener != null) mRightListener.onRightClick(this);
        });
    }

    /**
     * text, color, size and icon are indices into the styleable array. A missing text attribute
     * sets null, which TextView shows as empty. A missing color or size leaves the TextView's
     * defaults in place. The size is already resolved to pixels, so COMPLEX_UNIT_PX applies it
     * unchanged instead of scaling it a second time. An icon goes on the start side of the text,
     * which is the left in left-to-right layouts.
     */
    private static void setup(TypedArray a, TextView view, int text, int color, int size, int icon) {
        view.setText(a.getString(text));
        if (a.hasValue(color)) {
            view.setTextColor(a.getColor(color, 0));
        }
        if (a.hasValue(size)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(size, 0));
        }
        Drawable drawable = a.getDrawable(icon);
        if (drawable != null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence title) {
        mLeftView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence title) {
        mRightView.setText(title);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }

    public TitleBar setOnLeftClickListener(OnLeftClickListener listener) {
        mLeftListener = listener;
        return this;
    }

    public TitleBar setOnTitleClickListener(OnTitleClickListener listener) {
        mTitleListener = listener;
        return this;
    }

    public TitleBar setOnRightClickListener(OnRightClickListener listener) {
        mRightListener = listener;
        return this;
    }
}
