/*
 * Binds the Bauhinia application form layout to typed references to its views. inflate builds
 * R.layout.activity_bauhinia_apply_data and hands the view to bind. bind finds nine required
 * children by ID, in the order the fields are declared, and builds the binding only if all nine
 * exist; otherwise it throws, naming the first missing ID.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.EssentialInfoView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.InstitutionInfoView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.combo.OperatorInfoView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityBauhiniaApplyDataBinding implements ViewBinding {
  /**
   * Set only from bind's argument, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  public final CheckBox bauhiniaApplyAgreement;

  public final TextView bauhiniaApplyProtocol;

  /**
   * 提交
   */
  public final TextView bauhiniaApplySubmit;

  /**
   * This and the other two info views are found by ID like any plain child. bind only locates them
   * and does no setup on them.
   */
  public final EssentialInfoView essentialInfoView;

  public final InstitutionInfoView institutionInfoView;

  public final NestedScrollView nestedScrollView;

  public final OperatorInfoView operatorInfoView;

  public final XHLTopBar topBar;

  /**
   * Title------分线
   */
  public final View topBarLine;

  /**
   * Private, so a binding exists only after bind has confirmed that none of these arguments is
   * null.
   */
  private ActivityBauhiniaApplyDataBinding(ConstraintLayout rootView, CheckBox bauhiniaApplyAgreement,
      TextView bauhiniaApplyProtocol, TextView bauhiniaApplySubmit,
      EssentialInfoView essentialInfoView, InstitutionInfoView institutionInfoView,
      NestedScrollView nestedScrollView, OperatorInfoView operatorInfoView, XHLTopBar topBar,
      View topBarLine) {
    this.rootView = rootView;
    this.bauhiniaApplyAgreement = bauhiniaApplyAgreement;
    this.bauhiniaApplyProtocol = bauhiniaApplyProtocol;
    this.bauhiniaApplySubmit = bauhiniaApplySubmit;
    this.essentialInfoView = essentialInfoView;
    this.institutionInfoView = institutionInfoView;
    this.nestedScrollView = nestedScrollView;
    this.operatorInfoView = operatorInfoView;
    this.topBar = topBar;
    this.topBarLine = topBarLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaApplyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a non-null parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_bauhinia_apply_data, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaApplyDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found. For
    // example, if every view up to topBar exists but topBarLine is missing, the message names
    // topBarLine.
    missingId: {
      id = R.id.bauhinia_apply_agreement;
      CheckBox bauhiniaApplyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyAgreement == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_protocol;
      TextView bauhiniaApplyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplyProtocol == null) {
        break missingId;
      }

      id = R.id.bauhinia_apply_submit;
      TextView bauhiniaApplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaApplySubmit == null) {
        break missingId;
      }

      id = R.id.essentialInfoView;
      EssentialInfoView essentialInfoView = ViewBindings.findChildViewById(rootView, id);
      if (essentialInfoView == null) {
        break missingId;
      }

      id = R.id.institutionInfoView;
      InstitutionInfoView institutionInfoView = ViewBindings.findChildViewById(rootView, id);
      if (institutionInfoView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.operatorInfoView;
      OperatorInfoView operatorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (operatorInfoView == null) {
        break missingId;
      }

      // The IDs from here up to essentialInfoView are camelCase, while the first three are
      // snake_case. The field names come out the same in both styles.
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarLine;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View topBarLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarLine == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all nine lookups have succeeded.
      return new ActivityBauhiniaApplyDataBinding((ConstraintLayout) rootView, bauhiniaApplyAgreement,
          bauhiniaApplyProtocol, bauhiniaApplySubmit, essentialInfoView, institutionInfoView,
          nestedScrollView, operatorInfoView, topBar, topBarLine);
    }
    // Only a break reaches this point. getResourceName yields "package:id/name", e.g.
    // "com.obbero.zijingcommentary:id/topBarLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
