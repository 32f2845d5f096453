/*
 * Binds the news_item_hotline_v2_category tree, giving typed access to its ConstraintLayout root,
 * the tvName text view and the plain vLine view. Both inflate overloads end in bind, which
 * requires both children to be present.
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

public final class NewsItemHotlineV2CategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private NewsItemHotlineV2CategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHotlineV2CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHotlineV2CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_hotline_v2_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHotlineV2CategoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup; tvName is checked first, so if both children are absent only
    // tvName is named.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout causes a ClassCastException here, after
      // both lookups have succeeded.
      return new NewsItemHotlineV2CategoryBinding((ConstraintLayout) rootView, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
