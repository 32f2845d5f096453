/*
 * Wraps item_home_hot_post and gives typed access to a header avatar, an attention image, and four
 * text views for content, time, title and user name. inflate builds the tree, and bind checks all
 * six children in order before the root cast and construction. An absent child stops the search
 * early and raises an exception naming that child's resource, so callers never receive a partly
 * filled binding.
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

public final class ItemHomeHotPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeaderImg;

  @NonNull
  public final XHLImageView ivHotPostAttention;

  @NonNull
  public final XHLTextView tvHotPostContent;

  @NonNull
  public final XHLTextView tvHotPostTime;

  @NonNull
  public final XHLTextView tvHotPostTitle;

  @NonNull
  public final XHLTextView tvHotPostUserName;

  /**
   * Takes the six children in the same order that bind finds them, and the two lists must stay
   * aligned when a view is added.
   */
  private ItemHomeHotPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeaderImg, @NonNull XHLImageView ivHotPostAttention,
      @NonNull XHLTextView tvHotPostContent, @NonNull XHLTextView tvHotPostTime,
      @NonNull XHLTextView tvHotPostTitle, @NonNull XHLTextView tvHotPostUserName) {
    this.rootView = rootView;
    this.ivHeaderImg = ivHeaderImg;
    this.ivHotPostAttention = ivHotPostAttention;
    this.tvHotPostContent = tvHotPostContent;
    this.tvHotPostTime = tvHotPostTime;
    this.tvHotPostTitle = tvHotPostTitle;
    this.tvHotPostUserName = tvHotPostUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent yields layout params sized for it even when the view is not attached. With
    // attachToParent set to true, parent has to be non-null.
    View root = inflater.inflate(R.layout.item_home_hot_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotPostBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order, and each overwrites id first, so the exception always
    // names the earliest missing view. If both tvHotPostTime and tvHotPostUserName are absent,
    // only R.id.tvHotPostTime is reported.
    missingId: {
      id = R.id.ivHeaderImg;
      CircleImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.ivHotPostAttention;
      XHLImageView ivHotPostAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivHotPostAttention == null) {
        break missingId;
      }

      id = R.id.tvHotPostContent;
      XHLTextView tvHotPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPostContent == null) {
        break missingId;
      }

      id = R.id.tvHotPostTime;
      XHLTextView tvHotPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPostTime == null) {
        break missingId;
      }

      id = R.id.tvHotPostTitle;
      XHLTextView tvHotPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPostTitle == null) {
        break missingId;
      }

      id = R.id.tvHotPostUserName;
      XHLTextView tvHotPostUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPostUserName == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ItemHomeHotPostBinding((ConstraintLayout) rootView, ivHeaderImg,
          ivHotPostAttention, tvHotPostContent, tvHotPostTime, tvHotPostTitle, tvHotPostUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
