/*
 * Holds the title text of one grid cell, looked up once in the constructor.
 */
package com.obbero.zijingcommentary.widget.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

public class ColumnRemoveViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    public ColumnRemoveViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.column_remove_child_item_title);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
