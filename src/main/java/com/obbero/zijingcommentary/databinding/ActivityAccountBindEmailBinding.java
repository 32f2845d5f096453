/*
 * Gives typed access to the views of the email-binding screen. It inflates that layout, looks up
 * five required child views by ID and holds them in final fields. Either inflate overload ends in
 * bind, and bind can also wrap a view inflated elsewhere. If any required view is absent, bind
 * throws a NullPointerException naming it instead of returning a partly filled object.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class ActivityAccountBindEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bindEmailAddress;

  @NonNull
  public final EditText bindEmailCode;

  @NonNull
  public final Button bindEmailConfirm;

  @NonNull
  public final CountdownView bindEmailSendCode;

  @NonNull
  public final XHLTopBar bindEmailTopBar;

  private ActivityAccountBindEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bindEmailAddress, @NonNull EditText bindEmailCode,
      @NonNull Button bindEmailConfirm, @NonNull CountdownView bindEmailSendCode,
      @NonNull XHLTopBar bindEmailTopBar) {
    this.rootView = rootView;
    this.bindEmailAddress = bindEmailAddress;
    this.bindEmailCode = bindEmailCode;
    this.bindEmailConfirm = bindEmailConfirm;
    this.bindEmailSendCode = bindEmailSendCode;
    this.bindEmailTopBar = bindEmailTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below, so the parent only
    // supplies layout parameters; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, and id keeps
    // the ID last tried. The exception therefore names the first missing view in the order
    // address, code, confirm, send code, top bar.
    missingId: {
      id = R.id.bind_email_address;
      EditText bindEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailAddress == null) {
        break missingId;
      }

      id = R.id.bind_email_code;
      EditText bindEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailCode == null) {
        break missingId;
      }

      id = R.id.bind_email_confirm;
      Button bindEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailConfirm == null) {
        break missingId;
      }

      id = R.id.bind_email_send_code;
      CountdownView bindEmailSendCode = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailSendCode == null) {
        break missingId;
      }

      id = R.id.bind_email_top_bar;
      XHLTopBar bindEmailTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailTopBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAccountBindEmailBinding((RelativeLayout) rootView, bindEmailAddress,
          bindEmailCode, bindEmailConfirm, bindEmailSendCode, bindEmailTopBar);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
