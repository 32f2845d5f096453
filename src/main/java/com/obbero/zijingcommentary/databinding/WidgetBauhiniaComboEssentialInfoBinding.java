/*
 * Binds the essential-info form layout, a NestedScrollView holding nine custom input views, to
 * final fields so that callers reach each one without their own lookups. Both inflate overloads
 * create the view tree and pass its root to bind, which is also the entry point for a tree
 * inflated elsewhere. bind fetches the nine children in a fixed order and calls the private
 * constructor only after every lookup succeeds, so an instance that exists always has all ten
 * references set. Otherwise it throws before any instance is made.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.widget.AccountNameView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoDataCertifyView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoHeadImageView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoMultiInputView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionInvitationCodeView;

public final class WidgetBauhiniaComboEssentialInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AccountNameView inputEssentialAccountName;

  @NonNull
  public final InfoMultiInputView inputEssentialInfoAntecedents;

  @NonNull
  public final InfoHeadImageView inputEssentialInfoAvatar;

  @NonNull
  public final InfoDataCertifyView inputEssentialInfoDataCertify;

  @NonNull
  public final ExhibitionInvitationCodeView inputEssentialInfoExhibitionInvitationCode;

  @NonNull
  public final InfoSimpleInputView inputEssentialInfoIdentificationInfo;

  @NonNull
  public final InfoSimpleInputView inputEssentialInfoInvitationCode;

  @NonNull
  public final InfoSimpleInputView inputEssentialInfoName;

  @NonNull
  public final InfoMultiInputView inputEssentialInfoRecommend;

  /**
   * Takes only views that bind has already found, which is why the fields can carry NonNull
   * without checks of their own.
   */
  private WidgetBauhiniaComboEssentialInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountNameView inputEssentialAccountName,
      @NonNull InfoMultiInputView inputEssentialInfoAntecedents,
      @NonNull InfoHeadImageView inputEssentialInfoAvatar,
      @NonNull InfoDataCertifyView inputEssentialInfoDataCertify,
      @NonNull ExhibitionInvitationCodeView inputEssentialInfoExhibitionInvitationCode,
      @NonNull InfoSimpleInputView inputEssentialInfoIdentificationInfo,
      @NonNull InfoSimpleInputView inputEssentialInfoInvitationCode,
      @NonNull InfoSimpleInputView inputEssentialInfoName,
      @NonNull InfoMultiInputView inputEssentialInfoRecommend) {
    this.rootView = rootView;
    this.inputEssentialAccountName = inputEssentialAccountName;
    this.inputEssentialInfoAntecedents = inputEssentialInfoAntecedents;
    this.inputEssentialInfoAvatar = inputEssentialInfoAvatar;
    this.inputEssentialInfoDataCertify = inputEssentialInfoDataCertify;
    this.inputEssentialInfoExhibitionInvitationCode = inputEssentialInfoExhibitionInvitationCode;
    this.inputEssentialInfoIdentificationInfo = inputEssentialInfoIdentificationInfo;
    this.inputEssentialInfoInvitationCode = inputEssentialInfoInvitationCode;
    this.inputEssentialInfoName = inputEssentialInfoName;
    this.inputEssentialInfoRecommend = inputEssentialInfoRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaComboEssentialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container to supply layout params, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaComboEssentialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachment on it would return the parent
    // instead of the new root, and bind must receive the root. A non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.widget_bauhinia_combo_essential_info, parent, false);
    // Attaching requires a parent: true with a null parent fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaComboEssentialInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The nine lookups stop at the first null, so id names only the earliest gap. With both the
    // avatar and the name input absent, the exception reports input_essential_info_avatar, and the
    // later children are never searched.
    missingId: {
      id = R.id.input_essential_account_name;
      // The result type comes from the variable, so a child with this id but of another class
      // fails here with ClassCastException instead of taking the missing-view path.
      AccountNameView inputEssentialAccountName = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialAccountName == null) {
        break missingId;
      }

      id = R.id.input_essential_info_antecedents;
      InfoMultiInputView inputEssentialInfoAntecedents = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoAntecedents == null) {
        break missingId;
      }

      id = R.id.input_essential_info_avatar;
      InfoHeadImageView inputEssentialInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoAvatar == null) {
        break missingId;
      }

      id = R.id.input_essential_info_data_certify;
      InfoDataCertifyView inputEssentialInfoDataCertify = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoDataCertify == null) {
        break missingId;
      }

      id = R.id.input_essential_info_exhibition_invitation_code;
      ExhibitionInvitationCodeView inputEssentialInfoExhibitionInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoExhibitionInvitationCode == null) {
        break missingId;
      }

      id = R.id.input_essential_info_identification_info;
      InfoSimpleInputView inputEssentialInfoIdentificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoIdentificationInfo == null) {
        break missingId;
      }

      id = R.id.input_essential_info_invitation_code;
      InfoSimpleInputView inputEssentialInfoInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoInvitationCode == null) {
        break missingId;
      }

      id = R.id.input_essential_info_name;
      InfoSimpleInputView inputEssentialInfoName = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoName == null) {
        break missingId;
      }

      id = R.id.input_essential_info_recommend;
      InfoMultiInputView inputEssentialInfoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (inputEssentialInfoRecommend == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; any other root throws ClassCastException here, even
      // after all nine children were found.
      return new WidgetBauhiniaComboEssentialInfoBinding((NestedScrollView) rootView,
          inputEssentialAccountName, inputEssentialInfoAntecedents, inputEssentialInfoAvatar,
          inputEssentialInfoDataCertify, inputEssentialInfoExhibitionInvitationCode,
          inputEssentialInfoIdentificationInfo, inputEssentialInfoInvitationCode,
          inputEssentialInfoName, inputEssentialInfoRecommend);
    }
    // Reached only through a break, so id is always one of the nine ids above, and the message
    // ends with its full resource name, package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
