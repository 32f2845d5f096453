/*
 * Collects tourism_item_layout's nested ConstraintLayout, XHLImageView and three XHLTextView
 * children below a ConstraintLayout root. Each inflate overload inflates the resource and ends in
 * bind, which looks up the five children in declaration order and throws on the first missing one.
 * Views inside the nested info layout are still found, since each lookup searches the whole
 * subtree under the root.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class TourismItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, unlike the root, which is kept separately in rootView.
   */
  @NonNull
  public final ConstraintLayout infoConstraintLayout;

  @NonNull
  public final XHLImageView ivTourism;

  @NonNull
  public final XHLTextView tvLabel;

  @NonNull
  public final XHLTextView tvTourismDistance;

  @NonNull
  public final XHLTextView tvTourismName;

  private TourismItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoConstraintLayout, @NonNull XHLImageView ivTourism,
      @NonNull XHLTextView tvLabel, @NonNull XHLTextView tvTourismDistance,
      @NonNull XHLTextView tvTourismName) {
    this.rootView = rootView;
    this.infoConstraintLayout = infoConstraintLayout;
    this.ivTourism = ivTourism;
    this.tvLabel = tvLabel;
    this.tvTourismDistance = tvTourismDistance;
    this.tvTourismName = tvTourismName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourismItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the only way the root joins the
    // parent.
    View root = inflater.inflate(R.layout.tourism_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourismItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first of the five. With, say, tvLabel and tvTourismName both missing, the third
      // lookup breaks out and the message names tvLabel.
      id = R.id.infoConstraintLayout;
      ConstraintLayout infoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.ivTourism;
      XHLImageView ivTourism = ViewBindings.findChildViewById(rootView, id);
      if (ivTourism == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      XHLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTourismDistance;
      XHLTextView tvTourismDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTourismDistance == null) {
        break missingId;
      }

      id = R.id.tvTourismName;
      // Last lookup; reaching the return means all five ids resolved to views of their declared
      // types.
      XHLTextView tvTourismName = ViewBindings.findChildViewById(rootView, id);
      if (tvTourismName == null) {
        break missingId;
      }

      // The three text views share a type, so swapping their arguments here would still compile
      // but tie the wrong views to the fields.
      return new TourismItemLayoutBinding((ConstraintLayout) rootView, infoConstraintLayout,
          ivTourism, tvLabel, tvTourismDistance, tvTourismName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
