/*
 * Binds the rc_item_mj_recommend_more_news layout to a circular header image, two image views, and
 * two text views. Either inflate overload builds the tree and passes it to bind. bind resolves the
 * five ids in order and throws at the first one with no view. Otherwise it casts the root to
 * ConstraintLayout and returns a holder whose references never change.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemMjRecommendMoreNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final XHLImageView ivMjFocused;

  @NonNull
  public final XHLImageView ivMjUnfocused;

  @NonNull
  public final XHLTextView tvDes;

  @NonNull
  public final XHLTextView tvTitle;

  /**
   * Private so that every binding passes through bind's null checks.
   */
  private RcItemMjRecommendMoreNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull XHLImageView ivMjFocused,
      @NonNull XHLImageView ivMjUnfocused, @NonNull XHLTextView tvDes, @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivMjFocused = ivMjFocused;
    this.ivMjUnfocused = ivMjUnfocused;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMjRecommendMoreNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMjRecommendMoreNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if any, only decides the root's layout params.
    View root = inflater.inflate(R.layout.rc_item_mj_recommend_more_news, parent, false);
    // Calling with true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMjRecommendMoreNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for reporting: with iv_header and tv_des both absent, the exception names
      // iv_header.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mj_focused;
      XHLImageView ivMjFocused = ViewBindings.findChildViewById(rootView, id);
      if (ivMjFocused == null) {
        break missingId;
      }

      id = R.id.iv_mj_unfocused;
      XHLImageView ivMjUnfocused = ViewBindings.findChildViewById(rootView, id);
      if (ivMjUnfocused == null) {
        break missingId;
      }

      id = R.id.tv_des;
      XHLTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new RcItemMjRecommendMoreNewsBinding((ConstraintLayout) rootView, ivHeader,
          ivMjFocused, ivMjUnfocused, tvDes, tvTitle);
    }
    // The id from the step that broke out is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
