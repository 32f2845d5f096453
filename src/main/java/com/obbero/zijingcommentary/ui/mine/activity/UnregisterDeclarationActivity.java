/*
 * Shows the account cancellation statement in a web view and opens UnregisterVerifyActivity when
 * the user confirms.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.config.WebConfig;
import com.obbero.zijingcommentary.widget.ZiJingWebView;

/**
 * @Describe: 注销声明界面
 */

public class UnregisterDeclarationActivity extends BaseActivity {

  private ZiJingWebView webView;

  @Override
  protected void init() {

  }

  @Override
  protected void initWidget() {
    webView = (ZiJingWebView) findViewById(R.id.unregister_declaration_web_view);

    // Confirm opens verification without finishing this screen, so back returns to the statement.
    findViewById(R.id.unregister_declaration_confirm)
        .setOnClickListener(view -> startActivity(mContext, UnregisterVerifyActivity.class));
  }

  @Override
  protected void initData() {
    super.initData();

    // The page address comes from WebConfig and is loaded on each initData call.
    webView.loadUrl(WebConfig.getUnregisterAbout());
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_mine_unregister_declaration;
  }
}
