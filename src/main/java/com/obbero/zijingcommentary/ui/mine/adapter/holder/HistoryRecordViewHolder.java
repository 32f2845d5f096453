/*
 * Binds one browsing-history row, which has two modes. In edit mode the checkbox is shown, and
 * tapping either the box or the row flips the checked flag on the info object itself, so code
 * holding the list can read the selection. Outside edit mode, a row tap picks one of the item's
 * publish URLs for the current language and opens it in the in-app browser. The source and the
 * browse time are hidden when they are empty.
 */
package com.obbero.zijingcommentary.ui.mine.adapter.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.mine.HistoryRecordInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

public class HistoryRecordViewHolder extends BaseHolder {
    private LinearLayout rootLayout;
    private ImageView ivCheck;
    private FrameLayout line;
    private TextView title;
    private TextView columnName;
    private TextView time;

    public HistoryRecordViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        rootLayout = findViewById(R.id.history_record_item_root_layout);
        ivCheck = findViewById(R.id.history_record_item_check);
        line = findViewById(R.id.history_record_item_line_layout);
        title = findViewById(R.id.history_record_item_title);
        columnName = findViewById(R.id.history_record_item_column_name);
        time = findViewById(R.id.history_record_item_time);
    }

    public void updateView(@NonNull HistoryRecordInfo info, int position) {
        // Only the first row hides its divider. It uses INVISIBLE rather than GONE, so the first
        // row keeps the same height as the others.
        line.setVisibility(position==0 ? View.INVISIBLE : View.VISIBLE);
        ivCheck.setVisibility(info.isEdit() ? View.VISIBLE : View.GONE);
        // The icon is set even when the box is hidden, so it is already correct when edit mode
        // shows it.
        ivCheck.setImageDrawable(getResDrawable(info.isChecked()));
        title.setText(info.getSourceTitle());
        columnName.setText(info.getSource());
        columnName.setVisibility(TextUtils.isEmpty(info.getSource()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(info.getBrowseTime())) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(RelativeDateFormat.Companion.get().formatDate(mContext, info.getBrowseTime()));
        }
        ivCheck.setOnClickListener(v -> {
            // The flag is stored on the item, so the selection survives the row being recycled and
            // bound again.
            info.setChecked(!info.isChecked());
            ivCheck.setImageDrawable(getResDrawable(info.isChecked()));
        });
        rootLayout.setOnClickListener(v -> {
            if (info.isEdit()) {
                // In edit mode the whole row acts as the checkbox by reusing the checkbox's click
                // handler.
                ivCheck.performClick();
            } else {
                // A URL counts only if it ends in .json and is on the host that matches the
                // language: the first host checked is used for non-Chinese languages, the second
                // for Chinese. A later match overwrites an earlier one. Example: with Chinese and
                // URLs [A on the first host, B on the second, C on the second], all ending in
                // .json, pushUrl ends as C.
                String pushUrl = "";
                for (String url : info.getPublishUrl()){
                    if (url.contains("https://news-hk.example") && url.endsWith(".json")){
                        if (!MultiLanguageUtil.getInstance().checkLanguageIsChina()){
                            pushUrl = url;
                        }
                    }else if (url.contains("https://news-cn.example") && url.endsWith(".json")){
                        if (MultiLanguageUtil.getInstance().checkLanguageIsChina()){
                            pushUrl = url;
                        }
                    }
                }
                // With no match, the first URL is the fallback; an empty array opens nothing.
                if (TextUtils.isEmpty(pushUrl) && info.getPublishUrl().length>0){
                    pushUrl = info.getPublishUrl()[0];
                }
                if (info.getPublishUrl().length>0){
                    BrowseWebHelper.from((Activity) mContext).setTitle(info.getSourceTitle()).setUrl(pushUrl).start();
                }
            }
        });
    }

    /**
     * Maps the checked state to the focused or the normal check-box icon.
     */
    private Drawable getResDrawable(boolean isSelect) {
        if (isSelect) {
            return mContext.getResources().getDrawable(R.mipmap.ic_check_box_focused);
        } else {
            return mContext.getResources().getDrawable(R.mipmap.ic_check_box_normal);
        }
    }
}
