/*
 * Inflates or wraps the activity_mine_system_setting layout and binds thirteen children of its
 * ConstraintLayout root: nine TextViews, one Button, two LinearLayouts and an XHLTopBar. Both
 * inflate overloads hand the root to bind. bind checks the ids one at a time in field order and
 * exits at the first missing one, so it only constructs the object once all thirteen are present.
 * The exception message comes from the resource name of the id that failed, so it points at the
 * exact view to restore in the layout file.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

/**
 * Every public field is final and set once by the private constructor, which only bind calls. The
 * object is therefore a fixed snapshot of the views under rootView at bind time.
 */
public final class ActivityMineSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView systemSettingAboutUs;

  @NonNull
  public final TextView systemSettingBauhiniaProtocol;

  @NonNull
  public final TextView systemSettingCleanCache;

  @NonNull
  public final TextView systemSettingCopyrightInformation;

  @NonNull
  public final TextView systemSettingLanguageSetting;

  @NonNull
  public final Button systemSettingLogout;

  @NonNull
  public final TextView systemSettingPrivacyPolicy;

  @NonNull
  public final TextView systemSettingQrCode;

  @NonNull
  public final TextView systemSettingUnregisterAccount;

  @NonNull
  public final LinearLayout systemSettingUnregisterAccountLayout;

  @NonNull
  public final LinearLayout systemSettingUnregisterAccountParentLayout;

  @NonNull
  public final TextView systemSettingUserProtocol;

  @NonNull
  public final XHLTopBar topBar;

  /**
   * The thirteen view arguments follow the field order. Several share the TextView type, so a
   * swapped argument still compiles but binds the wrong row.
   */
  private ActivityMineSystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView systemSettingAboutUs, @NonNull TextView systemSettingBauhiniaProtocol,
      @NonNull TextView systemSettingCleanCache,
      @NonNull TextView systemSettingCopyrightInformation,
      @NonNull TextView systemSettingLanguageSetting, @NonNull Button systemSettingLogout,
      @NonNull TextView systemSettingPrivacyPolicy, @NonNull TextView systemSettingQrCode,
      @NonNull TextView systemSettingUnregisterAccount,
      @NonNull LinearLayout systemSettingUnregisterAccountLayout,
      @NonNull LinearLayout systemSettingUnregisterAccountParentLayout,
      @NonNull TextView systemSettingUserProtocol, @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.systemSettingAboutUs = systemSettingAboutUs;
    this.systemSettingBauhiniaProtocol = systemSettingBauhiniaProtocol;
    this.systemSettingCleanCache = systemSettingCleanCache;
    this.systemSettingCopyrightInformation = systemSettingCopyrightInformation;
    this.systemSettingLanguageSetting = systemSettingLanguageSetting;
    this.systemSettingLogout = systemSettingLogout;
    this.systemSettingPrivacyPolicy = systemSettingPrivacyPolicy;
    this.systemSettingQrCode = systemSettingQrCode;
    this.systemSettingUnregisterAccount = systemSettingUnregisterAccount;
    this.systemSettingUnregisterAccountLayout = systemSettingUnregisterAccountLayout;
    this.systemSettingUnregisterAccountParentLayout = systemSettingUnregisterAccountParentLayout;
    this.systemSettingUserProtocol = systemSettingUserProtocol;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMineSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so layout_ attributes on the root of the XML do not
    // take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to pick the LayoutParams type. Attaching is deferred to the addView
    // call below, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_mine_system_setting, parent, false);
    // parent must be non-null whenever attachToParent is true. A null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of the checks is the order of the fields. With both system_setting_logout and
      // topBar missing, only system_setting_logout appears in the exception.
      id = R.id.system_setting_about_us;
      TextView systemSettingAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingAboutUs == null) {
        break missingId;
      }

      id = R.id.system_setting_bauhinia_protocol;
      TextView systemSettingBauhiniaProtocol = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingBauhiniaProtocol == null) {
        break missingId;
      }

      id = R.id.system_setting_clean_cache;
      TextView systemSettingCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingCleanCache == null) {
        break missingId;
      }

      id = R.id.system_setting_copyright_information;
      TextView systemSettingCopyrightInformation = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingCopyrightInformation == null) {
        break missingId;
      }

      id = R.id.system_setting_language_setting;
      TextView systemSettingLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingLanguageSetting == null) {
        break missingId;
      }

      id = R.id.system_setting_logout;
      Button systemSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingLogout == null) {
        break missingId;
      }

      id = R.id.system_setting_privacy_policy;
      TextView systemSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.system_setting_qr_code;
      TextView systemSettingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingQrCode == null) {
        break missingId;
      }

      id = R.id.system_setting_unregister_account;
      TextView systemSettingUnregisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingUnregisterAccount == null) {
        break missingId;
      }

      // Both this LinearLayout and its parent-layout counterpart below are required. The layout
      // must keep both ids even though they are nested containers and not rows of their own.
      id = R.id.system_setting_unregister_account_layout;
      LinearLayout systemSettingUnregisterAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingUnregisterAccountLayout == null) {
        break missingId;
      }

      id = R.id.system_setting_unregister_account_parent_layout;
      LinearLayout systemSettingUnregisterAccountParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingUnregisterAccountParentLayout == null) {
        break missingId;
      }

      id = R.id.system_setting_user_protocol;
      TextView systemSettingUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingUserProtocol == null) {
        break missingId;
      }

      // R.id.topBar is the same id that the language-setting and message-notice bindings look up.
      // Each search runs only under the rootView passed here, so this finds this layout's own top
      // bar.
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the bound root is not a ConstraintLayout, even
      // after every id was found.
      return new ActivityMineSystemSettingBinding((ConstraintLayout) rootView,
          systemSettingAboutUs, systemSettingBauhiniaProtocol, systemSettingCleanCache,
          systemSettingCopyrightInformation, systemSettingLanguageSetting, systemSettingLogout,
          systemSettingPrivacyPolicy, systemSettingQrCode, systemSettingUnregisterAccount,
          systemSettingUnregisterAccountLayout, systemSettingUnregisterAccountParentLayout,
          systemSettingUserProtocol, topBar);
    }
    // Only a break reaches this point, so id always holds the lookup that failed. getResourceName
    // expands it to package:type/name, for example "<package>:id/system_setting_qr_code" when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
