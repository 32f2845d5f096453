/*
 * Binds the views of the layout for entering a new login phone number and a message code. Either
 * inflate overload loads the layout and hands its root to bind, which can also be called on a view
 * inflated elsewhere. bind looks up every required child by id and builds the object only when all
 * are found. The views are kept in final fields set once by the private constructor, and getRoot
 * returns the layout's top ConstraintLayout.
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
import com.teltavia.onekeylogincomponent.view.CountdownView;
import com.teltavia.usercomponent.R;

public final class UserActivitySimpleChangePhoneNumberCodeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final AppCompatEditText etMessageCode;

  @NonNull
  public final AppCompatEditText etNewLoginPhone;

  @NonNull
  public final ConstraintLayout inputInfoArea;

  @NonNull
  public final XHLTextView tvChangePhoneFinish;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewVerificationCode;

  private UserActivitySimpleChangePhoneNumberCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView countdownView, @NonNull AppCompatEditText etMessageCode,
      @NonNull AppCompatEditText etNewLoginPhone, @NonNull ConstraintLayout inputInfoArea,
      @NonNull XHLTextView tvChangePhoneFinish, @NonNull XHLTopBar userXhlTopBar,
      @NonNull View viewVerificationCode) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.etMessageCode = etMessageCode;
    this.etNewLoginPhone = etNewLoginPhone;
    this.inputInfoArea = inputInfoArea;
    this.tvChangePhoneFinish = tvChangePhoneFinish;
    this.userXhlTopBar = userXhlTopBar;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from its XML are not applied and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static UserActivitySimpleChangePhoneNumberCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySimpleChangePhoneNumberCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from the parent, while attaching is left to the addView call below; that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_simple_change_phone_number_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself, and the checks run in
   * field order. If both etMessageCode and viewVerificationCode are absent, the exception names
   * etMessageCode.
   */
  @NonNull
  public static UserActivitySimpleChangePhoneNumberCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.etMessageCode;
      AppCompatEditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.etNewLoginPhone;
      AppCompatEditText etNewLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewLoginPhone == null) {
        break missingId;
      }

      id = R.id.inputInfoArea;
      ConstraintLayout inputInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoArea == null) {
        break missingId;
      }

      id = R.id.tvChangePhoneFinish;
      XHLTextView tvChangePhoneFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoneFinish == null) {
        break missingId;
      }

      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      id = R.id.viewVerificationCode;
      View viewVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new UserActivitySimpleChangePhoneNumberCodeBinding((ConstraintLayout) rootView,
          countdownView, etMessageCode, etNewLoginPhone, inputInfoArea, tvChangePhoneFinish,
          userXhlTopBar, viewVerificationCode);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into a name of
    // the form package:id/entry, for example one ending in id/countdownView when the countdown
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
