/*
 * Binds the row layout rc_item_only_full_width_layout, which has a ConstraintLayout root, and
 * exposes a custom recycler view and a single image as fields. inflate creates the view tree and
 * passes its root to bind. bind looks up both children by id, in field order, and builds the
 * binding only if both exist; otherwise it throws a NullPointerException that names the first
 * missing id.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class RcItemOnlyFullWidthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview contentRc;

  @NonNull
  public final ImageView onePicImg;

  private RcItemOnlyFullWidthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview contentRc, @NonNull ImageView onePicImg) {
    this.rootView = rootView;
    this.contentRc = contentRc;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemOnlyFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemOnlyFullWidthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the root stays unattached, so bind receives the row root; parent is used only to
    // build its layout params.
    View root = inflater.inflate(R.layout.rc_item_only_full_width_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemOnlyFullWidthLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // If contentRc is missing, the block breaks with id still set to R.id.contentRc, so onePicImg
    // is never searched for. The message names onePicImg only when contentRc was found.
    missingId: {
      id = R.id.contentRc;
      XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
      if (contentRc == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      ImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root of another type throws ClassCastException
      // here, after both children were found.
      return new RcItemOnlyFullWidthLayoutBinding((ConstraintLayout) rootView, contentRc,
          onePicImg);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
