/*
 * Binds the user_item_invitation_way layout, a ConstraintLayout with an XHLImageView and an
 * XHLTextView, to typed fields. Control runs from inflate, which creates the view tree without
 * attaching it, through an optional addView into the parent, to bind. bind resolves both children
 * by ID before it builds the instance.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemInvitationWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView invitationImage;

  @NonNull
  public final XHLTextView invitationName;

  private UserItemInvitationWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView invitationImage, @NonNull XHLTextView invitationName) {
    this.rootView = rootView;
    this.invitationImage = invitationImage;
    this.invitationName = invitationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemInvitationWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemInvitationWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.user_item_invitation_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemInvitationWayBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // id always holds the ID being checked, so a break leaves it pointing at the first child that
    // was not found. For example, if invitationImage is present and invitationName is absent, the
    // message names invitationName.
    missingId: {
      id = R.id.invitationImage;
      XHLImageView invitationImage = ViewBindings.findChildViewById(rootView, id);
      if (invitationImage == null) {
        break missingId;
      }

      id = R.id.invitationName;
      XHLTextView invitationName = ViewBindings.findChildViewById(rootView, id);
      if (invitationName == null) {
        break missingId;
      }

      return new UserItemInvitationWayBinding((ConstraintLayout) rootView, invitationImage,
          invitationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
