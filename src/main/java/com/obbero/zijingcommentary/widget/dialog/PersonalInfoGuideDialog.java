/*
 * Consent dialog for the personal information guide. The agree button is enabled only while the
 * checkbox is ticked. Two links open the user protocol and the privacy policy in a web page with
 * sharing denied. Reject and agree each notify the listener first and then dismiss the dialog, and
 * the back key is ignored.
 */
package com.obbero.zijingcommentary.widget.dialog;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.dialog.BaseDialog;
import com.obbero.zijingcommentary.config.WebConfig;
import com.obbero.zijingcommentary.ui.home.listener.PersonalInfoGuideListener;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;

/**
 * @describe：个人信息保护指引阅读准许声明
 */

public class PersonalInfoGuideDialog extends BaseDialog implements View.OnClickListener {
    private CheckBox cbCheck;
    private Button btnAgree;
    /**
     * Optional; when null, reject and agree still dismiss the dialog.
     */
    private PersonalInfoGuideListener listener;

    public PersonalInfoGuideDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. It must be set before the user taps reject or agree to receive
     * those events.
     */
    public PersonalInfoGuideDialog setListener(PersonalInfoGuideListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        cbCheck = (CheckBox) findViewById(R.id.dialog_personal_info_guide_check);
        btnAgree = (Button) findViewById(R.id.dialog_personal_info_guide_agree);

        findViewById(R.id.dialog_personal_info_guide_user_protocol).setOnClickListener(this);
        findViewById(R.id.dialog_personal_info_guide_secret_policy).setOnClickListener(this);
        findViewById(R.id.dialog_personal_info_guide_reject).setOnClickListener(this);

        btnAgree.setOnClickListener(this);
        // A click on a CheckBox toggles it before onClick runs, so isChecked there already
        // reflects the new state.
        cbCheck.setOnClickListener(this);

        // 设置确认按钮初始是否可用
        btnAgree.setEnabled(cbCheck.isChecked());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.widget_dialog_personal_info_guide;
    }

    /**
     * Left empty so the back key cannot close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Both link branches cast context to Activity, so the dialog must be created with an
        // Activity context.
        if (v.getId() == R.id.dialog_personal_info_guide_check) {
            // 设置确认按钮是否可用
            btnAgree.setEnabled(cbCheck.isChecked());
        } else if (v.getId() == R.id.dialog_personal_info_guide_user_protocol) {
            // 用户协议
            BrowseWebHelper.from((Activity) context)
                    .setTitle(context.getString(R.string.user_protocol))
                    .setUrl(WebConfig.getUserProtocol())
                    .denyShare()
                    .start();
        } else if (v.getId() == R.id.dialog_personal_info_guide_secret_policy) {
            // 隐私政策
            BrowseWebHelper.from((Activity) context)
                    .setTitle(context.getString(R.string.privacy_policy))
                    .setUrl(WebConfig.getPrivacyPolicy())
                    .denyShare()
                    .start();
        } else if (v.getId() == R.id.dialog_personal_info_guide_reject) {
            // 不同意
            if (listener != null) {
                // The listener is told before dismiss, so it runs while the dialog is still
                // showing.
                listener.reject();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_personal_info_guide_agree) {
            // 同意
            if (listener != null) {
                listener.agree();
            }
            dismiss();
        }
    }
}
