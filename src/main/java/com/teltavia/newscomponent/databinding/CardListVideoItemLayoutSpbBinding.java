/*
 * Binds the card_list_video_item_layout_spb layout. It inflates the layout or accepts an existing
 * root, finds nineteen required child views by ID, and stores them with the root in final fields.
 * Both inflate overloads lead to bind, the only caller of the private constructor, so a
 * constructed object always holds every view. If a child is absent, bind stops at the first one in
 * its lookup order and throws a NullPointerException carrying that view's resource name. Each call
 * to bind repeats all the lookups.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class CardListVideoItemLayoutSpbBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the layout root, cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbisdelete;

  @NonNull
  public final CircleImageView coverImg;

  @NonNull
  public final ImageView deleteNewsTv;

  @NonNull
  public final Space divider;

  @NonNull
  public final BLTextView ipTv;

  @NonNull
  public final CircleImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; getRoot never returns
   * it.
   */
  @NonNull
  public final ConstraintLayout layoutVideoCover;

  @NonNull
  public final TextView newsStatusView;

  @NonNull
  public final XHLTextView onlineTimeTv;

  @NonNull
  public final CircleImageView publisherImg;

  @NonNull
  public final XHLTextView publisherNameTv;

  @NonNull
  public final XHLTextView titleTv;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final XHLImageView viewCountImg;

  @NonNull
  public final XHLTextView viewCountTv;

  @NonNull
  public final XHLVideoView xhlVideoView;

  @NonNull
  public final XHLTextView zanCountTv;

  @NonNull
  public final XHLImageView zanImg;

  /**
   * Private, and only called by bind after all nineteen lookups succeed.
   */
  private CardListVideoItemLayoutSpbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbisdelete, @NonNull CircleImageView coverImg,
      @NonNull ImageView deleteNewsTv, @NonNull Space divider, @NonNull BLTextView ipTv,
      @NonNull CircleImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull ConstraintLayout layoutVideoCover, @NonNull TextView newsStatusView,
      @NonNull XHLTextView onlineTimeTv, @NonNull CircleImageView publisherImg,
      @NonNull XHLTextView publisherNameTv, @NonNull XHLTextView titleTv, @NonNull TextView tvLabel,
      @NonNull XHLImageView viewCountImg, @NonNull XHLTextView viewCountTv,
      @NonNull XHLVideoView xhlVideoView, @NonNull XHLTextView zanCountTv,
      @NonNull XHLImageView zanImg) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.coverImg = coverImg;
    this.deleteNewsTv = deleteNewsTv;
    this.divider = divider;
    this.ipTv = ipTv;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutVideoCover = layoutVideoCover;
    this.newsStatusView = newsStatusView;
    this.onlineTimeTv = onlineTimeTv;
    this.publisherImg = publisherImg;
    this.publisherNameTv = publisherNameTv;
    this.titleTv = titleTv;
    this.tvLabel = tvLabel;
    this.viewCountImg = viewCountImg;
    this.viewCountTv = viewCountTv;
    this.xhlVideoView = xhlVideoView;
    this.zanCountTv = zanCountTv;
    this.zanImg = zanImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListVideoItemLayoutSpbBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListVideoItemLayoutSpbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. With true it would
    // return the parent, and bind would then search under and cast the wrong view.
    View root = inflater.inflate(R.layout.card_list_video_item_layout_spb, parent, false);
    if (attachToParent) {
      // Attaching afterwards by hand gives the same tree as attaching during inflation. parent
      // must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListVideoItemLayoutSpbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Every break targets this label. Control leaves the block either through the return or, on
    // the first null lookup, into the exception code after it.
    missingId: {
      id = R.id.cbisdelete;
      AppCompatCheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.coverImg;
      CircleImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.deleteNewsTv;
      ImageView deleteNewsTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteNewsTv == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ipTv;
      BLTextView ipTv = ViewBindings.findChildViewById(rootView, id);
      if (ipTv == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      CircleImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.layoutVideoCover;
      // The result is cast to the assignment's type. A view under this ID that is not a
      // ConstraintLayout therefore throws ClassCastException instead of producing null.
      ConstraintLayout layoutVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoCover == null) {
        break missingId;
      }

      id = R.id.newsStatusView;
      TextView newsStatusView = ViewBindings.findChildViewById(rootView, id);
      if (newsStatusView == null) {
        break missingId;
      }

      id = R.id.onlineTimeTv;
      XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.publisherImg;
      CircleImageView publisherImg = ViewBindings.findChildViewById(rootView, id);
      if (publisherImg == null) {
        break missingId;
      }

      id = R.id.publisherNameTv;
      XHLTextView publisherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherNameTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      XHLTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewCountImg;
      XHLImageView viewCountImg = ViewBindings.findChildViewById(rootView, id);
      if (viewCountImg == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      XHLTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      id = R.id.xhlVideoView;
      // As with every lookup, a null result jumps straight to the error path without checking
      // zanCountTv and zanImg.
      XHLVideoView xhlVideoView = ViewBindings.findChildViewById(rootView, id);
      if (xhlVideoView == null) {
        break missingId;
      }

      id = R.id.zanCountTv;
      XHLTextView zanCountTv = ViewBindings.findChildViewById(rootView, id);
      if (zanCountTv == null) {
        break missingId;
      }

      id = R.id.zanImg;
      XHLImageView zanImg = ViewBindings.findChildViewById(rootView, id);
      if (zanImg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. coverImg, ivVideoCover and
      // publisherImg are all CircleImageView, so swapping them would still compile but bind the
      // wrong views.
      return new CardListVideoItemLayoutSpbBinding((ConstraintLayout) rootView, cbisdelete,
          coverImg, deleteNewsTv, divider, ipTv, ivVideoCover, ivVideoPlay, layoutVideoCover,
          newsStatusView, onlineTimeTv, publisherImg, publisherNameTv, titleTv, tvLabel,
          viewCountImg, viewCountTv, xhlVideoView, zanCountTv, zanImg);
    }
    // For R.id.zanImg this yields a name of the form package:id/zanImg, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
