package com.obbero.zijingcommentary.ui.special.adapter.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for the type 241 header row; the adapter binds nothing to it.
 */
public class SpecialMainColumnViewHolder extends RecyclerView.ViewHolder {

    public SpecialMainColumnViewHolder(@NonNull View view) {
        super(view);
    }
}
