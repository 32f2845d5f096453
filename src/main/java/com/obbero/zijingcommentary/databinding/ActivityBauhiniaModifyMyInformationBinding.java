/*
 * Binds the modify-information layout to typed final fields: a ConstraintLayout root with a
 * XHLTopBar, a NestedScrollView, three info views of project classes and a submit TextView.
 * Callers use inflate, which inflates the layout and defers to bind, or call bind on a view they
 * already have. bind checks six ids in a fixed order and saves each id before its lookup. The
 * first one missing is turned into its resource name and thrown as a NullPointerException. Only if
 * all six are found does the private constructor run.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBauhiniaModifyMyInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id bauhinia_modify_my_information_basic; like every field here it is set once in
   * the constructor and is non-null whenever bind returns.
   */
  @NonNull
  public final EssentialInfoView bauhiniaModifyMyInformationBasic;

  @NonNull
  public final InstitutionInfoView bauhiniaModifyMyInformationInstitution;

  @NonNull
  public final OperatorInfoView bauhiniaModifyMyInformationOperator;

  /**
   * Declared as TextView, so a view of an unrelated class at that id fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final TextView bauhiniaModifyMyInformationSubmit;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final XHLTopBar topBar;

  /**
   * Private, so a binding exists only through bind, after every view has been found.
   */
  private ActivityBauhiniaModifyMyInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EssentialInfoView bauhiniaModifyMyInformationBasic,
      @NonNull InstitutionInfoView bauhiniaModifyMyInformationInstitution,
      @NonNull OperatorInfoView bauhiniaModifyMyInformationOperator,
      @NonNull TextView bauhiniaModifyMyInformationSubmit,
      @NonNull NestedScrollView nestedScrollView, @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.bauhiniaModifyMyInformationBasic = bauhiniaModifyMyInformationBasic;
    this.bauhiniaModifyMyInformationInstitution = bauhiniaModifyMyInformationInstitution;
    this.bauhiniaModifyMyInformationOperator = bauhiniaModifyMyInformationOperator;
    this.bauhiniaModifyMyInformationSubmit = bauhiniaModifyMyInformationSubmit;
    this.nestedScrollView = nestedScrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaModifyMyInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root takes no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaModifyMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand in the next step, which calls parent.addView and so needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_bauhinia_modify_my_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaModifyMyInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bauhinia_modify_my_information_basic;
      EssentialInfoView bauhiniaModifyMyInformationBasic = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaModifyMyInformationBasic == null) {
        break missingId;
      }

      id = R.id.bauhinia_modify_my_information_institution;
      InstitutionInfoView bauhiniaModifyMyInformationInstitution = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaModifyMyInformationInstitution == null) {
        break missingId;
      }

      id = R.id.bauhinia_modify_my_information_operator;
      OperatorInfoView bauhiniaModifyMyInformationOperator = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaModifyMyInformationOperator == null) {
        break missingId;
      }

      id = R.id.bauhinia_modify_my_information_submit;
      TextView bauhiniaModifyMyInformationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaModifyMyInformationSubmit == null) {
        break missingId;
      }

      // Checked fifth, so with the three info views and the submit view present but this one
      // absent, the message ends in :id/nestedScrollView.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityBauhiniaModifyMyInformationBinding((ConstraintLayout) rootView,
          bauhiniaModifyMyInformationBasic, bauhiniaModifyMyInformationInstitution,
          bauhiniaModifyMyInformationOperator, bauhiniaModifyMyInformationSubmit, nestedScrollView,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
