/*
 * Holds typed references to nine views of the fragment_account_forget_password_telephone layout
 * under a ConstraintLayout root: four EditText fields, two ImageViews, a TextView, a CountdownView
 * and a Button. The field set matches the email variant's, plus forgetPasswordTelephoneArea.
 * inflate creates the views and passes the root to bind. bind resolves each id in order and either
 * builds the binding or throws, naming the first view it did not find.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class FragmentAccountForgetPasswordTelephoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText forgetPasswordTelephoneAgainPwd;

  @NonNull
  public final ImageView forgetPasswordTelephoneAgainPwdShow;

  /**
   * The one view here beyond the email variant's set. It is typed as a TextView, unlike the four
   * EditText fields.
   */
  @NonNull
  public final TextView forgetPasswordTelephoneArea;

  @NonNull
  public final EditText forgetPasswordTelephoneNewPwd;

  @NonNull
  public final ImageView forgetPasswordTelephoneNewPwdShow;

  @NonNull
  public final EditText forgetPasswordTelephoneNumber;

  /**
   * bind assigns the found view to CountdownView, so the layout must use that class or a subclass
   * at this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final CountdownView forgetPasswordTelephoneSendSmsCode;

  @NonNull
  public final EditText forgetPasswordTelephoneSmsCode;

  @NonNull
  public final Button forgetPasswordTelephoneSubmit;

  /**
   * Parameter order matches the lookup order in bind and the alphabetical order of the field
   * names. bind passes the views by position, and several share a type, so swapping two views of
   * the same type would compile and quietly cross the fields.
   */
  private FragmentAccountForgetPasswordTelephoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText forgetPasswordTelephoneAgainPwd,
      @NonNull ImageView forgetPasswordTelephoneAgainPwdShow,
      @NonNull TextView forgetPasswordTelephoneArea,
      @NonNull EditText forgetPasswordTelephoneNewPwd,
      @NonNull ImageView forgetPasswordTelephoneNewPwdShow,
      @NonNull EditText forgetPasswordTelephoneNumber,
      @NonNull CountdownView forgetPasswordTelephoneSendSmsCode,
      @NonNull EditText forgetPasswordTelephoneSmsCode,
      @NonNull Button forgetPasswordTelephoneSubmit) {
    this.rootView = rootView;
    this.forgetPasswordTelephoneAgainPwd = forgetPasswordTelephoneAgainPwd;
    this.forgetPasswordTelephoneAgainPwdShow = forgetPasswordTelephoneAgainPwdShow;
    this.forgetPasswordTelephoneArea = forgetPasswordTelephoneArea;
    this.forgetPasswordTelephoneNewPwd = forgetPasswordTelephoneNewPwd;
    this.forgetPasswordTelephoneNewPwdShow = forgetPasswordTelephoneNewPwdShow;
    this.forgetPasswordTelephoneNumber = forgetPasswordTelephoneNumber;
    this.forgetPasswordTelephoneSendSmsCode = forgetPasswordTelephoneSendSmsCode;
    this.forgetPasswordTelephoneSmsCode = forgetPasswordTelephoneSmsCode;
    this.forgetPasswordTelephoneSubmit = forgetPasswordTelephoneSubmit;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountForgetPasswordTelephoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountForgetPasswordTelephoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects,
    // not parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_forget_password_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountForgetPasswordTelephoneBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    // Lookups stop at the first miss. If forget_password_telephone_area is absent, the third
    // lookup breaks with id set to it, and the six views after it are never checked.
    missingId: {
      id = R.id.forget_password_telephone_again_pwd;
      EditText forgetPasswordTelephoneAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneAgainPwd == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_again_pwd_show;
      ImageView forgetPasswordTelephoneAgainPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneAgainPwdShow == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_area;
      TextView forgetPasswordTelephoneArea = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneArea == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_new_pwd;
      EditText forgetPasswordTelephoneNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneNewPwd == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_new_pwd_show;
      ImageView forgetPasswordTelephoneNewPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneNewPwdShow == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_number;
      EditText forgetPasswordTelephoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneNumber == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_send_sms_code;
      CountdownView forgetPasswordTelephoneSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneSendSmsCode == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_sms_code;
      EditText forgetPasswordTelephoneSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneSmsCode == null) {
        break missingId;
      }

      id = R.id.forget_password_telephone_submit;
      Button forgetPasswordTelephoneSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTelephoneSubmit == null) {
        break missingId;
      }

      // Runs only after all nine views are found. The root cast then throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentAccountForgetPasswordTelephoneBinding((ConstraintLayout) rootView,
          forgetPasswordTelephoneAgainPwd, forgetPasswordTelephoneAgainPwdShow,
          forgetPasswordTelephoneArea, forgetPasswordTelephoneNewPwd,
          forgetPasswordTelephoneNewPwdShow, forgetPasswordTelephoneNumber,
          forgetPasswordTelephoneSendSmsCode, forgetPasswordTelephoneSmsCode,
          forgetPasswordTelephoneSubmit);
    }
    // id still holds the value from the failed lookup, so the message names that view's full
    // resource name, ending for example in id/forget_password_telephone_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
