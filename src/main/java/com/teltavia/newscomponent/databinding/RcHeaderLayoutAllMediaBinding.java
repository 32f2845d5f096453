/*
 * Wraps one inflated layout with a ConstraintLayout root and a single CircleImageView, headerImg.
 * Inflating goes through bind, which finds that image by id and throws with its resource name if
 * it is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class RcHeaderLayoutAllMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView headerImg;

  private RcHeaderLayoutAllMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView headerImg) {
    this.rootView = rootView;
    this.headerImg = headerImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcHeaderLayoutAllMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached, without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcHeaderLayoutAllMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_header_layout_all_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcHeaderLayoutAllMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerImg;
      CircleImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      return new RcHeaderLayoutAllMediaBinding((ConstraintLayout) rootView, headerImg);
    }
    // Only headerImg can be missing, so the message always names it, ending in
    // package:id/headerImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
