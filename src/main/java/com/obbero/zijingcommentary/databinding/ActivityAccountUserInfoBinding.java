/*
 * Binds the account user-info screen layout to typed references to its views. Both inflate
 * overloads inflate R.layout.activity_account_user_info and pass the new view to bind. bind looks
 * up fifteen required child views by ID in a fixed order and calls the private constructor only
 * after every lookup has succeeded, so each public field of a returned binding is non-null. If any
 * view is absent, the lookup stops at the first missing ID and bind throws an exception naming it.
 * getRoot returns the RelativeLayout that bind received.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityAccountUserInfoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. It is the inflated layout's own root,
   * never the parent it may have been added to.
   */
  private final RelativeLayout rootView;

  /**
   * Title-----头像
   */
  public final ImageView modifyUserInfoAvatar;

  /**
   * Title-----头像
   */
  public final LinearLayout modifyUserInfoAvatarLayout;

  /**
   * Title-----绑定邮箱
   */
  public final TextView modifyUserInfoBindEmail;

  /**
   * Title-----绑定脸书
   */
  public final TextView modifyUserInfoBindFacebook;

  /**
   * Title-----绑定微信
   */
  public final TextView modifyUserInfoBindWechat;

  /**
   * Title-----性别
   */
  public final TextView modifyUserInfoGender;

  /**
   * Title-----资料修改布局
   */
  public final LinearLayout modifyUserInfoLayout;

  public final TextView modifyUserInfoModifyPassword;

  public final LinearLayout modifyUserInfoModifyPasswordLayout;

  /**
   * title-----修改密码
   */
  public final TextView modifyUserInfoModifyPasswordTitle;

  public final TextView modifyUserInfoModifyTelephone;

  public final LinearLayout modifyUserInfoModifyTelephoneLayout;

  /**
   * title----用户昵称
   */
  public final TextView modifyUserInfoNickname;

  /**
   * bind assigns whatever findChildViewById returns for modify_user_info_top_bar, so the element
   * with that ID must be an XHLTopBar or the assignment fails with ClassCastException.
   */
  public final XHLTopBar modifyUserInfoTopBar;

  public final TextView tvEmailLeft;

  /**
   * Private, so instances come only from bind, directly or through inflate. It stores the
   * references without checking them and relies on bind having rejected nulls.
   */
  private ActivityAccountUserInfoBinding(RelativeLayout rootView, ImageView modifyUserInfoAvatar,
      LinearLayout modifyUserInfoAvatarLayout, TextView modifyUserInfoBindEmail,
      TextView modifyUserInfoBindFacebook, TextView modifyUserInfoBindWechat,
      TextView modifyUserInfoGender, LinearLayout modifyUserInfoLayout,
      TextView modifyUserInfoModifyPassword, LinearLayout modifyUserInfoModifyPasswordLayout,
      TextView modifyUserInfoModifyPasswordTitle, TextView modifyUserInfoModifyTelephone,
      LinearLayout modifyUserInfoModifyTelephoneLayout, TextView modifyUserInfoNickname,
      XHLTopBar modifyUserInfoTopBar, TextView tvEmailLeft) {
    this.rootView = rootView;
    this.modifyUserInfoAvatar = modifyUserInfoAvatar;
    this.modifyUserInfoAvatarLayout = modifyUserInfoAvatarLayout;
    this.modifyUserInfoBindEmail = modifyUserInfoBindEmail;
    this.modifyUserInfoBindFacebook = modifyUserInfoBindFacebook;
    this.modifyUserInfoBindWechat = modifyUserInfoBindWechat;
    this.modifyUserInfoGender = modifyUserInfoGender;
    this.modifyUserInfoLayout = modifyUserInfoLayout;
    this.modifyUserInfoModifyPassword = modifyUserInfoModifyPassword;
    this.modifyUserInfoModifyPasswordLayout = modifyUserInfoModifyPasswordLayout;
    this.modifyUserInfoModifyPasswordTitle = modifyUserInfoModifyPasswordTitle;
    this.modifyUserInfoModifyTelephone = modifyUserInfoModifyTelephone;
    this.modifyUserInfoModifyTelephoneLayout = modifyUserInfoModifyTelephoneLayout;
    this.modifyUserInfoNickname = modifyUserInfoNickname;
    this.modifyUserInfoTopBar = modifyUserInfoTopBar;
    this.tvEmailLeft = tvEmailLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout for the binding's whole life; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityAccountUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes get no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // parent, while a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_account_user_info, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the freshly inflated tree whether or not
    // it has been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUserInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it still holds the ID that came back null, and the
    // code after the block reads it.
    int id;
    // The labelled block works as an early exit: a failed lookup breaks out past the return and
    // falls through to the throw. Lookups follow field order, so the first absent view is the one
    // reported. For example, if both avatar views exist but modify_user_info_bind_email does not,
    // id holds that email ID when the break happens.
    missingId: {
      id = R.id.modify_user_info_avatar;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView modifyUserInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.modify_user_info_avatar_layout;
      LinearLayout modifyUserInfoAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoAvatarLayout == null) {
        break missingId;
      }

      id = R.id.modify_user_info_bind_email;
      TextView modifyUserInfoBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoBindEmail == null) {
        break missingId;
      }

      id = R.id.modify_user_info_bind_facebook;
      TextView modifyUserInfoBindFacebook = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoBindFacebook == null) {
        break missingId;
      }

      id = R.id.modify_user_info_bind_wechat;
      TextView modifyUserInfoBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoBindWechat == null) {
        break missingId;
      }

      id = R.id.modify_user_info_gender;
      TextView modifyUserInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoGender == null) {
        break missingId;
      }

      id = R.id.modify_user_info_layout;
      LinearLayout modifyUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.modify_user_info_modify_password;
      TextView modifyUserInfoModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoModifyPassword == null) {
        break missingId;
      }

      id = R.id.modify_user_info_modify_password_layout;
      LinearLayout modifyUserInfoModifyPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoModifyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.modify_user_info_modify_password_title;
      TextView modifyUserInfoModifyPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoModifyPasswordTitle == null) {
        break missingId;
      }

      id = R.id.modify_user_info_modify_telephone;
      TextView modifyUserInfoModifyTelephone = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoModifyTelephone == null) {
        break missingId;
      }

      id = R.id.modify_user_info_modify_telephone_layout;
      LinearLayout modifyUserInfoModifyTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoModifyTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.modify_user_info_nickname;
      TextView modifyUserInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoNickname == null) {
        break missingId;
      }

      id = R.id.modify_user_info_top_bar;
      XHLTopBar modifyUserInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (modifyUserInfoTopBar == null) {
        break missingId;
      }

      id = R.id.tv_email_left;
      TextView tvEmailLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLeft == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityAccountUserInfoBinding((RelativeLayout) rootView, modifyUserInfoAvatar,
          modifyUserInfoAvatarLayout, modifyUserInfoBindEmail, modifyUserInfoBindFacebook,
          modifyUserInfoBindWechat, modifyUserInfoGender, modifyUserInfoLayout,
          modifyUserInfoModifyPassword, modifyUserInfoModifyPasswordLayout,
          modifyUserInfoModifyPasswordTitle, modifyUserInfoModifyTelephone,
          modifyUserInfoModifyTelephoneLayout, modifyUserInfoNickname, modifyUserInfoTopBar,
          tvEmailLeft);
    }
    // This is reached only through a break. The message carries the full resource name, e.g.
    // "Missing required view with ID: com.obbero.zijingcommentary:id/tv_email_left".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null field, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
