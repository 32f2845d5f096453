/*
 * Binds the views of the card_list_video_item_paike_layout resource to typed final fields, so
 * callers reach each child without repeated lookups. Both inflate overloads produce the layout
 * root and pass it to bind. bind resolves every child id once and is the only caller of the
 * private constructor. So a binding either holds all nineteen child views plus the
 * ConstraintLayout root, or is never created because bind throws. Instances keep no other state,
 * and every field points into the single tree that getRoot returns.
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

public final class CardListVideoItemPaikeLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts whatever root it is given to ConstraintLayout,
   * so a layout with another root type fails at that cast with ClassCastException, not during
   * child lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public view field below, this is set once in the constructor and is never null,
   * because bind stops before construction when any id is absent.
   */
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
   * A second ConstraintLayout, found under the root by id and separate from rootView; getRoot
   * never returns it.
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

  /**
   * Declared with its own view class, so the view carrying this id in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final XHLVideoView xhlVideoView;

  @NonNull
  public final XHLTextView zanCountTv;

  @NonNull
  public final XHLImageView zanImg;

  /**
   * Private, so bind is the only way in. It receives views that have already passed the null
   * checks and only stores them, in parameter order.
   */
  private CardListVideoItemPaikeLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root view that bind received. When inflate was called without attaching, the
   * caller adds this view to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller must place getRoot itself.
   */
  @NonNull
  public static CardListVideoItemPaikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListVideoItemPaikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. parent is still used to build the root's LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.card_list_video_item_paike_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with ViewBindings.findChildViewById, which searches the root's
   * descendants, not the root itself. All nineteen ids must be found, in the fixed order written
   * below.
   */
  @NonNull
  public static CardListVideoItemPaikeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any break skips
    // it. For example, if coverImg and zanImg are both absent, the search stops at coverImg, the
    // second id checked, and zanImg is never looked up or reported.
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

      // The cast runs only after all children were found, so a wrong root type surfaces here even
      // when every id is present.
      return new CardListVideoItemPaikeLayoutBinding((ConstraintLayout) rootView, cbisdelete,
          coverImg, deleteNewsTv, divider, ipTv, ivVideoCover, ivVideoPlay, layoutVideoCover,
          newsStatusView, onlineTimeTv, publisherImg, publisherNameTv, titleTv, tvLabel,
          viewCountImg, viewCountTv, xhlVideoView, zanCountTv, zanImg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // An id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
