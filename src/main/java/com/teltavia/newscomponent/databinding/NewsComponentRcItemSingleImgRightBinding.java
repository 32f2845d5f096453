/*
 * Wraps one inflated list-item layout so callers reach its eleven child views and a nested binding
 * for an included bottom section through final fields instead of repeated id lookups. Both inflate
 * methods build the view tree and pass its root to bind. Bind resolves every child in a fixed
 * order and calls the private constructor only when all lookups succeed, so an instance never
 * holds a null view. After construction nothing changes; the fields point into the view hierarchy
 * owned by the root.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemSingleImgRightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to this type.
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
   * Holds a binding object for the included section rather than a bare view, so that section's own
   * children are reached through it.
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
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null.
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

  /**
   * Returns the same ConstraintLayout that was handed to bind, which is the view callers add to a
   * container or return as an item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static NewsComponentRcItemSingleImgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater with attach set to false lets it build layout parameters
   * for that parent while this method decides about attaching; when attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static NewsComponentRcItemSingleImgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_rc_item_single_img_right, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the inflated view is already inside
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in declaration order. For example, if the follow
   * text view is found but the icon is not, the block is left with id set to the icon's id, and
   * the exception names that resource.
   */
  @NonNull
  public static NewsComponentRcItemSingleImgRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bauhiniaArticleRecommendItemFollow;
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
      // The include is first found as a plain View and then bound through its own binding class
      // immediately, before the later lookups run.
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after every lookup has passed.
      return new NewsComponentRcItemSingleImgRightBinding((ConstraintLayout) rootView,
          bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon,
          bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName,
          bauhiniaArticleRecommendItemType, bauhiniaTopLayout, divider, isDeleteCb,
          binding_newsItemBottomInclude, newsTitleTv, onePicImg, tvItemImgNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the message; only the
    // first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required id is reported as an unchecked NullPointerException, so callers see a
    // layout mismatch as a runtime failure and not as a declared error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
