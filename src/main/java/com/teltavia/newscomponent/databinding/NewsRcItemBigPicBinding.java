/*
 * Gives typed access to the views of the news_rc_item_big_pic layout: a check box, a divider, a
 * title, image views and an included bottom section. Both inflate overloads defer to bind. bind
 * looks up eight required ids in order, wraps the included bottom layout in
 * NewsItemBottomIncludeLayoutBinding, and calls the private constructor only when everything was
 * found. A missing id, here or inside the included layout, ends with a NullPointerException naming
 * it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemBigPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final XHLTextView imgNum;

  @NonNull
  public final XHLImageView multpicture;

  /**
   * Holds the included layout's binding rather than a View, so the included children are reached
   * through it.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLImageView newsMorePlay;

  @NonNull
  public final XHLTextView newsTitleTv;

  /**
   * Here onePicImg is a CircleImageView, not the XHLImageView used under the same name in the
   * other big-picture bindings, so code shared across them cannot assume one type.
   */
  @NonNull
  public final CircleImageView onePicImg;

  private NewsRcItemBigPicBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbisdelete,
      @NonNull View divider, @NonNull XHLTextView imgNum, @NonNull XHLImageView multpicture,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLImageView newsMorePlay, @NonNull XHLTextView newsTitleTv,
      @NonNull CircleImageView onePicImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.imgNum = imgNum;
    this.multpicture = multpicture;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsMorePlay = newsMorePlay;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation only. The root is attached by addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static NewsRcItemBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_num;
      XHLTextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.multpicture;
      XHLImageView multpicture = ViewBindings.findChildViewById(rootView, id);
      if (multpicture == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the included layout is reported even
      // if later views such as newsTitleTv are also missing.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      // Resource id news_more_play maps to the field newsMorePlay.
      id = R.id.news_more_play;
      XHLImageView newsMorePlay = ViewBindings.findChildViewById(rootView, id);
      if (newsMorePlay == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new NewsRcItemBigPicBinding((ConstraintLayout) rootView, cbisdelete, divider, imgNum,
          multpicture, binding_newsItemBottomInclude, newsMorePlay, newsTitleTv, onePicImg);
    }
    // Example: if divider is absent, cbisdelete is found and id is left at R.id.divider, so the
    // message ends with package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
