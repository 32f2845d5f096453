/*
 * Binds the live-status end icon layout, a ConstraintLayout root holding an ImageView and a
 * TextView. The two inflate overloads create the root and hand it to bind. bind finds both
 * children by ID and either returns the binding or throws, naming the first missing one. The
 * NotStarted and On bindings look up the same two IDs into fields of the same names.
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

public final class LayoutNewsItemLiveStatusIconEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from iv_layout_icon_live_end, while the TextView field below is bound from
   * tv_layout_icon_live_end.
   */
  @NonNull
  public final ImageView ivLayoutIconLiveEnd;

  @NonNull
  public final TextView tvLayoutIconLiveEnd;

  private LayoutNewsItemLiveStatusIconEndBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNewsItemLiveStatusIconEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching happens on the
    // next line only when asked.
    View root = inflater.inflate(R.layout.layout_news_item_live_status_icon_end, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemLiveStatusIconEndBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // The image is looked up before the text, so if both are absent the exception names the
    // image's ID.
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

      // Both children are non-null here; the cast requires the root to be a ConstraintLayout.
      return new LayoutNewsItemLiveStatusIconEndBinding((ConstraintLayout) rootView,
          ivLayoutIconLiveEnd, tvLayoutIconLiveEnd);
    }
    // getResourceName gives the missing ID's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
