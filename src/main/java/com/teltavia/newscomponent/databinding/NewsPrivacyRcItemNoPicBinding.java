/*
 * Holds the views of the news_privacy_rc_item_no_pic row: a CheckBox, a divider, a nested bottom
 * section and a title, with no image view. The inflate overloads create the layout and pass its
 * root to bind. bind finds the children in field order, binds the bottom include separately and
 * returns an immutable holder, or throws naming the first missing view.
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

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsPrivacyRcItemNoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  private NewsPrivacyRcItemNoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPrivacyRcItemNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPrivacyRcItemNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Adding the root below happens
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.news_privacy_rc_item_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPrivacyRcItemNoPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can name whichever view was missing;
      // once one is missing, later views are not searched.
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
      // The bottom section view is checked for null before it is wrapped; checks on its inner
      // views happen inside NewsItemBottomIncludeLayoutBinding.bind.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type causes ClassCastException here.
      return new NewsPrivacyRcItemNoPicBinding((ConstraintLayout) rootView, cbisdelete, divider,
          binding_newsItemBottomInclude, newsTitleTv);
    }
    // The resource name, in package:id/name form, of the first missing view goes into the
    // exception message, e.g. ending in id/newsTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
