/*
 * Base for the app's fragments, built on Fragmentation's SupportFragment. The root view is
 * inflated once and reused when the fragment's view is recreated; that first inflation also binds
 * ButterKnife, registers EventBus when enabled, passes arguments to getBundleExtras and creates
 * presenter and model. onViewCreated attaches the presenter each time and runs initView, initData,
 * initListener and the title bar setup, while onLazyInitView marks the data loaded and calls
 * lazyInit once. onSupportVisible reapplies ImmersionBar, and onDestroy releases the binding, the
 * presenter, the EventBus registration and the subscriptions gathered through addDisposable.
 */
package com.obbero.zijingcommentary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obbero.zijingcommentary.MainActivity;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.view.FragmentView;
import com.obbero.zijingcommentary.http.exception.ApiException;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.IModel;
import com.obbero.zijingcommentary.mvp.IView;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.util.DialogUtils;
import com.obbero.zijingcommentary.util.LoadingDialogUtils;
import com.obbero.zijingcommentary.util.GenericTypeUtil;
import com.obbero.zijingcommentary.widget.titlebar.TitleBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter, M extends IModel> extends SupportFragment
        implements FragmentView, IView, TitleBar.TitleBarListener {

   /**
    * Set in onAttach by casting the context, so the host context must be an Activity; dialogs and
    * inflation use it.
    */
   protected Activity activity;

   /**
    * Kept for the fragment's whole life rather than one view lifecycle, so later onCreateView
    * calls return this same view.
    */
   protected View rootView;

   protected P presenter;

   protected M model;

   /**
    * False until onLazyInitView runs; it guards lazyInit and the view setup in onViewCreated.
    */
   private boolean dataLoaded;

   protected ImmersionBar immersionBar;

   private Unbinder unbinder;

   private CompositeDisposable disposables;

   @Override
   public void showLoadingDialog(String msg) {
      // Uses the host activity captured in onAttach as the dialog context.
      LoadingDialogUtils.showLoading(activity);
   }

   @Override
   public void hideLoadingDialog() {
      LoadingDialogUtils.hideLoading();
   }

   @Override
   public void showMessage(String msg) {
      ToastUtils.showShort(msg);
   }

   @Override
   public void showMessage(int resId) {
      ToastUtils.showShort(resId);
   }

   @Override
   public void showErrorException(ApiException e) {
      // Code 1 asks the user to log in again, as in BaseActivity: confirming posts BaseEvent 1003,
      // clears the user info and opens MainActivity through launchActivity. Other codes show the
      // message as a toast.
      if (e.getCode() == 1) {
         DialogUtils.showConfirmDialog(activity, getString(R.string.reLogin_tip), new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
               EventBus.getDefault().post(new BaseEvent(1003));
               UserInfoData.Companion.getInstance().clearUserInfo();
               launchActivity(MainActivity.class);
            }
         });
      } else {
         ToastUtils.showShort(e.getMessage());
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.activity = (Activity) context;
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // The first call inflates and sets up; a later call reuses rootView and removes it from its
      // old parent first, because Android refuses to add a view that already has a parent.
      if (rootView == null) {
         initRootView(savedInstanceState);
      } else {
         ViewGroup parent = (ViewGroup) rootView.getParent();
         if (parent != null) {
            parent.removeView(rootView);
         }
      }
      return rootView;
   }

   private void initRootView(Bundle savedInstanceState) {
      // Inflating with a null root means the layout's root element gets no layout params from the
      // container.
      rootView = LayoutInflater.from(activity).inflate(getLayoutResId(),null);

      // ButterKnife is bound to rootView only here, so a reused view keeps its bindings until
      // onDestroy.
      if (isButterKnifeEnabled()) {
         unbinder = ButterKnife.bind(this,rootView);
      }
      if (isEventBusEnabled()){
         EventBus.getDefault().register(this);
      }

      // Arguments are read once, before presenter and model exist.
      Bundle bundle = getArguments();
      if (bundle != null) {
         getBundleExtras(bundle);
      }

      // Presenter and model are created only with the first root view, using
      // GenericTypeUtil.newInstance with indexes 0 and 1.
      presenter = GenericTypeUtil.newInstance(this, 0);
      model = GenericTypeUtil.newInstance(this, 1);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      if (presenter != null) {
         // This runs on every onViewCreated, including when the root view is reused.
         presenter.onAttached(this, model);
      }

      // dataLoaded is only set in onLazyInitView(), so these hooks run on each view creation until it has run
      // once; after that a reused view skips them.
      if (!dataLoaded) {
         initView(savedInstanceState);
         initData(savedInstanceState);
         initListener();

         // The title bar is looked up by getTitleBarId; a TitleBar gets this fragment as listener,
         // and any view found under that id is passed to ImmersionBar.setTitleBar.
         View titleBarView = view.findViewById(getTitleBarId());
         if (titleBarView != null) {
            if (titleBarView instanceof TitleBar) {
               ((TitleBar) titleBarView).setTitleBarListener(this);
            }
            ImmersionBar.setTitleBar(activity, titleBarView);
         }
      }
   }

   @Override
   public void onLazyInitView(@Nullable Bundle savedInstanceState) {
      super.onLazyInitView(savedInstanceState);

      // 首次调用时执行懒加载
      if (!dataLoaded) {
         // The flag is set before lazyInit runs, so a repeated onLazyInitView skips it.
         dataLoaded = true;
         lazyInit();
      }
   }

   @Override
   public void onSupportVisible() {
      super.onSupportVisible();

      // A new ImmersionBar is built and applied each time the fragment becomes visible, as long as
      // isImmersionEnabled returns true.
      if (isImmersionEnabled()) {
         immersionBar = ImmersionBar.with(this);
         immersionBar.init();
      }
   }

   @Override
   public void onDestroy() {
      // Cleanup happens in onDestroy rather than when the view is destroyed, matching the root
      // view kept across view lifecycles.
      super.onDestroy();
      if (unbinder != null) {
         unbinder.unbind();
      }
      if (presenter != null) {
         presenter.onDestroy();
      }
      if (isEventBusEnabled()) {
         EventBus.getDefault().unregister(this);
      }
      clearDisposables();
   }

   /**
    * 清除订阅
    */
   protected void clearDisposables() {
      // The field is reset to null after disposing, so a later addDisposable starts a fresh
      // composite.
      if (disposables != null && !disposables.isDisposed()) {
         disposables.dispose();
         disposables = null;
      }
   }

   /**
    * 添加订阅
    */
   protected void addDisposable(Disposable disposable) {
      if (disposables == null) {
         disposables = new CompositeDisposable();
      }
      disposables.add(disposable);
   }

   public void launchActivity(Class<?> cls) {
      // Starts cls with no extras; unlike BaseActivity.startActivity, it does not hide the
      // keyboard.
      startActivity(new Intent(_mActivity,cls));
   }

   /**
    * The anim bundle is only copied into the intent as extras.
    */
   public void launchActivity(Class<?> cls, Bundle anim) {
      Intent intent = new Intent();
      intent.setClass(_mActivity,cls);
      if(anim!=null){
         intent.putExtras(anim);
      }
      startActivity(intent);
   }

   @Override
   public void finishRefresh() {}

   @Override
   public void showRefreshLoading() {}

   /**
    * The left title button does nothing here, while BaseActivity finishes the activity; override
    * it to close the fragment.
    */
   @Override
   public void onClickLeftCtv() {}

   @Override
   public void onClickTitleCtv() {}

   @Override
   public void onClickRightSecondaryCtv() {}

   @Override
   public void onClickRightCtv() {}

   /**
    * 登录检查
    */
   protected boolean checkLogin(){
      // Opens LoginActivity when nobody is logged in and returns the login state for the caller to
      // act on.
      boolean isLogin = UserInfoData.Companion.getInstance().isLogin();
      if(!isLogin){
         launchActivity(LoginActivity.class);
      }
      return isLogin;
   }

   /**
    * 延迟初始化方法(配合Fragmentation)
    */
   protected void lazyInit() {}

   /**
    * TitleBar的id
    */
   @IdRes
   protected int getTitleBarId(){
      // Override when the layout's title bar has another id; the view is looked up in
      // onViewCreated.
      return R.id.title_bar;
   }

   /**
    * 是否使用黄油刀
    */
   public boolean isButterKnifeEnabled(){
      // Returning false leaves unbinder null, which onDestroy tolerates.
      return true;
   }

   /**
    * 是否使用沉浸式
    */
   public boolean isImmersionEnabled(){
      // Checked each time the fragment becomes visible.
      return true;
   }

   /**
    * 是否使用EventBus,默认不使用
    */
   public boolean isEventBusEnabled(){
      // Read both at first inflation and in onDestroy, so it must keep one value for the
      // fragment's life.
      return false;
   }
}
