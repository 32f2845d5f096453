/*
 * Contract for shared screen helpers: launching activities, showing toasts, reading EditText text,
 * checking strings for emptiness and changing the visibility of several views at once.
 */
package com.obbero.zijingcommentary.base.inf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

public interface ISupport {

    void startActivity(Activity context, Class<?> clazz);

    /**
     * Bounded to Activity subclasses, unlike the other two launchers, which accept any Class.
     */
    void startActivityForResult(Activity context, Class<? extends Activity> clazz, int requestCode);

    void startActivityFinish(Activity context, Class<?> clazz);

    void showToast(String message);

    String getEtValve(EditText editText);

    boolean isEmpty(String text);

    boolean notEmpty(String text);

    /**
     * 设置View的显示隐藏
     */
    void setVisibility(int visibility, View... views);

    /**
     * 设置View的显示
     */
    void setViewVisible(View... views);

    /**
     * 设置View的隐藏
     */
    void setViewGone(View... views);
}
