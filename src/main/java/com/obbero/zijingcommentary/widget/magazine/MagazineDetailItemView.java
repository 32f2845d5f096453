/*
 * Displays one magazine column as an optional label above a vertical RecyclerView of its news
 * entries. init inflates the layout and builds the adapter over a list the view owns. updateView
 * then refills that same list in place and notifies the adapter. The adapter keeps the list
 * reference it was given, so the list is mutated rather than replaced. Each row is bound by
 * MagazineDetailItemViewHolder, which opens the entry's URL in the in-app browser.
 */
package com.obbero.zijingcommentary.widget.magazine;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumn;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumnNew;

import java.util.ArrayList;
import java.util.List;

public class MagazineDetailItemView extends FrameLayout {

    private RelativeLayout labelLayout;
    private TextView tvLabel;

    /**
     * Final and shared with the adapter; replacing it would leave the adapter showing the old
     * list.
     */
    private final List<MagazineDetailDataColumnNew> newList = new ArrayList<>();

    private MagazineDetailItemAdapter adapter;

    public MagazineDetailItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public MagazineDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagazineDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_magazine_detail_item_view, this);
        labelLayout = findViewById(R.id.magazine_detail_item_view_label_layout);
        tvLabel = findViewById(R.id.magazine_detail_item_view_label);
        RecyclerView recyclerView = findViewById(R.id.magazine_detail_item_view_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built once per view, over the shared list.
        adapter = new MagazineDetailItemAdapter(newList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 自动填充ItemView
     *
     * @param obj 数据
     */
    public void updateView(@NonNull MagazineDetailDataColumn obj) {
        // An empty or null column name clears the text and hides the whole label layout on the
        // next line.
        tvLabel.setText(TextUtils.isEmpty(obj.getColumnName()) ? "" : obj.getColumnName());
        labelLayout.setVisibility(TextUtils.isEmpty(obj.getColumnName()) ? GONE : VISIBLE);
        // Clearing before adding replaces the previous column's rows instead of appending to them,
        // so a recycled view never shows stale entries.
        newList.clear();
        newList.addAll(obj.getNewsList());
        adapter.notifyDataSetChanged();
    }
}
