/*
 * Base for top bars built on LinearLayout. The constructor inflates the subclass layout into
 * itself, then lets the subclass bind widgets, then read custom attributes, in that order.
 */
package com.obbero.zijingcommentary.base.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * <pre>
 *     desc : 顶部工具栏基类 - 适用于 banner、toolbar、topBar
 * </pre>
 */

public abstract class BaseTopBarView extends LinearLayout {

    public BaseTopBarView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        // A layout id of 0 skips inflation and both hooks, leaving an empty LinearLayout.
        if(getLayoutId()!=0){
            LayoutInflater.from(getContext()).inflate(getLayoutId(),this);
            initWidget();
            // Runs after initWidget so attribute values can be applied to views already found.
            // attrs may be null.
            recycleAttributes(attrs);
        }
    }

    /**
     * 初始化xml布局资源文件
     * @return 布局资源id，为0时不加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    /**
     * 回收自定义属性
     */
    protected void recycleAttributes(@Nullable AttributeSet attrs){

    }
}
