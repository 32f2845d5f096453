/*
 * Gives every list item fixed right and bottom offsets, and with includeEdge adds a left offset to
 * first-column items and a top offset to the item at adapter position 0; isFirstColumn finds the
 * first column for each layout manager.
 */
package com.obbero.zijingcommentary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items: horizontal pixels after each item, vertical pixels below it; with
 * includeEdge the same space also goes before the first row and column.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

   private final int horizontalSpacing;
   private final int verticalSpacing;
   private final boolean includeEdge;

   public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
      this.includeEdge = includeEdge;
   }

   @Override
   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                              @NonNull RecyclerView.State state) {
      outRect.right = horizontalSpacing;
      outRect.bottom = verticalSpacing;
      if (includeEdge) {
         if (isFirstColumn(view, parent)) {
            outRect.left = horizontalSpacing;
         }
         // Only position 0 gets the top offset, so in a grid of several columns the rest of the
         // first row gets none.
         if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalSpacing;
         }
      }
   }

   private static boolean isFirstColumn(View view, RecyclerView parent) {
      RecyclerView.LayoutManager lm = parent.getLayoutManager();
      int position = parent.getChildAdapterPosition(view);
      if (lm instanceof GridLayoutManager) {
         GridLayoutManager grid = (GridLayoutManager) lm;
         if (grid.getOrientation() == RecyclerView.VERTICAL) {
            // In a vertical grid, the span index in the view's layout params gives its column
            // directly.
            return ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
         }
         // In a horizontal grid a column is a span group, so the first column is group 0; a view
         // without an adapter position is never first.
         return position != RecyclerView.NO_POSITION
               && grid.getSpanSizeLookup().getSpanGroupIndex(position, grid.getSpanCount()) == 0;
      }
      if (lm instanceof LinearLayoutManager) {
         // A vertical linear list has a single column holding every item; a horizontal one has
         // only position 0 in its first column.
         return ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL || position == 0;
      }
      // Any other layout manager treats every item as first-column.
      return true;
   }
}
