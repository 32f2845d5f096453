/*
 * Template for app dialogs: a default theme, and an onCreate that applies the optional grey
 * filter, sets the layout from setLayoutId, then calls init and initView. onStart reads the
 * window's LayoutParams, lets subclasses change them in initLayoutParams, and writes them back.
 * Static helpers turn a fraction of the screen width or height into pixels for sizing the dialog.
 */
package com.obbero.zijingcommentary.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.config.AppConfig;

import java.util.Objects;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(@NonNull Context context) {
        // Falls back to the dialog_default theme when no theme is passed.
        this(context, R.style.dialog_default);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gery(AppConfig.isGery);
        // The layout is set before init and initView so both can find child views.
        setContentView(setLayoutId());
        init();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // requireNonNull throws when the dialog has no window; the params object is only a copy,
        // so the edits take effect through the setAttributes call that follows.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        initLayoutParams(params);
        getWindow().setAttributes(params);
    }

    /**
     * 布局Id
     * @return 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void init();


    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * Hook to set width, height, gravity and similar window fields; the default leaves them
     * unchanged.
     */
    protected void initLayoutParams(WindowManager.LayoutParams params) {
    }

    /**
     * 通过屏幕宽度获取控件宽度
     *
     * @param context      上下文
     * @param rateOfScreen 所占屏幕比例
     * @return 控件宽度
     */
    public static int getWidthByScreen(Context context, float rateOfScreen) {
        float scrollWidth = context.getResources().getDisplayMetrics().widthPixels;
        return (int) (scrollWidth * rateOfScreen);
    }

    /**
     * 通过屏幕高度获取控件高度
     *
     * @param context      上下文
     * @param rateOfScreen 所占屏幕比例
     * @return 控件高度
     */
    public static int getHeightByScreen(Context context, float rateOfScreen) {
        float scrollHeight = context.getResources().getDisplayMetrics().heightPixels;
        return (int) (scrollHeight * rateOfScreen);
    }

    /**
     * 灰色模式
     *
     * @param isGery 是否开启
     */
    protected void gery(boolean isGery) {
        // Saturation 0 greys every colour, and the paint on a hardware layer of the decor view
        // greys the whole dialog window.
        if (isGery) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
