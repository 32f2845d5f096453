/*
 * Binds the rc_item_mj_home_recommend row layout to typed references for its six child views, so
 * callers avoid repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each id in a fixed order, stops at the first one that is absent, and builds
 * the holder only when all six exist. The root must be a ConstraintLayout, because bind casts it.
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

public final class RcItemMjHomeRecommendBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out through getRoot; bind stores the cast rootView here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivBigV;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final XHLImageView ivMjFocused;

  @NonNull
  public final XHLImageView ivMjUnfocused;

  @NonNull
  public final XHLTextView tvMjCategory;

  @NonNull
  public final XHLTextView tvNickName;

  /**
   * Private so that every instance comes from bind, which has already checked each view for null.
   */
  private RcItemMjHomeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivBigV, @NonNull CircleImageView ivHeader,
      @NonNull XHLImageView ivMjFocused, @NonNull XHLImageView ivMjUnfocused,
      @NonNull XHLTextView tvMjCategory, @NonNull XHLTextView tvNickName) {
    this.rootView = rootView;
    this.ivBigV = ivBigV;
    this.ivHeader = ivHeader;
    this.ivMjFocused = ivMjFocused;
    this.ivMjUnfocused = ivMjUnfocused;
    this.tvMjCategory = tvMjCategory;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMjHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMjHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.rc_item_mj_home_recommend, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMjHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_header and tv_nickName are absent, the error
      // names iv_header, the first one reached.
      id = R.id.iv_BigV;
      XHLImageView ivBigV = ViewBindings.findChildViewById(rootView, id);
      if (ivBigV == null) {
        break missingId;
      }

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

      id = R.id.tv_mj_category;
      XHLTextView tvMjCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMjCategory == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      XHLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RcItemMjHomeRecommendBinding((ConstraintLayout) rootView, ivBigV, ivHeader,
          ivMjFocused, ivMjUnfocused, tvMjCategory, tvNickName);
    }
    // Converts the numeric id left by the failing step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
