/*
 * Binds the change-nickname layout to a holder with four public child views plus a private
 * ConstraintLayout root returned by getRoot. Both inflate overloads build the view tree from one
 * layout resource and end in bind. bind checks each required id in turn and builds the holder only
 * after all of them are found. A missing id ends in a NullPointerException carrying that view's
 * resource name.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityChangeUserNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final AppCompatEditText etUserNickname;

  @NonNull
  public final XHLImageView ivClearContent;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  /**
   * Private, so the non-null promise on each field rests on the checks in bind.
   */
  private UserActivityChangeUserNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull AppCompatEditText etUserNickname,
      @NonNull XHLImageView ivClearContent, @NonNull XHLTopBar userCenterTopBar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etUserNickname = etUserNickname;
    this.ivClearContent = ivClearContent;
    this.userCenterTopBar = userCenterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityChangeUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params come from a container
    // and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityChangeUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_change_user_nickname, parent, false);
    // Attachment happens here rather than in the inflater, and bind then runs on the returned
    // root, not on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityChangeUserNicknameBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup's value. For example, with btnFinish and
    // etUserNickname present but ivClearContent absent, id ends as R.id.ivClearContent and
    // userCenterTopBar is never looked up.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etUserNickname;
      AppCompatEditText etUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (etUserNickname == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      XHLImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      return new UserActivityChangeUserNicknameBinding((ConstraintLayout) rootView, btnFinish,
          etUserNickname, ivClearContent, userCenterTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
