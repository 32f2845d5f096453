/*
 * Binds the news_item_edit_layout tree, exposing its ConstraintLayout root and two required image
 * views. Besides its own inflate overloads, its bind is called by
 * NewsItemBottomIncludeLayoutBinding with the child that has ID editLayout, so that child must be
 * a ConstraintLayout containing both views.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsItemEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteNewsTv;

  @NonNull
  public final ImageView newsEditView;

  private NewsItemEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteNewsTv, @NonNull ImageView newsEditView) {
    this.rootView = rootView;
    this.deleteNewsTv = deleteNewsTv;
    this.newsEditView = newsEditView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_item_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemEditLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.deleteNewsTv;
      ImageView deleteNewsTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteNewsTv == null) {
        break missingId;
      }

      id = R.id.newsEditView;
      ImageView newsEditView = ViewBindings.findChildViewById(rootView, id);
      if (newsEditView == null) {
        break missingId;
      }

      return new NewsItemEditLayoutBinding((ConstraintLayout) rootView, deleteNewsTv, newsEditView);
    }
    // If deleteNewsTv is found but newsEditView is not, id still holds R.id.newsEditView here, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
