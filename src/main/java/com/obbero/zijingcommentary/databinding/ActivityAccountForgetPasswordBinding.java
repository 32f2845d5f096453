/*
 * Gives typed access to the forget-password screen layout: two text labels, a linear layout, a top
 * bar and a ViewPager2. Either inflate overload ends in bind, which looks up all five views by ID
 * and stores them in final fields. Any missing view makes bind throw a NullPointerException naming
 * it.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityAccountForgetPasswordBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as ConstraintLayout so callers get that type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgetPasswordEmail;

  @NonNull
  public final LinearLayout forgetPasswordTypeLayout;

  @NonNull
  public final TextView forgetPasswordTypeTelephone;

  @NonNull
  public final XHLTopBar topBar;

  /**
   * This class only stores the reference and sets no adapter on the pager.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityAccountForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgetPasswordEmail, @NonNull LinearLayout forgetPasswordTypeLayout,
      @NonNull TextView forgetPasswordTypeTelephone, @NonNull XHLTopBar topBar,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.forgetPasswordEmail = forgetPasswordEmail;
    this.forgetPasswordTypeLayout = forgetPasswordTypeLayout;
    this.forgetPasswordTypeTelephone = forgetPasswordTypeTelephone;
    this.topBar = topBar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true the root is added below, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order email label, type layout, telephone label, top bar, pager;
    // the first null breaks out with id set to that view's ID.
    missingId: {
      id = R.id.forgetPasswordEmail;
      TextView forgetPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgetPasswordTypeLayout;
      LinearLayout forgetPasswordTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTypeLayout == null) {
        break missingId;
      }

      id = R.id.forgetPasswordTypeTelephone;
      TextView forgetPasswordTypeTelephone = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTypeTelephone == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityAccountForgetPasswordBinding((ConstraintLayout) rootView,
          forgetPasswordEmail, forgetPasswordTypeLayout, forgetPasswordTypeTelephone, topBar,
          viewPager2);
    }
    // Resolves the failing ID to a name such as package:id/viewPager2 for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
