/*
 * Gives typed access to the views of the news_rc_item_big_pic_4 layout. It has the same title,
 * two-image and view-count views as the big_pic_3 item, plus a tvWatch text. Callers either
 * inflate the layout or pass an existing root to bind. bind resolves the eight required ids one
 * after another, and only a complete set reaches the private constructor. getRoot returns the
 * ConstraintLayout the lookups started from.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemBigPic4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView imgNum;

  @NonNull
  public final ImageView ivViewCountEye;

  @NonNull
  public final XHLImageView multpicture;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  @NonNull
  public final XHLTextView tvWatch;

  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTv;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private NewsRcItemBigPic4Binding(@NonNull ConstraintLayout rootView, @NonNull XHLTextView imgNum,
      @NonNull ImageView ivViewCountEye, @NonNull XHLImageView multpicture,
      @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg,
      @NonNull XHLTextView tvWatch, @NonNull Group viewCountGroup, @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.imgNum = imgNum;
    this.ivViewCountEye = ivViewCountEye;
    this.multpicture = multpicture;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.tvWatch = tvWatch;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater leaves the root without LayoutParams.
   */
  @NonNull
  public static NewsRcItemBigPic4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the explicit addView does, and it needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static NewsRcItemBigPic4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_big_pic_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPic4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The id constant is img_num while the field is imgNum.
      id = R.id.img_num;
      XHLTextView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.ivViewCountEye;
      ImageView ivViewCountEye = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCountEye == null) {
        break missingId;
      }

      id = R.id.multpicture;
      XHLImageView multpicture = ViewBindings.findChildViewById(rootView, id);
      if (multpicture == null) {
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

      id = R.id.tvWatch;
      XHLTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      // viewCountGroup is a ConstraintLayout Group. It is found like any view, but when its
      // visibility changes it stands for the views it references.
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      // This is the last lookup; once it passes, every field is known to be non-null.
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is some other
      // view type.
      return new NewsRcItemBigPic4Binding((ConstraintLayout) rootView, imgNum, ivViewCountEye,
          multpicture, newsTitleTv, onePicImg, tvWatch, viewCountGroup, viewCountTv);
    }
    // Reached only from a break. For instance, a layout lacking tvWatch leaves id at R.id.tvWatch,
    // and the exception message ends with its resource name, package:id/tvWatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
