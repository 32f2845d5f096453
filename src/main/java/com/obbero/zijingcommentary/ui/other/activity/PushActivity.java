/*
 * Push-link trampoline with no layout. It reads the sourceType and sourceId query parameters from
 * the intent's data URI, opens the matching screen, and finishes itself in initData on every path.
 * ARTICLE with a non-empty id opens the article detail page with that id. ZJH first asks the
 * server for the user's account status and opens the personal-information screen only when that
 * call returns data. Any other type, or a missing URI, just closes the activity.
 */
package com.obbero.zijingcommentary.ui.other.activity;

import android.content.Intent;
import android.net.Uri;

import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaUserStateInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaArticleDetailActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.other.activity
 * @Description: 推送
 */
public class PushActivity extends BaseActivity {
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String sourceType = uri.getQueryParameter("sourceType");
            String sourceId = uri.getQueryParameter("sourceId");
            if ("ARTICLE".equals(sourceType) && notEmpty(sourceId)) {
                Intent intent = new Intent(mContext, BauhiniaArticleDetailActivity.class);
                intent.putExtra("intent_key_id", sourceId);
                startActivity(intent);
            }else if ("ZJH".equals(sourceType)){
                // 查询账号状态
                BauhiniaApiSubscribe.getInstance().getBauhiniaUserStatus(new DefaultObserver<BaseResponse<BauhiniaUserStateInfo>>() {
                    @Override
                    protected void onSuccess(BaseResponse<BauhiniaUserStateInfo> data) {
                        // The screen opens only if the status response carries data; onError and
                        // onFinish are empty, so a failed query opens nothing.
                        if (data.getData() != null) {
                            BauhiniaUserStateInfo stateInfo = data.getData();
                            Intent intent = new Intent(mContext, BauhiniaMyInformationActivity.class);
                            intent.putExtra("accountType", stateInfo.getAccountType());
                            startActivity(intent);

                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage) {

                    }

                    @Override
                    protected void onFinish() {

                    }
                });
            }
        }
        // Reached on every path, including right after the status query is sent, without waiting
        // for its reply.
        finish();
    }
}
