/*
 * Binds the live-status on layout, a ConstraintLayout root with an ImageView and a TextView found
 * under the same two IDs that the End and NotStarted bindings use. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a root they already inflated. bind returns a binding only when both children exist.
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

public final class LayoutNewsItemLiveStatusIconOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutIconLiveEnd;

  @NonNull
  public final TextView tvLayoutIconLiveEnd;

  /**
   * Private, so each instance comes from bind with both children already checked.
   */
  private LayoutNewsItemLiveStatusIconOnBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNewsItemLiveStatusIconOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; the optional
    // attach follows.
    View root = inflater.inflate(R.layout.layout_news_item_live_status_icon_on, parent, false);
    if (attachToParent) {
      // addView is called without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconOnBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Lookups run image first, then text, and the first null breaks out with id set to that view's
    // ID.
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

      // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new LayoutNewsItemLiveStatusIconOnBinding((ConstraintLayout) rootView,
          ivLayoutIconLiveEnd, tvLayoutIconLiveEnd);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
