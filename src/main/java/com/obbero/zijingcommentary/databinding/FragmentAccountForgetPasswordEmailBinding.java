/*
 * Holds typed references to eight views of the fragment_account_forget_password_email layout under
 * its ConstraintLayout root: four EditText fields, two ImageViews, a CountdownView and a Button. A
 * caller gets an instance from inflate or bind. bind checks every view in a fixed order and throws
 * for the first one missing, so all fields of a returned instance are non-null. The class only
 * holds references; reading the entered text and handling clicks happen in the caller.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class FragmentAccountForgetPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText forgetPasswordEmailAgainPwd;

  @NonNull
  public final ImageView forgetPasswordEmailAgainPwdShow;

  @NonNull
  public final EditText forgetPasswordEmailNewPwd;

  @NonNull
  public final ImageView forgetPasswordEmailNewPwdShow;

  @NonNull
  public final EditText forgetPasswordEmailNumber;

  /**
   * Declared with the CountdownView type. bind assigns the view it finds to this type, so the
   * layout must declare that class or a subclass at this id, or bind throws ClassCastException.
   */
  @NonNull
  public final CountdownView forgetPasswordEmailSendSmsCode;

  @NonNull
  public final EditText forgetPasswordEmailSmsCode;

  @NonNull
  public final Button forgetPasswordEmailSubmit;

  /**
   * Views arrive in the alphabetical order of their field names, which is also the order in which
   * bind looks them up.
   */
  private FragmentAccountForgetPasswordEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText forgetPasswordEmailAgainPwd,
      @NonNull ImageView forgetPasswordEmailAgainPwdShow,
      @NonNull EditText forgetPasswordEmailNewPwd, @NonNull ImageView forgetPasswordEmailNewPwdShow,
      @NonNull EditText forgetPasswordEmailNumber,
      @NonNull CountdownView forgetPasswordEmailSendSmsCode,
      @NonNull EditText forgetPasswordEmailSmsCode, @NonNull Button forgetPasswordEmailSubmit) {
    this.rootView = rootView;
    this.forgetPasswordEmailAgainPwd = forgetPasswordEmailAgainPwd;
    this.forgetPasswordEmailAgainPwdShow = forgetPasswordEmailAgainPwdShow;
    this.forgetPasswordEmailNewPwd = forgetPasswordEmailNewPwd;
    this.forgetPasswordEmailNewPwdShow = forgetPasswordEmailNewPwdShow;
    this.forgetPasswordEmailNumber = forgetPasswordEmailNumber;
    this.forgetPasswordEmailSendSmsCode = forgetPasswordEmailSendSmsCode;
    this.forgetPasswordEmailSmsCode = forgetPasswordEmailSmsCode;
    this.forgetPasswordEmailSubmit = forgetPasswordEmailSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountForgetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountForgetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so bind always receives
    // the layout's own root rather than parent. If attachToParent is true and parent is null, the
    // addView call throws.
    View root = inflater.inflate(R.layout.fragment_account_forget_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountForgetPasswordEmailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    // Eight lookups, each storing its id first. For example, if only
    // forget_password_email_sms_code is absent, the first six succeed, the seventh breaks with
    // that id, and forget_password_email_submit is never searched.
    missingId: {
      id = R.id.forget_password_email_again_pwd;
      EditText forgetPasswordEmailAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailAgainPwd == null) {
        break missingId;
      }

      id = R.id.forget_password_email_again_pwd_show;
      ImageView forgetPasswordEmailAgainPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailAgainPwdShow == null) {
        break missingId;
      }

      id = R.id.forget_password_email_new_pwd;
      EditText forgetPasswordEmailNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailNewPwd == null) {
        break missingId;
      }

      id = R.id.forget_password_email_new_pwd_show;
      ImageView forgetPasswordEmailNewPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailNewPwdShow == null) {
        break missingId;
      }

      id = R.id.forget_password_email_number;
      EditText forgetPasswordEmailNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailNumber == null) {
        break missingId;
      }

      id = R.id.forget_password_email_send_sms_code;
      CountdownView forgetPasswordEmailSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailSendSmsCode == null) {
        break missingId;
      }

      id = R.id.forget_password_email_sms_code;
      EditText forgetPasswordEmailSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailSmsCode == null) {
        break missingId;
      }

      id = R.id.forget_password_email_submit;
      Button forgetPasswordEmailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found a view. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAccountForgetPasswordEmailBinding((ConstraintLayout) rootView,
          forgetPasswordEmailAgainPwd, forgetPasswordEmailAgainPwdShow, forgetPasswordEmailNewPwd,
          forgetPasswordEmailNewPwdShow, forgetPasswordEmailNumber, forgetPasswordEmailSendSmsCode,
          forgetPasswordEmailSmsCode, forgetPasswordEmailSubmit);
    }
    // Turns the numeric id kept from the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
