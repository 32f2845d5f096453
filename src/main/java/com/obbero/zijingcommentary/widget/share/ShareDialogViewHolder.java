/*
 * Binds one share option to a row of the share grid, showing its icon and name, and passes the
 * tapped option to the ShareDialogListener handed in by the adapter. findView looks up the three
 * views and updateView fills them.
 */
package com.obbero.zijingcommentary.widget.share;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.share.ShareWayInfo;

public class ShareDialogViewHolder extends BaseHolder {
    private ImageView ivIcon;
    private TextView tvName;
    private LinearLayout rootLayout;
    private ShareDialogListener listener;

    public ShareDialogViewHolder(@NonNull View itemView, @NonNull ShareDialogListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    protected void findView() {
        ivIcon = (ImageView) findViewById(R.id.share_dialog_icon);
        tvName = (TextView) findViewById(R.id.share_dialog_name);
        rootLayout = (LinearLayout) findViewById(R.id.share_dialog_root_layout);
    }

    public void updateView(ShareWayInfo info) {
        ivIcon.setImageResource(info.getDrawableId());
        tvName.setText(info.getName());
        // Setting the listener on each bind replaces the old one, so a recycled row reports its
        // current option.
        rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(info);
            }
        });
    }
}
