/*
 * Binds a row layout with a ConstraintLayout root that holds a video player, a cover image, a
 * provider avatar and name, and delete, edit, status and click-target views, and exposes each one
 * as a final field. A caller gets an instance from inflate, which builds the view tree from
 * rc_item_news_video_no_title and passes the root to bind, or by calling bind directly on an
 * existing root. bind looks up every child by id once, so later code reads fields instead of
 * searching the tree again. The binding holds no other state and does not change after
 * construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class RcItemNewsVideoNoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group clickToHideViewsGroup;

  @NonNull
  public final View clickToJumpView;

  @NonNull
  public final TextView deleteNewsTv;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View newsEditView;

  /**
   * This is the root object itself, not a separate child, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout newsProviderCl;

  @NonNull
  public final View newsStatusView;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final XHLVideoView video;

  @NonNull
  public final CircleImageView videoCoverImg;

  private RcItemNewsVideoNoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clickToHideViewsGroup, @NonNull View clickToJumpView,
      @NonNull TextView deleteNewsTv, @NonNull CircleImageView headImg, @NonNull TextView nameTv,
      @NonNull View newsEditView, @NonNull ConstraintLayout newsProviderCl,
      @NonNull View newsStatusView, @NonNull ImageView playImg, @NonNull XHLVideoView video,
      @NonNull CircleImageView videoCoverImg) {
    this.rootView = rootView;
    this.clickToHideViewsGroup = clickToHideViewsGroup;
    this.clickToJumpView = clickToJumpView;
    this.deleteNewsTv = deleteNewsTv;
    this.headImg = headImg;
    this.nameTv = nameTv;
    this.newsEditView = newsEditView;
    this.newsProviderCl = newsProviderCl;
    this.newsStatusView = newsStatusView;
    this.playImg = playImg;
    this.video = video;
    this.videoCoverImg = videoCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsVideoNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params from the root's layout attributes,
    // so a container applies its own defaults when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsVideoNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // the call returns the row root rather than parent; attaching, when requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.rc_item_news_video_no_title, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsVideoNoTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks straight to the throw below, and id still holds the id that failed.
    // For example, if clickToHideViewsGroup and clickToJumpView are found but deleteNewsTv is not,
    // id stays R.id.deleteNewsTv and the message names deleteNewsTv.
    missingId: {
      id = R.id.clickToHideViewsGroup;
      // findChildViewById returns null when no child has the id. The result is assigned to the
      // declared type, so a view of another class fails here with ClassCastException.
      Group clickToHideViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (clickToHideViewsGroup == null) {
        break missingId;
      }

      id = R.id.clickToJumpView;
      View clickToJumpView = ViewBindings.findChildViewById(rootView, id);
      if (clickToJumpView == null) {
        break missingId;
      }

      id = R.id.deleteNewsTv;
      TextView deleteNewsTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteNewsTv == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newsEditView;
      View newsEditView = ViewBindings.findChildViewById(rootView, id);
      if (newsEditView == null) {
        break missingId;
      }

      // No lookup happens here because the root fills this field. A root that is not a
      // ConstraintLayout fails at this cast, but only after the six lookups above succeed.
      ConstraintLayout newsProviderCl = (ConstraintLayout) rootView;

      id = R.id.newsStatusView;
      View newsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (newsStatusView == null) {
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

      // This line runs only when all ten lookups returned non-null views.
      return new RcItemNewsVideoNoTitleBinding((ConstraintLayout) rootView, clickToHideViewsGroup,
          clickToJumpView, deleteNewsTv, headImg, nameTv, newsEditView, newsProviderCl,
          newsStatusView, playImg, video, videoCoverImg);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the id's
    // name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
