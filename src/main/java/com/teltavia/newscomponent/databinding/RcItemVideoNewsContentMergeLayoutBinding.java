/*
 * Binds the views of a merge layout whose children are inflated straight into a parent supplied by
 * the caller, so that parent serves as the binding's root. inflate attaches the children to the
 * parent and hands the parent to bind. bind looks up eight required views by id in a fixed order
 * and wraps the included bottom section in its own NewsItemBottomIncludeLayoutBinding. The object
 * only holds the found references and has no call order beyond being created through inflate or
 * bind.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

import java.util.Objects;

public final class RcItemVideoNewsContentMergeLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View, not a layout class, because for a merge layout the root is whatever
   * parent received the children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final BLTextView inDetailTv;

  /**
   * Holds a nested binding rather than the raw include view, so the include's own children are
   * reached through this object.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final View playVideoView;

  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  private RcItemVideoNewsContentMergeLayoutBinding(@NonNull View rootView,
      @NonNull CheckBox cbisdelete, @NonNull BLTextView inDetailTv,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull TextView newsTitleTv, @NonNull ImageView playImg, @NonNull View playVideoView,
      @NonNull XHLVideoView video, @NonNull CircleImageView videoCoverImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.inDetailTv = inDetailTv;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.playImg = playImg;
    this.playVideoView = playVideoView;
    this.video = video;
    this.videoCoverImg = videoCoverImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemVideoNewsContentMergeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root element of its own, so there is no overload without a parent; a
    // null parent fails here, before any inflation, with a message naming parent.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the merged children directly to parent, so bind is given parent and
    // searches below it.
    inflater.inflate(R.layout.rc_item_video_news_content_merge_layout, parent);
    return bind(parent);
  }

  /**
   * Builds the binding only when all eight ids are found below rootView; no partial binding is
   * ever returned.
   */
  @NonNull
  public static RcItemVideoNewsContentMergeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.inDetailTv;
      BLTextView inDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (inDetailTv == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The include view is bound through its own binding class as soon as it is found, before
      // newsTitleTv and the later ids are looked up.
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

      id = R.id.playVideoView;
      View playVideoView = ViewBindings.findChildViewById(rootView, id);
      if (playVideoView == null) {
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

      return new RcItemVideoNewsContentMergeLayoutBinding(rootView, cbisdelete, inDetailTv,
          binding_newsItemBottomInclude, newsTitleTv, playImg, playVideoView, video, videoCoverImg);
    }
    // For example, if playImg is absent, the four earlier lookups succeed, and getResourceName
    // turns the numeric id into its readable name ending in id/playImg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
