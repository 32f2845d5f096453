/*
 * Holds the six views of one collected-item row. They are looked up once when the holder is built,
 * so binding code can reach them through the getters without searching the view tree again. The
 * holder sets no text, visibility or listeners itself; all of that is done by whatever code binds
 * the row through the getters.
 */
package com.obbero.zijingcommentary.ui.mine.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

public class CollectViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout rootLayout;
    private final FrameLayout line;
    private final ImageView ivSelect;
    private final TextView title;
    private final TextView columnName;
    private final TextView time;

    public CollectViewHolder(@NonNull View itemView) {
        // Each id must exist in the inflated layout. A missing id leaves that field null, and its
        // getter then returns null.
        super(itemView);
        rootLayout = itemView.findViewById(R.id.collect_item_root_layout);
        line = itemView.findViewById(R.id.collect_item_line_layout);
        ivSelect = itemView.findViewById(R.id.collect_item_check);
        title = itemView.findViewById(R.id.collect_item_title);
        columnName = itemView.findViewById(R.id.collect_item_column_name);
        time = itemView.findViewById(R.id.collect_item_time);
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public FrameLayout getLine() {
        return line;
    }

    public ImageView getIvSelect() {
        return ivSelect;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getColumnName() {
        return columnName;
    }

    public TextView getTime() {
        return time;
    }
}
