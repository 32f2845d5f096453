/*
 * Looks up the NewsMingJiaView of one list row once in the constructor and exposes it through
 * getMingJiaView so callers can fill it. The holder itself binds no data.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.news.NewsMingJiaView;

/**
 * 名家观点视图类
 */

public class MingJiaViewHolder extends RecyclerView.ViewHolder {

    private final NewsMingJiaView mingJiaView;

    public MingJiaViewHolder(@NonNull View itemView) {
        super(itemView);
        this.mingJiaView = itemView.findViewById(R.id.main_special_item_ming_jia_view);
    }

    public NewsMingJiaView getMingJiaView() {
        return mingJiaView;
    }
}
