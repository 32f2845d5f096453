/*
 * Captures two identity-card images, an avatar slot and an emblem slot, each with its own stored
 * value, preview and delete badge. Tapping an empty slot asks the OperatorInfoViewListener to pick
 * an image, tapping a filled one asks it to browse that single image, and the badges reset a slot
 * to its placeholder. Before submission, checkInputData requires both slots, the two upload
 * methods each swap a local path for a server URL, and getIdentityCard joins the two values with a
 * comma.
 */
package com.obbero.zijingcommentary.widget.input;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;
import com.obbero.zijingcommentary.base.mvp.BaseIView;
import com.obbero.zijingcommentary.bean.UploadFileResult;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinFileApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.UploadSuccessCallback;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.widget.exhibition.listener.OperatorInfoViewListener;

import java.util.ArrayList;
import java.util.List;

public class InfoIdentityCardView extends LinearLayout implements View.OnClickListener {
  private final ImageView avatarImage;
  private final ImageView avatarDelete;
  private final ImageView emblemImage;
  private final ImageView emblemDelete;
  private OperatorInfoViewListener viewListener;
  /**
   * Null before anything is loaded and the empty string after a delete; the checks treat both as
   * empty.
   */
  private String avatarImageUrl;
  private String emblemImageUrl;

  public void setViewListener(OperatorInfoViewListener viewListener) {
    this.viewListener = viewListener;
  }

