/*
 * Binds the not-started live-status layout, a ConstraintLayout root with one ImageView and one
 * TextView. It reads the same two IDs as the End and On bindings, so its fields carry the same
 * live_end names, and only the layout resource it inflates differs. Both inflate overloads end in
 * bind, which checks the two children and throws on the first one missing.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class LayoutNewsItemLiveStatusIconNotStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name follows the ID iv_layout_icon_live_end, which this layout shares with the End
   * and On layouts.
   */
  @NonNull
  public final ImageView ivLayoutIconLiveEnd;

  @NonNull
  public final TextView tvLayoutIconLiveEnd;

  private LayoutNewsItemLiveStatusIconNotStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayoutIconLiveEnd, @NonNull TextView tvLayoutIconLiveEnd) {
    this.rootView = rootView;
    this.ivLayoutIconLiveEnd = ivLayoutIconLiveEnd;
    this.tvLayoutIconLiveEnd = tvLayoutIconLiveEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconNotStartedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the layout params for the caller's container
    // to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconNotStartedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, so bind searches it and not
    // parent.
    View root = inflater.inflate(R.layout.layout_news_item_live_status_icon_not_started, parent, false);
    if (attachToParent) {
      // addView is called without a check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconNotStartedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // The image is checked first, and the first null lookup breaks out with id still holding that
    // view's ID.
    missingId: {
      id = R.id.iv_layout_icon_live_end;
      ImageView ivLayoutIconLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutIconLiveEnd == null) {
        break missingId;
      }

      id = R.id.tv_layout_icon_live_end;
      TextView tvLayoutIconLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutIconLiveEnd == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new LayoutNewsItemLiveStatusIconNotStartedBinding((ConstraintLayout) rootView,
          ivLayoutIconLiveEnd, tvLayoutIconLiveEnd);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
