/*
 * Turns one user message into a row title, a relative time and a tap target, all chosen from the
 * message's notify type string. Types starting with ZJH use the bauhinia format strings. A tap on
 * one of them opens either the bauhinia article detail screen or, after a server call for the
 * user's bauhinia status, the bauhinia information screen. All other types take their title from
 * the comment content. A tap on them opens one of the publish URLs, chosen by app language, in the
 * in-app browser.
 */
package com.obbero.zijingcommentary.ui.mine.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaUserStateInfo;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.RelativeDateFormat;

public class MyMessageViewHolder extends BaseHolder {
    private LinearLayout rootLayout;
    private TextView tvTitle;
    private TextView tvTime;

    public MyMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        rootLayout = findViewById(R.id.my_message_item_root_layout);
        tvTitle = findViewById(R.id.my_message_item_title);
        tvTime = findViewById(R.id.my_message_item_time);
    }

    public void updateView(@NonNull MyMessageInfo info) {
        String messageType = info.getNewsNotifyType();
        // ZJH types fill a format string with the source name. A ZJH type not listed below gets an
        // empty title.
        if (info.getNewsNotifyType().startsWith("ZJH")) {
            if ("ZJH_FAIL".equals(messageType)) {
                tvTitle.setText(String.format(mContext.getString(R.string.bauhinia_fail), info.getSourceName()));
            } else if ("ZJH_SUCCESS".equals(messageType)) {
                tvTitle.setText(String.format(mContext.getString(R.string.bauhinia_success), info.getSourceName()));
            } else if ("ZJH_ARTICLE_SUCCESS".equals(messageType)) {
                tvTitle.setText(String.format(mContext.getString(R.string.bauhinia_article_success), info.getSourceName()));
            } else if ("ZJH_ARTICLE_FAIL".equals(messageType)) {
                tvTitle.setText(String.format(mContext.getString(R.string.bauhinia_article_fail), info.getSourceName()));
            } else {
                tvTitle.setText("");
            }
        } else if (TextUtils.equals(info.getNewsNotifyType(), "PRIASE")) {  // 点赞
            tvTitle.setText(String.format(mContext.getString(R.string.message_priase), info.getCommentContent()));
        } else if (TextUtils.equals(info.getNewsNotifyType(), "SELECTED")) {  // 精选
            tvTitle.setText(String.format(mContext.getString(R.string.message_selected), info.getCommentContent()));
        } else {
            // Any other type shows the raw comment content as the title.
            tvTitle.setText(info.getCommentContent());
        }

        // An empty time clears the field, so a recycled row never keeps another message's time.
        if (TextUtils.isEmpty(info.getTime())) {
            tvTime.setText("");
        } else {
            tvTime.setText(RelativeDateFormat.Companion.get().formatDate(mContext, info.getTime()));
        }

        // The listener is replaced on every bind, so the tap action always follows the message
        // currently shown.
        rootLayout.setOnClickListener(v -> {
            if (info.getNewsNotifyType().startsWith("ZJH")) {
                // Within the ZJH branch, the longer ZJH_ARTICLE prefix is tested.
                // ZJH_ARTICLE_SUCCESS and ZJH_ARTICLE_FAIL open the article, while ZJH_SUCCESS,
                // ZJH_FAIL and any other ZJH type go to the status request.
                if (info.getNewsNotifyType().startsWith("ZJH_ARTICLE")) {
                    Intent bauhiniaArticleDetailIntent = new Intent();
                    bauhiniaArticleDetailIntent.setClass(mContext, BauhiniaArticleDetailActivity.class);
                    // The source id is passed under the key intent_key_id, so the detail screen
                    // must read it with the same key.
                    bauhiniaArticleDetailIntent.putExtra("intent_key_id", info.getSourceId());
                    mContext.startActivity(bauhiniaArticleDetailIntent);
                } else {
                    // The information screen opens only after the status call returns. The account
                    // type from the response is passed along as the accountType extra.
                    BauhiniaApiSubscribe.getInstance().getBauhiniaUserStatus(new DefaultObserver<BaseResponse<BauhiniaUserStateInfo>>() {
                        @Override
                        protected void onSuccess(BaseResponse<BauhiniaUserStateInfo> response) {
                            // A response without data opens nothing.
                            if (response.getData() != null){
                                BauhiniaUserStateInfo data = response.getData();
                                Intent intentBauhinia = new Intent(mContext, BauhiniaMyInformationActivity.class);
                                intentBauhinia.putExtra("accountType", data.getAccountType());
                                mContext.startActivity(intentBauhinia);
                            }
                        }

                        @Override
                        protected void onError(int code, String message) {

                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
                }
            } else {
                // A null or empty URL array makes the tap do nothing.
                if (info.getPublishUrl() != null && info.getPublishUrl().length > 0) {
                    String pushUrl = "";
                    // As in the history row, a URL counts only if it ends in .json and is on the
                    // host for the current language, and the last such URL wins.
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
                    // With no language match, the first URL in the array is used.
                    if (TextUtils.isEmpty(pushUrl)){
                        pushUrl = info.getPublishUrl()[0];
                    }
                    // The browser is opened with an empty title, whereas the history rows pass the
                    // item's title.
                    BrowseWebHelper.from((Activity) mContext).setTitle("").setUrl(pushUrl).start();
                }
            }
        });
    }
}
