/*
 * Inflates or wraps the activity_mine_modify_nickname layout, whose root is a LinearLayout, and
 * binds an EditText and an XHLTopBar found under it. Both inflate overloads pass the root to bind,
 * which either returns with both fields set or throws, naming the first missing id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityMineModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText modifyNicknameInput;

  @NonNull
  public final XHLTopBar modifyUserInfoTopBar;

  private ActivityMineModifyNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText modifyNicknameInput, @NonNull XHLTopBar modifyUserInfoTopBar) {
    this.rootView = rootView;
    this.modifyNicknameInput = modifyNicknameInput;
    this.modifyUserInfoTopBar = modifyUserInfoTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the root LinearLayout are dropped when the
    // view is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, so bind gets the LinearLayout itself even when a parent is
    // given. The parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_mine_modify_nickname, parent, false);
    // parent must not be null here. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineModifyNicknameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.modify_nickname_input;
      EditText modifyNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (modifyNicknameInput == null) {
        break missingId;
      }

      id = R.id.modify_user_info_top_bar;
      XHLTopBar modifyUserInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoTopBar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMineModifyNicknameBinding((LinearLayout) rootView, modifyNicknameInput,
          modifyUserInfoTopBar);
    }
    // Names the id of the failed lookup. If modify_nickname_input is missing, the message ends in
    // ":id/modify_nickname_input" and modify_user_info_top_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
