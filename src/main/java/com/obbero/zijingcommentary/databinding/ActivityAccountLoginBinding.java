/*
 * Holds typed references to the views of the activity_account_login layout, so callers can reach
 * each view without their own findViewById calls. The static inflate methods build the view tree
 * and hand its root to bind. bind is the only way to create an instance, because the constructor
 * is private. It looks up every required id under the root in a fixed order and either returns a
 * fully populated binding or throws on the first id it cannot find. After bind succeeds, no field
 * is null, and since every field is final none of them changes for the life of the binding.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

/**
 * Implements ViewBinding, so code written against any binding can reach this layout's root through
 * getRoot.
 */
public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind sets it by casting the View it was given, so
   * the root of the layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is filled only by the constructor, from a view that bind
   * has already checked is not null. Callers can therefore use these fields without null checks
   * for as long as they hold the binding.
   */
  @NonNull
  public final LinearLayout emailAccountLayout;

  @NonNull
  public final LinearLayout emailAccountLineLayout;

  @NonNull
  public final LinearLayout emailCodeLayout;

  @NonNull
  public final CheckBox loginCheckProtocol;

  @NonNull
  public final EditText loginEmailAccount;

  @NonNull
  public final EditText loginEmailCode;

  @NonNull
  public final ConstraintLayout loginEmailLoginLayout;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final TextView loginForgetPassword;

  @NonNull
  public final ConstraintLayout loginInputLayout;

  @NonNull
  public final ConstraintLayout loginPasswordLoginLayout;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final LinearLayoutCompat loginProtocolLayout;

  @NonNull
  public final EditText loginPwdAccount;

  @NonNull
  public final EditText loginPwdPassword;

  @NonNull
  public final ImageView loginPwdPasswordShow;

  /**
   * Typed as CountdownView from another component. If the layout puts a view of a different class
   * under this id, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final CountdownView loginSendEmailCode;

  @NonNull
  public final CountdownView loginSendSmsCode;

  @NonNull
  public final TextView loginSmsArea;

  @NonNull
  public final EditText loginSmsCode;

  @NonNull
  public final ConstraintLayout loginSmsLoginLayout;

  @NonNull
  public final EditText loginSmsTelephone;

  @NonNull
  public final TextView loginSubmit;

  @NonNull
  public final ConstraintLayout loginTabLayout;

  @NonNull
  public final ConstraintLayout loginTripartiteLayout;

  @NonNull
  public final TextView loginWayEmail;

  /**
   * Declared as plain View, so any view class the layout places under this id satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View loginWayLine1;

  @NonNull
  public final View loginWayLine2;

  @NonNull
  public final TextView loginWayPassword;

  @NonNull
  public final TextView loginWaySms;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final LinearLayout passwordPwdLayout;

  @NonNull
  public final LinearLayout passwordPwdLineLayout;

  @NonNull
  public final LinearLayout passwordTelephoneLayout;

  @NonNull
  public final LinearLayout passwordTelephoneLineLayout;

  @NonNull
  public final LinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayout smsCodeLineLayout;

  @NonNull
  public final LinearLayout smsTelephoneLayout;

  @NonNull
  public final LinearLayout smsTelephoneLineLayout;

  /**
   * The last id that bind looks up, so it is reported as missing only when every earlier view was
   * found.
   */
  @NonNull
  public final XHLTopBar topBar;

  /**
   * Private, so every instance comes from bind, which passes each argument only after confirming
   * it is not null. The parameter order here must match the argument order of the call in bind, or
   * views would land in the wrong fields wherever the types agree.
   */
  private ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emailAccountLayout, @NonNull LinearLayout emailAccountLineLayout,
      @NonNull LinearLayout emailCodeLayout, @NonNull CheckBox loginCheckProtocol,
      @NonNull EditText loginEmailAccount, @NonNull EditText loginEmailCode,
      @NonNull ConstraintLayout loginEmailLoginLayout, @NonNull ImageView loginFacebook,
      @NonNull TextView loginForgetPassword, @NonNull ConstraintLayout loginInputLayout,
      @NonNull ConstraintLayout loginPasswordLoginLayout, @NonNull TextView loginProtocol,
      @NonNull LinearLayoutCompat loginProtocolLayout, @NonNull EditText loginPwdAccount,
      @NonNull EditText loginPwdPassword, @NonNull ImageView loginPwdPasswordShow,
      @NonNull CountdownView loginSendEmailCode, @NonNull CountdownView loginSendSmsCode,
      @NonNull TextView loginSmsArea, @NonNull EditText loginSmsCode,
      @NonNull ConstraintLayout loginSmsLoginLayout, @NonNull EditText loginSmsTelephone,
      @NonNull TextView loginSubmit, @NonNull ConstraintLayout loginTabLayout,
      @NonNull ConstraintLayout loginTripartiteLayout, @NonNull TextView loginWayEmail,
      @NonNull View loginWayLine1, @NonNull View loginWayLine2, @NonNull TextView loginWayPassword,
      @NonNull TextView loginWaySms, @NonNull ImageView loginWechat,
      @NonNull LinearLayout passwordPwdLayout, @NonNull LinearLayout passwordPwdLineLayout,
      @NonNull LinearLayout passwordTelephoneLayout,
      @NonNull LinearLayout passwordTelephoneLineLayout, @NonNull LinearLayout smsCodeLayout,
      @NonNull LinearLayout smsCodeLineLayout, @NonNull LinearLayout smsTelephoneLayout,
      @NonNull LinearLayout smsTelephoneLineLayout, @NonNull XHLTopBar topBar) {
    // Plain assignments with no checks of their own; all null checks happen in bind before this
    // constructor runs.
    this.rootView = rootView;
    this.emailAccountLayout = emailAccountLayout;
    this.emailAccountLineLayout = emailAccountLineLayout;
    this.emailCodeLayout = emailCodeLayout;
    this.loginCheckProtocol = loginCheckProtocol;
    this.loginEmailAccount = loginEmailAccount;
    this.loginEmailCode = loginEmailCode;
    this.loginEmailLoginLayout = loginEmailLoginLayout;
    this.loginFacebook = loginFacebook;
    this.loginForgetPassword = loginForgetPassword;
    this.loginInputLayout = loginInputLayout;
    this.loginPasswordLoginLayout = loginPasswordLoginLayout;
    this.loginProtocol = loginProtocol;
    this.loginProtocolLayout = loginProtocolLayout;
    this.loginPwdAccount = loginPwdAccount;
    this.loginPwdPassword = loginPwdPassword;
    this.loginPwdPasswordShow = loginPwdPasswordShow;
    this.loginSendEmailCode = loginSendEmailCode;
    this.loginSendSmsCode = loginSendSmsCode;
    this.loginSmsArea = loginSmsArea;
    this.loginSmsCode = loginSmsCode;
    this.loginSmsLoginLayout = loginSmsLoginLayout;
    this.loginSmsTelephone = loginSmsTelephone;
    this.loginSubmit = loginSubmit;
    this.loginTabLayout = loginTabLayout;
    this.loginTripartiteLayout = loginTripartiteLayout;
    this.loginWayEmail = loginWayEmail;
    this.loginWayLine1 = loginWayLine1;
    this.loginWayLine2 = loginWayLine2;
    this.loginWayPassword = loginWayPassword;
    this.loginWaySms = loginWaySms;
    this.loginWechat = loginWechat;
    this.passwordPwdLayout = passwordPwdLayout;
    this.passwordPwdLineLayout = passwordPwdLineLayout;
    this.passwordTelephoneLayout = passwordTelephoneLayout;
    this.passwordTelephoneLineLayout = passwordTelephoneLineLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.smsCodeLineLayout = smsCodeLineLayout;
    this.smsTelephoneLayout = smsTelephoneLayout;
    this.smsTelephoneLineLayout = smsTelephoneLineLayout;
    this.topBar = topBar;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a free-standing view tree: the layout is inflated with no parent and attached
   * nowhere, leaving the caller to place getRoot into a container.
   */
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is then called on it. With
   * false, parent may be null and the root stays detached.
   */
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and that
    // root is what bind must receive. parent is still passed so the inflater can create layout
    // parameters for the root from it.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    // The root is added as the last child of parent before bind runs, so if bind then throws for a
    // missing id, the view is already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind; the binding's getRoot returns this same inflated view.
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first absent view ends the search. For example, if
   * login_facebook and topBar are both missing, the first seven lookups succeed and the eighth
   * returns null. The exception then names login_facebook, and topBar is never checked. After all
   * lookups pass, the root must also cast to ConstraintLayout.
   */
  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives every failed lookup one shared exit. Control can fall out of it only
    // through a break, because the block's last statement returns.
    missingId: {
      // Assigned before the lookup rather than after, because the code after the block reads id to
      // name the failure.
      id = R.id.emailAccountLayout;
      LinearLayout emailAccountLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found under rootView, so none of the later
      // lookups in the block run.
      if (emailAccountLayout == null) {
        break missingId;
      }

      id = R.id.emailAccountLineLayout;
      LinearLayout emailAccountLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAccountLineLayout == null) {
        break missingId;
      }

      id = R.id.emailCodeLayout;
      LinearLayout emailCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeLayout == null) {
        break missingId;
      }

      id = R.id.login_check_protocol;
      CheckBox loginCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckProtocol == null) {
        break missingId;
      }

      id = R.id.login_email_account;
      EditText loginEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailAccount == null) {
        break missingId;
      }

      id = R.id.login_email_code;
      EditText loginEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailCode == null) {
        break missingId;
      }

      id = R.id.login_email_login_layout;
      ConstraintLayout loginEmailLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ImageView loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_forget_password;
      TextView loginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPassword == null) {
        break missingId;
      }

      id = R.id.loginInputLayout;
      ConstraintLayout loginInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginInputLayout == null) {
        break missingId;
      }

      id = R.id.login_password_login_layout;
      ConstraintLayout loginPasswordLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_protocol;
      TextView loginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.loginProtocolLayout;
      LinearLayoutCompat loginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.login_pwd_account;
      EditText loginPwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdAccount == null) {
        break missingId;
      }

      id = R.id.login_pwd_password;
      EditText loginPwdPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdPassword == null) {
        break missingId;
      }

      id = R.id.login_pwd_password_show;
      ImageView loginPwdPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdPasswordShow == null) {
        break missingId;
      }

      id = R.id.login_send_email_code;
      CountdownView loginSendEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (loginSendEmailCode == null) {
        break missingId;
      }

      id = R.id.login_send_sms_code;
      CountdownView loginSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginSendSmsCode == null) {
        break missingId;
      }

      id = R.id.login_sms_area;
      TextView loginSmsArea = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsArea == null) {
        break missingId;
      }

      id = R.id.login_sms_code;
      EditText loginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCode == null) {
        break missingId;
      }

      id = R.id.login_sms_login_layout;
      ConstraintLayout loginSmsLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsLoginLayout == null) {
        break missingId;
      }

      id = R.id.login_sms_telephone;
      EditText loginSmsTelephone = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsTelephone == null) {
        break missingId;
      }

      id = R.id.login_submit;
      TextView loginSubmit = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmit == null) {
        break missingId;
      }

      id = R.id.loginTabLayout;
      ConstraintLayout loginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTabLayout == null) {
        break missingId;
      }

      id = R.id.loginTripartiteLayout;
      ConstraintLayout loginTripartiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTripartiteLayout == null) {
        break missingId;
      }

      id = R.id.login_way_email;
      TextView loginWayEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginWayEmail == null) {
        break missingId;
      }

      id = R.id.login_way_line_1;
      View loginWayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (loginWayLine1 == null) {
        break missingId;
      }

      id = R.id.login_way_line_2;
      View loginWayLine2 = ViewBindings.findChildViewById(rootView, id);
      if (loginWayLine2 == null) {
        break missingId;
      }

      id = R.id.login_way_password;
      TextView loginWayPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginWayPassword == null) {
        break missingId;
      }

      id = R.id.login_way_sms;
      TextView loginWaySms = ViewBindings.findChildViewById(rootView, id);
      if (loginWaySms == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.passwordPwdLayout;
      LinearLayout passwordPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordPwdLayout == null) {
        break missingId;
      }

      id = R.id.passwordPwdLineLayout;
      LinearLayout passwordPwdLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordPwdLineLayout == null) {
        break missingId;
      }

      id = R.id.passwordTelephoneLayout;
      LinearLayout passwordTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.passwordTelephoneLineLayout;
      LinearLayout passwordTelephoneLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTelephoneLineLayout == null) {
        break missingId;
      }

      id = R.id.smsCodeLayout;
      LinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.smsCodeLineLayout;
      LinearLayout smsCodeLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLineLayout == null) {
        break missingId;
      }

      id = R.id.smsTelephoneLayout;
      LinearLayout smsTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.smsTelephoneLineLayout;
      LinearLayout smsTelephoneLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsTelephoneLineLayout == null) {
        break missingId;
      }

      // A new required view needs the same three steps placed before the return, plus a matching
      // field and a constructor parameter in the same position in both lists.
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child view was found.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, emailAccountLayout,
          emailAccountLineLayout, emailCodeLayout, loginCheckProtocol, loginEmailAccount,
          loginEmailCode, loginEmailLoginLayout, loginFacebook, loginForgetPassword,
          loginInputLayout, loginPasswordLoginLayout, loginProtocol, loginProtocolLayout,
          loginPwdAccount, loginPwdPassword, loginPwdPasswordShow, loginSendEmailCode,
          loginSendSmsCode, loginSmsArea, loginSmsCode, loginSmsLoginLayout, loginSmsTelephone,
          loginSubmit, loginTabLayout, loginTripartiteLayout, loginWayEmail, loginWayLine1,
          loginWayLine2, loginWayPassword, loginWaySms, loginWechat, passwordPwdLayout,
          passwordPwdLineLayout, passwordTelephoneLayout, passwordTelephoneLineLayout,
          smsCodeLayout, smsCodeLineLayout, smsTelephoneLayout, smsTelephoneLineLayout, topBar);
    }
    // At this point id holds the first id that failed. getResourceName turns it into the
    // resource's full package:type/entry name, so the message identifies the view by name instead
    // of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view raises an unchecked exception instead of returning a
    // partly filled binding, so the caller never sees a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
