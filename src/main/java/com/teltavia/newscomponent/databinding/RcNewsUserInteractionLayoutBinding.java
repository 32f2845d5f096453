/*
 * Binds the interaction row of a news item on a ConstraintLayout root. The row has four groups for
 * collect, comment, share and zan, each made of an XHLImageView, a LinearLayout and an XHLTextView
 * showing a count. Either inflate overload inflates the layout, attaches it to a parent only when
 * asked, and hands the root to bind. bind looks up all twelve ids in a fixed order: first each
 * image and LinearLayout pair, then the four count views. It returns the binding only if none is
 * missing.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcNewsUserInteractionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * collectImg pairs with collectLl and tvCollectCount. commentImg, shareImg and zanImg follow the
   * same pattern with their own LinearLayout and count view.
   */
  @NonNull
  public final XHLImageView collectImg;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final XHLImageView commentImg;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final XHLImageView shareImg;

  @NonNull
  public final LinearLayout shareLl;

  /**
   * The four count views are searched after all four image and LinearLayout pairs, so a missing
   * count view is reported only when every pair was found.
   */
  @NonNull
  public final XHLTextView tvCollectCount;

  @NonNull
  public final XHLTextView tvCommentCount;

  @NonNull
  public final XHLTextView tvShareCount;

  @NonNull
  public final XHLTextView tvZanCount;

  @NonNull
  public final XHLImageView zanImg;

  @NonNull
  public final LinearLayout zanLl;

  /**
   * Takes the twelve views in the same order bind finds them. Four parameters share each type, so
   * swapping two of the same type would still compile and would bind the wrong view to a field.
   */
  private RcNewsUserInteractionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView collectImg, @NonNull LinearLayout collectLl,
      @NonNull XHLImageView commentImg, @NonNull LinearLayout commentLl,
      @NonNull XHLImageView shareImg, @NonNull LinearLayout shareLl,
      @NonNull XHLTextView tvCollectCount, @NonNull XHLTextView tvCommentCount,
      @NonNull XHLTextView tvShareCount, @NonNull XHLTextView tvZanCount,
      @NonNull XHLImageView zanImg, @NonNull LinearLayout zanLl) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.collectLl = collectLl;
    this.commentImg = commentImg;
    this.commentLl = commentLl;
    this.shareImg = shareImg;
    this.shareLl = shareLl;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvShareCount = tvShareCount;
    this.tvZanCount = tvZanCount;
    this.zanImg = zanImg;
    this.zanLl = zanLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcNewsUserInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcNewsUserInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies that parent's layout params and leaves
    // adding the root to the step below.
    View root = inflater.inflate(R.layout.rc_news_user_interaction_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcNewsUserInteractionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if every view up to tv_comment_count is found but tv_share_count is absent, id
    // holds R.id.tv_share_count at the break and tv_zan_count, zanImg and zanLl are never
    // searched.
    missingId: {
      id = R.id.collectImg;
      XHLImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectLl;
      LinearLayout collectLl = ViewBindings.findChildViewById(rootView, id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.commentImg;
      XHLImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.shareImg;
      XHLImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareLl;
      LinearLayout shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      XHLTextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      XHLTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      XHLTextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      XHLTextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.zanImg;
      XHLImageView zanImg = ViewBindings.findChildViewById(rootView, id);
      if (zanImg == null) {
        break missingId;
      }

      id = R.id.zanLl;
      LinearLayout zanLl = ViewBindings.findChildViewById(rootView, id);
      if (zanLl == null) {
        break missingId;
      }

      // The root is cast after all twelve lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RcNewsUserInteractionLayoutBinding((ConstraintLayout) rootView, collectImg,
          collectLl, commentImg, commentLl, shareImg, shareLl, tvCollectCount, tvCommentCount,
          tvShareCount, tvZanCount, zanImg, zanLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
