/*
 * Binds a list item layout that pairs a circular image with a text view in a ConstraintLayout
 * root. inflate produces the item tree and bind checks the image and then the text, throwing for
 * the first one missing.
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

/** @noinspection ALL*/
public final class NewsComponentAdapterAutoRollingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView adapterAutoRollingItemImage;

  @NonNull
  public final TextView tvItemImgNumber;

  private NewsComponentAdapterAutoRollingItemBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull CircleImageView adapterAutoRollingItemImage,
                                                     @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.adapterAutoRollingItemImage = adapterAutoRollingItemImage;
    this.tvItemImgNumber = tvItemImgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentAdapterAutoRollingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentAdapterAutoRollingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated unattached and added by hand only when attachToParent is true, so
    // callers can pass a parent for layout params without adding the view to it; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.news_component_adapter_auto_rolling_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentAdapterAutoRollingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one exit; breaking leaves id at the failing lookup, so
    // a missing tvItemImgNumber yields a message naming tvItemImgNumber even though the image was
    // found.
    missingId: {
      id = R.id.adapter_auto_rolling_item_image;
      CircleImageView adapterAutoRollingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (adapterAutoRollingItemImage == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type raises ClassCastException only
      // after both children are found.
      return new NewsComponentAdapterAutoRollingItemBinding((ConstraintLayout) rootView,
          adapterAutoRollingItemImage, tvItemImgNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
