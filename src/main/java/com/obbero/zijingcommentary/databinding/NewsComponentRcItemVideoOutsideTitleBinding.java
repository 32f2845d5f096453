/*
 * Wraps one inflated news list item, the video layout with the title outside the video, and
 * exposes its views as typed final fields, including a video view, cover image, play icon and
 * included bottom video layout. inflate creates the view tree and passes it to bind. bind resolves
 * each required child in a fixed order and either constructs the binding or throws with the name
 * of the first missing id. Unlike the image item bindings, its include is wrapped in
 * NewsItemBottomVideoIncludeLayoutBinding.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;

/**
 * The private constructor makes bind the only source of instances, so every public field is
 * non-null.
 */
public final class NewsComponentRcItemVideoOutsideTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * The included bottom section is held through the video variant of the bottom binding, not
   * NewsItemBottomIncludeLayoutBinding, so its inner views follow that binding's fields.
   */
  @NonNull
  public final NewsItemBottomVideoIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView tvItemImgNumber;

  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  /**
   * Receives only references that bind has already found, and stores them unchecked.
   */
  private NewsComponentRcItemVideoOutsideTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull NewsItemBottomVideoIncludeLayoutBinding newsItemBottomInclude,
      @NonNull TextView newsTitleTv, @NonNull ImageView playImg, @NonNull TextView tvItemImgNumber,
      @NonNull XHLVideoView video, @NonNull CircleImageView videoCoverImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.playImg = playImg;
    this.tvItemImgNumber = tvItemImgNumber;
    this.video = video;
    this.videoCoverImg = videoCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemVideoOutsideTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemVideoOutsideTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what comes back; a non-null parent still
    // supplies layout params. parent must be non-null whenever attachToParent is true, since
    // addView is called on it next.
    View root = inflater.inflate(R.layout.news_component_rc_item_video_outside_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachment comes first, a failed lookup leaves the view added to parent while bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemVideoOutsideTitleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // The first failed lookup decides the reported id. For example, if video and videoCoverImg are
    // both missing, only video is named, since videoCoverImg is never searched.
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      // Found as a plain View first, then handed to the video bottom binding's bind, which
      // resolves the children inside the include.
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      NewsItemBottomVideoIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomVideoIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      id = R.id.video;
      XHLVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoCoverImg;
      CircleImageView videoCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new NewsComponentRcItemVideoOutsideTitleBinding((ConstraintLayout) rootView, cbisdelete,
          contentLayout, divider, binding_newsItemBottomInclude, newsTitleTv, playImg, tvItemImgNumber,
          video, videoCoverImg);
    }
    // getResourceName gives the package:type/entry form, so a missing playImg produces a message
    // ending in a name of the form package:id/playImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
