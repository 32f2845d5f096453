/*
 * Binds the rc_item_kaizhou_num_recommend_more_category layout, whose ConstraintLayout root must
 * hold an XHLImageView with id iv_selected and an XHLTextView with id tv_title. Bind looks up
 * iv_selected first and tv_title second, and builds the binding only when both exist. Inflate just
 * produces the view tree and delegates to bind.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemKaizhouNumRecommendMoreCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivSelected;

  @NonNull
  public final XHLTextView tvTitle;

  private RcItemKaizhouNumRecommendMoreCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivSelected, @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, and parent, when
    // supplied, only sets its layout params. addView below attaches it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_item_kaizhou_num_recommend_more_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemKaizhouNumRecommendMoreCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_selected;
      // A view at iv_selected of another class throws ClassCastException here instead of taking
      // the missing-view path.
      XHLImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RcItemKaizhouNumRecommendMoreCategoryBinding((ConstraintLayout) rootView,
          ivSelected, tvTitle);
    }
    // If both views are absent, the message names iv_selected, because the first failed lookup
    // breaks out before tv_title is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
