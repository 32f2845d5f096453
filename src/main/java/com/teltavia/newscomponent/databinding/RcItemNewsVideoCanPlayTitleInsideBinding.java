/*
 * Binds the rc_item_news_video_can_play_title_inside layout: inflate builds the views and hands
 * the root to bind. bind looks up five views directly and one included sub-layout, which it binds
 * in turn through NewsItemBottomIncludeLayoutBinding, so callers reach that section through a
 * nested binding. Lookups run in a fixed order and the first missing id is reported in a
 * NullPointerException; otherwise the binding holds all six non-null references and the
 * LinearLayout root.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class RcItemNewsVideoCanPlayTitleInsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  /**
   * A nested binding, not a view: its own fields give access to the included section, built from
   * the view found under newsItemBottomInclude.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final ImageView playImg;

  /**
   * bind requires views of exactly these classes under video and videoCoverImg; another class
   * there throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  /**
   * Private, so in this code every instance comes from bind after all lookups and the nested bind
   * have succeeded.
   */
  private RcItemNewsVideoCanPlayTitleInsideBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbisdelete,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull TextView newsTitleTv, @NonNull ImageView playImg, @NonNull XHLVideoView video,
      @NonNull CircleImageView videoCoverImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
    this.playImg = playImg;
    this.video = video;
    this.videoCoverImg = videoCoverImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsVideoCanPlayTitleInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsVideoCanPlayTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because false keeps the root detached; the addView below
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_news_video_can_play_title_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsVideoCanPlayTitleInsideBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report that view's id.
    int id;
    // A null lookup breaks out of this block to the throw below, with id left at the view that was
    // missing.
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the remaining lookups; any
      // exception from that nested bind leaves this method directly instead of going through the
      // missing-id report below.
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

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new RcItemNewsVideoCanPlayTitleInsideBinding((LinearLayout) rootView, cbisdelete,
          binding_newsItemBottomInclude, newsTitleTv, playImg, video, videoCoverImg);
    }
    // If only playImg is absent, id still equals R.id.playImg here, so the message names playImg
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
