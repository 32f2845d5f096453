/*
 * Holds the views of one special-column item and sizes its image to the full screen width in the
 * constructor. Binding is left to the caller, which reaches the views through the getters.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obbero.zijingcommentary.R;

public class SpecialColumnViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivImg;
    private final TextView tvTitle;
    private final TextView tvTime;

    public SpecialColumnViewHolder(@NonNull View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.special_column_item_img);
        tvTitle = itemView.findViewById(R.id.special_column_item_title);
        tvTime = itemView.findViewById(R.id.special_column_item_time);
        // The height is 0.508 of the screen width, so 1080 pixels gives (int) 548.64 = 548. The
        // cast requires a LinearLayout parent.
        int width = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width * 0.508);
        ivImg.setLayoutParams(layoutParams);
    }

    public ImageView getIvImg() {
        return ivImg;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTime() {
        return tvTime;
    }
}
