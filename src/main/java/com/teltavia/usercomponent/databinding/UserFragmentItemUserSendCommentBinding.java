/*
 * Binds one comment item layout: a ConstraintLayout root with fifteen required children, including
 * the ConstraintLayout helpers Barrier and Layer, a nested ConstraintLayout, image views and
 * several XHLTextView fields. Either inflate overload builds the tree from
 * R.layout.user_fragment_item_user_send_comment and passes it to bind, which resolves the children
 * one by one in a fixed order. Any missing child aborts with a NullPointerException that names it,
 * so a constructed instance has every field non-null. bind also accepts a tree inflated elsewhere,
 * such as a reused item view.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserFragmentItemUserSendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, but it carries an id in the
   * layout and so is looked up and required like the others.
   */
  @NonNull
  public final Barrier barrierOpBtn;

  /**
   * Typed XHLTextView, so callers use it as a text view; bind fails if the view with this id is of
   * another class.
   */
  @NonNull
  public final XHLTextView imageView;

  @NonNull
  public final XHLImageView ivOtherAccount;

  @NonNull
  public final XHLImageView ivUserComment;

  @NonNull
  public final ImageView ivViewImage;

  /**
   * Layer is a ConstraintLayout helper that groups referenced views so they can be transformed
   * together; here it is simply a required child with an id.
   */
  @NonNull
  public final Layer layerViewImage;

  @NonNull
  public final XHLTextView otherAccountComment;

  @NonNull
  public final ConstraintLayout otherAccountInfo;

  @NonNull
  public final XHLTextView tvDeleteComment;

  @NonNull
  public final XHLTextView tvReplyComment;

  @NonNull
  public final XHLTextView tvUserComeFrom;

  @NonNull
  public final XHLTextView tvUserComment;

  @NonNull
  public final TextView tvViewImage;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final XHLTextView userNickname;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private UserFragmentItemUserSendCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOpBtn, @NonNull XHLTextView imageView,
      @NonNull XHLImageView ivOtherAccount, @NonNull XHLImageView ivUserComment,
      @NonNull ImageView ivViewImage, @NonNull Layer layerViewImage,
      @NonNull XHLTextView otherAccountComment, @NonNull ConstraintLayout otherAccountInfo,
      @NonNull XHLTextView tvDeleteComment, @NonNull XHLTextView tvReplyComment,
      @NonNull XHLTextView tvUserComeFrom, @NonNull XHLTextView tvUserComment,
      @NonNull TextView tvViewImage, @NonNull CircleImageView userAvatar,
      @NonNull XHLTextView userNickname) {
    this.rootView = rootView;
    this.barrierOpBtn = barrierOpBtn;
    this.imageView = imageView;
    this.ivOtherAccount = ivOtherAccount;
    this.ivUserComment = ivUserComment;
    this.ivViewImage = ivViewImage;
    this.layerViewImage = layerViewImage;
    this.otherAccountComment = otherAccountComment;
    this.otherAccountInfo = otherAccountInfo;
    this.tvDeleteComment = tvDeleteComment;
    this.tvReplyComment = tvReplyComment;
    this.tvUserComeFrom = tvUserComeFrom;
    this.tvUserComment = tvUserComment;
    this.tvViewImage = tvViewImage;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentItemUserSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentItemUserSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_fragment_item_user_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentItemUserSendCommentBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups in declared field order, each recording its id before searching; e.g. if
    // tvReplyComment is absent, the nine views found before it are dropped and the message names
    // tvReplyComment.
    missingId: {
      id = R.id.barrierOpBtn;
      Barrier barrierOpBtn = ViewBindings.findChildViewById(rootView, id);
      if (barrierOpBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      // findChildViewById is generic, so the cast to XHLTextView happens at this assignment; a
      // view of another class under this id throws ClassCastException, not the missing-view error.
      XHLTextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivOtherAccount;
      XHLImageView ivOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAccount == null) {
        break missingId;
      }

      id = R.id.ivUserComment;
      XHLImageView ivUserComment = ViewBindings.findChildViewById(rootView, id);
      if (ivUserComment == null) {
        break missingId;
      }

      id = R.id.ivViewImage;
      ImageView ivViewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivViewImage == null) {
        break missingId;
      }

      id = R.id.layerViewImage;
      Layer layerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (layerViewImage == null) {
        break missingId;
      }

      id = R.id.otherAccountComment;
      XHLTextView otherAccountComment = ViewBindings.findChildViewById(rootView, id);
      if (otherAccountComment == null) {
        break missingId;
      }

      id = R.id.otherAccountInfo;
      ConstraintLayout otherAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvDeleteComment;
      XHLTextView tvDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteComment == null) {
        break missingId;
      }

      id = R.id.tvReplyComment;
      XHLTextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tvUserComeFrom;
      XHLTextView tvUserComeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComeFrom == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      XHLTextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tvViewImage;
      // tvViewImage and ivViewImage are declared as plain TextView and ImageView, so any subclass
      // the layout places under these ids passes the cast.
      TextView tvViewImage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewImage == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userNickname;
      XHLTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the type
      // XHLTextView, so swapping two would still compile and silently bind views to the wrong
      // fields.
      return new UserFragmentItemUserSendCommentBinding((ConstraintLayout) rootView, barrierOpBtn,
          imageView, ivOtherAccount, ivUserComment, ivViewImage, layerViewImage, otherAccountComment,
          otherAccountInfo, tvDeleteComment, tvReplyComment, tvUserComeFrom, tvUserComment,
          tvViewImage, userAvatar, userNickname);
    }
    // Only reachable through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
