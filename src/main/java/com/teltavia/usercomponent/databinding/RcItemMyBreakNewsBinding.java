/*
 * Binds one list-item layout: a user image and five text views are looked up under a
 * ConstraintLayout root, while layerParent is taken from the root itself. Callers inflate the item
 * through inflate, or pass an already inflated view to bind, then fill the public fields. bind
 * either returns a binding with every field non-null or throws NullPointerException naming the
 * first missing id.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class RcItemMyBreakNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivUser;

  /**
   * The same object that getRoot() returns, kept as its own field.
   */
  @NonNull
  public final ConstraintLayout layerParent;

  @NonNull
  public final XHLTextView tvContent;

  @NonNull
  public final XHLTextView tvStatus;

  @NonNull
  public final XHLTextView tvStatusDes;

  @NonNull
  public final XHLTextView tvTime;

  @NonNull
  public final XHLTextView tvUsername;

  private RcItemMyBreakNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivUser, @NonNull ConstraintLayout layerParent,
      @NonNull XHLTextView tvContent, @NonNull XHLTextView tvStatus,
      @NonNull XHLTextView tvStatusDes, @NonNull XHLTextView tvTime,
      @NonNull XHLTextView tvUsername) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layerParent = layerParent;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMyBreakNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMyBreakNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, the item is added
    // right after this line and parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_my_break_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMyBreakNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reaches the exception path carrying the id
    // of the view that was not found. Views found earlier are discarded.
    missingId: {
      id = R.id.iv_user;
      XHLImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // No lookup and no break: the root is reused, so this step cannot miss. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layerParent = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      XHLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      XHLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      XHLTextView tvStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      XHLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      XHLTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new RcItemMyBreakNewsBinding((ConstraintLayout) rootView, ivUser, layerParent, tvContent,
          tvStatus, tvStatusDes, tvTime, tvUsername);
    }
    // Converts the failing id to its resource name, for example one ending in id/tv_time when
    // tvTime is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
