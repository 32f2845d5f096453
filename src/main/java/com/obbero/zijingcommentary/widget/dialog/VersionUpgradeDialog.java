/*
 * Upgrade prompt that shows the new version number and release notes. When mustUpgrade is set, the
 * close icon and the later option are hidden, and back and outside touches are ignored.
 * Upgrade-now checks the download URL. A URL not ending in .apk opens the download page in a
 * viewer; otherwise mounted external storage and storage permission are required before the dialog
 * closes and hands the URL to the listener. All setters must be called before show, and the
 * version info must be set.
 */
package com.obbero.zijingcommentary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.bean.UpgradeVersionInfo;
import com.obbero.zijingcommentary.ui.mine.listener.VersionUpgradeListener;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;

/**
 * 版本更新
 */

public class VersionUpgradeDialog extends Dialog implements View.OnClickListener {
    private UpgradeVersionInfo versionInfo;
    /**
     * When true, the user cannot leave the prompt except through upgrade-now.
     */
    private boolean mustUpgrade = false;// 默认可以关闭升级提示的界面
    private VersionUpgradeListener listener;

    public VersionUpgradeDialog(@NonNull Context context) {
        super(context, R.style.Upgrade_Theme);
    }

    public VersionUpgradeDialog setMustUpgrade(boolean mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
        return this;
    }

    public VersionUpgradeDialog setVersionInfo(UpgradeVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        return this;
    }

    public VersionUpgradeDialog setListener(VersionUpgradeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs on the first show, so mustUpgrade and versionInfo must already be set; versionInfo is
     * read without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches cancel only when the upgrade is optional.
        super.setCanceledOnTouchOutside(!mustUpgrade);
        setContentView(R.layout.widget_dialog_version_upgrade);

        // 寻找新版本的文字
        ImageView ivTipWords = (ImageView) findViewById(R.id.version_upgrade_find_new_version);
        // 语言为中文时显示中文的图片,否则显示繁体的图片
        ivTipWords.setImageResource(MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_upgrade_find_new_version : R.mipmap.ic_upgrade_find_new_version_complex);

        ImageView ivClose = (ImageView) findViewById(R.id.version_upgrade_close);
        TextView tvVersionCode = (TextView) findViewById(R.id.version_upgrade_version_code);
        TextView tvUpdateContent = (TextView) findViewById(R.id.version_upgrade_update_content);
        FrameLayout flLater = (FrameLayout) findViewById(R.id.version_upgrade_later_layout);

        ivClose.setVisibility(mustUpgrade ? View.GONE : View.VISIBLE);
        flLater.setVisibility(mustUpgrade ? View.GONE : View.VISIBLE);

        // Prefixes the version text, so 2.3.1 is shown as V.2.3.1.
        tvVersionCode.setText("V.".concat(versionInfo.getVersionNumber()));
        tvUpdateContent.setText(versionInfo.getUpdateContent());

        flLater.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        findViewById(R.id.version_upgrade_now_layout).setOnClickListener(this);
    }

    /**
     * Adds nothing to Dialog.show().
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed for a mandatory upgrade.
        if (!mustUpgrade) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.version_upgrade_close) {
            // 关闭
            dismiss();
        } else if (v.getId() == R.id.version_upgrade_later_layout) {
            // 稍后再说
            dismiss();
        } else if (v.getId() == R.id.version_upgrade_now_layout) {
            // 立即更新
            verificationDownloadFile();
        }
    }

    /**
     * 验证下载文件地址是否合法
     */
    private void verificationDownloadFile() {
        // The check is on getDownloadUrl, but the non-apk branch opens getDownloadPage. A URL
        // ending in .apk takes the in-app path; one ending in .html goes to the viewer.
        if (!versionInfo.getDownloadUrl().endsWith(".apk")) {
            // 如果下载地址不是apk类型结尾,采用url跳转到浏览器下载
            Uri uri = Uri.parse(versionInfo.getDownloadPage());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
            // This path dismisses even a mandatory prompt.
            super.dismiss();
        } else {
            // 版本更新请求手机应用程序权限
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // 判断是否授权
                if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
                    // When permission is granted, the dialog dismisses and the URL goes to the
                    // listener, as in the already-granted branch below.
                    PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // 申请成功
                            dismiss();
                            // 调用监听器进行升级处理
                            listener.updateVersionAffair(versionInfo.getDownloadUrl());
                        }

                        // On denial the dialog stays open so upgrade-now can be tapped again. A
                        // toast is shown only when the context is a SupportActivity.
                        @Override
                        public void onDenied() {
                            // 失败
                            if (getContext() instanceof SupportActivity) {
                                ((SupportActivity) getContext()).showToast(getContext().getString(R.string.request_permission_denied));
                            }
                        }
                    }).request();
                } else {
                    // 授权了直接可以进行下载
                    dismiss();
                    // 调用监听器进行升级处理
                    listener.updateVersionAffair(versionInfo.getDownloadUrl());
                }
            } else {
                // Without mounted storage the dialog stays open and nothing is downloaded.
                if (getContext() instanceof SupportActivity) {
                    ((SupportActivity) getContext()).showToast(getContext().getString(R.string.sdcard_cannot));
                }
            }
        }
    }
}
