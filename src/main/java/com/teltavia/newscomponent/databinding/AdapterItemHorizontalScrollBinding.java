/*
 * Binds the adapter_item_horizontal_scroll layout to an image, a player icon, three text views, an
 * image count label and the root itself exposed as rootLayout. inflate builds the tree and calls
 * bind, which looks up six children by ID in a fixed order and casts the root as rootLayout
 * partway through. The first absent child stops construction with an exception naming its ID;
 * otherwise an immutable holder is returned.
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

public final class AdapterItemHorizontalScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as rootLayout, since bind passes the one root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ImageView ivPlayer;

  /**
   * Not a child lookup: bind fills this with the root view, so a change to it is a change to
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvItemImgNumber;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvNewsTitle2;

  @NonNull
  public final TextView tvinfoLabel;

  private AdapterItemHorizontalScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivImg, @NonNull ImageView ivPlayer,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvItemImgNumber,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvNewsTitle2, @NonNull TextView tvinfoLabel) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlayer = ivPlayer;
    this.rootLayout = rootLayout;
    this.tvItemImgNumber = tvItemImgNumber;
    this.tvNewsTitle = tvNewsTitle;
    this.tvNewsTitle2 = tvNewsTitle2;
    this.tvinfoLabel = tvinfoLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHorizontalScrollBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break reports the first missing view. For example,
    // if tvNewsTitle2 is missing, ivImg, ivPlayer, tvItemImgNumber and tvNewsTitle were found,
    // tvinfoLabel is never searched, and the message names tvNewsTitle2.
    missingId: {
      id = R.id.ivImg;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID search; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the image and player lookups have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle2;
      TextView tvNewsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle2 == null) {
        break missingId;
      }

      id = R.id.tvinfoLabel;
      TextView tvinfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvinfoLabel == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object.
      return new AdapterItemHorizontalScrollBinding((ConstraintLayout) rootView, ivImg, ivPlayer,
          rootLayout, tvItemImgNumber, tvNewsTitle, tvNewsTitle2, tvinfoLabel);
    }
    // Reached only by a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
