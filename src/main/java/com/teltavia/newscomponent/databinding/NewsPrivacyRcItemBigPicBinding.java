/*
 * Holds the views of the news_privacy_rc_item_big_pic row: a CheckBox, a divider, a title, an
 * image count label, three XHLImageViews and a nested bottom section. Both inflate overloads build
 * the layout and pass its root to bind. bind finds each child in turn, and for the bottom section
 * it hands the found view to NewsItemBottomIncludeLayoutBinding.bind, so the row exposes that
 * section as a binding of its own. The resulting holder is immutable, and callers reach every view
 * through its public fields.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * 大图
 */
public final class NewsPrivacyRcItemBigPicBinding implements ViewBinding {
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
   * The included bottom section is held as its own binding, not as a raw view, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLImageView newsMorePlay;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final XHLImageView onePicImg;

  private NewsPrivacyRcItemBigPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider, @NonNull XHLTextView imgNum,
      @NonNull XHLImageView multpicture,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLImageView newsMorePlay, @NonNull XHLTextView newsTitleTv,
      @NonNull XHLImageView onePicImg) {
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
  public static NewsPrivacyRcItemBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPrivacyRcItemBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false.
    // Attaching is a separate addView step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.news_privacy_rc_item_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPrivacyRcItemBigPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow the field order. id always holds the ID being searched, so a break leaves
      // it on the first missing view; later views are never looked up.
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
      // The include is first found as a plain View and checked for null, and only then bound. A
      // missing include is therefore reported under its own ID here, while a missing view inside
      // it is handled by the nested bind.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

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
      XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException at this
      // point, even though every child was found.
      return new NewsPrivacyRcItemBigPicBinding((ConstraintLayout) rootView, cbisdelete, divider,
          imgNum, multpicture, binding_newsItemBottomInclude, newsMorePlay, newsTitleTv, onePicImg);
    }
    // The message names the first ID whose lookup failed, in package:id/name form, for example
    // ending in id/img_num for the count label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
