/*
 * Wraps one inflated layout with a LinearLayout root holding a nested LinearLayout, a
 * GalleryInformationView and two ImageViews. Both inflate overloads end in bind. bind looks up
 * container, fragment_information_view, ivMore and textView by id in that order and throws on the
 * first one missing, naming its resource.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;
import com.teltavia.newscomponent.view.GalleryInformationView;

public final class RcItemFastNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GalleryInformationView fragmentInformationView;

  @NonNull
  public final ImageView ivMore;

  /**
   * bind assigns the view found under R.id.textView to an ImageView, so the layout must declare an
   * ImageView with that id or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView textView;

  private RcItemFastNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull GalleryInformationView fragmentInformationView, @NonNull ImageView ivMore,
      @NonNull ImageView textView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentInformationView = fragmentInformationView;
    this.ivMore = ivMore;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFastNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFastNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_fast_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFastNewsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after a break names the child not found.
    // For example, a missing ivMore gives a message ending in package:id/ivMore.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_information_view;
      GalleryInformationView fragmentInformationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInformationView == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RcItemFastNewsBinding((LinearLayout) rootView, container, fragmentInformationView,
          ivMore, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
