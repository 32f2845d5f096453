/*
 * Gives typed access to the seven required views of the telephone and email binding layout,
 * including the account and code fields, a protocol check box and a countdown send-code view.
 * Either inflate overload ends in bind, which finds each view by ID under the root and stores it
 * in a final field. Bind can also wrap a view inflated elsewhere. A missing view makes bind throw
 * a NullPointerException naming that view rather than return a partial binding.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class ActivityAccountBindTelephoneEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bindTelephoneEmailAccount;

  @NonNull
  public final CheckBox bindTelephoneEmailCheckProtocol;

  @NonNull
  public final EditText bindTelephoneEmailCode;

  @NonNull
  public final TextView bindTelephoneEmailProtocol;

  @NonNull
  public final CountdownView bindTelephoneEmailSendCode;

  @NonNull
  public final TextView bindTelephoneEmailSubmit;

  /**
   * Its ID is the generic topBar rather than one with the bind_telephone_email_ prefix, so
   * renaming that ID in the layout renames this field.
   */
  @NonNull
  public final XHLTopBar topBar;

  private ActivityAccountBindTelephoneEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bindTelephoneEmailAccount,
      @NonNull CheckBox bindTelephoneEmailCheckProtocol, @NonNull EditText bindTelephoneEmailCode,
      @NonNull TextView bindTelephoneEmailProtocol,
      @NonNull CountdownView bindTelephoneEmailSendCode,
      @NonNull TextView bindTelephoneEmailSubmit, @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.bindTelephoneEmailAccount = bindTelephoneEmailAccount;
    this.bindTelephoneEmailCheckProtocol = bindTelephoneEmailCheckProtocol;
    this.bindTelephoneEmailCode = bindTelephoneEmailCode;
    this.bindTelephoneEmailProtocol = bindTelephoneEmailProtocol;
    this.bindTelephoneEmailSendCode = bindTelephoneEmailSendCode;
    this.bindTelephoneEmailSubmit = bindTelephoneEmailSubmit;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindTelephoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindTelephoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the view is added by hand below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_bind_telephone_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindTelephoneEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a failure breaks to the shared error path with id still
    // holding the ID that was not found. Only the first missing view is reported, even if several
    // are absent.
    missingId: {
      id = R.id.bind_telephone_email_account;
      EditText bindTelephoneEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailAccount == null) {
        break missingId;
      }

      id = R.id.bind_telephone_email_check_protocol;
      CheckBox bindTelephoneEmailCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailCheckProtocol == null) {
        break missingId;
      }

      id = R.id.bind_telephone_email_code;
      EditText bindTelephoneEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailCode == null) {
        break missingId;
      }

      id = R.id.bind_telephone_email_protocol;
      TextView bindTelephoneEmailProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailProtocol == null) {
        break missingId;
      }

      id = R.id.bind_telephone_email_send_code;
      CountdownView bindTelephoneEmailSendCode = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailSendCode == null) {
        break missingId;
      }

      id = R.id.bind_telephone_email_submit;
      TextView bindTelephoneEmailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bindTelephoneEmailSubmit == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityAccountBindTelephoneEmailBinding((ConstraintLayout) rootView,
          bindTelephoneEmailAccount, bindTelephoneEmailCheckProtocol, bindTelephoneEmailCode,
          bindTelephoneEmailProtocol, bindTelephoneEmailSendCode, bindTelephoneEmailSubmit, topBar);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
