/*
 * Hosts an H5 manuscript editor in a WebView and turns the form content the page returns into save
 * or publish calls. Publishing, or choosing save when leaving, stores the chosen OptionType and
 * asks the page to run window.useScriptForm(). The page answers through the BauhiniaJavaScript
 * bridge into webFormCallBack, which strips quotes from the content and then updates the article
 * if its ID is known or creates a new one. The presenter's callbacks then submit the article for
 * audit when publishing, or simply close the screen for a draft. With no ID at start, the
 * presenter first looks up the newest draft so that editing continues on it.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.BaseResultResponse;
import com.obbero.zijingcommentary.mvp.bauhinia.presenter.BauhiniaEditManuscriptPresenter;
import com.obbero.zijingcommentary.mvp.bauhinia.view.BauhiniaEditManuscriptView;
import com.obbero.zijingcommentary.ui.web.listener.JavaScriptCallback;
import com.obbero.zijingcommentary.ui.web.listener.WebChromeClientListener;
import com.obbero.zijingcommentary.ui.web.param.OptionType;
import com.obbero.zijingcommentary.ui.web.script.BauhiniaJavaScript;
import com.obbero.zijingcommentary.widget.ZiJingWebView;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog2;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog2Listener;

/**
 * 编辑紫荆花稿件界面
 */
