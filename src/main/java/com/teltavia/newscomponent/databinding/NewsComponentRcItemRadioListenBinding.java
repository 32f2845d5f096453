/*
 * Wraps the radio listen item layout, whose root is a ConstraintLayout, and exposes no child
 * views, only the root through getRoot. Both inflate overloads create the view and pass it to
 * bind, which checks the root and casts it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemRadioListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewsComponentRcItemRadioListenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemRadioListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemRadioListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater, so bind receives the root view and
    // not the parent.
    View root = inflater.inflate(R.layout.news_component_rc_item_radio_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemRadioListenBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null root fails here with the message
    // rootView, not later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the inflated root is not a ConstraintLayout.
    return new NewsComponentRcItemRadioListenBinding((ConstraintLayout) rootView);
  }
}
