/*
 * Binds the auto-image news list item, exposing its author header, images, image counts, title,
 * checkbox, divider and a nested bottom-bar binding as typed fields. inflate builds the layout
 * from its resource and delegates to bind, which walks sixteen required ids in a fixed order. One
 * child is not kept as a view: the included bottom layout is wrapped by
 * NewsItemBottomIncludeLayoutBinding.bind before the remaining lookups continue. Construction
 * happens only after every lookup succeeds; the first missing id ends the walk with a
 * NullPointerException naming it.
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
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class NewsComponentRcItemAutoImgBinding implements ViewBinding {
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
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final XHLTextView imgNum;

  @NonNull
  public final XHLImageView multpicture;

  /**
   * Holds a binding for the included bottom layout rather than the raw include view, so callers
   * reach its children through that binding's own fields.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLImageView newsMorePlay;

  @NonNull
  public final XHLTextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  @NonNull
  public final TextView tvItemImgNumber;

  /**
   * Private; bind supplies every argument after its null checks, including the already-built
   * nested bottom binding.
   */
  private NewsComponentRcItemAutoImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bauhiniaArticleRecommendItemFollow,
      @NonNull CircleImageView bauhiniaArticleRecommendItemIcon,
      @NonNull FrameLayout bauhiniaArticleRecommendItemIconLayout,
      @NonNull TextView bauhiniaArticleRecommendItemName,
      @NonNull ImageView bauhiniaArticleRecommendItemType,
      @NonNull ConstraintLayout bauhiniaTopLayout, @NonNull CheckBox cbisdelete,
      @NonNull View divider, @NonNull ConstraintLayout imageLayout, @NonNull XHLTextView imgNum,
      @NonNull XHLImageView multpicture,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLImageView newsMorePlay, @NonNull XHLTextView newsTitleTv,
      @NonNull CircleImageView onePicImg, @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.bauhiniaArticleRecommendItemFollow = bauhiniaArticleRecommendItemFollow;
    this.bauhiniaArticleRecommendItemIcon = bauhiniaArticleRecommendItemIcon;
    this.bauhiniaArticleRecommendItemIconLayout = bauhiniaArticleRecommendItemIconLayout;
    this.bauhiniaArticleRecommendItemName = bauhiniaArticleRecommendItemName;
    this.bauhiniaArticleRecommendItemType = bauhiniaArticleRecommendItemType;
    this.bauhiniaTopLayout = bauhiniaTopLayout;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.imageLayout = imageLayout;
    this.imgNum = imgNum;
    this.multpicture = multpicture;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsMorePlay = newsMorePlay;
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
  public static NewsComponentRcItemAutoImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemAutoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView below handles it and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.news_component_rc_item_auto_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemAutoImgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id always holds
    // the id of the lookup just attempted, so the first missing view among the sixteen is the one
    // reported.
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

      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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
      // The include is first located as a plain View so its presence can be checked with the same
      // missingId path as other children.
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The nested binding performs its own checks inside its bind call, and that happens before
      // the lookups for news_more_play and later ids run.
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
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      // Every child is confirmed present at this point; the cast still requires the root to be a
      // ConstraintLayout or a ClassCastException is thrown.
      return new NewsComponentRcItemAutoImgBinding((ConstraintLayout) rootView,
          bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon,
          bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName,
          bauhiniaArticleRecommendItemType, bauhiniaTopLayout, cbisdelete, divider, imageLayout,
          imgNum, multpicture, binding_newsItemBottomInclude, newsMorePlay, newsTitleTv, onePicImg,
          tvItemImgNumber);
    }
    // Reached only via a break; the numeric id becomes a name like
    // com.obbero.zijingcommentary:id/img_num for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
