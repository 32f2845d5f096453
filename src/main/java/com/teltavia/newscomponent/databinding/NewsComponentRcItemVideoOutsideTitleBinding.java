/*
 * Wraps the item layout in which the title sits outside the video area. It exposes a checkbox, an
 * inner content layout, a divider, the title and count text views, a play image, the video view, a
 * cover image and the included bottom section's binding. Inflate builds the tree from its own
 * layout resource and passes the root to bind, which finds every child in a fixed order and builds
 * an instance only when none is missing. Its fields and checks match the inside-title binding, and
 * only the inflated resource differs.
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
   * A binding for the included section rather than a raw view; its own children are reached
   * through it.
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
   * The video view and the cover image are looked up separately, so a layout must declare both
   * ids.
   */
  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  /**
   * Reached only from bind after all nine lookups have succeeded, so every field is non-null.
   */
  private NewsComponentRcItemVideoOutsideTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static NewsComponentRcItemVideoOutsideTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters while attach stays false; with attachToParent set to
   * true it must be non-null, and the root is added before bind can throw.
   */
  @NonNull
  public static NewsComponentRcItemVideoOutsideTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_rc_item_video_outside_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order checkbox, content layout, divider, include, title, play image, count,
   * video, cover. If the divider and the title are both absent, id stops at the divider's id, so
   * the title's absence goes unreported.
   */
  @NonNull
  public static NewsComponentRcItemVideoOutsideTitleBinding bind(@NonNull View rootView) {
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
      // The nested binding is built as soon as the include view is found, before the remaining
      // checks.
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

      // The unchecked cast requires a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new NewsComponentRcItemVideoOutsideTitleBinding((ConstraintLayout) rootView, cbisdelete,
          contentLayout, divider, binding_newsItemBottomInclude, newsTitleTv, playImg,
          tvItemImgNumber, video, videoCoverImg);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
