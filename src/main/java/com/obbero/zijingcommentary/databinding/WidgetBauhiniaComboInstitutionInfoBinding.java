/*
 * Binds the institution-info layout, whose root is a LinearLayout, to five final fields: a
 * data-certify view for the business licence, three simple inputs and a protocol input. inflate
 * creates the tree and hands its root to bind. bind looks the five children up by id and builds
 * the instance only when none is missing; otherwise it throws with the missing child's resource
 * name.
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
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoDataCertifyView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoProtocolInputView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.InfoSimpleInputView;

public final class WidgetBauhiniaComboInstitutionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoDataCertifyView inputInstitutionInfoBusinessLicence;

  @NonNull
  public final InfoSimpleInputView inputInstitutionInfoCode;

  @NonNull
  public final InfoSimpleInputView inputInstitutionInfoName;

  @NonNull
  public final InfoProtocolInputView inputInstitutionInfoProtocol;

  @NonNull
  public final InfoSimpleInputView inputInstitutionInfoRepresentative;

  /**
   * Private, so every instance passes through bind and its five child fields are never null.
   */
  private WidgetBauhiniaComboInstitutionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull InfoDataCertifyView inputInstitutionInfoBusinessLicence,
      @NonNull InfoSimpleInputView inputInstitutionInfoCode,
      @NonNull InfoSimpleInputView inputInstitutionInfoName,
      @NonNull InfoProtocolInputView inputInstitutionInfoProtocol,
      @NonNull InfoSimpleInputView inputInstitutionInfoRepresentative) {
    this.rootView = rootView;
    this.inputInstitutionInfoBusinessLicence = inputInstitutionInfoBusinessLicence;
    this.inputInstitutionInfoCode = inputInstitutionInfoCode;
    this.inputInstitutionInfoName = inputInstitutionInfoName;
    this.inputInstitutionInfoProtocol = inputInstitutionInfoProtocol;
    this.inputInstitutionInfoRepresentative = inputInstitutionInfoRepresentative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaComboInstitutionInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaComboInstitutionInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the call returns the layout's root rather than parent,
    // which bind needs. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.widget_bauhinia_combo_institution_info, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaComboInstitutionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in the order business licence, code, name, protocol, representative, and the
    // first null breaks out with id still set to that child. If only the protocol and
    // representative views are absent, the error names input_institution_info_protocol.
    missingId: {
      id = R.id.input_institution_info_business_licence;
      InfoDataCertifyView inputInstitutionInfoBusinessLicence = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitutionInfoBusinessLicence == null) {
        break missingId;
      }

      id = R.id.input_institution_info_code;
      InfoSimpleInputView inputInstitutionInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitutionInfoCode == null) {
        break missingId;
      }

      id = R.id.input_institution_info_name;
      InfoSimpleInputView inputInstitutionInfoName = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitutionInfoName == null) {
        break missingId;
      }

      id = R.id.input_institution_info_protocol;
      InfoProtocolInputView inputInstitutionInfoProtocol = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitutionInfoProtocol == null) {
        break missingId;
      }

      id = R.id.input_institution_info_representative;
      InfoSimpleInputView inputInstitutionInfoRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (inputInstitutionInfoRepresentative == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. It runs only after all five lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view message.
      return new WidgetBauhiniaComboInstitutionInfoBinding((LinearLayout) rootView,
          inputInstitutionInfoBusinessLicence, inputInstitutionInfoCode, inputInstitutionInfoName,
          inputInstitutionInfoProtocol, inputInstitutionInfoRepresentative);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
