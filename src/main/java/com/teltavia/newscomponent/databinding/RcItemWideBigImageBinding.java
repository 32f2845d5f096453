/*
 * Holds typed references to the views of a wide big-image list item whose root is a
 * ConstraintLayout. The overload without a parent delegates to the three-argument inflate, which
 * inflates the layout and adds it to a parent only on request. Both end in bind, which looks up
 * the checkbox, the RelativeLayout and the two images by id and wraps them with the root.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class RcItemWideBigImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final RelativeLayout rlBigImage;

  @NonNull
  public final ImageView wideBigImage;

  @NonNull
  public final ImageView wideBigImagePlayer;

  private RcItemWideBigImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull RelativeLayout rlBigImage,
      @NonNull ImageView wideBigImage, @NonNull ImageView wideBigImagePlayer) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.rlBigImage = rlBigImage;
    this.wideBigImage = wideBigImage;
    this.wideBigImagePlayer = wideBigImagePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemWideBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and passing false keeps
    // the parent from being used below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemWideBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params that suit
    // that parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.rc_item_wide_big_image, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemWideBigImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.rl_big_image;
      RelativeLayout rlBigImage = ViewBindings.findChildViewById(rootView, id);
      if (rlBigImage == null) {
        break missingId;
      }

      id = R.id.wide_big_image;
      ImageView wideBigImage = ViewBindings.findChildViewById(rootView, id);
      if (wideBigImage == null) {
        break missingId;
      }

      id = R.id.wide_big_image_player;
      ImageView wideBigImagePlayer = ViewBindings.findChildViewById(rootView, id);
      if (wideBigImagePlayer == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new RcItemWideBigImageBinding((ConstraintLayout) rootView, cbisdelete, rlBigImage,
          wideBigImage, wideBigImagePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
