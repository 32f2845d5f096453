/*
 * Base fragment that keeps one root view for its whole life: the first onCreateView inflates it
 * and runs initBeforeData and initWidget, and later calls detach that same view from any old
 * parent and return it. onViewCreated calls initData once per instance, guarded by
 * mIsFirstInitData. The loading dialog is created lazily on the activity cached in onCreate.
 * autoLogin only notifies its listener when the user is already logged in.
 */
package com.obbero.zijingcommentary.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.ui.mine.listener.StateListener;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.widget.dialog.LoadingDialog;

public abstract class BaseFragment extends SupportFragment implements BaseIView {

    /**
     * Null until the first showLoadDialog call creates it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Cleared on the first onViewCreated, so initData is not repeated when the kept view is
     * attached again.
     */
    protected boolean mIsFirstInitData = true;
    protected Activity mActivity;
    protected View mRootView;
    /**
     * Stored by autoLogin; only that method reads it.
     */
    private StateListener listener;
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a layout id of 0 nothing is inflated and null is returned, and because mRootView
        // stays null the setup hooks run again on the next onCreateView.
        if (null == mRootView) {
            int layoutResID = getContentLayoutId();
            if (0 != layoutResID) {
                mRootView = inflater.inflate(layoutResID, container, false);
            }
            initBeforeData();
            initWidget();
        } else {
            // A view can have only one parent, so the kept root is removed from its previous
            // container before the fragment adds it again.
            if (null != mRootView.getParent()) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the dialog methods; set before the view is created.
        mActivity = getActivity();
    }

    /**
     * 请勿复写该方法
     *
     * @param view               view
     * @param savedInstanceState 保存数据
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            initData();
        }
    }

    @Override
    public final void showLoadDialog() {
        // Showing checks isFinishing while hiding checks isDestroyed, so a hide call still
        // dismisses during finishing.
        if (!mActivity.isFinishing()) {
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog.create(mActivity);
            }
            loadingDialog.show();
        }
    }


    @Override
    public final void hideLoadDialog() {
        if (!mActivity.isDestroyed()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void requestFailed(int code, String msg) {
        // msg is passed without an empty check. The loading dialog is hidden.
        hideLoadDialog();
        showToast(msg);
    }

    /**
     * 返回一个用于显示界面的布局id
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    /**
     * 获取数据在初始化之前
     */
    protected void initBeforeData() {
    }

    /**
     * 懒加载，当切换到当前Fragment时，会回调该方法，说明view层已经初始化完成了，这里会有两种情况
     * 第一种：在Fragment中存在ViewPager，点击切换后，回调该方法
     * 第二种：直接replace该Fragment时，回调该方法
     */
    protected void initData() {
    }

    /**
     * Searches only under mRootView, so calls must come after inflation; the generic cast fails
     * with ClassCastException at the call site if the view has another type.
     */
    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(@IdRes int id) {
        return (T) mRootView.findViewById(id);
    }

    /**
     * 检查登录状态
     */
    public void autoLogin(StateListener listener) {
        // The listener is saved, but pass() is called only when already logged in; when not logged
        // in nothing else happens here.
        this.listener = listener;
        if (AccountUtils.isLogin()) {
            listener.pass();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards the result; this class adds no login handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
