/*
 * Binds the name-authentication screen layout to typed references for twelve child views, among
 * them input bars, setting bars, two image views, a countdown view and a submit button. inflate
 * creates the tree from the layout resource without attaching it, adds it to the parent only when
 * asked, then passes the root to bind. bind resolves the twelve ids one after another and either
 * builds the binding or throws for the first id it cannot find. Because the constructor is private
 * and runs only after every lookup has succeeded, all public view fields stay non-null for the
 * life of the binding.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.InputBar;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;
import com.teltavia.usercomponent.R;

public final class UserActivityNameAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot. The type is ConstraintLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final InputBar ibCode;

  @NonNull
  public final InputBar ibIdCard;

  @NonNull
  public final InputBar ibName;

  @NonNull
  public final InputBar ibPhone;

  @NonNull
  public final XHLImageView ivIDCardFront;

  @NonNull
  public final XHLImageView ivIDCardReverse;

  /**
   * Typed as a plain LinearLayout. If the view carrying this id has an incompatible type, the
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LinearLayout llIDCardInfo;

  @NonNull
  public final SettingBar sbUserGender;

  @NonNull
  public final SettingBar sbUserNationality;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * The parameter order matches the order of the lookups in bind, which is the only caller.
   */
  private UserActivityNameAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CountdownView countdownView,
      @NonNull InputBar ibCode, @NonNull InputBar ibIdCard, @NonNull InputBar ibName,
      @NonNull InputBar ibPhone, @NonNull XHLImageView ivIDCardFront,
      @NonNull XHLImageView ivIDCardReverse, @NonNull LinearLayout llIDCardInfo,
      @NonNull SettingBar sbUserGender, @NonNull SettingBar sbUserNationality,
      @NonNull XHLTopBar userXhlTopBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.countdownView = countdownView;
    this.ibCode = ibCode;
    this.ibIdCard = ibIdCard;
    this.ibName = ibName;
    this.ibPhone = ibPhone;
    this.ivIDCardFront = ivIDCardFront;
    this.ivIDCardReverse = ivIDCardReverse;
    this.llIDCardInfo = llIDCardInfo;
    this.sbUserGender = sbUserGender;
    this.sbUserNationality = sbUserNationality;
    this.userXhlTopBar = userXhlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. That is the view bind expects to search.
    View root = inflater.inflate(R.layout.user_activity_name_authentication, parent, false);
    // Attaching happens here instead of in the inflater, and it requires a non-null parent
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNameAuthenticationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // CountdownView comes from the com.teltavia.onekeylogincomponent package, so this layout relies
      // on that package being on the classpath.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ibCode;
      InputBar ibCode = ViewBindings.findChildViewById(rootView, id);
      if (ibCode == null) {
        break missingId;
      }

      id = R.id.ibIdCard;
      InputBar ibIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ibIdCard == null) {
        break missingId;
      }

      id = R.id.ibName;
      InputBar ibName = ViewBindings.findChildViewById(rootView, id);
      if (ibName == null) {
        break missingId;
      }

      id = R.id.ibPhone;
      InputBar ibPhone = ViewBindings.findChildViewById(rootView, id);
      if (ibPhone == null) {
        break missingId;
      }

      id = R.id.ivIDCardFront;
      XHLImageView ivIDCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardFront == null) {
        break missingId;
      }

      id = R.id.ivIDCardReverse;
      XHLImageView ivIDCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIDCardReverse == null) {
        break missingId;
      }

      id = R.id.llIDCardInfo;
      LinearLayout llIDCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIDCardInfo == null) {
        break missingId;
      }

      id = R.id.sbUserGender;
      SettingBar sbUserGender = ViewBindings.findChildViewById(rootView, id);
      if (sbUserGender == null) {
        break missingId;
      }

      id = R.id.sbUserNationality;
      SettingBar sbUserNationality = ViewBindings.findChildViewById(rootView, id);
      if (sbUserNationality == null) {
        break missingId;
      }

      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type fails
      // here even though every child lookup passed.
      return new UserActivityNameAuthenticationBinding((ConstraintLayout) rootView, btnSubmit,
          countdownView, ibCode, ibIdCard, ibName, ibPhone, ivIDCardFront, ivIDCardReverse,
          llIDCardInfo, sbUserGender, sbUserNationality, userXhlTopBar);
    }
    // id still holds the value assigned just before the failing lookup, so the resource name
    // resolved here is exactly the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException is what callers see for a layout that lacks a required
    // view; its message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
