/*
 * Binds the phone-number-change screen layout to typed references for a password field, a
 * RegexEditText, a nested ConstraintLayout, a text view, a top bar and a plain divider-type View.
 * inflate creates the tree from the layout resource without attaching it, adds it to a parent when
 * asked, and hands the root to bind. bind resolves the six ids in order and throws on the first
 * one that is missing; otherwise it builds a binding whose fields are all non-null.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.RegexEditText;
import com.teltavia.usercomponent.R;

public final class UserActivitySimpleChangePhoneNumberBinding implements ViewBinding {
  /**
   * The outer root, distinct from inputInfoArea, which is a ConstraintLayout nested inside it and
   * found by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etLoginPassword;

  @NonNull
  public final RegexEditText etOldLoginPhone;

  @NonNull
  public final ConstraintLayout inputInfoArea;

  @NonNull
  public final XHLTextView tvNext;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewPhoneLine;

  /**
   * Private, so an instance exists only after bind has found all six views.
   */
  private UserActivitySimpleChangePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etLoginPassword, @NonNull RegexEditText etOldLoginPhone,
      @NonNull ConstraintLayout inputInfoArea, @NonNull XHLTextView tvNext,
      @NonNull XHLTopBar userCenterTopBar, @NonNull View viewPhoneLine) {
    this.rootView = rootView;
    this.etLoginPassword = etLoginPassword;
    this.etOldLoginPhone = etOldLoginPhone;
    this.inputInfoArea = inputInfoArea;
    this.tvNext = tvNext;
    this.userCenterTopBar = userCenterTopBar;
    this.viewPhoneLine = viewPhoneLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySimpleChangePhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySimpleChangePhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind
    // searches.
    View root = inflater.inflate(R.layout.user_activity_simple_change_phone_number, parent, false);
    // A null parent combined with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySimpleChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etLoginPassword;
      AppCompatEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.etOldLoginPhone;
      RegexEditText etOldLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOldLoginPhone == null) {
        break missingId;
      }

      id = R.id.inputInfoArea;
      ConstraintLayout inputInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoArea == null) {
        break missingId;
      }

      id = R.id.tvNext;
      XHLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      id = R.id.viewPhoneLine;
      View viewPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLine == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout; a mismatched root surfaces as a
      // ClassCastException after every child lookup has passed.
      return new UserActivitySimpleChangePhoneNumberBinding((ConstraintLayout) rootView,
          etLoginPassword, etOldLoginPhone, inputInfoArea, tvNext, userCenterTopBar, viewPhoneLine);
    }
    // The resource name gives the message a readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
