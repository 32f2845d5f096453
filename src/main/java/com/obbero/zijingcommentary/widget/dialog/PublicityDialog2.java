/*
 * Confirm/cancel dialog whose text, confirm label and button visibility are set through chained
 * setters before it is shown. By default, back and outside touches do not close it;
 * setCanceled(true) enables both. Either button dismisses the dialog and then reports which one
 * was tapped. When the grey flag is on, the whole window is drawn without colour.
 */
package com.obbero.zijingcommentary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.config.AppConfig;

/**
 * 宣传公示dialog，可设置是否显示确定和取消,并且在宣传公示dialog时,按返回键或者点击外部区域默认不消失
 * 需要显示返回按钮和点击外部区域消失调用setCanceled方法
 */

public class PublicityDialog2 extends Dialog implements View.OnClickListener {
    private PublicityDialog2Listener listener;
    /**
     * isCancel starts false, so the dialog is not cancelable by default. Both buttons start
     * visible.
     */
    private boolean isCancel, isShowConfirm = true, isShowCancel = true; // 是否可取消,是否显示确定,是否显示取消按钮
    private String confirmValue, content;

    public PublicityDialog2(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    public PublicityDialog2 setContent(String content) {
        this.content = content;
        return this;
    }

    public PublicityDialog2 showConfirm(boolean showConfirm) {
        isShowConfirm = showConfirm;
        return this;
    }

    public PublicityDialog2 showCancel(boolean showCancel) {
        isShowCancel = showCancel;
        return this;
    }

    /**
     * Applies outside-touch cancelling at once and also stores the flag, which onCreate reapplies
     * and onBackPressed checks.
     */
    public PublicityDialog2 setCanceled(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        isCancel = cancel;
        return this;
    }

    public PublicityDialog2 setListener(PublicityDialog2Listener listener) {
        this.listener = listener;
        return this;
    }

    public PublicityDialog2 setConfirmValue(String confirmValue) {
        this.confirmValue = confirmValue;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the content is set, on the window's decor view, so it covers everything
        // the dialog draws.
        gery(AppConfig.isGery);
        setContentView(R.layout.widget_dialog_publicity);
        // Setters read here only take effect if called before onCreate, which Dialog runs on the
        // first show.
        setCanceledOnTouchOutside(isCancel);
        TextView tvContent = (TextView) findViewById(R.id.dialog_publicity_content);
        TextView tvCancel = (TextView) findViewById(R.id.dialog_publicity_cancel);
        TextView tvConfirm = (TextView) findViewById(R.id.dialog_publicity_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // A null or empty value keeps the layout's own text, trimmed.
        tvConfirm.setText(TextUtils.isEmpty(confirmValue) ? tvConfirm.getText().toString().trim() : confirmValue);
        tvContent.setText(TextUtils.isEmpty(content) ? tvContent.getText().toString().trim() : content);
        tvCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        tvConfirm.setVisibility(isShowConfirm ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on either button even when no listener is set; the callback comes after the
        // dismiss.
        dismiss();
        if (listener != null) {
            // One listener handles both buttons because PublicityDialog2Listener adds
            // onClickCancel to the inherited onClickConfirm.
            if (v.getId() == R.id.dialog_publicity_confirm) {
                listener.onClickConfirm();
            } else if (v.getId() == R.id.dialog_publicity_cancel) {
                listener.onClickCancel();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only after setCanceled(true).
        if (isCancel) {
            super.onBackPressed();
        }
    }

    /*灰色模式*/
    protected void gery(boolean isGery) {
        if (isGery) {
            Paint mPaint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps every colour to grey. The hardware layer draws the decor view
            // through this paint, applying the filter to all its children.
            cm.setSaturation(0);
            mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
        }
    }
}
