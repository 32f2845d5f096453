/*
 * Gives every item a 1px offset on its bottom edge and none on the other sides, leaving a
 * one-pixel gap between consecutive rows.
 */
package com.obbero.zijingcommentary.widget.decoration;

import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * @describe：设置RecyclerView Item View之间的默认间隔1像素
 */

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }
}
