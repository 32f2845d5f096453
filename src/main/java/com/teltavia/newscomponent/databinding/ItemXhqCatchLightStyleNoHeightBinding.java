/*
 * Binds the item_xhq_catch_light_style_no_height layout to three typed fields, an ImageView, a
 * TextView and a CircleImageView, under a ConstraintLayout root. inflate produces the view tree
 * and hands its root to bind. bind collects the three children by id and either returns a filled
 * binding or throws a NullPointerException naming the first id it could not find.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemXhqCatchLightStyleNoHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRunningLightPlay;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  private ItemXhqCatchLightStyleNoHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRunningLightPlay, @NonNull TextView newsTitleTv,
      @NonNull CircleImageView onePicImg) {
    this.rootView = rootView;
    this.ivRunningLightPlay = ivRunningLightPlay;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout params declared on the root in XML
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build parent-appropriate layout params without
    // attaching, so this call returns the item root itself.
    View root = inflater.inflate(R.layout.item_xhq_catch_light_style_no_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhqCatchLightStyleNoHeightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run in the order ivRunningLightPlay, newsTitleTv, onePicImg. If both newsTitleTv and
    // onePicImg are absent, only newsTitleTv is reported.
    missingId: {
      id = R.id.ivRunningLightPlay;
      ImageView ivRunningLightPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningLightPlay == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // even when all three children exist.
      return new ItemXhqCatchLightStyleNoHeightBinding((ConstraintLayout) rootView,
          ivRunningLightPlay, newsTitleTv, onePicImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
