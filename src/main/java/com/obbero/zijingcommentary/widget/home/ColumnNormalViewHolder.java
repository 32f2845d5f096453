/*
 * Holds the title text and delete icon of one grid cell. Both are looked up once in the
 * constructor and reused by binding and by the drag callbacks.
 */
package com.obbero.zijingcommentary.widget.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

public class ColumnNormalViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvTitle;
    private final ImageView ivDelete;

    public ColumnNormalViewHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.column_manage_child_item_title);
        ivDelete = itemView.findViewById(R.id.column_manage_child_item_delete);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }
}
