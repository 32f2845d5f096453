/*
 * Feeds a RecyclerView with MagazineYearInfo rows. Each row inflates adapter_magazine_child into a
 * MagazineChildViewHolder, and binding hands the item at that position to the holder's updateView.
 * The adapter keeps the list reference as given, so changes to that list need an adapter
 * notification.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineYearInfo;
import com.obbero.zijingcommentary.ui.magazine.adapter.holder.MagazineChildViewHolder;

import java.util.List;

/**
 * 内容： 二级分类 的 适配器
 */
public class MagazineChildAdapter extends RecyclerView.Adapter<MagazineChildViewHolder> {

    private final List<MagazineYearInfo> infoList;

    public MagazineChildAdapter(List<MagazineYearInfo> infoList) {
        this.infoList = infoList;
    }

    @NonNull
    @Override
    public MagazineChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_magazine_child, parent, false);
        return new MagazineChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MagazineChildViewHolder holder, int position) {
        holder.updateView(infoList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which does no null check, is never
        // reached.
        return infoList == null ? 0 : infoList.size();
    }
}
