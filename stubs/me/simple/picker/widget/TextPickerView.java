/*
 * Stand-in for the me.simple.picker library, which no registry here serves: only the members
 * this app calls. A vertical RecyclerView of text rows that snaps one row to the middle; the
 * middle row is the selected one, reported to the listeners when it changes.
 */
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TextPickerView extends RecyclerView {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private static final int VISIBLE_COUNT = 5;
    /**
     * Row colours and text size are fixed in this stub, and attrs reach only RecyclerView, unlike
     * the library's text picker, which can be given its own selected and unselected colours.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final List<String> mData = new ArrayList<>();
    private final List<OnItemSelectedListener> mListeners = new ArrayList<>();
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private final int mItemHeight;
    private int mSelectedPosition = -1;

    public TextPickerView(@NonNull Context context) {
        this(context, null);
    }

    public TextPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextPickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mItemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setAdapter(new TextAdapter());
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View center = mSnapHelper.findSnapView(getLayoutManager());
                    if (center != null) {
                        select(getChildAdapterPosition(center));
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_COUNT, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Room above the first and below the last row lets every row reach the middle.
        int pad = Math.max((h - mItemHeight) / 2, 0);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Back at the first row, without telling the listeners.
        mSelectedPosition = mData.isEmpty() ? -1 : 0;
        getAdapter().notifyDataSetChanged();
        if (!mData.isEmpty()) {
            moveToMiddle(0);
        }
    }

    public void addOnSelectedItemListener(OnItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Puts the row in the middle at once and selects it. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        moveToMiddle(position);
        select(position);
    }

    /** The top padding is half the free height, so a row at offset 0 sits in the middle. */
    private void moveToMiddle(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** Scrolls the row to the middle; it is selected when the scroll stops. */
    @Override
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        if (getHeight() == 0) {
            scrollToPosition(position);
            return;
        }
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        int firstPosition = first == null ? NO_POSITION : getChildAdapterPosition(first);
        if (first == null || firstPosition == NO_POSITION) {
            scrollToPosition(position);
            return;
        }
        int dy = first.getTop() + (position - firstPosition) * mItemHeight - getPaddingTop();
        if (dy == 0) {
            select(position);
        } else {
            smoothScrollBy(0, dy);
        }
    }

    private void select(int position) {
        if (position == NO_POSITION || position == mSelectedPosition) {
            return;
        }
        int previous = mSelectedPosition;
        mSelectedPosition = position;
        Adapter<?> adapter = getAdapter();
        if (previous >= 0 && previous < mData.size()) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        for (OnItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onItemSelected(position);
        }
    }

    private class TextAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            return new ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(mData.get(position));
            text.setTextColor(position == mSelectedPosition ? SELECTED_COLOR : UNSELECTED_COLOR);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
