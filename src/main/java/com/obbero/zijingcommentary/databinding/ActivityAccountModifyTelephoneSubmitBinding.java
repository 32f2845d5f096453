/*
 * Wraps the activity_account_modify_telephone_submit layout in one object with a typed final
 * reference to each of its eight id-carrying views plus the root. Both inflate overloads inflate
 * the layout and pass its root to bind, and bind can also be called on a tree that already exists.
 * bind looks every view up by id and either returns a fully populated instance or throws, so no
 * field is ever null.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

public final class ActivityAccountModifyTelephoneSubmitBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the layout root to RelativeLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView modifyTelephoneChangeArea;

  @NonNull
  public final Button modifyTelephoneChangeConfirm;

  @NonNull
  public final TextView modifyTelephoneChangeCurrentTelephone;

  @NonNull
  public final CountdownView modifyTelephoneChangeSendSms;

  @NonNull
  public final EditText modifyTelephoneChangeSmsCode;

  @NonNull
  public final EditText modifyTelephoneChangeTelephone;

  @NonNull
  public final XHLTopBar modifyTelephoneChangeTopBar;

  @NonNull
  public final ImageView modifyTelephoneChangeTopBg;

  private ActivityAccountModifyTelephoneSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView modifyTelephoneChangeArea, @NonNull Button modifyTelephoneChangeConfirm,
      @NonNull TextView modifyTelephoneChangeCurrentTelephone,
      @NonNull CountdownView modifyTelephoneChangeSendSms,
      @NonNull EditText modifyTelephoneChangeSmsCode,
      @NonNull EditText modifyTelephoneChangeTelephone, @NonNull XHLTopBar modifyTelephoneChangeTopBar,
      @NonNull ImageView modifyTelephoneChangeTopBg) {
    this.rootView = rootView;
    this.modifyTelephoneChangeArea = modifyTelephoneChangeArea;
    this.modifyTelephoneChangeConfirm = modifyTelephoneChangeConfirm;
    this.modifyTelephoneChangeCurrentTelephone = modifyTelephoneChangeCurrentTelephone;
    this.modifyTelephoneChangeSendSms = modifyTelephoneChangeSendSms;
    this.modifyTelephoneChangeSmsCode = modifyTelephoneChangeSmsCode;
    this.modifyTelephoneChangeTelephone = modifyTelephoneChangeTelephone;
    this.modifyTelephoneChangeTopBar = modifyTelephoneChangeTopBar;
    this.modifyTelephoneChangeTopBg = modifyTelephoneChangeTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's own layout_ attributes have no container to be resolved
   * against, and the caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAccountModifyTelephoneSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountModifyTelephoneSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout parameters generated from
    // that parent, yet makes inflate return the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_account_modify_telephone_submit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in a fixed order and stops at the first absent one; views set to GONE or
   * INVISIBLE are still found, so only dropping a view or its id from the layout makes this fail.
   */
  @NonNull
  public static ActivityAccountModifyTelephoneSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.modify_telephone_change_area;
      TextView modifyTelephoneChangeArea = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeArea == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_confirm;
      Button modifyTelephoneChangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeConfirm == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_current_telephone;
      TextView modifyTelephoneChangeCurrentTelephone = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeCurrentTelephone == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_send_sms;
      CountdownView modifyTelephoneChangeSendSms = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeSendSms == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_sms_code;
      EditText modifyTelephoneChangeSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeSmsCode == null) {
        break missingId;
      }

      id = R.id.modify_telephone_change_telephone;
      EditText modifyTelephoneChangeTelephone = ViewBindings.findChildViewById(rootView, id);
      if (modifyTelephoneChangeTelephone == null) {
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

      // Reached only when every lookup returned non-null.
      return new ActivityAccountModifyTelephoneSubmitBinding((RelativeLayout) rootView,
          modifyTelephoneChangeArea, modifyTelephoneChangeConfirm,
          modifyTelephoneChangeCurrentTelephone, modifyTelephoneChangeSendSms,
          modifyTelephoneChangeSmsCode, modifyTelephoneChangeTelephone, modifyTelephoneChangeTopBar,
          modifyTelephoneChangeTopBg);
    }
    // Example: if modify_telephone_change_send_sms is absent, the first three lookups succeed, id
    // still holds that fourth id, and getResourceName turns it into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
