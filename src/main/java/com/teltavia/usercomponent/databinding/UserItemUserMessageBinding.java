/*
 * Gives typed access to the six children of the user_item_user_message layout, a LinearLayout root
 * holding one XHLImageView and five XHLTextView children. bind casts the root to LinearLayout, and
 * getRoot returns that type. Instances come only from bind, reached either directly or through
 * inflate. bind creates one only after all six lookups succeed.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemUserMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XHLTextView hintRedDot;

  @NonNull
  public final XHLImageView ivMessageLogo;

  @NonNull
  public final XHLTextView tvMessageContent;

  @NonNull
  public final XHLTextView tvMessageTag;

  @NonNull
  public final XHLTextView tvMessageTime;

  @NonNull
  public final XHLTextView tvMessageTitle;

  /**
   * Takes the children in the same order as bind looks them up. The argument order must match the
   * call in bind: five of the parameters share the XHLTextView type, so a swap would still
   * compile.
   */
  private UserItemUserMessageBinding(@NonNull LinearLayout rootView,
      @NonNull XHLTextView hintRedDot, @NonNull XHLImageView ivMessageLogo,
      @NonNull XHLTextView tvMessageContent, @NonNull XHLTextView tvMessageTag,
      @NonNull XHLTextView tvMessageTime, @NonNull XHLTextView tvMessageTitle) {
    this.rootView = rootView;
    this.hintRedDot = hintRedDot;
    this.ivMessageLogo = ivMessageLogo;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTag = tvMessageTag;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Lookups run from hintRedDot to tvMessageTitle and stop at the first miss. If tvMessageTag
    // and tvMessageTime are both absent, only tvMessageTag is reported, and the second miss shows
    // up only after the first is resolved.
    missingId: {
      id = R.id.hintRedDot;
      XHLTextView hintRedDot = ViewBindings.findChildViewById(rootView, id);
      if (hintRedDot == null) {
        break missingId;
      }

      id = R.id.ivMessageLogo;
      XHLImageView ivMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageLogo == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      XHLTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTag;
      XHLTextView tvMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTag == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      XHLTextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      XHLTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new UserItemUserMessageBinding((LinearLayout) rootView, hintRedDot, ivMessageLogo,
          tvMessageContent, tvMessageTag, tvMessageTime, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
