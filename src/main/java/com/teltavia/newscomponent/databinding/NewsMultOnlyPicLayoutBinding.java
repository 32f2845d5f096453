/*
 * Wraps the news_mult_only_pic_layout resource, whose root is a ConstraintLayout holding an
 * XHLRecycleview and a title view. Each inflate overload builds the layout and passes its root to
 * bind. bind finds both children and returns a holder that exposes them as final fields.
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

public final class NewsMultOnlyPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview contentRc;

  @NonNull
  public final View newsBlockTitleView;

  private NewsMultOnlyPicLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static NewsMultOnlyPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMultOnlyPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root's
    // attributes without adding the root. The add below happens only on request, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_mult_only_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMultOnlyPicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new NewsMultOnlyPicLayoutBinding((ConstraintLayout) rootView, contentRc,
          newsBlockTitleView);
    }
    // Reached only when a lookup failed. getResourceName turns the last ID tried into its
    // package:id/name form, so if contentRc was found and the title was not, the message ends in
    // id/newsBlockTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
