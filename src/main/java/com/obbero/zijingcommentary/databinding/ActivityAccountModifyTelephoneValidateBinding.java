/*
 * Wraps the activity_account_modify_telephone_validate layout in one object with a typed final
 * reference to each of its twelve id-carrying views plus the root. Its fields cover two input
 * groups, one around modifyTelephoneCode and modifyTelephoneSendSms and one around
 * modifyTelephonePassword with its show image and enclosing layout, plus two menu texts. bind
 * requires every one of them whatever their visibility, so all must stay in the layout. inflate
 * hands the new root to bind, which returns a fully populated instance or throws.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class ActivityAccountModifyTelephoneValidateBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the layout root to RelativeLayout, so
   * the top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText modifyTelephoneCode;

  @NonNull
  public final TextView modifyTelephoneCurrentTelephone;

  @NonNull
  public final TextView modifyTelephoneMenuPasswordVerify;

  @NonNull
  public final TextView modifyTelephoneMenuSmsVerify;

  @NonNull
  public final Button modifyTelephoneNextStep;

  @NonNull
  public final EditText modifyTelephonePassword;

  /**
   * Held as a LinearLayout, so the view carrying this id must be a LinearLayout or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout modifyTelephonePasswordLayout;

  @NonNull
  public final ImageView modifyTelephonePasswordShow;

  @NonNull
  public final CountdownView modifyTelephoneSendSms;

  @NonNull
  public final XHLTopBar modifyTelephoneTopBar;

  @NonNull
  public final ImageView modifyTelephoneTopBg;

  @NonNull
  public final LinearLayout modifyTelephoneVerifyLayout;

  /**
   * Only bind calls this, and only after every view was found, so no field is null.
   */
  private ActivityAccountModifyTelephoneValidateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText modifyTelephoneCode, @NonNull TextView modifyTelephoneCurrentTelephone,
      @NonNull TextView modifyTelephoneMenuPasswordVerify,
      @NonNull TextView modifyTelephoneMenuSmsVerify, @NonNull Button modifyTelephoneNextStep,
      @NonNull EditText modifyTelephonePassword,
      @NonNull LinearLayout modifyTelephonePasswordLayout,
      @NonNull ImageView modifyTelephonePasswordShow,
      @NonNull CountdownView modifyTelephoneSendSms,
      @NonNull XHLTopBar modifyTelephoneTopBar, @NonNull ImageView modifyTelephoneTopBg,
      @NonNull LinearLayout modifyTelephoneVerifyLayout) {
    this.rootView = rootView;
    this.modifyTelephoneCode = modifyTelephoneCode;
    this.modifyTelephoneCurrentTelephone = modifyTelephoneCurrentTelephone;
    this.modifyTelephoneMenuPasswordVerify = modifyTelephoneMenuPasswordVerify;
    this.modifyTelephoneMenuSmsVerify = modifyTelephoneMenuSmsVerify;
    this.modifyTelephoneNextStep = modifyTelephoneNextStep;
    this.modifyTelephonePassword = modifyTelephonePassword;
    this.modifyTelephonePasswordLayout = modifyTelephonePasswordLayout;
    this.modifyTelephonePasswordShow = modifyTelephonePasswordShow;
    this.modifyTelephoneSendSms = modifyTelephoneSendSms;
    this.modifyTelephoneTopBar = modifyTelephoneTopBar;
    this.modifyTelephoneTopBg = modifyTelephoneTopBg;
    this.modifyTelephoneVerifyLayout = modifyTelephoneVerifyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, suitable for passing to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAccountModifyTelephoneValidateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is attached afterwards
   * through addView on it.
   */
  @NonNull
  public static ActivityAccountModifyTelephoneValidateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, not the parent;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_account_modify_telephone_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups in field order; the first missing one ends the search, so a layout missing
   * several views reports only the earliest in this order.
   */
  @NonNull
  public static ActivityAccountModifyTelephoneValidateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, which is what lets the code after this block name the
    // missing view.
    missingId: {
      id = R.id.modify_telephone_code;
      EditText modifyTelephoneCode = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneCode == null) {
        break missingId;
      }

      id = R.id.modify_telephone_current_telephone;
      TextView modifyTelephoneCurrentTelephone = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneCurrentTelephone == null) {
        break missingId;
      }

      id = R.id.modify_telephone_menu_password_verify;
      TextView modifyTelephoneMenuPasswordVerify = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneMenuPasswordVerify == null) {
        break missingId;
      }

      id = R.id.modify_telephone_menu_sms_verify;
      TextView modifyTelephoneMenuSmsVerify = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneMenuSmsVerify == null) {
        break missingId;
      }

      id = R.id.modify_telephone_next_step;
      Button modifyTelephoneNextStep = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneNextStep == null) {
        break missingId;
      }

      id = R.id.modify_telephone_password;
      EditText modifyTelephonePassword = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephonePassword == null) {
        break missingId;
      }

      id = R.id.modify_telephone_password_layout;
      LinearLayout modifyTelephonePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephonePasswordLayout == null) {
        break missingId;
      }

      id = R.id.modify_telephone_password_show;
      ImageView modifyTelephonePasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephonePasswordShow == null) {
        break missingId;
      }

      id = R.id.modify_telephone_send_sms;
      CountdownView modifyTelephoneSendSms = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneSendSms == null) {
        break missingId;
      }

      id = R.id.modify_telephone_top_bar;
      XHLTopBar modifyTelephoneTopBar = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneTopBar == null) {
        break missingId;
      }

      id = R.id.modify_telephone_top_bg;
      ImageView modifyTelephoneTopBg = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneTopBg == null) {
        break missingId;
      }

      id = R.id.modify_telephone_verify_layout;
      LinearLayout modifyTelephoneVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneVerifyLayout == null) {
        break missingId;
      }

      // A root of another type than RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityAccountModifyTelephoneValidateBinding((RelativeLayout) rootView,
          modifyTelephoneCode, modifyTelephoneCurrentTelephone, modifyTelephoneMenuPasswordVerify,
          modifyTelephoneMenuSmsVerify, modifyTelephoneNextStep, modifyTelephonePassword,
          modifyTelephonePasswordLayout, modifyTelephonePasswordShow, modifyTelephoneSendSms,
          modifyTelephoneTopBar, modifyTelephoneTopBg, modifyTelephoneVerifyLayout);
    }
    // Example: if only modify_telephone_verify_layout is missing, all eleven earlier lookups
    // succeed, id keeps that last id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although no null was dereferenced; callers handling a missing
    // view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
