/*
 * Wraps the gender-choice dialog layout, a ConstraintLayout holding four buttons, so callers reach
 * each button through a final field instead of repeated lookups. Both inflate overloads build the
 * tree from R.layout.user_dialog_choose_gender and pass it to bind. bind can also wrap a tree
 * inflated elsewhere. It resolves every required button by id before constructing, so an instance
 * never holds a null field.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.usercomponent.R;

public final class UserDialogChooseGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGenderFemale;

  @NonNull
  public final Button btnGenderMale;

  @NonNull
  public final Button btnGenderSecrecy;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() are the
   * same object and it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout genderDialogBg;

  private UserDialogChooseGenderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnGenderFemale, @NonNull Button btnGenderMale,
      @NonNull Button btnGenderSecrecy, @NonNull ConstraintLayout genderDialogBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnGenderSecrecy = btnGenderSecrecy;
    this.genderDialogBg = genderDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view; adding happens
    // below only when asked, so a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.user_dialog_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogChooseGenderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // just searched; e.g. if btnGenderMale is absent, the break leaves id at R.id.btnGenderMale
    // and the two buttons already found are discarded.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGenderFemale;
      Button btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btnGenderMale;
      Button btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      id = R.id.btnGenderSecrecy;
      Button btnGenderSecrecy = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderSecrecy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class makes bind
      // throw ClassCastException instead of the missing-view error.
      ConstraintLayout genderDialogBg = (ConstraintLayout) rootView;

      return new UserDialogChooseGenderBinding((ConstraintLayout) rootView, btnCancel,
          btnGenderFemale, btnGenderMale, btnGenderSecrecy, genderDialogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
