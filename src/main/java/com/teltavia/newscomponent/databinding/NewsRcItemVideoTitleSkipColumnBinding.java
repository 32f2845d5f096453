/*
 * Binds the video title skip-column row. inflate builds the tree from
 * R.layout.news_rc_item_video_title_skip_column and passes the root to bind. bind looks up an
 * inner ConstraintLayout, a play icon, the title text, a circular image, the more text and a video
 * view by id. The root itself is exposed twice, through getRoot and as parentLayout. bind stops at
 * the first child it cannot find and throws a NullPointerException carrying that child's resource
 * name, so a returned binding has no null fields.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class NewsRcItemVideoTitleSkipColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, unlike parentLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivRunningLightPlay;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final XHLVideoView video;

  private NewsRcItemVideoTitleSkipColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivRunningLightPlay,
      @NonNull TextView newsTitleTv, @NonNull CircleImageView onePicImg,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvMore,
      @NonNull XHLVideoView video) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivRunningLightPlay = ivRunningLightPlay;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
    this.parentLayout = parentLayout;
    this.tvMore = tvMore;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemVideoTitleSkipColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemVideoTitleSkipColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams, and the manual addView below
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_rc_item_video_title_skip_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemVideoTitleSkipColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Six lookups run in this order, and each sets id before searching so the exit below reports
      // the first one missing.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivRunningLightPlay;
      ImageView ivRunningLightPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRunningLightPlay == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // No lookup for this field. If the root is not a ConstraintLayout, the cast fails here with
      // ClassCastException after the first four children were already found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.video;
      XHLVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new NewsRcItemVideoTitleSkipColumnBinding((ConstraintLayout) rootView, constraintLayout,
          ivRunningLightPlay, newsTitleTv, onePicImg, parentLayout, tvMore, video);
    }
    // Example: if every view up to tvMore is present but video is not, id is R.id.video and the
    // message ends with that id's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
