/*
 * Binds one commentator row from a SpecialMainInfo: a circular avatar, the title, a description
 * line, the publish time joined to the author name, and a click that opens the item URL in the
 * in-app browser as a server URL. The description is the first non-empty value among content,
 * summary and description. The position argument only controls whether the top divider shows.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RelativeDateFormat;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

public class NewsMingJiaViewHolder extends BaseHolder {

    private ImageView ivAvatar;
    private TextView tvTitle, tvDescribe, tvTime;
    private LinearLayout rootLayout;
    private FrameLayout lineLayout;

    public NewsMingJiaViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        rootLayout = (LinearLayout) findViewById(R.id.ming_jia_item_root_layout);
        lineLayout = (FrameLayout) findViewById(R.id.ming_jia_item_line);
        ivAvatar = (ImageView) findViewById(R.id.ming_jia_item_avatar);
        tvTitle = (TextView) findViewById(R.id.ming_jia_item_title);
        tvTime = (TextView) findViewById(R.id.ming_jia_item_time);
        tvDescribe = (TextView) findViewById(R.id.ming_jia_item_describe);
    }

    public void updateView(@NonNull SpecialMainInfo info, int position) {
        // The divider is hidden for position 0 only, so lines appear between rows but not above
        // the first one.
        lineLayout.setVisibility(0 == position ? View.GONE : View.VISIBLE);
        GlideUtils.getInstance().loadCircleAvatar(mContext, info.getAvatar(), ivAvatar);
        tvTitle.setText(info.getListTitle());
        if (!TextUtils.isEmpty(info.getContent())) {
            tvDescribe.setText(info.getContent());
        } else if (!TextUtils.isEmpty(info.getSummary())) {
            tvDescribe.setText(info.getSummary());
        } else if (!TextUtils.isEmpty(info.getDescription())) {
            tvDescribe.setText(info.getDescription());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's description.
            tvDescribe.setText("");
        }
        tvTime.setText(comboStr(info));
        // The click captures this bind's info and casts mContext to Activity; UrlType.SERVER is
        // passed for every row.
        rootLayout.setOnClickListener(v -> BrowseWebHelper.from((Activity) mContext)
                .setUrlType(UrlType.SERVER)
                .setTitle(info.getListTitle())
                .setUrl(info.getUrl())
                .start());
    }

    /**
     * Joins the relative time and the name with a full-width ideographic space (U+3000); a null
     * name is appended as the text "null" by Java string concatenation.
     */
    private String comboStr(SpecialMainInfo info) {
        String name = info.getName();
        return RelativeDateFormat.Companion.get().formatDate(mContext, info.getPublishTime()) + "　" + name;
    }

}
