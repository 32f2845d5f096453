/*
 * Binds the user_sign_success_dialog layout, a ConstraintLayout with one XHLImageView and two
 * XHLTextView children, to typed fields. Control runs from inflate, through an optional addView
 * into a parent, to bind. bind finds each child by ID and throws naming the first missing one;
 * otherwise it returns a binding whose fields are all non-null.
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

public final class UserSignSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivPoint;

  @NonNull
  public final XHLTextView tvHintTitleInfo;

  @NonNull
  public final XHLTextView tvPointNumInfo;

  private UserSignSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivPoint, @NonNull XHLTextView tvHintTitleInfo,
      @NonNull XHLTextView tvPointNumInfo) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
    this.tvHintTitleInfo = tvHintTitleInfo;
    this.tvPointNumInfo = tvPointNumInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, which leaves the root detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSignSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_sign_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSignSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // If ivPoint is found but tvHintTitleInfo is not, control leaves the block with id set to
    // R.id.tvHintTitleInfo, and tvPointNumInfo is never looked up.
    missingId: {
      id = R.id.ivPoint;
      XHLImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tvHintTitleInfo;
      XHLTextView tvHintTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitleInfo == null) {
        break missingId;
      }

      id = R.id.tvPointNumInfo;
      XHLTextView tvPointNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumInfo == null) {
        break missingId;
      }

      return new UserSignSuccessDialogBinding((ConstraintLayout) rootView, ivPoint, tvHintTitleInfo,
          tvPointNumInfo);
    }
    // The ID is resolved to a name only on failure, so the success path makes no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
