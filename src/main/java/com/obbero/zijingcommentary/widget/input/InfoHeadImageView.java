/*
 * Holds a single avatar image. Taps on it are forwarded to a HeadImageListener so the host can
 * pick an image, and loadAvatar records the chosen path or URL and shows it cropped to a circle.
 * uploadAvatar then turns a local path into a server URL before calling back. checkInputData
 * should pass before uploadAvatar is called, because the upload calls toLowerCase on avatarUrl
 * directly.
 */
package com.obbero.zijingcommentary.widget.input;

import android.content.Context;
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
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.util.glide.GlideUtils;

/**
 * 头像输入.
 */
public class InfoHeadImageView extends LinearLayout {
  private TextView title;
  private ImageView avatar;
  private HeadImageListener headImageListener;
  /**
   * Holds either a local path or an http(s) URL; it stays null until loadAvatar is called.
   */
  private String avatarUrl;

  public void setHeadImageListener(HeadImageListener headImageListener) {
    this.headImageListener = headImageListener;
  }

  public InfoHeadImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.widget_info_head_imgage_input, this);
    initWidget();
  }

  private void initWidget() {
    title = findViewById(R.id.head_image_title);
    avatar = findViewById(R.id.head_image_avatar);
    avatar.setOnClickListener(view -> {
      if (headImageListener != null) {
        headImageListener.clickHeadImage();
      }
    });
  }

  public void loadAvatar(String imageUrl) {
    // The value is stored even when empty, in which case checkInputData then fails.
    avatarUrl = imageUrl;
    GlideUtils.getInstance().loadCircleAvatar(getContext(), imageUrl, avatar);
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public boolean checkInputData() {
    if (TextUtils.isEmpty(avatarUrl)) {
      String label = title.getText().toString().trim();
      String hint = String.format(getContext().getString(R.string.check_must_hint), label);
      if (getContext() instanceof SupportActivity) {
        ((SupportActivity) getContext()).showToast(hint);
      }
      return false;
    }
    return true;
  }

  public void uploadAvatar(UploadSuccessCallback callback) {
    // The scheme check ignores letter case; remote URLs skip the upload and report success at
    // once.
    if (!(avatarUrl.toLowerCase().startsWith("http://") || avatarUrl.toLowerCase().startsWith("https://"))) {
      HuaLongXinFileApiSubscribe.getInstance().uploadFile(avatarUrl, new DefaultObserver<UploadFileResult>() {
        @Override
        protected void onSuccess(UploadFileResult uploadFileResult) {
          // Replaces the local path with the server URL, so getAvatarUrl then returns the uploaded
          // address.
          avatarUrl = uploadFileResult.getUrl();
          callback.success();
        }

        @Override
        protected void onError(int code, String message) {
          // A failure never calls the callback; the error reaches the context only if it is a
          // BaseIView.
          if (getContext() instanceof BaseIView) {
            BaseIView baseIView = (BaseIView) getContext();
            baseIView.requestFailed(code, message);
          }
        }

        @Override
        protected void onFinish() {

        }
      });
    } else {
      callback.success();
    }
  }

  public interface HeadImageListener {
    void clickHeadImage();
  }
}