  public InfoIdentityCardView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.widget_info_identity_card, this);
    avatarImage = findViewById(R.id.identity_card_avatar_image);
    avatarDelete = findViewById(R.id.identity_card_avatar_delete);
    emblemImage = findViewById(R.id.identity_card_emblem_image);
    emblemDelete = findViewById(R.id.identity_card_emblem_delete);
    avatarImage.setOnClickListener(this);
    avatarDelete.setOnClickListener(this);
    emblemImage.setOnClickListener(this);
    emblemDelete.setOnClickListener(this);
  }

  public String getIdentityCard() {
    // A null slot is formatted as "null"; for example, loading only the avatar gives "url,null".
    // It is meant to be called after checkInputData passes.
    return String.format("%s,%s", avatarImageUrl, emblemImageUrl);
  }

  public void loadAvatarImage(String url) {
    // Empty input is ignored, so the current image stays.
    if (!TextUtils.isEmpty(url)) {
      avatarImageUrl = url;
      GlideUtils.getInstance().loadImage(getContext(), avatarImageUrl, avatarImage);
      avatarDelete.setVisibility(View.VISIBLE);
    }
  }

  private void deleteAvatarImage() {
    // Only the stored value, preview and badge are reset; the listener is not told.
    avatarImageUrl = "";
    avatarImage.setImageResource(R.mipmap.ic_bauhinia_apply_card_avatar);
    avatarDelete.setVisibility(View.GONE);
  }

  public void loadEmblemImage(String url) {
    if (!TextUtils.isEmpty(url)) {
      emblemImageUrl = url;
      GlideUtils.getInstance().loadImage(getContext(), emblemImageUrl, emblemImage);
      emblemDelete.setVisibility(View.VISIBLE);
    }
  }

  private void deleteEmblemImage() {
    emblemImageUrl = "";
    emblemImage.setImageResource(R.mipmap.ic_bauhinia_apply_card_emblem);
    emblemDelete.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View view) {
    // One handler serves all four views and dispatches by view id.
    if (view.getId() == R.id.identity_card_avatar_image) {
      if (viewListener != null) {
        // An empty slot starts picking; a filled slot opens browsing at index 0 of a one-item
        // list.
        if (TextUtils.isEmpty(avatarImageUrl)) {
          viewListener.onClickAvatarImage();
        } else {
          viewListener.browseImage(0, strToList(avatarImageUrl));
        }
      }
    } else if (view.getId() == R.id.identity_card_avatar_delete) {
      deleteAvatarImage();
    } else if (view.getId() == R.id.identity_card_emblem_image) {
      if (viewListener != null) {
        if (TextUtils.isEmpty(emblemImageUrl)) {
          viewListener.onClickEmblemImage();
        } else {
          viewListener.browseImage(0, strToList(emblemImageUrl));
        }
      }
    } else if (view.getId() == R.id.identity_card_emblem_delete) {
      deleteEmblemImage();
    }
  }

  private List<String> strToList(String str) {
    List<String> temp = new ArrayList<>();
    temp.add(str);
    return temp;
  }

  public boolean checkInputData() {
    // The avatar is checked first, so only one hint shows at a time, even when both slots are
    // missing.
    if (TextUtils.isEmpty(avatarImageUrl)) {
      String label = getContext().getString(R.string.bauhinia_id_card_avatar);
      String hint = String.format(getContext().getString(R.string.check_must_hint), label);
      if (getContext() instanceof SupportActivity) {
        ((SupportActivity) getContext()).showToast(hint);
      }
      return false;
    }
    if (TextUtils.isEmpty(emblemImageUrl)) {
      String label = getContext().getString(R.string.bauhinia_id_card_emblem);
      String hint = String.format(getContext().getString(R.string.check_must_hint), label);
      if (getContext() instanceof SupportActivity) {
        ((SupportActivity) getContext()).showToast(hint);
      }
      return false;
    }
    return true;
  }

  public void uploadIdCardAvatar(UploadSuccessCallback uploadSuccessCallback) {
    // With no image, this shows the hint from checkInputData instead, and the callback is never
    // called.
    if (isEmpty(avatarImageUrl)) {
      checkInputData();
      return;
    }
    // The scheme check ignores letter case; URLs that are already remote skip the upload and
    // succeed at once.
    if (!(avatarImageUrl.toLowerCase().startsWith("http://") || avatarImageUrl.toLowerCase().startsWith("https://"))) {
      HuaLongXinFileApiSubscribe.getInstance().uploadFile(avatarImageUrl, new DefaultObserver<UploadFileResult>() {
        @Override
        protected void onSuccess(UploadFileResult uploadFileResult) {
          // Swaps the stored local path for the server URL, so getIdentityCard returns the
          // uploaded address.
          avatarImageUrl = uploadFileResult.getUrl();
          uploadSuccessCallback.success();
        }

        @Override
        protected void onError(int code, String msg) {
          // On failure the callback is not called.
          if (getContext() instanceof BaseIView) {
            ((BaseIView) getContext()).requestFailed(code, msg);
          }
        }

        @Override
        protected void onFinish() {

        }
      });
    } else {
      uploadSuccessCallback.success();
    }
  }

  public void uploadIdCardEmblem(UploadSuccessCallback uploadSuccessCallback) {
    // checkInputData tests the avatar first, so if both slots are empty the hint shown here names
    // the avatar, not the emblem.
    if (isEmpty(emblemImageUrl)) {
      checkInputData();
      return;
    }
    if (!(emblemImageUrl.toLowerCase().startsWith("http://") || emblemImageUrl.toLowerCase().startsWith("https://"))) {
      HuaLongXinFileApiSubscribe.getInstance().uploadFile(emblemImageUrl, new DefaultObserver<UploadFileResult>() {
        @Override
        protected void onSuccess(UploadFileResult uploadFileResult) {
          // Swaps the stored local path for the server URL, so getIdentityCard returns the
          // uploaded address.
          emblemImageUrl = uploadFileResult.getUrl();
          uploadSuccessCallback.success();
        }

        @Override
        protected void onError(int code, String msg) {
          if (getContext() instanceof BaseIView) {
            ((BaseIView) getContext()).requestFailed(code, msg);
          }
        }

        @Override
        protected void onFinish() {

        }
      });
    } else {
      uploadSuccessCallback.success();
    }
  }

  private boolean notEmpty(String str) {
    return !isEmpty(str);
  }

  private boolean isEmpty(String str) {
    return TextUtils.isEmpty(str);
  }
}
