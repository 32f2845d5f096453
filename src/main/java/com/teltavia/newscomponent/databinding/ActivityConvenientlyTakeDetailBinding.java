/*
 * Binds the fourteen views of the activity_conveniently_take_detail layout to typed fields under a
 * ConstraintLayout root. Either inflate overload inflates the layout detached and passes it to
 * bind. bind looks up each view by id in the same order as the fields and builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException that names the first id
 * it could not find. After that the object only holds references: getRoot returns the root to
 * attach, and callers act on the public fields directly.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLWebBottomView;
import com.teltavia.newscomponent.R;

@SuppressWarnings("all")
public final class ActivityConvenientlyTakeDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLWebBottomView bottomBar;

  /**
   * Typed as plain View, so any view class placed under this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final View diverCommentLonger;

  @NonNull
  public final View diverCommentShorter;

  /**
   * A ConstraintLayout Group is a View with its own id and is found like the others; changing its
   * visibility changes that of the views it references.
   */
  @NonNull
  public final Group groupComment;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final XHLImageView ivShare;

  @NonNull
  public final XHLImageView ivnewszan;

  @NonNull
  public final View layerTop;

  /**
   * rcComment and rcTop share a type but are found under separate ids, so swapping the ids in the
   * layout would silently swap the two fields.
   */
  @NonNull
  public final XHLRecycleview rcComment;

  @NonNull
  public final XHLRecycleview rcTop;

  @NonNull
  public final XHLTextView tvCommentDes;

  @NonNull
  public final XHLTextView tvTitle;

  @NonNull
  public final XHLTextView tvpraiseCount;

  /**
   * Private; bind is the only caller, and it passes all fourteen views only after each one was
   * found non-null.
   */
  private ActivityConvenientlyTakeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLWebBottomView bottomBar, @NonNull View diver, @NonNull View diverCommentLonger,
      @NonNull View diverCommentShorter, @NonNull Group groupComment, @NonNull XHLImageView ivBack,
      @NonNull XHLImageView ivShare, @NonNull XHLImageView ivnewszan, @NonNull View layerTop,
      @NonNull XHLRecycleview rcComment, @NonNull XHLRecycleview rcTop,
      @NonNull XHLTextView tvCommentDes, @NonNull XHLTextView tvTitle,
      @NonNull XHLTextView tvpraiseCount) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.diver = diver;
    this.diverCommentLonger = diverCommentLonger;
    this.diverCommentShorter = diverCommentShorter;
    this.groupComment = groupComment;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivnewszan = ivnewszan;
    this.layerTop = layerTop;
    this.rcComment = rcComment;
    this.rcTop = rcTop;
    this.tvCommentDes = tvCommentDes;
    this.tvTitle = tvTitle;
    this.tvpraiseCount = tvpraiseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvenientlyTakeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenientlyTakeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's own root; with true it would
    // return parent and bind would search the wrong tree. A true attachToParent requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_conveniently_take_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenientlyTakeDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Lookups run from bottom_bar to tvpraiseCount; the first null leaves the block with id still
    // naming that view, and later ids are never checked.
    missingId: {
      id = R.id.bottom_bar;
      XHLWebBottomView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.diver_comment_longer;
      View diverCommentLonger = ViewBindings.findChildViewById(rootView, id);
      if (diverCommentLonger == null) {
        break missingId;
      }

      id = R.id.diver_comment_shorter;
      View diverCommentShorter = ViewBindings.findChildViewById(rootView, id);
      if (diverCommentShorter == null) {
        break missingId;
      }

      id = R.id.group_comment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      XHLImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivnewszan;
      XHLImageView ivnewszan = ViewBindings.findChildViewById(rootView, id);
      if (ivnewszan == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.rc_comment;
      XHLRecycleview rcComment = ViewBindings.findChildViewById(rootView, id);
      if (rcComment == null) {
        break missingId;
      }

      id = R.id.rc_top;
      XHLRecycleview rcTop = ViewBindings.findChildViewById(rootView, id);
      if (rcTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      XHLTextView tvCommentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvpraiseCount;
      XHLTextView tvpraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvpraiseCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ActivityConvenientlyTakeDetailBinding((ConstraintLayout) rootView, bottomBar,
          diver, diverCommentLonger, diverCommentShorter, groupComment, ivBack, ivShare, ivnewszan,
          layerTop, rcComment, rcTop, tvCommentDes, tvTitle, tvpraiseCount);
    }
    // Example: if every view through tv_comment_des is found but tv_title is missing, id equals
    // R.id.tv_title and getResourceName gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
