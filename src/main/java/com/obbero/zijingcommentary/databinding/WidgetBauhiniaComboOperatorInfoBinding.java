/*
 * Binds the operator-info layout, a LinearLayout root, to five final fields: four simple inputs
 * for email, ID card name, ID card number and telephone, plus one identity-card view. bind is the
 * single path to an instance, reached directly or through inflate. It constructs only after all
 * five id lookups return a view.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoIdentityCardView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView;

public final class WidgetBauhiniaComboOperatorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoSimpleInputView inputOperatorInfoEmail;

  @NonNull
  public final InfoSimpleInputView inputOperatorInfoIdCardName;

  @NonNull
  public final InfoSimpleInputView inputOperatorInfoIdCardNumber;

  @NonNull
  public final InfoIdentityCardView inputOperatorInfoIdentityCard;

  @NonNull
  public final InfoSimpleInputView inputOperatorInfoTelephone;

  /**
   * Only bind calls this, after its null checks, so callers can use every field without checking
   * it.
   */
  private WidgetBauhiniaComboOperatorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull InfoSimpleInputView inputOperatorInfoEmail,
      @NonNull InfoSimpleInputView inputOperatorInfoIdCardName,
      @NonNull InfoSimpleInputView inputOperatorInfoIdCardNumber,
      @NonNull InfoIdentityCardView inputOperatorInfoIdentityCard,
      @NonNull InfoSimpleInputView inputOperatorInfoTelephone) {
    this.rootView = rootView;
    this.inputOperatorInfoEmail = inputOperatorInfoEmail;
    this.inputOperatorInfoIdCardName = inputOperatorInfoIdCardName;
    this.inputOperatorInfoIdCardNumber = inputOperatorInfoIdCardNumber;
    this.inputOperatorInfoIdentityCard = inputOperatorInfoIdentityCard;
    this.inputOperatorInfoTelephone = inputOperatorInfoTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaComboOperatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaComboOperatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent. A non-null
    // parent is used only to create the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.widget_bauhinia_combo_operator_info, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaComboOperatorInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Order matters only for reporting: email, ID card name, ID card number, identity card,
    // telephone. If the ID card number and telephone inputs are both missing, the break happens at
    // the third lookup and the message names input_operator_info_id_card_number.
    missingId: {
      id = R.id.input_operator_info_email;
      InfoSimpleInputView inputOperatorInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputOperatorInfoEmail == null) {
        break missingId;
      }

      id = R.id.input_operator_info_id_card_name;
      InfoSimpleInputView inputOperatorInfoIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (inputOperatorInfoIdCardName == null) {
        break missingId;
      }

      id = R.id.input_operator_info_id_card_number;
      InfoSimpleInputView inputOperatorInfoIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputOperatorInfoIdCardNumber == null) {
        break missingId;
      }

      id = R.id.input_operator_info_identity_card;
      // A view with this id that is not an InfoIdentityCardView throws ClassCastException at this
      // assignment rather than being reported as missing.
      InfoIdentityCardView inputOperatorInfoIdentityCard = ViewBindings.findChildViewById(rootView, id);
      if (inputOperatorInfoIdentityCard == null) {
        break missingId;
      }

      id = R.id.input_operator_info_telephone;
      InfoSimpleInputView inputOperatorInfoTelephone = ViewBindings.findChildViewById(rootView, id);
      if (inputOperatorInfoTelephone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WidgetBauhiniaComboOperatorInfoBinding((LinearLayout) rootView,
          inputOperatorInfoEmail, inputOperatorInfoIdCardName, inputOperatorInfoIdCardNumber,
          inputOperatorInfoIdentityCard, inputOperatorInfoTelephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
