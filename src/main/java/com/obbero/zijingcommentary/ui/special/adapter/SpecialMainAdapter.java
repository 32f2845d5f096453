/*
 * Turns a list of SpecialMainInfo items into RecyclerView rows of three kinds, chosen by each
 * item's own item type. Types 240 and 241 get their own layouts and holders, and any other type
 * becomes a regular row. Only regular rows receive data here. The list is kept by reference, so
 * its owner changes it and then calls notify.
 */
package com.obbero.zijingcommentary.ui.special.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.ui.home.adapter.holder.SpecialViewHolder;
import com.obbero.zijingcommentary.ui.special.adapter.holder.SpecialMainColumnViewHolder;
import com.obbero.zijingcommentary.ui.special.adapter.holder.SpecialMainViewHolder;

import java.util.List;

/**
 * 专栏
 */
public class SpecialMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, which adds and clears items; the adapter reads it fresh on every
     * call.
     */
    private final List<SpecialMainInfo> infoList;

    public SpecialMainAdapter(List<SpecialMainInfo> infoList) {
        this.infoList = infoList;
    }

    @Override
    public int getItemViewType(int position) {
        return infoList.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Rows of type 240 and 241 are inflated but get no data in onBindViewHolder; any unmatched
        // type falls through to the regular row.
        if (viewType == 240) {
            View view = inflater.inflate(R.layout.adapter_main_important_news_special, parent, false);
            return new SpecialViewHolder(view);
        } else if (viewType == 241) {
            View view = inflater.inflate(R.layout.adapter_special_main_special_column, parent, false);
            return new SpecialMainColumnViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_special_main_special, parent, false);
            return new SpecialMainViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecialMainInfo info = infoList.get(position);
        // The position is passed along because the holder uses it to decide whether to show its
        // separator line.
        if (holder instanceof SpecialMainViewHolder) {
            ((SpecialMainViewHolder) holder).updateView(info, position);
        }
    }

    @Override
    public int getItemCount() {
        return infoList == null ? 0 : infoList.size();
    }
}
