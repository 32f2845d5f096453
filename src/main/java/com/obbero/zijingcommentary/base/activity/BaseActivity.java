/*
 * Base class for plain (non-presenter) activities: the final onCreate runs one fixed setup order
 * of an optional grey filter, a light status bar drawn under on API 23 and up, the layout,
 * registration with AppManager and the loading dialog, and then calls the subclass hooks init,
 * initWidget and initData in that order. autoLogin and onActivityResult gate actions behind login:
 * a stored callback is told pass(false) at once when already logged in, or pass(true) after the
 * login screen returns successfully. Video playback is released on pause and given first claim on
 * the back key.
 */
package com.obbero.zijingcommentary.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.config.AppConfig;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.mine.listener.LoginStateCallback;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.widget.dialog.LoadingDialog;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends SupportActivity  implements BaseIView {

    /**
     * Created in onCreate before any hook runs, so subclasses can call showLoadDialog from init
     * onward; onDestroy dereferences it without a null check.
     */
    protected LoadingDialog dialog;
    protected Activity mContext;
    /**
     * Holds the callback from the latest autoLogin call so onActivityResult can report a completed
     * login; each call overwrites it.
     */
    private LoginStateCallback loginStateCallback;//登录回调

    /**
     * Final so every subclass gets the same setup order and customises only through the abstract
     * and hook methods.
     */
    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the layout is set, so the greyscale layer covers the decor view from the
        // first frame.
        gery();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LIGHT_STATUS_BAR
            // switches its icons to dark for a light background.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        if (0 != getContentLayoutId()) {//如果setContentView(R.layout.xxx)已经写了，那么getLayoutId()返回0,所以也就不会导致重复设置setContentView
            setContentView(getContentLayoutId());
        }
        // Must be set before LoadingDialog.create, which receives it, and before the hooks, which
        // may use it.
        mContext = this;
        // Paired with removeActivity in onDestroy, so AppManager only tracks activities that have
        // not been destroyed.
        AppManager.getAppManager().addActivity(this);
        dialog = LoadingDialog.create(mContext);
        // initData may run a second time later, from onActivityResult after a successful login.
        init();
        initWidget();
        initData();
    }

    /**
     * 设置layout
     * @return  布局ID {@link LayoutRes }
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    /**
     * 初始化未涉及到
     */
    protected abstract void init();

    @Override
    public final void showLoadDialog() {
        // Skips showing when the activity is finishing, since a dialog cannot be shown on a window
        // that is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public final void hideLoadDialog() {
        // Dismisses only a showing dialog and only while the activity is not finishing; onDestroy
        // does its own dismissal.
        if (!isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Toasts only a non-empty message and leaves the loading dialog as it is; subclasses that need
     * it hidden must call hideLoadDialog themselves.
     */
    @Override
    public void requestFailed(int code, String msg) {
        if (!isEmpty(msg)) {
            showToast(msg);
        }
    }

    /**
     * 重写onBackPressed()方法，用于处理视频返回键按下之后相应
     */
    @Override
    public void onBackPressed() {
        // When the video player consumes the back key itself, the activity does not handle it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 重写onPause()方法，在该Activity中如果有视频控件，那么就需要在该方法中添加如下代码，因为视频资源是非常消耗内存的。
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Example: when already logged in, callback.pass(false) runs at once; otherwise a new prompt
     * dialog is shown each call, and confirming it opens LoginActivity with RequestCode.LOGIN,
     * whose successful result later leads to callback.pass(true).
     */
    public void autoLogin(LoginStateCallback callback) {
        loginStateCallback = callback;
        if (AccountUtils.isLogin()) {
            loginStateCallback.pass(false);
        } else {
            new PublicityDialog(mContext)
                    .setContent(getString(R.string.not_login_in))
                    .setListener(() -> startActivityForResult(mContext, LoginActivity.class, RequestCode.LOGIN))
                    .show();
        }
    }
    /**
     * Hook called after initData once a login launched from this activity succeeds; the default
     * does nothing.
     */
    protected void executeLogin() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for LOGIN with the user now logged in leads to the refresh and callback;
        // a cancelled login leaves the callback uncalled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.LOGIN://登录
                    if (AccountUtils.isLogin()){
                        // The refresh runs before executeLogin and the callback, so both see
                        // freshly loaded data.
                        initData();//重新刷新数据
                        executeLogin();
                        if (null != loginStateCallback) {
                            loginStateCallback.pass(true);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 是否开启灰色模式
     */
    protected void gery() {
        // A colour matrix with saturation 0 turns every colour grey, and putting it on a hardware
        // layer of the decor view applies it to the whole window.
        if (AppConfig.isGery) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
