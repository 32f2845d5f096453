/*
 * Gives typed access to the views of the news_rc_item_big_pic_2 layout: a title, one image, avatar
 * and name views, and a view-count section. The inflate overloads create the layout and pass its
 * root to bind. bind looks up all ten required ids in declaration order and stops at the first one
 * that is absent, so an instance exists only with every field set. The root view is kept privately
 * and returned by getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemBigPic2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ipTv;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivViewCountEye;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  @NonNull
  public final BLView vAvatarBorder;

  /**
   * This is a ConstraintLayout Group: changing its visibility changes the visibility of every view
   * the layout lists in it, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTipsTv;

  @NonNull
  public final XHLTextView viewCountTv;

  private NewsRcItemBigPic2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView ipTv,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivViewCountEye,
      @NonNull TextView nameTv, @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg,
      @NonNull BLView vAvatarBorder, @NonNull Group viewCountGroup,
      @NonNull XHLTextView viewCountTipsTv, @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.ipTv = ipTv;
    this.ivAvatar = ivAvatar;
    this.ivViewCountEye = ivViewCountEye;
    this.nameTv = nameTv;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.vAvatarBorder = vAvatarBorder;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTipsTv = viewCountTipsTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout attributes into
   * LayoutParams, so the root has none until it is added somewhere.
   */
  @NonNull
  public static NewsRcItemBigPic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes parent.addView throw. Inflation itself never
   * attaches, so the root is added at most once.
   */
  @NonNull
  public static NewsRcItemBigPic2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_big_pic_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPic2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported,
    // ipTv before ivAvatar and so on.
    missingId: {
      id = R.id.ipTv;
      TextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivViewCountEye;
      ImageView ivViewCountEye = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCountEye == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.vAvatarBorder;
      BLView vAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarBorder == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTipsTv;
      XHLTextView viewCountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTipsTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new NewsRcItemBigPic2Binding((ConstraintLayout) rootView, ipTv, ivAvatar,
          ivViewCountEye, nameTv, newsTitleTv, onePicImg, vAvatarBorder, viewCountGroup,
          viewCountTipsTv, viewCountTv);
    }
    // Example: with only nameTv missing, ipTv, ivAvatar and ivViewCountEye are found and id is
    // left at R.id.nameTv. The thrown message then reads "Missing required view with ID: "
    // followed by a name of the form package:id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
