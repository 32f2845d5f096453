/*
 * Reserves a gap after each qualifying item in getItemOffsets and, in onDraw, fills that same
 * strip with mPaint beneath the items. hasGap is the single rule both of them use, so reserved and
 * painted strips agree. The paint starts transparent, which leaves gaps unpainted until setParam
 * supplies a colour. The orientation decides whether the strip lies to the right of the item or
 * below it.
 */
package com.teltavia.basecomponent.view.reyclerview.itemdecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of mDividerSpacing between the items of a linear list, painted in one colour. The first
 * headerNoShowCount and the last footerNoShowCount items get no gap, nor does the last item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used only to resolve colour resource ids in setParam.
     */
    private final Context mContext;
    private int mOrientation;
    private int mHeaderNoShowCount;
    private int mFooterNoShowCount;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mDividerSpacing = 0;

    public SpacesItemDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }

    public SpacesItemDecoration(Context context, int orientation) {
        this(context, orientation, 0, 0);
    }

    public SpacesItemDecoration(Context context, int orientation, int headerNoShowCount, int footerNoShowCount) {
        mContext = context;
        mOrientation = orientation;
        mHeaderNoShowCount = headerNoShowCount;
        mFooterNoShowCount = footerNoShowCount;
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** color is a colour resource id. */
    public SpacesItemDecoration setParam(int color, int dividerSpacing) {
        return setParam(color, dividerSpacing, true);
    }

    /** color is a colour resource id when isColorResource, else a colour value. */
    public SpacesItemDecoration setParam(int color, int dividerSpacing, boolean isColorResource) {
        int value = color;
        if (isColorResource) {
            try {
                value = ContextCompat.getColor(mContext, color);
            } catch (Resources.NotFoundException e) {
                // A missing resource gives transparent, which onDraw treats as nothing to paint,
                // while the gap itself is still reserved.
                value = Color.TRANSPARENT;
            }
        }
        mPaint.setColor(value);
        mDividerSpacing = dividerSpacing;
        return this;
    }

    public SpacesItemDecoration setNoShowDivider(int headerNoShowCount, int footerNoShowCount) {
        mHeaderNoShowCount = headerNoShowCount;
        mFooterNoShowCount = footerNoShowCount;
        return this;
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    /**
     * With 10 items, header 1 and footer 2, positions 1 to 6 get a gap and positions 0 and 7 to 9
     * do not. Position 7 is left out because the bound subtracts one more for the last item.
     */
    private boolean hasGap(int position, int itemCount) {
        return position >= mHeaderNoShowCount
                && position < itemCount - 1 - mFooterNoShowCount
                && position != RecyclerView.NO_POSITION;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any orientation other than HORIZONTAL is treated as vertical; the gap is only ever
        // placed after the item, on its right or bottom.
        if (!hasGap(position, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mDividerSpacing, 0);
        } else {
            outRect.set(0, 0, 0, mDividerSpacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // There is nothing to paint when the gap is empty or the colour is fully transparent; a
        // colour value of 0 passed to setParam counts as transparent too.
        if (mDividerSpacing <= 0 || mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(parent.getChildAdapterPosition(child), state.getItemCount())) {
                continue;
            }
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The strip covers the offset reserved in getItemOffsets: from the child's edge
                // out by mDividerSpacing, across the child's height or width.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSpacing, child.getBottom(), mPaint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerSpacing, mPaint);
            }
        }
    }
}
