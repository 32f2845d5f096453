/*
 * Binds the bind-phone-number layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up seven child views by id and builds the
 * holder only when all seven are found. The root ConstraintLayout stays private behind getRoot,
 * and each found child becomes a public final field read by the screen that uses the binding. A
 * missing id ends bind with a NullPointerException naming that id.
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
import com.teltavia.onekeylogincomponent.view.CountdownView;
import com.teltavia.usercomponent.R;

public final class UserActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RegexEditText etLoginPhone;

  @NonNull
  public final AppCompatEditText etMessageCode;

  @NonNull
  public final ConstraintLayout inputInfoArea;

  @NonNull
  public final XHLTextView tvBindPhoneFinish;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  @NonNull
  public final View viewVerificationCode;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private UserActivityBindPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownView countdownView, @NonNull RegexEditText etLoginPhone,
      @NonNull AppCompatEditText etMessageCode, @NonNull ConstraintLayout inputInfoArea,
      @NonNull XHLTextView tvBindPhoneFinish, @NonNull XHLTopBar userXhlTopBar,
      @NonNull View viewVerificationCode) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.etLoginPhone = etLoginPhone;
    this.etMessageCode = etMessageCode;
    this.inputInfoArea = inputInfoArea;
    this.tvBindPhoneFinish = tvBindPhoneFinish;
    this.userXhlTopBar = userXhlTopBar;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // while leaving attachment to the step below. parent may be null only when attachToParent is
    // false; otherwise the addView call fails on null.
    View root = inflater.inflate(R.layout.user_activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // lookup's id, and reaching the end means every view was found. For example, if countdownView
    // is found but etLoginPhone is not, id equals R.id.etLoginPhone at the break and the later
    // lookups never run.
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      RegexEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.etMessageCode;
      AppCompatEditText etMessageCode = ViewBindings.findChildViewById(rootView, id);
      if (etMessageCode == null) {
        break missingId;
      }

      id = R.id.inputInfoArea;
      ConstraintLayout inputInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoArea == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneFinish;
      XHLTextView tvBindPhoneFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneFinish == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new UserActivityBindPhoneNumberBinding((ConstraintLayout) rootView, countdownView,
          etLoginPhone, etMessageCode, inputInfoArea, tvBindPhoneFinish, userXhlTopBar,
          viewVerificationCode);
    }
    // Converts the numeric id to its resource name, so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
