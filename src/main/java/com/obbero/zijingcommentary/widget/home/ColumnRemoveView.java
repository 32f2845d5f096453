/*
 * A LinearLayout that shows a 3-column grid of column entries that can be added back. Callers
 * chain setInfoList and setListener, then call refresh, which builds the adapter on its first call
 * and only notifies on later calls.
 */
package com.obbero.zijingcommentary.widget.home;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.ui.home.listener.ColumnRemoveListener;

import java.util.List;

public class ColumnRemoveView extends LinearLayout {

    private ColumnRemoveViewAdapter adapter;
    private RecyclerView recyclerView;
    private ColumnRemoveListener listener;

    private List<ColumnComboEntity> infoList;

    public ColumnRemoveView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_home_column_remove, this);
        recyclerView = findViewById(R.id.column_remove_view_recycler_view);
    }

    public ColumnRemoveView setListener(ColumnRemoveListener listener) {
        this.listener = listener;
        return this;
    }

    public ColumnRemoveView setInfoList(List<ColumnComboEntity> list) {
        infoList = list;
        return this;
    }

    /**
     * Needs refresh to have run first, otherwise the adapter is null. No rebind is needed because
     * clicks read the flag at tap time.
     */
    public void setEdit(boolean isEdit) {
        adapter.setEdit(isEdit);
    }

    public ColumnRemoveView refresh() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter = new ColumnRemoveViewAdapter(infoList, listener));
        } else {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

}
