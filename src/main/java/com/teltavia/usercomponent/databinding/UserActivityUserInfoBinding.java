/*
 * Binds the user-info layout, exposing its six SettingBar rows, the avatar views and the top bar
 * as typed fields. inflate loads the layout and forwards the root to bind. bind looks up all
 * eleven required children below the root in declaration order, then either builds the object or
 * throws naming the first missing one. getRoot hands back the ConstraintLayout root.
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
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.usercomponent.R;

public final class UserActivityUserInfoBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to ConstraintLayout, so the layout's top
   * element must be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingBar barAccountManager;

  @NonNull
  public final SettingBar barRealNameAuthentication;

  @NonNull
  public final SettingBar barUserEmail;

  @NonNull
  public final SettingBar barUserGender;

  @NonNull
  public final SettingBar barUserNickname;

  @NonNull
  public final SettingBar barUserProfile;

  @NonNull
  public final XHLImageView iconGoRight;

  @NonNull
  public final XHLTopBar infoXhlTopBar;

  @NonNull
  public final CircleImageView ivUserAvatar;

  /**
   * Although its name is close to ivUserAvatar, this field is an XHLTextView, not an image view;
   * each is found by its own id.
   */
  @NonNull
  public final XHLTextView userAvatar;

  /**
   * Lookups search the whole subtree under the root, so this view is found by id regardless of
   * which other views it contains.
   */
  @NonNull
  public final ConstraintLayout userAvatarLayout;

  private UserActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingBar barAccountManager, @NonNull SettingBar barRealNameAuthentication,
      @NonNull SettingBar barUserEmail, @NonNull SettingBar barUserGender,
      @NonNull SettingBar barUserNickname, @NonNull SettingBar barUserProfile,
      @NonNull XHLImageView iconGoRight, @NonNull XHLTopBar infoXhlTopBar,
      @NonNull CircleImageView ivUserAvatar, @NonNull XHLTextView userAvatar,
      @NonNull ConstraintLayout userAvatarLayout) {
    this.rootView = rootView;
    this.barAccountManager = barAccountManager;
    this.barRealNameAuthentication = barRealNameAuthentication;
    this.barUserEmail = barUserEmail;
    this.barUserGender = barUserGender;
    this.barUserNickname = barUserNickname;
    this.barUserProfile = barUserProfile;
    this.iconGoRight = iconGoRight;
    this.infoXhlTopBar = infoXhlTopBar;
    this.ivUserAvatar = ivUserAvatar;
    this.userAvatar = userAvatar;
    this.userAvatarLayout = userAvatarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters during inflation. Attaching happens
    // afterwards through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eleven lookups run one after another, and the first null ends the block. For example, if
   * barUserEmail and iconGoRight are both absent, the search stops at barUserEmail, the third
   * lookup, and only that view is named.
   */
  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barAccountManager;
      SettingBar barAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (barAccountManager == null) {
        break missingId;
      }

      id = R.id.barRealNameAuthentication;
      SettingBar barRealNameAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (barRealNameAuthentication == null) {
        break missingId;
      }

      id = R.id.barUserEmail;
      SettingBar barUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (barUserEmail == null) {
        break missingId;
      }

      id = R.id.barUserGender;
      SettingBar barUserGender = ViewBindings.findChildViewById(rootView, id);
      if (barUserGender == null) {
        break missingId;
      }

      id = R.id.barUserNickname;
      SettingBar barUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (barUserNickname == null) {
        break missingId;
      }

      id = R.id.barUserProfile;
      SettingBar barUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (barUserProfile == null) {
        break missingId;
      }

      id = R.id.iconGoRight;
      XHLImageView iconGoRight = ViewBindings.findChildViewById(rootView, id);
      if (iconGoRight == null) {
        break missingId;
      }

      id = R.id.infoXhlTopBar;
      XHLTopBar infoXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (infoXhlTopBar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      XHLTextView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarLayout;
      ConstraintLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new UserActivityUserInfoBinding((ConstraintLayout) rootView, barAccountManager,
          barRealNameAuthentication, barUserEmail, barUserGender, barUserNickname, barUserProfile,
          iconGoRight, infoXhlTopBar, ivUserAvatar, userAvatar, userAvatarLayout);
    }
    // getResourceName turns the leftover id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
