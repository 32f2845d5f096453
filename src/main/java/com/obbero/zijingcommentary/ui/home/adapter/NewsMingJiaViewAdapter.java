/*
 * Fills the famous-authors main list with one row per SpecialMainInfo, all inflated from one
 * layout, and passes each item with its index to the holder's updateView, which does the binding.
 */
package com.obbero.zijingcommentary.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.ui.home.adapter.holder.NewsMingJiaViewHolder;

import java.util.List;

/**
 * 名家主列表页视图
 */
public class NewsMingJiaViewAdapter extends RecyclerView.Adapter<NewsMingJiaViewHolder> {

    // 列表数据
    private final List<SpecialMainInfo> infoList;

    /**
     * The list is kept by reference, so later edits by the caller appear only after this adapter
     * is notified.
     */
    public NewsMingJiaViewAdapter(List<SpecialMainInfo> list) {
        this.infoList = list;
    }

    @NonNull
    @Override
    public NewsMingJiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_adapter_news_ming_jia_item, parent, false);
        return new NewsMingJiaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsMingJiaViewHolder holder, int position) {
        SpecialMainInfo info = infoList.get(position);
        // The holder gets the row index as well as the item.
        holder.updateView(info, position);
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, so onBindViewHolder is never called on it.
        return infoList == null ? 0 : infoList.size();
    }
}
