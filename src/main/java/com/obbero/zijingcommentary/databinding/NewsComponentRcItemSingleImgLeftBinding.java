/*
 * Wraps one inflated news list item, the single-image-left layout, and exposes its child views to
 * callers as typed final fields. Callers either use inflate, which inflates the layout resource
 * and then calls bind, or call bind directly on a view already inflated from that layout. bind
 * looks up each required child by id in a fixed order. It then either builds the binding or
 * throws, naming the first id it could not find. A finished binding only holds references and
 * never looks the views up again.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

/**
 * The constructor is private, so instances come only from bind. Every field is therefore set
 * exactly once, and none is null when a caller receives the object.
 */
public final class NewsComponentRcItemSingleImgLeftBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bauhiniaArticleRecommendItemFollow;

  @NonNull
  public final CircleImageView bauhiniaArticleRecommendItemIcon;

  @NonNull
  public final FrameLayout bauhiniaArticleRecommendItemIconLayout;

  @NonNull
  public final TextView bauhiniaArticleRecommendItemName;

  @NonNull
  public final ImageView bauhiniaArticleRecommendItemType;

  @NonNull
  public final ConstraintLayout bauhiniaTopLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox isDeleteCb;

  /**
   * The included bottom layout is held as its own binding rather than a plain View, so callers
   * reach its children through that object.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  @NonNull
  public final TextView tvItemImgNumber;

  /**
   * Called only from bind after every lookup has succeeded, so it stores the references without
   * checking them again.
   */
  private NewsComponentRcItemSingleImgLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bauhiniaArticleRecommendItemFollow,
      @NonNull CircleImageView bauhiniaArticleRecommendItemIcon,
      @NonNull FrameLayout bauhiniaArticleRecommendItemIconLayout,
      @NonNull TextView bauhiniaArticleRecommendItemName,
      @NonNull ImageView bauhiniaArticleRecommendItemType,
      @NonNull ConstraintLayout bauhiniaTopLayout, @NonNull View divider,
      @NonNull CheckBox isDeleteCb,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv, @NonNull CircleImageView onePicImg,
      @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.bauhiniaArticleRecommendItemFollow = bauhiniaArticleRecommendItemFollow;
    this.bauhiniaArticleRecommendItemIcon = bauhiniaArticleRecommendItemIcon;
    this.bauhiniaArticleRecommendItemIconLayout = bauhiniaArticleRecommendItemIconLayout;
    this.bauhiniaArticleRecommendItemName = bauhiniaArticleRecommendItemName;
    this.bauhiniaArticleRecommendItemType = bauhiniaArticleRecommendItemType;
    this.bauhiniaTopLayout = bauhiniaTopLayout;
    this.divider = divider;
    this.isDeleteCb = isDeleteCb;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.tvItemImgNumber = tvItemImgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. Attaching happens separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_component_rc_item_single_img_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws even though the view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgLeftBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first failure. For example, if divider is
    // absent, isDeleteCb and every later id are never searched, and id still holds R.id.divider
    // when the block is left.
    missingId: {
      id = R.id.bauhiniaArticleRecommendItemFollow;
      // findChildViewById searches below rootView and returns null when the id is absent or
      // rootView is not a ViewGroup.
      TextView bauhiniaArticleRecommendItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemFollow == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemIcon;
      CircleImageView bauhiniaArticleRecommendItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemIcon == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemIconLayout;
      FrameLayout bauhiniaArticleRecommendItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemIconLayout == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemName;
      TextView bauhiniaArticleRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemName == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemType;
      ImageView bauhiniaArticleRecommendItemType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemType == null) {
        break missingId;
      }

      id = R.id.bauhiniaTopLayout;
      ConstraintLayout bauhiniaTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaTopLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isDeleteCb;
      CheckBox isDeleteCb = ViewBindings.findChildViewById(rootView, id);
      if (isDeleteCb == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // Only the include's root is checked by id here; its own children are resolved by that
      // binding's bind.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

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

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails with
      // ClassCastException, even after all lookups have passed.
      return new NewsComponentRcItemSingleImgLeftBinding((ConstraintLayout) rootView,
          bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon,
          bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName,
          bauhiniaArticleRecommendItemType, bauhiniaTopLayout, divider, isDeleteCb,
          binding_newsItemBottomInclude, newsTitleTv, onePicImg, tvItemImgNumber);
    }
    // getResourceName gives the id in package:type/entry form, so a missing divider produces a
    // message ending in a name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
