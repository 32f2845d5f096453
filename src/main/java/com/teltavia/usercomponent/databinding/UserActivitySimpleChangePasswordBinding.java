/*
 * Binds the password-change screen layout to typed references for three edit fields, a container,
 * a text view and a top bar. inflate inflates the layout resource, attaches the result to a parent
 * only when requested, and passes the root to bind. bind checks the six ids in a fixed order and
 * either returns a binding or throws for the first id not found. Since the private constructor is
 * reached only after every lookup succeeds, each public field is non-null once a binding exists.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivitySimpleChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top-level
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etConfirmNewLoginPassword;

  @NonNull
  public final AppCompatEditText etNewLoginPassword;

  @NonNull
  public final AppCompatEditText etOldLoginPassword;

  /**
   * Looked up separately from the edit fields, so it must carry its own id in the layout even if
   * it only contains them.
   */
  @NonNull
  public final LinearLayout llInputInfo;

  @NonNull
  public final XHLTextView tvConfirmChange;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  /**
   * Receives views already checked by bind; it performs no validation itself.
   */
  private UserActivitySimpleChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etConfirmNewLoginPassword,
      @NonNull AppCompatEditText etNewLoginPassword, @NonNull AppCompatEditText etOldLoginPassword,
      @NonNull LinearLayout llInputInfo, @NonNull XHLTextView tvConfirmChange,
      @NonNull XHLTopBar userCenterTopBar) {
    this.rootView = rootView;
    this.etConfirmNewLoginPassword = etConfirmNewLoginPassword;
    this.etNewLoginPassword = etNewLoginPassword;
    this.etOldLoginPassword = etOldLoginPassword;
    this.llInputInfo = llInputInfo;
    this.tvConfirmChange = tvConfirmChange;
    this.userCenterTopBar = userCenterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySimpleChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySimpleChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what this method returns
    // and binds.
    View root = inflater.inflate(R.layout.user_activity_simple_change_password, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySimpleChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etConfirmNewLoginPassword;
      AppCompatEditText etConfirmNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewLoginPassword == null) {
        break missingId;
      }

      id = R.id.etNewLoginPassword;
      AppCompatEditText etNewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewLoginPassword == null) {
        break missingId;
      }

      id = R.id.etOldLoginPassword;
      AppCompatEditText etOldLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldLoginPassword == null) {
        break missingId;
      }

      id = R.id.llInputInfo;
      LinearLayout llInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInputInfo == null) {
        break missingId;
      }

      id = R.id.tvConfirmChange;
      XHLTextView tvConfirmChange = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmChange == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the six child lookups, so a root of the wrong type
      // is only detected once all of them have passed.
      return new UserActivitySimpleChangePasswordBinding((ConstraintLayout) rootView,
          etConfirmNewLoginPassword, etNewLoginPassword, etOldLoginPassword, llInputInfo,
          tvConfirmChange, userCenterTopBar);
    }
    // Resolves the id stored just before the failing lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
