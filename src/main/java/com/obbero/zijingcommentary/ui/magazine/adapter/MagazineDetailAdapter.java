/*
 * Supplies magazine detail columns to a RecyclerView and can build two kinds of row: a cover row
 * with MagazineDetailSurfaceViewHolder or an ordinary row with MagazineDetailViewHolder.
 * getItemViewType picks the type, onCreateViewHolder maps it to a layout and holder, and
 * onBindViewHolder passes the column at that position to whichever holder class it receives.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumn;
import com.obbero.zijingcommentary.ui.magazine.adapter.holder.MagazineDetailSurfaceViewHolder;
import com.obbero.zijingcommentary.ui.magazine.adapter.holder.MagazineDetailViewHolder;

import java.util.List;

/**
 * 内容： 杂志详情的 适配器
 */
public class MagazineDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<MagazineDetailDataColumn> columnList;

    public MagazineDetailAdapter(List<MagazineDetailDataColumn> columnList) {
        this.columnList = columnList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 1: 封面, 其他: 普通条目
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.adapter_magazine_detail_surface, parent, false);
            return new MagazineDetailSurfaceViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_magazine_detail_view, parent, false);
            return new MagazineDetailViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MagazineDetailDataColumn column = columnList.get(position);

        // Dispatch goes by the holder's runtime class, not the view type, so it stays correct as
        // long as onCreateViewHolder pairs each type with its holder.
        if (holder instanceof MagazineDetailSurfaceViewHolder) {
            ((MagazineDetailSurfaceViewHolder) holder).updateView(column);
        } else if (holder instanceof MagazineDetailViewHolder) {
            ((MagazineDetailViewHolder) holder).updateView(column);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so columnList.get never runs on null.
        return columnList == null ? 0 : columnList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 2, which onCreateViewHolder sends to the ordinary item
        // layout. Only type 1 selects the cover.
        return 2;
    }
}
