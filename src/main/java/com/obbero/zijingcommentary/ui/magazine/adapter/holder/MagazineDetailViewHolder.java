/*
 * Wraps the MagazineDetailItemView found once in the constructor and passes each bound
 * MagazineDetailDataColumn straight to its updateView, which does the rendering.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumn;
import com.obbero.zijingcommentary.widget.magazine.MagazineDetailItemView;

/**
 * 内容： 期刊详情的 ViewHolder
 */
public class MagazineDetailViewHolder extends RecyclerView.ViewHolder {

    private final MagazineDetailItemView view;

    public MagazineDetailViewHolder(@NonNull View view) {
        super(view);
        // The field shares the parameter's name, so the assignment needs the "this." qualifier.
        this.view = view.findViewById(R.id.magazine_detail_item_view);
    }

    public void updateView(MagazineDetailDataColumn column) {
        view.updateView(column);
    }
}
