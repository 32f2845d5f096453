/*
 * Custom title bar that inflates its own layout into this LinearLayout and then configures its
 * child views from XML attributes. The constructor inflates first, then init looks up each child,
 * applies title text and colour, icons, the right label and the visibility of each part, and wires
 * the back button. Getters hand out the child views so screens can change text or attach listeners
 * after construction.
 */
package com.obbero.zijingcommentary.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

@SuppressLint({"Recycle", "CustomViewStyleable"})
public class TopBarView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvLeftCancel;
    private TextView tvRightLabel;
    private ImageView ivBack;
    private ImageView ivLogo;
    private ImageView ivMore;

    // Inflation must come before init, because init finds every child by id inside the inflated
    // layout.
    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_top_bar_view, this);
        init(attrs);
    }

    /**
     * 初始化各个信息
     *
     * @param attrs       属性
     */
    private void init(AttributeSet attrs) {
        tvLeftCancel = findViewById(R.id.top_left_cancel);
        tvTitle = findViewById(R.id.top_bar_title);
        ivBack = findViewById(R.id.top_bar_back);
        ivLogo = findViewById(R.id.top_bar_logo);
        ivMore = findViewById(R.id.top_bar_right_img_menu);
        tvRightLabel = findViewById(R.id.top_right_label);
        View bottomLine = findViewById(R.id.top_bar_bottom_line);

        // With null attrs, as when built from code, no styling is applied and the layout defaults
        // stay, but the back listener below is still set. The title colour is read with
        // getResourceId, so it must be a colour resource reference; a literal colour value falls
        // back to black.
        if (attrs != null) {
            //加载自定义样式
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.topBarView);

            //设置Title文字
            String title = typedArray.getString(R.styleable.topBarView_topBarTitle);
            //设置Title颜色
            int titleColor = typedArray.getResourceId(R.styleable.topBarView_topBarTitleColor,R.color.black);
            //设置返回按钮显示 可见/不可见/隐藏
            int ivBackVisible = typedArray.getInt(R.styleable.topBarView_topBarBackVisible, View.VISIBLE);
            //设置更多按钮显示 可见/不可见/隐藏
            int ivMoreVisible = typedArray.getInt(R.styleable.topBarView_topBarMoreVisible, View.GONE);
            //设置Title 左 取消按钮
            int tvLeftCancelVisible = typedArray.getInt(R.styleable.topBarView_topBarCancelVisible, View.GONE);
            //设置分割线 可见/不可见/隐藏
            int bottomLineVisible = typedArray.getInt(R.styleable.topBarView_topBarLineVisible, View.VISIBLE);
            //更多图标
            Drawable drawMoreResource = typedArray.getDrawable(R.styleable.topBarView_topBarMoreIcon);
            //返回图标
            Drawable drawableBackResource = typedArray.getDrawable(R.styleable.topBarView_topBarBackIcon);
            //分享右文字
            String labelText = typedArray.getString(R.styleable.topBarView_topBarLabel);
            //分享右文字 可见/不可见/隐藏
            int labelVisible = typedArray.getInt(R.styleable.topBarView_topBarLabelVisible, View.GONE);

            tvRightLabel.setText(labelText);
            tvRightLabel.setVisibility(labelVisible);

            tvLeftCancel.setVisibility(tvLeftCancelVisible);
            //设置Title文字
            tvTitle.setText(title);
            //设置Title文字颜色
            tvTitle.setTextColor(getContext().getResources().getColor(titleColor));
            //设置返回按钮显示 可见/不可见
            ivBack.setVisibility(ivBackVisible);
            // The back icon is replaced only when the attribute is given; otherwise the layout's
            // own image stays.
            if (null != drawableBackResource) {
                ivBack.setImageDrawable(drawableBackResource);
            }

            //设置更多按钮显示
            ivMore.setVisibility(ivMoreVisible);
            //设置底部分割线 可见/不可见
            bottomLine.setVisibility(bottomLineVisible);
            // The more icon is set even when the attribute is absent, in which case the drawable
            // is null and the image is cleared.
            ivMore.setImageDrawable(drawMoreResource);

            // All values have been read by this point, so the TypedArray can be released.
            typedArray.recycle();
        }

        // The view must sit in an Activity context; any other context makes this cast throw when
        // back is tapped.
        ivBack.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());

    }

    // The getters return the live child views, so changes made through them show at once.
    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvMore() {
        return ivMore;
    }

    public TextView getTvLeftCancel() {
        return tvLeftCancel;
    }

    public TextView getTvRightLabel() {
        return tvRightLabel;
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }
}
