/*
 * Binds the user_item_user_praise layout, a ConstraintLayout holding a CircleImageView and four
 * XHLTextView children, to public final fields. The inflate methods create the tree, optionally
 * add it to the given parent and pass the root to bind. bind looks up all five children by ID and
 * throws on the first one missing. Otherwise it builds the instance through the private
 * constructor.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemUserPraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other child fields, this is set once in the constructor and is non-null because of
   * the checks in bind.
   */
  @NonNull
  public final XHLTextView tvPraiseTime;

  @NonNull
  public final XHLTextView tvUserPraiseComment;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final XHLTextView userNickname;

  @NonNull
  public final XHLTextView userShowType;

  private UserItemUserPraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView tvPraiseTime, @NonNull XHLTextView tvUserPraiseComment,
      @NonNull CircleImageView userAvatar, @NonNull XHLTextView userNickname,
      @NonNull XHLTextView userShowType) {
    this.rootView = rootView;
    this.tvPraiseTime = tvPraiseTime;
    this.tvUserPraiseComment = tvUserPraiseComment;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.userShowType = userShowType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that the inflater can create matching layout parameters for the root.
    // Passing false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.user_item_user_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserPraiseBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // A labeled block lets each failed lookup jump straight to the shared error path below, with
    // id recording which lookup failed.
    missingId: {
      id = R.id.tvPraiseTime;
      XHLTextView tvPraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTime == null) {
        break missingId;
      }

      id = R.id.tvUserPraiseComment;
      XHLTextView tvUserPraiseComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPraiseComment == null) {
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

      id = R.id.userShowType;
      XHLTextView userShowType = ViewBindings.findChildViewById(rootView, id);
      if (userShowType == null) {
        break missingId;
      }

      return new UserItemUserPraiseBinding((ConstraintLayout) rootView, tvPraiseTime,
          tvUserPraiseComment, userAvatar, userNickname, userShowType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
