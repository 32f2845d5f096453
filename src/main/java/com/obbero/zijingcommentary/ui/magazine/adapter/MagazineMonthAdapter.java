/*
 * Feeds MagazineMonthInfo entries to a RecyclerView. Each row inflates adapter_magazine_mouth into
 * a MagazineMonthViewHolder, and binding hands the entry at that position to the holder, which
 * shows the cover and title and sets the tap action. The list reference is kept as given.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineMonthInfo;
import com.obbero.zijingcommentary.ui.magazine.adapter.holder.MagazineMonthViewHolder;

import java.util.List;

/**
 * 内容： 一级目录 的 适配器
 */
public class MagazineMonthAdapter extends RecyclerView.Adapter<MagazineMonthViewHolder> {

    private final List<MagazineMonthInfo> infoList;

    public MagazineMonthAdapter(List<MagazineMonthInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public MagazineMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_magazine_mouth, parent, false);
        return new MagazineMonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MagazineMonthViewHolder holder, int position) {
        holder.updateView(infoList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding never dereferences it.
        return infoList == null ? 0 : infoList.size();
    }
}
