/*
 * Computes each cell's offsets from its adapter position, the span count and the two spacings.
 * Every column gap is split between the two cells beside it, so all cells give up the same width.
 * The row spacing is held by BaseItemDecoration through setDividerSpacing and getDividerSpacing.
 */
package com.teltavia.basecomponent.view.reyclerview.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: dividerSpacing between rows, columnSpacing between
 * columns. With includeEdge the outer edges get the gaps too. The last row is followed by
 * endFromSize (the row gap unless set).
 */
public class GridSpaceItemDecoration extends BaseItemDecoration {

    /** 0: the span count of the list's GridLayoutManager. */
    private final int mSpanCount;
    private int mColumnSpacing;
    private final boolean mIncludeEdge;
    /** The gap after the last row; negative means the row gap. */
    public int endFromSize = -1;

    public GridSpaceItemDecoration(int spacing) {
        this(spacing, false);
    }

    public GridSpaceItemDecoration(int spacing, boolean includeEdge) {
        this(0, spacing, spacing, includeEdge);
    }

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        mSpanCount = spanCount;
        setDividerSpacing(rowSpacing);
        mColumnSpacing = columnSpacing;
        mIncludeEdge = includeEdge;
    }

    public GridSpaceItemDecoration setEndFromSize(int size) {
        endFromSize = size;
        return this;
    }

    public int getEndFromSize() {
        return endFromSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = mSpanCount;
        if (spanCount <= 0) {
            spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        }
        int rowSpacing = getDividerSpacing();
        // Column and row come from the position alone, which holds only while each item spans one
        // column.
        int column = position % spanCount;
        int itemCount = state.getItemCount();
        // With 7 items in 3 columns, (7 - 1) / 3 = 2, so only position 6 is in the last row.
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        if (mIncludeEdge) {
            // With 3 columns and 30 px, the columns get left/right 30/10, 20/20 and 10/30: each
            // inner gap sums to 30, each outer edge is 30 and every cell gives up 40.
            outRect.left = mColumnSpacing - column * mColumnSpacing / spanCount;
            outRect.right = (column + 1) * mColumnSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = rowSpacing;
            }
            outRect.bottom = rowSpacing;
        } else {
            // Without edges the same case gives 0/20, 10/10 and 20/0, so the inner gaps are 30,
            // the outer edges 0 and every cell gives up 20.
            outRect.left = column * mColumnSpacing / spanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / spanCount;
            outRect.bottom = rowSpacing;
        }
        if (lastRow && endFromSize >= 0) {
            outRect.bottom = endFromSize;
        }
    }
}
