/*
 * Base for the app's activities. onCreate optionally registers with EventBus, sets the layout from
 * getLayoutResId and binds it with ButterKnife, hooks up the title bar, hands intent extras to
 * getBundleExtras, creates presenter and model through GenericTypeUtil.newInstance with indexes 0
 * and 1, applies ImmersionBar, and then calls initBeforeView, initView, initData and initListener
 * in that order. onDestroy releases the binding, the presenter, the EventBus registration and the
 * RxJava subscriptions gathered by addDisposable. The class also supplies the shared view feedback
 * (loading dialog, toasts, API errors), startActivity helpers that hide the keyboard first, and
 * overridable switches that setup reads.
 */
package com.obbero.zijingcommentary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obbero.zijingcommentary.MainActivity;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.view.ActivityView;
import com.obbero.zijingcommentary.http.exception.ApiException;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.IModel;
import com.obbero.zijingcommentary.mvp.IView;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.util.ActivityLauncher;
import com.obbero.zijingcommentary.util.DialogUtils;
import com.obbero.zijingcommentary.util.LoadingDialogUtils;
import com.obbero.zijingcommentary.util.GenericTypeUtil;
import com.obbero.zijingcommentary.util.LocaleHelper;
import com.obbero.zijingcommentary.widget.titlebar.TitleBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter, M extends IModel> extends SupportActivity
          implements ActivityView, IView, TitleBar.TitleBarListener {

   /**
    * Assigned to this activity in onCreate only after layout binding and title bar setup, so it is
    * still null while getLayoutResId and the ButterKnife binding run.
    */
   protected Context context;

   protected TitleBar titleBar;

   /**
    * Null when GenericTypeUtil.newInstance returns null; each use in this class checks for that
    * before calling the presenter.
    */
   protected P presenter;

   protected M model;

   protected ImmersionBar immersionBar;

   private Unbinder unbinder;

   /**
    * Created on the first addDisposable call and disposed in onDestroy.
    */
   private CompositeDisposable disposables;

   @Override
   public void showLoadingDialog(String msg) {
      LoadingDialogUtils.showLoading(context);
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
      // Code 1 opens a confirm dialog with the re-login text; confirming posts a BaseEvent with
      // code 1003, clears the stored user info and opens MainActivity. Any other code shows the
      // exception message as a short toast.
      if (e.getCode() == 1) {
         DialogUtils.showConfirmDialog(context, getString(R.string.reLogin_tip), new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm() {
               EventBus.getDefault().post(new BaseEvent(1003));
               UserInfoData.Companion.getInstance().clearUserInfo();
               startActivity(MainActivity.class);
            }
         });
      } else {
         ToastUtils.showShort(e.getMessage());
      }
   }

   public void startActivity(Class<?> cls) {
      // A null bundle means the started activity gets no extras.
      startActivity(cls ,null);
   }

   public void startActivity(Class<?> cls, Bundle bundle) {
      // The soft keyboard is hidden before each launch so it does not stay open over the next
      // screen.
      com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
      Intent intent = new Intent();
      intent.setClass(this,cls);
      if(bundle!=null){
         intent.putExtras(bundle);
      }
      startActivity(intent);
   }

   public void startActivityForResult(Class<?> cls, int code) {
      startActivityForResult(cls,null,code);
   }

   /**
    * Works like startActivity(Class, Bundle) but starts for a result under the given request code,
    * delivered back to onActivityResult.
    */
   public void startActivityForResult(Class<?> cls, Bundle bundle, int code) {
      com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
      Intent intent = new Intent();
      intent.setClass(this,cls);
      if(bundle!=null){
         intent.putExtras(bundle);
      }
      startActivityForResult(intent,code);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Registration comes before any layout or presenter setup, and onDestroy unregisters under
      // the same useEventBus check, so the override must return one value for the activity's whole
      // life.
      if (useEventBus()) {
         EventBus.getDefault().register(this);
      }
      // A layout id of 0 skips both setContentView and ButterKnife and leaves unbinder null;
      // onDestroy checks for that.
      if(getLayoutResId()!=0){
         setContentView(getLayoutResId());
         unbinder = ButterKnife.bind(this);
      }

      // findViewById gives null when the layout has no R.id.title_bar, and then both the listener
      // and the ImmersionBar title bar step are skipped.
      titleBar = (TitleBar) findViewById(R.id.title_bar);
      if (titleBar != null) {
         titleBar.setTitleBarListener(this);
      }

      this.context = this;

      // 解析 bundle
      Bundle bundle = getIntent().getExtras();
      // Extras reach getBundleExtras before the presenter exists, so that hook cannot use the
      // presenter yet.
      if (bundle != null) {
         getBundleExtras(bundle);
      }

      // Presenter and model come from GenericTypeUtil.newInstance with indexes 0 and 1; the
      // presenter is attached to this view and the model only when it was created.
      presenter = GenericTypeUtil.newInstance(this, 0);
      model = GenericTypeUtil.newInstance(this, 1);
      if (presenter != null) {
         presenter.onAttached(this, model);
      }

      // 状态栏配置
      if (isImmersionEnabled()) {
         immersionBar = ImmersionBar.with(this);
         // Keyboard handling is turned on and the status bar font follows isStatusBarDarkFont,
         // with 0.5f as the second argument; the title bar is handed over only when one was found,
         // and init applies the settings.
         immersionBar.keyboardEnable(true)
                 .statusBarDarkFont(isStatusBarDarkFont(),0.5f);
         if (titleBar != null) {
            immersionBar.titleBar(titleBar);
         }
         immersionBar.init();
      }

      // 配置初始化流程
      initBeforeView(savedInstanceState);
      // initView runs before initData, so data loading can rely on views set up there;
      // BaseListActivity needs this order because its initData requests a page for the adapter
      // created in initView.
      initView(savedInstanceState);
      initData(savedInstanceState);
      initListener();
   }

   @Override
   public void onDestroy() {
      // Teardown mirrors onCreate: views are unbound, the presenter is destroyed, EventBus is
      // unregistered when it was registered, and pending subscriptions are disposed.
      super.onDestroy();
      if (unbinder != null) {
         unbinder.unbind();
      }
      if (presenter != null) {
         presenter.onDestroy();
      }
      if (useEventBus()) {
         EventBus.getDefault().unregister(this);
      }
      clearDisposables();
   }

   /**
    * 点击空白处，键盘隐藏
    */
   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // 判断是否能隐藏键盘，默认开启
      ActivityLauncher.hideKeyboardOnTouch(shouldHideKeyboardOnTouch() ,getCurrentFocus(),ev,this);
      // The keyboard check runs first, but the touch is still passed on to super either way, so
      // views receive every event.
      return super.dispatchTouchEvent(ev);
   }

   /**
    * 清除订阅
    */
   protected void clearDisposables() {
      // Skips the call when nothing was ever added or the composite is already disposed.
      if (disposables != null && !disposables.isDisposed()) {
         disposables.dispose();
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

   @Override protected void attachBaseContext(Context newBase) {
      // The base context is wrapped by LocaleHelper before super receives it, so this activity's
      // resources and strings come from the wrapped context.
      Context ctxWrap = LocaleHelper.ContextWrapHolder.getInstance()
              .wrap(newBase);
      super.attachBaseContext(ctxWrap);
   }

   @Override
   public void onClickLeftCtv() {
      com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
      finish();
   }

   @Override
   public void finishRefresh() {}

   @Override
   public void showRefreshLoading() {}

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
      // When nobody is logged in, LoginActivity is opened and false is returned, so callers can
      // stop their action.
      boolean isLogin = UserInfoData.Companion.getInstance().isLogin();
      if(!isLogin){
         startActivity(LoginActivity.class);
      }
      return isLogin;
   }

   /**
    * 在initView()之前的初始化,子类重写该方法
    */
   protected void initBeforeView(Bundle savedInstanceState){}

   /**
    * 软键盘事件监听处理，默认开启
    */
   protected boolean shouldHideKeyboardOnTouch(){
      // Passed to ActivityLauncher.hideKeyboardOnTouch on every touch; return false to turn the
      // keyboard hiding off.
      return true;
   }

   /**
    * 是否使用沉浸式，默认开启
    */
   protected boolean isImmersionEnabled(){
      // Read once in onCreate; returning false leaves immersionBar null.
      return true;
   }

   /**
    * 是否设置为状态栏图标深色，默认为否
    */
   protected boolean isStatusBarDarkFont(){
      // Only used when immersion is enabled.
      return false;
   }

   /**
    * 是否使用EventBus,默认不使用
    */
   public boolean useEventBus(){
      // Checked in both onCreate and onDestroy; a subclass returning true needs at least one
      // subscriber method, since EventBus requires one on register.
      return false;
   }
}
