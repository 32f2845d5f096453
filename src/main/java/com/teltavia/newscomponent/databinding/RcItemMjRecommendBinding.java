/*
 * Binds the rc_item_mj_recommend row layout to a check box, a divider view, a title text, an
 * image, and a nested binding for an included bottom layout. inflate creates the tree and passes
 * it to bind. bind checks ids in order and wraps the included view with
 * NewsItemBottomIncludeLayoutBinding.bind before going on. The first absent id ends the block with
 * an exception naming it, and the root must be a ConstraintLayout.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemMjRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  /**
   * Holds the nested binding, not the raw included view, so callers reach the include's children
   * through it.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  /**
   * Only bind constructs this, after every lookup has succeeded.
   */
  private RcItemMjRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMjRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMjRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.rc_item_mj_recommend, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMjRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class at this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      // The included layout's root is found by the include's id and checked for null like the
      // other views.
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // Runs before newsTitleTv and onePicImg are looked up, so any exception from this nested
      // bind escapes before those two views are checked.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // Casting after the lookups means a missing view is reported ahead of a wrong root type.
      return new RcItemMjRecommendBinding((ConstraintLayout) rootView, cbisdelete, divider,
          binding_newsItemBottomInclude, newsTitleTv, onePicImg);
    }
    // id holds the last value assigned before the break, naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
