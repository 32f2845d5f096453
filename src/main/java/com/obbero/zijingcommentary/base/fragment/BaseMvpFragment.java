/*
 * Base class for MVP fragments that keeps one root view and one presenter: the first onCreateView
 * inflates the layout, creates the presenter and runs initBeforeData and initWidget, and later
 * calls reattach the same view. initData runs once in onViewCreated and again after a successful
 * login. onDestroyView dismisses the loading dialog and detaches the presenter. Login gating works
 * like BaseMvpActivity, with a cached prompt dialog, a stored LoginStateCallback, and
 * onActivityResult reporting pass(true).
 */
package com.obbero.zijingcommentary.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.mine.listener.LoginStateCallback;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.widget.dialog.LoadingDialog;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;

/**
 * @param <T> View
 * @param <P> Presenter
 */


public abstract class BaseMvpFragment<T extends BaseIView, P extends BasePresenter<T>> extends SupportFragment implements BaseIView {

    protected View mRootView;
    /**
     * Created together with the first inflation, so it is null until onCreateView runs; subclasses
     * read it through getPresenter.
     */
    private P mPresenter;
    /**
     * Created lazily and cancellable by the user; stays null if no loading was ever shown.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Cleared on the first onViewCreated, so initData is not repeated when the kept view is
     * attached again.
     */
    protected boolean mIsFirstInitData = true;
    public Activity mActivity;
    /**
     * Set by autoLogin and cleared by autoLoginNotPop; onActivityResult calls it only when it is
     * non-null.
     */
    private LoginStateCallback loginStateCallback;
    /**
     * 未登录弹窗
     */
    private PublicityDialog notLoginDialog;

    /**
     * 获取当前布局Layout
     *
     * @return 布局文件
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (null == mRootView) {
            int layoutResID = getContentLayoutId();
            if (0 != layoutResID) {
                mRootView = inflater.inflate(layoutResID, container, false);
            }
            // Created before initBeforeData and initWidget so both hooks can use getPresenter.
            mPresenter = createPresenter();
            initBeforeData();
            initWidget();

        } else {
            // A view can have only one parent, so the kept root is detached from the old container
            // before being returned.
            if (null != mRootView.getParent()) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * 创建presenter
     *
     * @return Presenter
     */
    protected abstract P createPresenter();

    protected P getPresenter() {
        return mPresenter;
    }

    /**
     * 获取数据在初始化之前
     */
    protected void initBeforeData() {
    }

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for dialogs and login navigation; set before the view is created.
        mActivity = getActivity();
    }

    /**
     * 懒加载，当切换到当前Fragment时，会回调该方法，说明view层已经初始化完成了，这里会有两种情况
     * 第一种：在Fragment中存在ViewPager，点击切换后，回调该方法
     * 第二种：直接replace该Fragment时，回调该方法
     */
    protected void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Not via hideLoadDialog: in the activity's onDestroy isDestroyed() is already true.
        if (null != loadingDialog && loadingDialog.isShowing()) loadingDialog.dismiss();
        // Detached each time the view is destroyed; the presenter is not recreated by a later
        // onCreateView, because mRootView is already set.
        if (null != mPresenter) mPresenter.detachView();
    }

    @Override
    public void showLoadDialog() {
        // Showing is skipped while the activity is finishing; the dialog is built on first use.
        if (!mActivity.isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog.create(mActivity)
                        .setCancellable(true);
            }
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadDialog() {
        if (!mActivity.isDestroyed()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void requestFailed(int code, String msg) {
        // Empty messages are not toasted, but the loading dialog is hidden in every case.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        hideLoadDialog();
    }

    @SuppressWarnings("unchecked")
    protected final <V extends View> V findViewById(@IdRes int id) {
        // Valid only after mRootView is inflated; a wrong target type throws ClassCastException at
        // the call site.
        return (V) mRootView.findViewById(id);
    }

    /**
     * 检查登录状态
     */
    public void autoLogin(LoginStateCallback callback) {
        // When already logged in, pass(false) runs at once; otherwise the dialog is built once,
        // reused, and its confirm action starts LoginActivity through this fragment.
        loginStateCallback = callback;
        if (AccountUtils.isLogin()) {//已登录
            loginStateCallback.pass(false);
        } else {
            if (null == notLoginDialog) {
                notLoginDialog = new PublicityDialog(mActivity)
                        .setContent(getString(R.string.not_login_in))
                        .setListener(() -> startActivityForResult(mActivity, LoginActivity.class, RequestCode.LOGIN));
            }
            notLoginDialog.show();
        }
    }

    public void autoLoginNotPop() {
        // Clearing the callback means a login from here only reruns initData and does not notify a
        // callback from an earlier autoLogin.
        loginStateCallback = null;
            if (!AccountUtils.isLogin()) {//未登录
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult; nothing happens when already logged in.
                startActivityForResult(mActivity, LoginActivity.class, RequestCode.LOGIN);//自动跳去登录
            }
    }

    /**
     * 登录返回
     *
     * @param requestCode 登录跳转请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for LOGIN with the user now logged in refreshes data and calls the
        // callback; a cancelled login leaves both untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.LOGIN://登录
                    if (AccountUtils.isLogin()) {
                        initData();
                        if (null != loginStateCallback) {
                            loginStateCallback.pass(true);
                        }
                    }
                    break;
            }
        }

    }
}
