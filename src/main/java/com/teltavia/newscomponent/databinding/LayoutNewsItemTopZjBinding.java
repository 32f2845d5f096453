/*
 * Binds a layout whose LinearLayout root contains two LinearLayouts, newsItemZJTopLeft and
 * newsItemZJTopRight, which are exposed as fields so callers can work with each side directly.
 * Inflation goes through bind, which finds both children and either returns the binding or throws,
 * naming the first missing ID.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class LayoutNewsItemTopZjBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newsItemZJTopLeft;

  @NonNull
  public final LinearLayout newsItemZJTopRight;

  private LayoutNewsItemTopZjBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newsItemZJTopLeft, @NonNull LinearLayout newsItemZJTopRight) {
    this.rootView = rootView;
    this.newsItemZJTopLeft = newsItemZJTopLeft;
    this.newsItemZJTopRight = newsItemZJTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemTopZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemTopZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root; attaching is done afterwards, and only
    // on request.
    View root = inflater.inflate(R.layout.layout_news_item_top_zj, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemTopZjBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Left is looked up before right, so if both are missing the message names newsItemZJTopLeft.
    missingId: {
      id = R.id.newsItemZJTopLeft;
      LinearLayout newsItemZJTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (newsItemZJTopLeft == null) {
        break missingId;
      }

      id = R.id.newsItemZJTopRight;
      LinearLayout newsItemZJTopRight = ViewBindings.findChildViewById(rootView, id);
      if (newsItemZJTopRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutNewsItemTopZjBinding((LinearLayout) rootView, newsItemZJTopLeft,
          newsItemZJTopRight);
    }
    // id here is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
