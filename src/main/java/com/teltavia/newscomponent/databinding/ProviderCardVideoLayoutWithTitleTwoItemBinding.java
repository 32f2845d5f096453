/*
 * Holds typed references to the root, a list view and a title view of one card layout. Both
 * inflate overloads build the tree and pass it to bind. bind looks up each child by id in order
 * and, on the first one not found, throws with that id's resource name. bind also works on a tree
 * inflated elsewhere.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderCardVideoLayoutWithTitleTwoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview contentRc;

  @NonNull
  public final View newsBlockTitleView;

  private ProviderCardVideoLayoutWithTitleTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview contentRc, @NonNull View newsBlockTitleView) {
    this.rootView = rootView;
    this.contentRc = contentRc;
    this.newsBlockTitleView = newsBlockTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderCardVideoLayoutWithTitleTwoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderCardVideoLayoutWithTitleTwoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attaching happens below,
    // and with attachToParent true a null parent would throw.
    View root = inflater.inflate(R.layout.provider_card_video_layout_with_title_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderCardVideoLayoutWithTitleTwoItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so a break leaves it naming the missing child; for example,
    // a missing title view yields a message ending in the form package:id/newsBlockTitleView.
    missingId: {
      id = R.id.contentRc;
      XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
      if (contentRc == null) {
        break missingId;
      }

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      return new ProviderCardVideoLayoutWithTitleTwoItemBinding((ConstraintLayout) rootView,
          contentRc, newsBlockTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
