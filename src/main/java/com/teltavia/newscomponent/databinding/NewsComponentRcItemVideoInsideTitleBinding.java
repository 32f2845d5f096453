/*
 * Wraps the item layout in which the title sits inside the video area. It exposes a checkbox, an
 * inner content layout, a divider, the title and count text views, a play image, the video view, a
 * cover image and the included bottom section's binding. Inflate builds the tree from its own
 * layout resource and hands the root to bind, which finds every child in order and constructs an
 * instance only when none is missing. The class has the same shape as its outside-title
 * counterpart and differs only in which layout it inflates.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemVideoInsideTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * A nested binding for the included section, not a view, so that section's children are reached
   * through this object.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView tvItemImgNumber;

  /**
   * The video view and the cover image below it are separate children, so each one needs its own
   * lookup to succeed.
   */
  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  /**
   * Called only from bind once all nine lookups have returned views, so no field is ever null.
   */
  private NewsComponentRcItemVideoInsideTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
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
  public static NewsComponentRcItemVideoInsideTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives the root that parent's layout parameters;
   * when attachToParent is true, parent must be non-null, and the view is added before bind can
   * fail.
   */
  @NonNull
  public static NewsComponentRcItemVideoInsideTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_rc_item_video_inside_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order checkbox, content layout, divider, include, title, play image,
   * count, video, cover. For example, if only the video and its cover are missing, id ends as the
   * video's id, and the message names only that one.
   */
  @NonNull
  public static NewsComponentRcItemVideoInsideTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The include's own binding is created as soon as its view is found, so its lookups run
      // before the title and the later checks.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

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

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException here.
      return new NewsComponentRcItemVideoInsideTitleBinding((ConstraintLayout) rootView, cbisdelete,
          contentLayout, divider, binding_newsItemBottomInclude, newsTitleTv, playImg,
          tvItemImgNumber, video, videoCoverImg);
    }
    // The numeric id is resolved to its resource name, so the NullPointerException message shows
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
