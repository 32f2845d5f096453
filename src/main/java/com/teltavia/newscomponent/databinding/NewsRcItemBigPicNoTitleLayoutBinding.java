/*
 * Inflates or wraps the news_rc_item_big_pic_no_title_layout view tree and holds typed references
 * to seven views under its ConstraintLayout root, one of them the bottom include wrapped in its
 * own binding. Both inflate overloads end in bind. bind looks each view up by ID in a fixed order
 * and then either builds the instance through the private constructor or throws, naming the first
 * ID it could not find. The fields are final, so an instance never changes after bind returns it.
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

public final class NewsRcItemBigPicNoTitleLayoutBinding implements ViewBinding {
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
   * Holds a binding built from the included layout's root view, not the view itself.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLImageView newsMorePlay;

  @NonNull
  public final CircleImageView onePicImg;

  private NewsRcItemBigPicNoTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider, @NonNull XHLTextView imgNum,
      @NonNull XHLImageView multpicture,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLImageView newsMorePlay, @NonNull CircleImageView onePicImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.imgNum = imgNum;
    this.multpicture = multpicture;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsMorePlay = newsMorePlay;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemBigPicNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemBigPicNoTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attach is kept
    // false so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.news_rc_item_big_pic_no_title_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemBigPicNoTitleLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out with id still holding the ID just tried, so the code below
    // reports the first missing view in lookup order. For example, if cbisdelete is found but
    // divider is not, id is R.id.divider and the message names that resource.
    missingId: {
      id = R.id.cbisdelete;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of reaching the null check.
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
      // The include's root is bound before the remaining lookups run, so anything this call raises
      // surfaces before a missing news_more_play or onePicImg could be reported.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.news_more_play;
      XHLImageView newsMorePlay = ViewBindings.findChildViewById(rootView, id);
      if (newsMorePlay == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // every lookup has succeeded.
      return new NewsRcItemBigPicNoTitleLayoutBinding((ConstraintLayout) rootView, cbisdelete,
          divider, imgNum, multpicture, binding_newsItemBottomInclude, newsMorePlay, onePicImg);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
