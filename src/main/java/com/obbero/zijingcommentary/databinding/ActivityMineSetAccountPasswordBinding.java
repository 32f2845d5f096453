/*
 * Inflates or wraps the activity_mine_set_account_password layout and binds nine children of its
 * RelativeLayout root. Those children are three EditText inputs, three ImageViews, a Button, an
 * XHLTopBar and a CountdownView. Both inflate overloads pass the new root to bind. bind looks up
 * all nine ids in alphabetical field order and constructs the object only when every lookup
 * succeeds. If any lookup fails it throws, naming the first absent id, so a caller never holds an
 * object with only some fields set.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.onekeylogincomponent.view.CountdownView;

/**
 * Each field is assigned once in the constructor and refers to a view under getRoot(). Replacing
 * the content of the root view does not update these references.
 */
public final class ActivityMineSetAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText setAccountPasswordAgain;

  @NonNull
  public final ImageView setAccountPasswordAgainShow;

  @NonNull
  public final Button setAccountPasswordConfirm;

  @NonNull
  public final EditText setAccountPasswordNew;

  @NonNull
  public final ImageView setAccountPasswordNewShow;

  @NonNull
  public final XHLTopBar setAccountPasswordTopBar;

  @NonNull
  public final ImageView setAccountPasswordTopBg;

  @NonNull
  public final CountdownView setAccountSendCode;

  @NonNull
  public final EditText setAccountSmsCode;

  /**
   * The arguments must arrive in the same order as the fields. Swapping two of the same type, such
   * as the EditText inputs, still compiles but binds the wrong view.
   */
  private ActivityMineSetAccountPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText setAccountPasswordAgain,
      @NonNull ImageView setAccountPasswordAgainShow, @NonNull Button setAccountPasswordConfirm,
      @NonNull EditText setAccountPasswordNew, @NonNull ImageView setAccountPasswordNewShow,
      @NonNull XHLTopBar setAccountPasswordTopBar, @NonNull ImageView setAccountPasswordTopBg,
      @NonNull CountdownView setAccountSendCode, @NonNull EditText setAccountSmsCode) {
    this.rootView = rootView;
    this.setAccountPasswordAgain = setAccountPasswordAgain;
    this.setAccountPasswordAgainShow = setAccountPasswordAgainShow;
    this.setAccountPasswordConfirm = setAccountPasswordConfirm;
    this.setAccountPasswordNew = setAccountPasswordNew;
    this.setAccountPasswordNewShow = setAccountPasswordNewShow;
    this.setAccountPasswordTopBar = setAccountPasswordTopBar;
    this.setAccountPasswordTopBg = setAccountPasswordTopBg;
    this.setAccountSendCode = setAccountSendCode;
    this.setAccountSmsCode = setAccountSmsCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root RelativeLayout loses its layout_ attributes, because no
    // LayoutParams type is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. That keeps the return value the RelativeLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.activity_mine_set_account_password, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetAccountPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The chain stops at the first miss. If set_account_password_again and set_account_sms_code
      // are both absent, the exception names only set_account_password_again, because it is
      // checked first.
      id = R.id.set_account_password_again;
      EditText setAccountPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordAgain == null) {
        break missingId;
      }

      id = R.id.set_account_password_again_show;
      ImageView setAccountPasswordAgainShow = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordAgainShow == null) {
        break missingId;
      }

      id = R.id.set_account_password_confirm;
      Button setAccountPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.set_account_password_new;
      EditText setAccountPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordNew == null) {
        break missingId;
      }

      id = R.id.set_account_password_new_show;
      ImageView setAccountPasswordNewShow = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordNewShow == null) {
        break missingId;
      }

      id = R.id.set_account_password_top_bar;
      XHLTopBar setAccountPasswordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordTopBar == null) {
        break missingId;
      }

      id = R.id.set_account_password_top_bg;
      ImageView setAccountPasswordTopBg = ViewBindings.findChildViewById(rootView, id);
      if (setAccountPasswordTopBg == null) {
        break missingId;
      }

      id = R.id.set_account_send_code;
      // The found view must be a CountdownView. A different view type at this id fails with a
      // ClassCastException from the generic lookup, not with the missing-view message.
      CountdownView setAccountSendCode = ViewBindings.findChildViewById(rootView, id);
      if (setAccountSendCode == null) {
        break missingId;
      }

      id = R.id.set_account_sms_code;
      EditText setAccountSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (setAccountSmsCode == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityMineSetAccountPasswordBinding((RelativeLayout) rootView,
          setAccountPasswordAgain, setAccountPasswordAgainShow, setAccountPasswordConfirm,
          setAccountPasswordNew, setAccountPasswordNewShow, setAccountPasswordTopBar,
          setAccountPasswordTopBg, setAccountSendCode, setAccountSmsCode);
    }
    // id still holds the lookup that broke out. For example, a missing set_account_send_code
    // reports "Missing required view with ID: <package>:id/set_account_send_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
