/*
 * Fills one past-notification row with its synopsis and a relative time, and opens the
 * notification's link in the in-app browser on tap. The tap handler reads the stored push payload
 * JSON into PushInfo. It then picks the mobile URL or the plain URL depending on whether the app
 * language is Chinese, and passes the synopsis as the browser title.
 */
package com.obbero.zijingcommentary.ui.mine.adapter.holder;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.mine.HistoryPushInfo;
import com.obbero.zijingcommentary.push.PushInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

public class HistoryPushViewHolder extends BaseHolder {
    private LinearLayout rootLayout;
    private TextView tvTitle;
    private TextView tvTime;

    public HistoryPushViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        rootLayout = findViewById(R.id.history_push_item_root_layout);
        tvTitle = findViewById(R.id.history_push_item_title);
        tvTime = findViewById(R.id.history_push_item_time);
    }

    public void updateView(@NonNull HistoryPushInfo info) {
        tvTitle.setText(info.getSynopsis());
        tvTime.setText(RelativeDateFormat.Companion.get().formatDate(mContext, info.getPushTime()));
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        rootLayout.setOnClickListener(v -> {
            // Rows with no stored payload ignore taps.
            if (!TextUtils.isEmpty(info.getPushInfo())) {
                // The payload is a JSON string. It is read into a JsonObject, and that object's
                // text is then mapped onto PushInfo.
                JsonObject object = new Gson().fromJson(info.getPushInfo(), JsonObject.class);
                PushInfo pushInfo = new Gson().fromJson(object.getAsJsonObject().toString(), PushInfo.class);
                // The Chinese language gets getUrlMobile; every other language gets getUrl.
                String pushUrl = MultiLanguageUtil.getInstance().checkLanguageIsChina() ? pushInfo.getUrlMobile() : pushInfo.getUrl();
                BrowseWebHelper.from((Activity) mContext).setTitle(info.getSynopsis()).setUrl(pushUrl).start();
            }
        });
    }
}
