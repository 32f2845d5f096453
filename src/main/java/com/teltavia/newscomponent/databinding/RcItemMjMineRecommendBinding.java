/*
 * Binds the rc_item_mj_mine_recommend row layout to the same six typed child views as the home
 * recommend row binding. Callers inflate through either overload or bind an existing tree. bind
 * checks each id in turn and throws on the first absent one, so a returned binding never holds a
 * null view. The cast in bind requires the layout root to be a ConstraintLayout.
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

public final class RcItemMjMineRecommendBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object passed to bind, now typed as ConstraintLayout.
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
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private RcItemMjMineRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static RcItemMjMineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMjMineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.rc_item_mj_mine_recommend, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMjMineRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search covers views below rootView. A root that is not a ViewGroup finds nothing, so
      // the error then names iv_BigV.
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

      // The cast happens after the lookups, so a missing view is reported before a wrong root type
      // is.
      return new RcItemMjMineRecommendBinding((ConstraintLayout) rootView, ivBigV, ivHeader,
          ivMjFocused, ivMjUnfocused, tvMjCategory, tvNickName);
    }
    // id still holds the value from the step that broke out, which is why each step assigns it
    // before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
