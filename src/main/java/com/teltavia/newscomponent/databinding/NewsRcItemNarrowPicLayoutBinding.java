/*
 * Inflates or wraps the news_rc_item_narrow_pic_layout view tree and keeps typed references to
 * five views under its ConstraintLayout root: cbisdelete, divider, the bottom include's binding,
 * newsTitleTv and onePicImg. The inflate overloads only create the tree and then delegate to bind.
 * bind resolves each ID in a fixed order and returns a new instance only when all five are
 * present; otherwise it throws a NullPointerException naming the first absent ID.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemNarrowPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  /**
   * Holds the binding created from the include's root view, so the included views are reached
   * through it.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  private NewsRcItemNarrowPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv, @NonNull CircleImageView onePicImg) {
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
  public static NewsRcItemNarrowPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemNarrowPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root for bind. If
    // attachToParent is true, the parent is added to manually and must not be null.
    View root = inflater.inflate(R.layout.news_rc_item_narrow_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemNarrowPicLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the failed one. For
    // example, with cbisdelete, divider and the include present but newsTitleTv absent, the
    // message names R.id.newsTitleTv.
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, ahead of the newsTitleTv and onePicImg
      // lookups, so any exception from this call comes before those views are checked.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new NewsRcItemNarrowPicLayoutBinding((ConstraintLayout) rootView, cbisdelete, divider,
          binding_newsItemBottomInclude, newsTitleTv, onePicImg);
    }
    // The numeric ID is resolved to its resource name so the error says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
