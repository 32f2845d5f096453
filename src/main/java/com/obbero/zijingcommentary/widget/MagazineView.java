/*
 * Shows one year of magazines: a title holding the year and a two-column grid of months. The
 * grid's adapter is built once over infoList, and updateView refills that same list and then tells
 * the adapter to redraw.
 */
package com.obbero.zijingcommentary.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineMonthInfo;
import com.obbero.zijingcommentary.bean.magazine.MagazineYearInfo;
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineMonthAdapter;

import java.util.ArrayList;
import java.util.List;

public class MagazineView extends FrameLayout {

    private MagazineMonthAdapter monthAdapter;
    /**
     * Final and handed to the adapter in init, so updates must change its contents in place rather
     * than replace it, or the adapter would keep showing the old list.
     */
    private final List<MagazineMonthInfo> infoList = new ArrayList<>();
    private TextView tvTitle;

    public MagazineView(@NonNull Context context) {
        super(context);
        init();
    }

    public MagazineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagazineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_magazine_view, this);

        tvTitle = findViewById(R.id.magazine_view_title);

        RecyclerView mRecyclerView = findViewById(R.id.magazine_view_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // The same dp_14 spacing is used between items and as the bottom padding, with a dp_10
        // padding on the left and right.
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dp_14);
        SpaceItemDecoration decoration = new SpaceItemDecoration(space);
        mRecyclerView.addItemDecoration(decoration);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.setPadding(padding, 0, padding, space);

        monthAdapter = new MagazineMonthAdapter(infoList);
        mRecyclerView.setAdapter(monthAdapter);
    }

    public void updateView(@NonNull MagazineYearInfo info) {
        tvTitle.setText(info.getYear());
        // Clears and refills the shared list, then notifies the adapter so every cell is rebuilt
        // from the new year's months.
        infoList.clear();
        infoList.addAll(info.getMonth());
        monthAdapter.notifyDataSetChanged();
    }
}
