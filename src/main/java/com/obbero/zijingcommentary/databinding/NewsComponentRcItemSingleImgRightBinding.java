/*
 * Wraps one inflated news list item, the single-image-right layout, and exposes its child views as
 * typed final fields. Its fields and lookups match NewsComponentRcItemSingleImgLeftBinding; only
 * the inflated layout resource differs. inflate creates the view tree and passes it to bind. bind
 * resolves each required child in a fixed order and either constructs the binding or throws with
 * the first missing id.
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
 * Because the constructor is private, bind is the only way to get an instance, and every public
 * field is non-null from then on.
 */
public final class NewsComponentRcItemSingleImgRightBinding implements ViewBinding {
  /**
   * The root view given to bind, returned through getRoot.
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
   * The included bottom layout is wrapped in its own binding, so its inner views are reached
   * through this field rather than looked up here.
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
   * Reached only after bind has found every view, so no argument is checked again here.
   */
  private NewsComponentRcItemSingleImgRightBinding(@NonNull ConstraintLayout rootView,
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
  public static NewsComponentRcItemSingleImgRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout root, while the parent
    // still provides layout params. If attachToParent is true, parent must not be null, because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.news_component_rc_item_single_img_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if a required id is missing, the view stays added to
    // parent while bind throws.
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgRightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order of lookups decides which id is reported. If both isDeleteCb and onePicImg are
    // missing, only isDeleteCb is named, because the block is left at that point.
    missingId: {
      id = R.id.bauhiniaArticleRecommendItemFollow;
      // findChildViewById looks among rootView's descendants and yields null if nothing there has
      // the id or rootView is not a ViewGroup.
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
      // The include is first found as a plain View and then bound by its own binding class, which
      // resolves the children inside it.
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new NewsComponentRcItemSingleImgRightBinding((ConstraintLayout) rootView,
          bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon,
          bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName,
          bauhiniaArticleRecommendItemType, bauhiniaTopLayout, divider, isDeleteCb,
          binding_newsItemBottomInclude, newsTitleTv, onePicImg, tvItemImgNumber);
    }
    // The numeric id is turned into its package:type/entry name, so a missing tvItemImgNumber is
    // reported as a name of the form package:id/tvItemImgNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the name out, so no binding with an empty field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
