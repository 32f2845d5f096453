/*
 * Holds the MagazineView of a child row, found once in the constructor, and forwards each bound
 * MagazineYearInfo to it.
 */
package com.obbero.zijingcommentary.ui.magazine.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.magazine.MagazineYearInfo;
import com.obbero.zijingcommentary.widget.MagazineView;

/**
 * 内容： 二级目录 的 ViewHolder
 */
public class MagazineChildViewHolder extends RecyclerView.ViewHolder {

    private final MagazineView magazineView;

    public MagazineChildViewHolder(@NonNull View view) {
        super(view);
        // The layout must contain magazine_child_item_view. Otherwise this stays null and
        // updateView fails.
        magazineView = view.findViewById(R.id.magazine_child_item_view);
    }

    public void updateView(@NonNull MagazineYearInfo info) {
        magazineView.updateView(info);
    }
}
