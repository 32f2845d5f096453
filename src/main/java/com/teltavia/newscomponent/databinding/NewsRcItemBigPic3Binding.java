/*
 * Gives typed access to the views of the news_rc_item_big_pic_3 layout: a title text, two image
 * views, further text views and a view-count group. inflate creates the layout and hands the root
 * to bind. bind checks eight required ids in order and builds the instance only when all of them
 * resolve, so no field is null on a returned binding. Any absent id ends bind with a
 * NullPointerException naming that id.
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

public final class NewsRcItemBigPic3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the resource id img_num, not imgNum, so searching the layout for the field name will
   * not find it.
   */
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
  public final XHLTextView onlineTimeTv;

  /**
   * A ConstraintLayout Group; its visibility is applied to every view it references, so those
   * views can be toggled together.
   */
  @NonNull
  public final Group viewCountGroup;

  @NonNull
  public final XHLTextView viewCountTv;

  private NewsRcItemBigPic3Binding(@NonNull ConstraintLayout rootView, @NonNull XHLTextView imgNum,
      @NonNull ImageView ivViewCountEye, @NonNull XHLImageView multpicture,
      @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg,
      @NonNull XHLTextView onlineTimeTv, @NonNull Group viewCountGroup,
      @NonNull XHLTextView viewCountTv) {
    this.rootView = rootView;
    this.imgNum = imgNum;
    this.ivViewCountEye = ivViewCountEye;
    this.multpicture = multpicture;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.onlineTimeTv = onlineTimeTv;
    this.viewCountGroup = viewCountGroup;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemBigPic3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root itself when asked. A null parent
   * with attachToParent true throws at addView.
   */
  @NonNull
  public static NewsRcItemBigPic3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_rc_item_big_pic_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPic3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Looked up first, so if several views are absent the message names img_num before any later
      // one.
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

      id = R.id.onlineTimeTv;
      XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.viewCountGroup;
      Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewCountGroup == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new NewsRcItemBigPic3Binding((ConstraintLayout) rootView, imgNum, ivViewCountEye,
          multpicture, newsTitleTv, onePicImg, onlineTimeTv, viewCountGroup, viewCountTv);
    }
    // Example: if every view up to onlineTimeTv is present but viewCountGroup is not, id holds
    // R.id.viewCountGroup. getResourceName then gives package:id/viewCountGroup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
