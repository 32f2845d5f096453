/*
 * Wraps the activity_account_unregister_verify layout, a ConstraintLayout root with six
 * id-carrying views, in one object holding a final reference to each. Either inflate overload
 * passes the inflated root to bind, and bind can also be called on an existing tree. It returns
 * only when all six are found and otherwise throws, naming the first missing id.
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
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class ActivityAccountUnregisterVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.modify_telephone_top_bg, the same id name the telephone-validate binding
   * uses, so in this layout the view under that id must be an ImageView.
   */
  @NonNull
  public final ImageView modifyTelephoneTopBg;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final EditText unregisterVerifyCode;

  @NonNull
  public final Button unregisterVerifyConfirm;

  @NonNull
  public final TextView unregisterVerifyCurrentTelephone;

  @NonNull
  public final CountdownView unregisterVerifySendSms;

  /**
   * Called only from bind after every lookup succeeded, so every field is non-null.
   */
  private ActivityAccountUnregisterVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifyTelephoneTopBg, @NonNull XHLTopBar topBar,
      @NonNull EditText unregisterVerifyCode, @NonNull Button unregisterVerifyConfirm,
      @NonNull TextView unregisterVerifyCurrentTelephone,
      @NonNull CountdownView unregisterVerifySendSms) {
    this.rootView = rootView;
    this.modifyTelephoneTopBg = modifyTelephoneTopBg;
    this.topBar = topBar;
    this.unregisterVerifyCode = unregisterVerifyCode;
    this.unregisterVerifyConfirm = unregisterVerifyConfirm;
    this.unregisterVerifyCurrentTelephone = unregisterVerifyCurrentTelephone;
    this.unregisterVerifySendSms = unregisterVerifySendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnregisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnregisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; the parent,
    // if given, only supplies layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_account_unregister_verify, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the six ids in field order; views that are GONE or INVISIBLE still count as present.
   */
  @NonNull
  public static ActivityAccountUnregisterVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so a break leaves id on the view that could not be
    // found.
    missingId: {
      id = R.id.modify_telephone_top_bg;
      ImageView modifyTelephoneTopBg = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneTopBg == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unregister_verify_code;
      EditText unregisterVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (unregisterVerifyCode == null) {
        break missingId;
      }

      id = R.id.unregister_verify_confirm;
      Button unregisterVerifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (unregisterVerifyConfirm == null) {
        break missingId;
      }

      id = R.id.unregister_verify_current_telephone;
      TextView unregisterVerifyCurrentTelephone = ViewBindings.findChildViewById(rootView, id);
      if (unregisterVerifyCurrentTelephone == null) {
        break missingId;
      }

      id = R.id.unregister_verify_send_sms;
      CountdownView unregisterVerifySendSms = ViewBindings.findChildViewById(rootView, id);
      if (unregisterVerifySendSms == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityAccountUnregisterVerifyBinding((ConstraintLayout) rootView,
          modifyTelephoneTopBg, topBar, unregisterVerifyCode, unregisterVerifyConfirm,
          unregisterVerifyCurrentTelephone, unregisterVerifySendSms);
    }
    // Example: if unregister_verify_send_sms is the only missing view, five lookups succeed, id
    // holds that last id, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
