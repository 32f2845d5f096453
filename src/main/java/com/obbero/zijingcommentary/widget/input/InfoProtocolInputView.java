/*
 * Shows a single agreement image slot that starts as an add-data placeholder, lets the user pick,
 * browse or delete an image, and opens the agreement download address in another app. The current
 * image lives in imageUrl, which loadProtocol sets and the delete button clears; a tap on the
 * image asks ProtocolInputViewListener to pick one when the slot is empty and to browse it
 * otherwise. Before submitting, a caller runs checkInputData, then uploadProtocolFile, which swaps
 * a local path for the uploaded URL, and reads the result through getImageUrl.
 */
package com.obbero.zijingcommentary.widget.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.input.listener.ProtocolInputViewListener;

public class InfoProtocolInputView extends LinearLayout implements View.OnClickListener {

    private final TextView title;
    private final ImageView protocol;
    private final ImageView delete;
    /**
     * Either a local path or a remote http(s) URL; null until loadProtocol is first called, and
     * empty after a delete.
     */
    private String imageUrl;
    private ProtocolInputViewListener inputViewListener;

    public void setInputViewListener(ProtocolInputViewListener inputViewListener) {
        this.inputViewListener = inputViewListener;
    }

    public InfoProtocolInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_info_protocol_input, this);

        title = findViewById(R.id.info_protocol_input_title);
        protocol = findViewById(R.id.info_protocol_input_image);
        delete = findViewById(R.id.info_protocol_input_delete);

        // All three children share this view as click listener; onClick tells them apart by id.
        setViewClickListener(protocol, delete, findViewById(R.id.info_protocol_input_download));
    }

    private void setViewClickListener(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    public void loadProtocol(String imageUrl) {
        this.imageUrl = imageUrl;
        // An empty or null URL resets the slot to the placeholder and hides the delete button,
        // which is how a delete is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.getInstance().loadImage(getContext(), imageUrl, protocol);
            delete.setVisibility(VISIBLE);
        } else {
            protocol.setImageResource(R.mipmap.ic_bauhinia_add_data_certify);
            delete.setVisibility(GONE);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.info_protocol_input_image) {
            // Without a listener, taps on the image do nothing.
            if (inputViewListener != null) {
                if (TextUtils.isEmpty(imageUrl)) {
                    inputViewListener.selectProtocol();
                } else {
                    inputViewListener.browseImage(imageUrl);
                }
            }
        } else if (view.getId() == R.id.info_protocol_input_delete) {
            // Going through loadProtocol resets the stored URL and the displayed placeholder in
            // one step.
            loadProtocol("");
        } else if (view.getId() == R.id.info_protocol_input_download) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Builds the link from NetConfig's base URL plus a fixed path and lets whichever app
            // handles ACTION_VIEW open it.
            intent.setData(Uri.parse(NetConfig.getHlxBaseUrl().concat("/security-ext/zjh/file/down/app/agreement")));
            getContext().startActivity(intent);
        }
    }

    public boolean checkInputData() {
        // Only checks that some image is set; this slot has no optional mode.
        if (!TextUtils.isEmpty(imageUrl)) {
            return true;
        } else {
            final String titleStr = title.getText().toString().trim();
            final String toast = String.format(getContext().getString(R.string.check_must_hint), titleStr);
            if (getContext() instanceof SupportActivity) {
                ((SupportActivity) getContext()).showToast(toast);
            }
            return false;
        }
    }

    public void uploadProtocolFile(UploadSuccessCallback callback) {
        if (imageUrl.toLowerCase().startsWith("http://") || imageUrl.toLowerCase().startsWith("https://")) {
            callback.success();
        } else {
            HuaLongXinFileApiSubscribe.getInstance().uploadFile(imageUrl, new DefaultObserver<UploadFileResult>() {
                @Override
                protected void onSuccess(UploadFileResult data) {
                    // Replacing the local path with the returned URL means a second call skips the
                    // upload and getImageUrl returns the remote address.
                    imageUrl = data.getUrl();
                    callback.success();
                }

                @Override
                protected void onError(int code, String msg) {
                    // On failure the callback is not invoked; the error reaches the context only
                    // if it implements BaseIView.
                    if (getContext() instanceof BaseIView) {
                        ((BaseIView) getContext()).requestFailed(code, msg);
                    }
                }

                @Override
                protected void onFinish() {

                }
            });
        }
    }
}
