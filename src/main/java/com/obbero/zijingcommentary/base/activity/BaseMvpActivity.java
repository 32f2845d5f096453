/*
 * Base class for MVP activities, with the same lifecycle skeleton as BaseActivity plus a
 * presenter. onCreate registers with AppManager, builds a cancellable loading dialog, sets the
 * layout, creates the presenter and only then runs init, initWidget and initData, so all three
 * hooks can reach getPresenter. onDestroy detaches the presenter before the activity goes away.
 * Login gating uses a cached prompt dialog: autoLogin reports pass(false) when already logged in,
 * and onActivityResult reruns initData and reports pass(true) after a successful login.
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
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.config.AppConfig;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.mine.listener.LoginStateCallback;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.widget.dialog.LoadingDialog;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 *
 * @param <T> View
 * @param <P> Presenter
 */

public abstract class BaseMvpActivity<T extends BaseIView,P extends BasePresenter<T>> extends SupportActivity implements BaseIView {

    /**
     * Assigned from createPresenter in onCreate, after setContentView and before the hooks; null
     * until then.
     */
    protected P mPresenter;
    protected LoadingDialog dialog;
    /**
     * Set before LoadingDialog.create, which needs it as the dialog's context.
     */
    protected Activity mContext;
    /**
     * 未登录弹窗
     */
    private PublicityDialog notLoginDialog;

    /**
     * Last callback passed to autoLogin, read by onActivityResult after a login.
     */
    private LoginStateCallback loginStateCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gery();
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        AppManager.getAppManager().addActivity(this);
        dialog=LoadingDialog.create(mContext);
        // Unlike BaseActivity's dialog, this one can be dismissed by the user.
        dialog.setCancellable(true);
        if(0!=getContentLayoutId()){//如果setContentView(R.layout.xxx)已经写了，那么getLayoutId()返回0,所以也就不会导致重复设置setContentView
            setContentView(getContentLayoutId());
        }
        // Created after the layout so a presenter or subclass can rely on views being present, and
        // before init so the hooks can use it.
        mPresenter = createPresenter();
        init();
        initWidget();
        initData();

    }
    protected P getPresenter() {
        return mPresenter;
    }
    @Override
    public final void showLoadDialog() {
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Example: showLoadDialog("Uploading") updates the detail label first and then shows, so the
     * text is already in place when the dialog appears.
     */
    protected void showLoadDialog(String msg) {
        if (!isFinishing()) {
            dialog.updateDetailLabel(msg);
            dialog.show();
        }
    }

    @Override
    public final void hideLoadDialog() {
        if (!isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The presenter is detached first, so responses arriving during teardown no longer reach this
     * view.
     */
    @Override
    protected void onDestroy() {
        if (null != mPresenter) mPresenter.detachView();
        if (dialog.isShowing()) dialog.dismiss();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Toasts the message even when it is empty and always hides the loading dialog, which differs
     * from BaseActivity.requestFailed.
     */
    @Override
    public void requestFailed(int code, String msg) {
        showToast(msg);
        hideLoadDialog();
    }

    /**
     * 创建presenter
     * @return Presenter
     */
    protected abstract P createPresenter();

    /**
     * 返回一个用于显示界面的布局id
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
    /**
     * 重写onBackPressed()方法，用于处理视频返回键按下之后相应
     */
    @Override
    public void onBackPressed() {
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
     * When already logged in, pass(false) runs immediately; otherwise the cached dialog is shown,
     * and confirming it starts LoginActivity with RequestCode.LOGIN.
     */
    public void autoLogin(LoginStateCallback callback) {
        loginStateCallback = callback;
        if (AccountUtils.isLogin()) {//已登录
            loginStateCallback.pass(false);
        } else {
            if (null == notLoginDialog) {
                notLoginDialog = new PublicityDialog(mContext)
                        .setContent(getString(R.string.not_login_in))
                        .setListener(() -> startActivityForResult(mContext, LoginActivity.class, RequestCode.LOGIN));
            }
            notLoginDialog.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK login with the user now logged in refreshes data and calls the
        // callback; there is no executeLogin hook here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.LOGIN://登录
                    if (AccountUtils.isLogin()){
                        initData();//重新刷新数据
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
        // Saturation 0 greys all colours, and the paint on a hardware layer of the decor view
        // applies it to the whole window.
        if (AppConfig.isGery) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
