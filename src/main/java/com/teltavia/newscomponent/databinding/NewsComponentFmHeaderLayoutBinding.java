/*
 * Binds the header layout's views: a play-all Layer, a tips TextView, a play ImageView and an
 * XBanner under a ConstraintLayout root. The inflate overloads feed the inflated root to bind,
 * which resolves the four children by ID and builds the binding only when all are present.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.teltavia.newscomponent.R;

public final class NewsComponentFmHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layer is a ConstraintLayout helper view; it is looked up by ID like any child, so it must sit
   * inside the root's tree.
   */
  @NonNull
  public final Layer playAllLayer;

  @NonNull
  public final TextView playAllTipsTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final XBanner xBanner;

  private NewsComponentFmHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer playAllLayer, @NonNull TextView playAllTipsTv, @NonNull ImageView playImg,
      @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.playAllLayer = playAllLayer;
    this.playAllTipsTv = playAllTipsTv;
    this.playImg = playImg;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentFmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentFmHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the header root; attaching is done
    // separately so bind still receives that root.
    View root = inflater.inflate(R.layout.news_component_fm_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentFmHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups in order; the first null leaves its ID in id and jumps past the return to the
    // error path.
    missingId: {
      id = R.id.playAllLayer;
      Layer playAllLayer = ViewBindings.findChildViewById(rootView, id);
      if (playAllLayer == null) {
        break missingId;
      }

      id = R.id.playAllTipsTv;
      TextView playAllTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (playAllTipsTv == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.xBanner;
      // XBanner is a third-party view class, so the layout must declare this ID on that class or a
      // subclass, or the assignment throws ClassCastException.
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      return new NewsComponentFmHeaderLayoutBinding((ConstraintLayout) rootView, playAllLayer,
          playAllTipsTv, playImg, xBanner);
    }
    // Example: a layout lacking playImg leaves id at R.id.playImg, so xBanner is not searched and
    // the message names the playImg resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
