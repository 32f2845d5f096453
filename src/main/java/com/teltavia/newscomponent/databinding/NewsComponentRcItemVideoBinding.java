/*
 * Wraps a list-item layout whose only required child is a title text view. Inflate builds the tree
 * and bind finds that view, then wraps it together with the ConstraintLayout root.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsTitleTv;

  private NewsComponentRcItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsTitleTv) {
    this.rootView = rootView;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; it is attached only when attachToParent is
    // true, and must then be non-null.
    View root = inflater.inflate(R.layout.news_component_rc_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemVideoBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: a missing title throws at once, and the
    // message holds the title's resource name.
    int id = R.id.newsTitleTv;
    TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (newsTitleTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
    // ClassCastException here.
    return new NewsComponentRcItemVideoBinding((ConstraintLayout) rootView, newsTitleTv);
  }
}