public class BauhiniaEditManuscriptActivity
        extends BaseMvpActivity<BauhiniaEditManuscriptView, BauhiniaEditManuscriptPresenter>
        implements BauhiniaEditManuscriptView, View.OnClickListener, JavaScriptCallback {
    //稿件H5链接
    private String webUrl;
    //稿件ID
    private String articleId;
    //进度条
    private ProgressBar progressBar;
    //Web
    private ZiJingWebView webView;
    //注入Web的JavaScript接口
    private BauhiniaJavaScript javaScript;

    //作何选择----publish：发表稿件  cancel：保存草稿
    private OptionType optionType;

    @Override
    protected BauhiniaEditManuscriptPresenter createPresenter() {
        return new BauhiniaEditManuscriptPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bauhinia_edit_manuscript;
    }

    @Override
    protected void init() {
        // Without a URL the screen closes. super.onBackPressed is used so the save prompt in this
        // class is skipped.
        if (this.getIntent()
                .hasExtra("bauhiniaManuscriptUrl")) {
            this.webUrl = this.getIntent()
                    .getStringExtra("bauhiniaManuscriptUrl");
        } else {
            super.onBackPressed();
        }
        // No ID means a new manuscript, or the newest draft found in initData.
        if (this.getIntent()
                .hasExtra("bauhiniaManuscriptId")) {
            this.articleId = this.getIntent()
                    .getStringExtra("bauhiniaManuscriptId");
        }
    }

    @Override
    protected void initWidget() {
        this.progressBar = this.findViewById(R.id.bauhinia_edit_manuscript_progress_bar);
        this.webView = this.findViewById(R.id.bauhinia_edit_manuscript_web);

        this.findViewById(R.id.bauhinia_edit_manuscript_cancel)
                .setOnClickListener(this);
        this.findViewById(R.id.bauhinia_edit_manuscript_publish)
                .setOnClickListener(this);

        this.webView.setChromeClientListener(this.chromeClientListener);

        // The page reaches the bridge under the name "huaLongCore", and setCallback routes its
        // form results to webFormCallBack. This is set up in initWidget, before initData loads any
        // page.
        this.javaScript = new BauhiniaJavaScript(this, this.webView);
        this.webView.addJavascriptInterface(this.javaScript, "huaLongCore");
        this.javaScript.setCallback(this);
    }

    @Override
    protected void initData() {
        // A known ID loads the URL as given. Otherwise the presenter is asked for the newest
        // draft, and getNewlyDraftArticle loads the page.
        if (this.notEmpty(this.articleId)) {
            this.webView.loadUrl(this.webUrl);
        } else {
            this.getPresenter()
                    .getNewlyDraftArticle();
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.bauhinia_edit_manuscript_cancel) {
            this.onBackPressed();

        } else if (v.getId() == R.id.bauhinia_edit_manuscript_publish) {
            // Publishing happens only after the user confirms.
            new PublicityDialog(this.mContext).setContent(this.getString(R.string.confirm_publish))
                    .setListener(() -> this.useScriptForm(OptionType.publish))
                    .show();

        }
    }

    private void useScriptForm(final OptionType optionType) {
        // The page answers asynchronously through the bridge, so the choice is stored here for
        // webFormCallBack to read. The return value of evaluateJavascript is only logged.
        this.optionType = optionType;
        this.runOnUiThread(() -> this.webView.evaluateJavascript("javascript:window.useScriptForm()", value -> LogUtils.e("javascript:window.useScriptForm()")));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the bridge so it can finish pickers the page started.
        this.javaScript.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The test reads the original intent extra, not articleId, so the prompt still appears
        // after a draft ID was found. Cancel leaves without saving, and confirm saves a draft.
        // super.onBackPressed avoids re-entering this method.
        if (!this.getIntent()
                .hasExtra("bauhiniaManuscriptId") || isEmpty(
                this.getIntent()
                        .getStringExtra("bauhiniaManuscriptId"))) {
            new PublicityDialog2(this.mContext).setContent(this.getString(R.string.bauhinia_cancel_publish))
                    .setConfirmValue(this.getString(R.string.save))
                    .setListener(new PublicityDialog2Listener() {

                        @Override
                        public void onClickCancel() {
                            BauhiniaEditManuscriptActivity.super.onBackPressed();
                        }

                        @Override
                        public void onClickConfirm() {
                            BauhiniaEditManuscriptActivity.this.useScriptForm(OptionType.cancel);
                        }
                    })
                    .show();

        } else {
            super.onBackPressed();
        }

    }

    //Java调用JavaScript监听
    @Override
    public void webFormCallBack(String content) {
        // Empty content, or the literal two-character string "", shows a toast and sends nothing.
        if (isEmpty(content) || "\"\"".equals(content)) {
            this.showToast(this.getString(R.string.please_check_data_is_empty));
            return;
        }

        // Removes one leading and one trailing quote. For example, "abc" with its quotes becomes
        // abc.
        if (content.startsWith("\"")) {
            content = content.replaceFirst("\"", "");
        }
        if (content.endsWith("\"")) {
            content = content.substring(0, content.length() - 1);
        }

        // Whether to update or create depends on articleId, which may have been set from the
        // newest draft.
        if (this.notEmpty(this.articleId)) {
            this.getPresenter()
                    .updateBauhiniaArticle(this.optionType, this.articleId, content);
        } else {
            this.getPresenter()
                    .createBauhiniaArticle(this.optionType, content);
        }
    }

    private final WebChromeClientListener chromeClientListener = new WebChromeClientListener() {

        @Override
        public void onReceivedTitle(final String title) {
        }

        @Override
        public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
        }

        @Override
        public void onProgressChanged(final int newProgress) {
            // At 100 the bar hides, and any later load below 100 shows it again.
            if (newProgress == 100) {
                BauhiniaEditManuscriptActivity.this.progressBar.setVisibility(View.GONE);
            } else {
                if (BauhiniaEditManuscriptActivity.this.progressBar.getVisibility() == View.GONE) {
                    BauhiniaEditManuscriptActivity.this.progressBar.setVisibility(View.VISIBLE);
                }
                BauhiniaEditManuscriptActivity.this.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onHideCustomView() {

        }
    };

    //保存稿件
    @Override
    public void createBauhiniaArticle(final OptionType optionType, final BaseResultResponse<String> out) {
        // When publishing, the ID of the newly created article is sent for audit. A draft save
        // just closes without a result.
        if (OptionType.publish == optionType) {
            this.getPresenter()
                    .auditBauhiniaArticle(out.getResult());
        } else {
            super.onBackPressed();
        }
    }

    //提交审核稿件
    @Override
    public void auditBauhiniaArticle(final Object in) {
        // A successful audit submission reports RESULT_OK and closes the screen, skipping the save
        // prompt.
        this.setResult(RESULT_OK);
        super.onBackPressed();
    }

    //更新稿件
    @Override
    public void updateBauhiniaArticle(final OptionType optionType, final BaseResultResponse<String> out) {
        // Follows the same publish and draft split as createBauhiniaArticle.
        if (OptionType.publish == optionType) {
            this.getPresenter()
                    .auditBauhiniaArticle(out.getResult());
        } else {
            super.onBackPressed();
        }
    }

    //获取最后一篇草稿稿件
    @Override
    public void getNewlyDraftArticle(final BaseResultResponse<String> out) {
        // An empty result means there is no draft, so the plain URL loads. Otherwise the ID is
        // kept so later saves update that draft, and "&edit=" plus the ID is appended; for an ID
        // of 42 that adds "&edit=42".
        if (isEmpty(out.getResult())) {
            this.webView.loadUrl(this.webUrl);
        } else {
            this.articleId = out.getResult();
            this.webView.loadUrl(this.webUrl.concat("&edit=").concat(this.articleId));
        }
    }

}
