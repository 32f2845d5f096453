/*
 * Turns the news_component_item_card_video_paike layout into one object that holds typed
 * references to its eighteen named child views and its ConstraintLayout root, so callers read
 * fields instead of searching by id. Instances come only from the static inflate and bind methods,
 * because the constructor is private. inflate builds the view tree and hands its root to bind,
 * which resolves each child in a fixed order and either returns a fully filled binding or throws.
 * Every field is final and set once, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Because it implements ViewBinding, code that accepts any binding can reach this item's root
 * through getRoot without knowing the concrete type.
 */
public final class NewsComponentItemCardVideoPaikeBinding implements ViewBinding {
  /**
   * Holds the view that bind received; it is private and exposed only through getRoot.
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
  public final BLTextView ipTv;

  @NonNull
  public final CircleImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * A ConstraintLayout under the root, distinct from rootView, that is found by id like the other
   * children.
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
   * Only bind calls this, and only after every lookup returned non-null, which is what makes the
   * NonNull marks on these parameters hold.
   */
  private NewsComponentItemCardVideoPaikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbisdelete, @NonNull CircleImageView coverImg,
      @NonNull ImageView deleteNewsTv, @NonNull BLTextView ipTv,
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
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static NewsComponentItemCardVideoPaikeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied; use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemCardVideoPaikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.news_component_item_card_video_paike, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // bind runs after any attach, on the same root view that getRoot will later return.
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemCardVideoPaikeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Every failed lookup breaks out of this block and skips the return at its end. For example,
    // if cbisdelete and coverImg exist but deleteNewsTv does not, the third break leaves id equal
    // to R.id.deleteNewsTv. The fifteen later lookups never run, so only that one id is reported
    // even if others are absent too.
    missingId: {
      id = R.id.cbisdelete;
      // The result is cast to the declared type on assignment. A view with this id but of a
      // different class therefore fails with ClassCastException here, not with the missing-view
      // exception below.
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

      // Reached only when all eighteen lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new NewsComponentItemCardVideoPaikeBinding((ConstraintLayout) rootView, cbisdelete,
          coverImg, deleteNewsTv, ipTv, ivVideoCover, ivVideoPlay, layoutVideoCover, newsStatusView,
          onlineTimeTv, publisherImg, publisherNameTv, titleTv, tvLabel, viewCountImg, viewCountTv,
          xhlVideoView, zanCountTv, zanImg);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException at bind time, so callers never
    // receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
