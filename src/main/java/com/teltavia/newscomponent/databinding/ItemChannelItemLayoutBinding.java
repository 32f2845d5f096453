/*
 * Binds the item_channel_item_layout layout, whose root is a ConstraintLayout, to a
 * CircleImageView and a TextView. inflate builds the view tree and passes it to bind, which looks
 * up both children by id. bind returns a binding only when both are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemChannelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivLogo;

  /**
   * The id newsTitleTv is also used by the grid news item layouts; each R.id lookup searches only
   * beneath the root passed to bind.
   */
  @NonNull
  public final TextView newsTitleTv;

  private ItemChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivLogo, @NonNull TextView newsTitleTv) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ivLogo is checked before newsTitleTv, so when both are missing the message names ivLogo.
    missingId: {
      id = R.id.ivLogo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root class fails here
      // with ClassCastException.
      return new ItemChannelItemLayoutBinding((ConstraintLayout) rootView, ivLogo, newsTitleTv);
    }
    // getResourceName converts the id recorded before the failed lookup into "package:id/entry"
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
