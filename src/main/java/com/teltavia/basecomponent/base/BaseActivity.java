package com.teltavia.basecomponent.base;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.teltavia.basecomponent.R;
import com.teltavia.basecomponent.extension.AppExtensionKt;
import com.teltavia.basecomponent.view.statusbar.ImmersiveStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base of the components' activities, the Activity side of BaseFragment: the immersive status
 * bar fit of the content view, optional EventBus registration and a click listener. In Java, so
 * that Kotlin subclasses may override onClick with View or View?.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ImmersiveStatusBarHelper mStatusBarHelper;

    private View mNightView;

    /**
     * view是否自动适配系统窗口
     */
    protected boolean viewFitsSystemWindowAutomatically() {
        return AppExtensionKt.getImmersiveStatusBarEnabled(this);
    }

    /**
     * 子 Fragment 是否自动适配系统窗口
     */
    protected boolean childrenFragmentImmersiveStatusBarEnabled() {
        return true;
    }

    /**
     * 是否强制开启沉浸式状态栏（不论全局设置）
     */
    protected boolean forceImmersiveBarEnabled() {
        return false;
    }

    /**
     * 需要加上状态栏高度外边距的 View 的 id
     */
    protected int[] customStatusBarMarginViewIds() {
        return new int[0];
    }

    /**
     * 决定状态栏文字颜色的背景 View 的 id
     */
    protected int[] customStatusBarBgViewIds() {
        return new int[0];
    }

    /**
     * 是否自动注册EventBus
     */
    protected boolean eventBusRegisterAutomatically() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (eventBusRegisterAutomatically() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each new content view gets the status bar fit once it is set.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup content = findViewById(android.R.id.content);
        View rootView = content == null ? null : content.getChildAt(0);
        if (rootView == null) return;
        // The ids given by the subclass reach the helper as the same view tags a layout may set.
        putViewIdNamesTag(rootView, R.id.tagBaseViewStatusBarHeightMarginViewIds, customStatusBarMarginViewIds());
        putViewIdNamesTag(rootView, R.id.tagBaseViewStatusBarColorBgMultipleViewIds, customStatusBarBgViewIds());
        mStatusBarHelper = ImmersiveStatusBarHelper.setup(
                this,
                rootView,
                () -> forceImmersiveBarEnabled() || viewFitsSystemWindowAutomatically(),
                this::childrenFragmentImmersiveStatusBarEnabled
        );
    }

    private void putViewIdNamesTag(View rootView, int tagId, int[] viewIds) {
        if (viewIds == null || viewIds.length == 0) return;
        StringBuilder names = new StringBuilder();
        for (int id : viewIds) {
            if (names.length() > 0) names.append(',');
            names.append(getResources().getResourceEntryName(id));
        }
        rootView.setTag(tagId, names.toString());
    }

    public void revokeImmersiveStatusBarFitAction(boolean revoke, boolean statusBarColorWhite) {
        if (mStatusBarHelper != null) {
            mStatusBarHelper.revokeStatusBarFitAction(revoke, statusBarColorWhite);
        }
    }

    /**
     * EventBus 订阅方法
     */
    @Subscribe
    public void onEventBus(Object eventEntity) {

    }

    @Override
    public void onClick(View v) {

    }

    /** 夜间模式：窗口上加一层半透明遮罩，不拦截触摸 */
    public void nightMode() {
        if (mNightView != null) return;
        mNightView = new View(this);
        mNightView.setBackgroundColor(Color.parseColor("#80000000"));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        getWindowManager().addView(mNightView, lp);
    }

    /** 恢复屏幕常态：去掉夜间模式的遮罩 */
    public void lightMode() {
        if (mNightView == null) return;
        getWindowManager().removeView(mNightView);
        mNightView = null;
    }

    @Override
    protected void onDestroy() {
        lightMode();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
