/*
 * Gives typed access to the views of the activity_account_modify_password layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind, the only place an
 * instance is created, since the constructor is private. bind checks nine ids in a fixed order and
 * throws, naming the first one it cannot find, so a returned binding has every field set and
 * non-null.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityAccountModifyPasswordBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so the layout root must be a RelativeLayout; getRoot
   * returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button modifyPasswordConfirm;

  @NonNull
  public final EditText modifyPasswordNewAgainPwd;

  @NonNull
  public final ImageView modifyPasswordNewAgainPwdShow;

  @NonNull
  public final EditText modifyPasswordNewPwd;

  @NonNull
  public final ImageView modifyPasswordNewPwdShow;

  @NonNull
  public final EditText modifyPasswordOriginPwd;

  @NonNull
  public final ImageView modifyPasswordOriginPwdShow;

  /**
   * Typed as XHLTopBar from another component, so a view of a different class under this id makes
   * bind throw ClassCastException instead of returning a binding.
   */
  @NonNull
  public final XHLTopBar modifyTelephoneChangeTopBar;

  @NonNull
  public final ImageView modifyTelephoneChangeTopBg;

  /**
   * Private and called only from bind, after each argument has been checked for null. The argument
   * order in that call must match this parameter list.
   */
  private ActivityAccountModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button modifyPasswordConfirm, @NonNull EditText modifyPasswordNewAgainPwd,
      @NonNull ImageView modifyPasswordNewAgainPwdShow, @NonNull EditText modifyPasswordNewPwd,
      @NonNull ImageView modifyPasswordNewPwdShow, @NonNull EditText modifyPasswordOriginPwd,
      @NonNull ImageView modifyPasswordOriginPwdShow,
      @NonNull XHLTopBar modifyTelephoneChangeTopBar,
      @NonNull ImageView modifyTelephoneChangeTopBg) {
    this.rootView = rootView;
    this.modifyPasswordConfirm = modifyPasswordConfirm;
    this.modifyPasswordNewAgainPwd = modifyPasswordNewAgainPwd;
    this.modifyPasswordNewAgainPwdShow = modifyPasswordNewAgainPwdShow;
    this.modifyPasswordNewPwd = modifyPasswordNewPwd;
    this.modifyPasswordNewPwdShow = modifyPasswordNewPwdShow;
    this.modifyPasswordOriginPwd = modifyPasswordOriginPwd;
    this.modifyPasswordOriginPwdShow = modifyPasswordOriginPwdShow;
    this.modifyTelephoneChangeTopBar = modifyTelephoneChangeTopBar;
    this.modifyTelephoneChangeTopBg = modifyTelephoneChangeTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's root rather than parent.
    // If attachToParent is true, parent must be non-null for the addView that follows, and the
    // root stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.activity_account_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. For example, if both modify_password_new_pwd and
   * modify_telephone_change_top_bg are absent, the first three lookups succeed and the fourth
   * returns null. The exception then names modify_password_new_pwd, and the later ids are never
   * checked.
   */
  @NonNull
  public static ActivityAccountModifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.modify_password_confirm;
      Button modifyPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.modify_password_new_again_pwd;
      EditText modifyPasswordNewAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordNewAgainPwd == null) {
        break missingId;
      }

      id = R.id.modify_password_new_again_pwd_show;
      ImageView modifyPasswordNewAgainPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordNewAgainPwdShow == null) {
        break missingId;
      }

      id = R.id.modify_password_new_pwd;
      EditText modifyPasswordNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordNewPwd == null) {
        break missingId;
      }

      id = R.id.modify_password_new_pwd_show;
      ImageView modifyPasswordNewPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordNewPwdShow == null) {
        break missingId;
      }

      id = R.id.modify_password_origin_pwd;
      EditText modifyPasswordOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordOriginPwd == null) {
        break missingId;
      }

      id = R.id.modify_password_origin_pwd_show;
      ImageView modifyPasswordOriginPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordOriginPwdShow == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_top_bar;
      XHLTopBar modifyTelephoneChangeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeTopBar == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_top_bg;
      ImageView modifyTelephoneChangeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeTopBg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast still throws ClassCastException when
      // the root is not a RelativeLayout.
      return new ActivityAccountModifyPasswordBinding((RelativeLayout) rootView,
          modifyPasswordConfirm, modifyPasswordNewAgainPwd, modifyPasswordNewAgainPwdShow,
          modifyPasswordNewPwd, modifyPasswordNewPwdShow, modifyPasswordOriginPwd,
          modifyPasswordOriginPwdShow, modifyTelephoneChangeTopBar, modifyTelephoneChangeTopBg);
    }
    // id still holds the id whose lookup failed. Its resource name goes into the message of an
    // unchecked exception, which is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
