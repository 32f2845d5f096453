/*
 * A FrameLayout that shows a 3-column grid of column entries with an edit/finish button. Entering
 * edit mode attaches an ItemTouchHelper, so editable entries can be long-press dragged to reorder
 * them. Leaving edit mode detaches it, reports the state and asks the listener to save. Callers
 * chain setInfoList, setListener and then refresh; the first refresh builds the adapter from the
 * list and listener set at that moment. The list object is shared with the adapter, and moves
 * change it in place.
 */
package com.obbero.zijingcommentary.widget.home;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.ui.home.listener.ColumnNormalListener;

import java.util.List;
import java.util.Objects;

@SuppressLint("ViewConstructor")
public class ColumnNormalView extends FrameLayout implements View.OnClickListener {

    private TextView tvEdit;
    private RecyclerView recyclerView;
    private ColumnNormalViewAdapter adapter;
    private List<ColumnComboEntity> infoList;

    private ColumnNormalListener listener;

    private ItemTouchHelper touchHelper;

    /**
     * true between the two button taps. While true, the touch helper is attached.
     */
    private boolean isEdit = false;

    /**
     * Number of entries that cannot be edited. onMove refuses any drop target below this index, so
     * those positions act as a fixed head. Example: with 2 such entries, positions 0 and 1 reject
     * drops.
     */
    private int banMoveCount = 0;

    public ColumnNormalView(@NonNull Context context) {
        super(context);
        init();
    }

    public ColumnNormalView setInfoList(List<ColumnComboEntity> list) {
        infoList = list;
        for (ColumnComboEntity item : list) {
            if (!item.getExtendInfo().isCanEdit()) {
                banMoveCount++;
            }
        }
        return this;
    }

    public ColumnNormalView setListener(ColumnNormalListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * The touch helper is created here but attached only when edit mode starts.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_home_column_normal, this);
        tvEdit = findViewById(R.id.column_normal_view_edit);
        touchHelper = new ItemTouchHelper(callback);
        recyclerView = findViewById(R.id.column_normal_view_recycler_view);
        tvEdit.setOnClickListener(this);
    }

    /**
     * Must follow setInfoList. Later calls only notify, so a different list passed to setInfoList
     * afterwards does not reach the adapter.
     */
    public ColumnNormalView refresh() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter = new ColumnNormalViewAdapter(infoList, listener));
        } else {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.column_normal_view_edit) {
            // Leaving edit mode detaches dragging by attaching the helper to null, then reports
            // editState(false) before saveColumn.
            if (isEdit) {
                isEdit = false;
                touchHelper.attachToRecyclerView(null);
                tvEdit.setBackgroundResource(R.drawable.shape_category_manage_edit_normal);
                tvEdit.setText(getContext().getString(R.string.edit));
                tvEdit.setTextColor(getContext().getResources().getColor(R.color.c29));
                if (listener != null) {
                    listener.editState(isEdit);
                    listener.saveColumn();
                }
            } else {
                isEdit = true;
                touchHelper.attachToRecyclerView(recyclerView);
                tvEdit.setBackgroundResource(R.drawable.shape_category_manage_edit_focused);
                tvEdit.setText(getContext().getString(R.string.finish));
                tvEdit.setTextColor(getContext().getResources().getColor(R.color.white));
                if (listener != null) {
                    listener.editState(isEdit);
                }
            }
            // Only editable entries get the flag. The adapter uses it to show the delete icon and
            // to allow tap-to-remove.
            for (ColumnComboEntity item : infoList) {
                if (item.getExtendInfo().isCanEdit()) {
                    item.setEdit(isEdit);
                }
            }
            // Throws NullPointerException if refresh has not yet set an adapter.
            Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
        }
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Entries that cannot be edited return zero flags and cannot be picked up. Editable
            // entries drag in all four directions in a grid, but only vertically in a list layout.
            // Swipe flags are always 0.
            if (infoList.get(viewHolder.getAdapterPosition()).getExtendInfo().isCanEdit()) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int dragFlags;
                if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }
            return makeMovementFlags(0, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Returning true tells ItemTouchHelper that the move was applied. Each call moves one
            // step, so a long drag produces several moves.
            if (target.getAdapterPosition() >= banMoveCount) {
                adapter.move(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }
            return false;
        }

        // Left empty because no swipe direction is ever enabled.
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the title while an item is held. clearView restores the normal background
            // when the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder instanceof ColumnNormalViewHolder) {
                    ColumnNormalViewHolder holder = (ColumnNormalViewHolder) viewHolder;
                    holder.getTvTitle().setBackgroundResource(R.drawable.shape_category_manage_item_bg_focused);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder instanceof ColumnNormalViewHolder) {
                ColumnNormalViewHolder holder = (ColumnNormalViewHolder) viewHolder;
                holder.getTvTitle().setBackgroundResource(R.drawable.shape_category_manage_item_bg_normal);
            }
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press starts a drag whenever the helper is attached, which happens only in edit
            // mode.
            return true;
        }

        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            // Accepts every target here. Blocking the fixed head is left to onMove.
            return true;
        }
    };
}
