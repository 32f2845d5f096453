/*
 * Binds the views of the user_activity_user_setting layout to typed fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads end in bind, which looks up every
 * required child by id in a fixed order. bind stops at the first child it cannot find and throws
 * with that id's resource name. Only when all are found does it build the object through the
 * private constructor. The result holds the root ConstraintLayout, 24 SettingBar rows, one Button,
 * seven SwitchButton views and one XHLTopBar, each final and set once.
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

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.basecomponent.view.widget.SwitchButton;
import com.teltavia.usercomponent.R;

/**
 * Instances come only from bind or inflate, because the constructor is private, so a returned
 * binding has every view field non-null.
 */
public final class UserActivityUserSettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View so getRoot can return the narrower type; bind casts
   * the passed root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is the child that bind found under the R.id of the same name. The field
   * order here matches both the lookup order in bind and the constructor's parameter order.
   */
  @NonNull
  public final SettingBar barAboutUs;

  @NonNull
  public final SettingBar barBindTelephone;

  @NonNull
  public final SettingBar barChangePassword;

  @NonNull
  public final SettingBar barChangePhone;

  @NonNull
  public final SettingBar barCheckVersion;

  @NonNull
  public final SettingBar barClearCache;

  @NonNull
  public final SettingBar barCurrentVersionName;

  @NonNull
  public final SettingBar barDayNight;

  @NonNull
  public final SettingBar barFontSetting;

  @NonNull
  public final SettingBar barInputInviter;

  @NonNull
  public final SettingBar barListVideoAutoPlay;

  @NonNull
  public final SettingBar barLocation;

  @NonNull
  public final SettingBar barMessagePush;

  @NonNull
  public final SettingBar barNoPic;

  @NonNull
  public final SettingBar barNotifyPower;

  @NonNull
  public final SettingBar barPrivacyPolicy;

  @NonNull
  public final SettingBar barPrivacySetting;

  @NonNull
  public final SettingBar barShareLogin;

  @NonNull
  public final SettingBar barSuggestFeedback;

  @NonNull
  public final SettingBar barUserFontSizeSetting;

  @NonNull
  public final SettingBar barUserPasswordSetting;

  @NonNull
  public final SettingBar barUserProtocol;

  @NonNull
  public final SettingBar barUserSetting;

  @NonNull
  public final SettingBar barVideoMiniWindowPlay;

  /**
   * The only plain Button among the fields; it is looked up by R.id.btnLoginOut like the rest.
   */
  @NonNull
  public final Button btnLoginOut;

  /**
   * In bind, the SwitchButton lookups come after all SettingBar lookups and the button. A missing
   * switch is therefore reported only after every bar and the button were found.
   */
  @NonNull
  public final SwitchButton switchDayNight;

  @NonNull
  public final SwitchButton switchLocation;

  @NonNull
  public final SwitchButton switchMessagePush;

  @NonNull
  public final SwitchButton switchNoPic;

  @NonNull
  public final SwitchButton switchShareLogin;

  @NonNull
  public final SwitchButton switchVideoAutoPlay;

  @NonNull
  public final SwitchButton switchVideoMiniWindowPlay;

  /**
   * The last field and the last lookup in bind, so it is the final check before the binding is
   * built.
   */
  @NonNull
  public final XHLTopBar topBar;

  /**
   * Only stores what bind has already found non-null and does no lookup or check of its own.
   * Calling it from anywhere else would skip the missing-view report.
   */
  private UserActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingBar barAboutUs, @NonNull SettingBar barBindTelephone,
      @NonNull SettingBar barChangePassword, @NonNull SettingBar barChangePhone,
      @NonNull SettingBar barCheckVersion, @NonNull SettingBar barClearCache,
      @NonNull SettingBar barCurrentVersionName, @NonNull SettingBar barDayNight,
      @NonNull SettingBar barFontSetting, @NonNull SettingBar barInputInviter,
      @NonNull SettingBar barListVideoAutoPlay, @NonNull SettingBar barLocation,
      @NonNull SettingBar barMessagePush, @NonNull SettingBar barNoPic,
      @NonNull SettingBar barNotifyPower, @NonNull SettingBar barPrivacyPolicy,
      @NonNull SettingBar barPrivacySetting, @NonNull SettingBar barShareLogin,
      @NonNull SettingBar barSuggestFeedback, @NonNull SettingBar barUserFontSizeSetting,
      @NonNull SettingBar barUserPasswordSetting, @NonNull SettingBar barUserProtocol,
      @NonNull SettingBar barUserSetting, @NonNull SettingBar barVideoMiniWindowPlay,
      @NonNull Button btnLoginOut, @NonNull SwitchButton switchDayNight,
      @NonNull SwitchButton switchLocation, @NonNull SwitchButton switchMessagePush,
      @NonNull SwitchButton switchNoPic, @NonNull SwitchButton switchShareLogin,
      @NonNull SwitchButton switchVideoAutoPlay,
      @NonNull SwitchButton switchVideoMiniWindowPlay, @NonNull XHLTopBar topBar) {
    // Each assignment pairs one field with one parameter. Most parameters share the SettingBar
    // type, so swapping two arguments in bind would compile but wire the wrong view.
    this.rootView = rootView;
    this.barAboutUs = barAboutUs;
    this.barBindTelephone = barBindTelephone;
    this.barChangePassword = barChangePassword;
    this.barChangePhone = barChangePhone;
    this.barCheckVersion = barCheckVersion;
    this.barClearCache = barClearCache;
    this.barCurrentVersionName = barCurrentVersionName;
    this.barDayNight = barDayNight;
    this.barFontSetting = barFontSetting;
    this.barInputInviter = barInputInviter;
    this.barListVideoAutoPlay = barListVideoAutoPlay;
    this.barLocation = barLocation;
    this.barMessagePush = barMessagePush;
    this.barNoPic = barNoPic;
    this.barNotifyPower = barNotifyPower;
    this.barPrivacyPolicy = barPrivacyPolicy;
    this.barPrivacySetting = barPrivacySetting;
    this.barShareLogin = barShareLogin;
    this.barSuggestFeedback = barSuggestFeedback;
    this.barUserFontSizeSetting = barUserFontSizeSetting;
    this.barUserPasswordSetting = barUserPasswordSetting;
    this.barUserProtocol = barUserProtocol;
    this.barUserSetting = barUserSetting;
    this.barVideoMiniWindowPlay = barVideoMiniWindowPlay;
    this.btnLoginOut = btnLoginOut;
    this.switchDayNight = switchDayNight;
    this.switchLocation = switchLocation;
    this.switchMessagePush = switchMessagePush;
    this.switchNoPic = switchNoPic;
    this.switchShareLogin = switchShareLogin;
    this.switchVideoAutoPlay = switchVideoAutoPlay;
    this.switchVideoMiniWindowPlay = switchVideoMiniWindowPlay;
    this.topBar = topBar;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return; this is the view a caller
   * hands to setContentView or adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root's layout params from the layout file
   * are not resolved against any container.
   */
  @NonNull
  public static UserActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, as in the one-argument overload. When a
   * parent is given, the inflated root gets layout params generated from it.
   */
  @NonNull
  public static UserActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view and not the
    // parent. parent is still used to build root's layout params.
    View root = inflater.inflate(R.layout.user_activity_user_setting, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind needs
    // as its search root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child is missing, bind throws here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. rootView must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static UserActivityUserSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    // The labeled block exits in one of two ways. If every lookup succeeds it returns; otherwise
    // break falls through to the throw, with id still set to the failed lookup.
    missingId: {
      // id is assigned before each lookup, so at any break it names exactly the view that was not
      // found.
      id = R.id.barAboutUs;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The result is cast to the local variable's type, so a view with the right id but
      // another class fails with ClassCastException rather than null.
      SettingBar barAboutUs = ViewBindings.findChildViewById(rootView, id);
      // A null ends the search at once and later ids are never looked up, so only the first
      // missing view in this order is reported.
      if (barAboutUs == null) {
        break missingId;
      }

      // Example: if barAboutUs is found but barBindTelephone is not, id holds
      // R.id.barBindTelephone when the break runs, and the exception message names that id.
      id = R.id.barBindTelephone;
      SettingBar barBindTelephone = ViewBindings.findChildViewById(rootView, id);
      if (barBindTelephone == null) {
        break missingId;
      }

      id = R.id.barChangePassword;
      SettingBar barChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (barChangePassword == null) {
        break missingId;
      }

      id = R.id.barChangePhone;
      SettingBar barChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (barChangePhone == null) {
        break missingId;
      }

      id = R.id.barCheckVersion;
      SettingBar barCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (barCheckVersion == null) {
        break missingId;
      }

      id = R.id.barClearCache;
      SettingBar barClearCache = ViewBindings.findChildViewById(rootView, id);
      if (barClearCache == null) {
        break missingId;
      }

      id = R.id.barCurrentVersionName;
      SettingBar barCurrentVersionName = ViewBindings.findChildViewById(rootView, id);
      if (barCurrentVersionName == null) {
        break missingId;
      }

      id = R.id.barDayNight;
      SettingBar barDayNight = ViewBindings.findChildViewById(rootView, id);
      if (barDayNight == null) {
        break missingId;
      }

      id = R.id.barFontSetting;
      SettingBar barFontSetting = ViewBindings.findChildViewById(rootView, id);
      if (barFontSetting == null) {
        break missingId;
      }

      id = R.id.barInputInviter;
      SettingBar barInputInviter = ViewBindings.findChildViewById(rootView, id);
      if (barInputInviter == null) {
        break missingId;
      }

      id = R.id.barListVideoAutoPlay;
      SettingBar barListVideoAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (barListVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.barLocation;
      SettingBar barLocation = ViewBindings.findChildViewById(rootView, id);
      if (barLocation == null) {
        break missingId;
      }

      id = R.id.barMessagePush;
      SettingBar barMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (barMessagePush == null) {
        break missingId;
      }

      id = R.id.barNoPic;
      SettingBar barNoPic = ViewBindings.findChildViewById(rootView, id);
      if (barNoPic == null) {
        break missingId;
      }

      id = R.id.barNotifyPower;
      SettingBar barNotifyPower = ViewBindings.findChildViewById(rootView, id);
      if (barNotifyPower == null) {
        break missingId;
      }

      id = R.id.barPrivacyPolicy;
      SettingBar barPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (barPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.barPrivacySetting;
      SettingBar barPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (barPrivacySetting == null) {
        break missingId;
      }

      id = R.id.barShareLogin;
      SettingBar barShareLogin = ViewBindings.findChildViewById(rootView, id);
      if (barShareLogin == null) {
        break missingId;
      }

      id = R.id.barSuggestFeedback;
      SettingBar barSuggestFeedback = ViewBindings.findChildViewById(rootView, id);
      if (barSuggestFeedback == null) {
        break missingId;
      }

      id = R.id.barUserFontSizeSetting;
      SettingBar barUserFontSizeSetting = ViewBindings.findChildViewById(rootView, id);
      if (barUserFontSizeSetting == null) {
        break missingId;
      }

      id = R.id.barUserPasswordSetting;
      SettingBar barUserPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (barUserPasswordSetting == null) {
        break missingId;
      }

      id = R.id.barUserProtocol;
      SettingBar barUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (barUserProtocol == null) {
        break missingId;
      }

      id = R.id.barUserSetting;
      SettingBar barUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (barUserSetting == null) {
        break missingId;
      }

      id = R.id.barVideoMiniWindowPlay;
      SettingBar barVideoMiniWindowPlay = ViewBindings.findChildViewById(rootView, id);
      if (barVideoMiniWindowPlay == null) {
        break missingId;
      }

      // The lookup order runs through every SettingBar id first, then this button, then the
      // switches, then the top bar.
      id = R.id.btnLoginOut;
      Button btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      // Same null-and-break check as the bars. A view that is found but is not a SwitchButton
      // fails at the cast above and never reaches this check.
      id = R.id.switchDayNight;
      SwitchButton switchDayNight = ViewBindings.findChildViewById(rootView, id);
      if (switchDayNight == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      SwitchButton switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switchMessagePush;
      SwitchButton switchMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (switchMessagePush == null) {
        break missingId;
      }

      id = R.id.switchNoPic;
      SwitchButton switchNoPic = ViewBindings.findChildViewById(rootView, id);
      if (switchNoPic == null) {
        break missingId;
      }

      id = R.id.switchShareLogin;
      SwitchButton switchShareLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchShareLogin == null) {
        break missingId;
      }

      id = R.id.switchVideoAutoPlay;
      SwitchButton switchVideoAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoAutoPlay == null) {
        break missingId;
      }

      id = R.id.switchVideoMiniWindowPlay;
      SwitchButton switchVideoMiniWindowPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoMiniWindowPlay == null) {
        break missingId;
      }

      // The last check; passing it means all 33 child views were found.
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The arguments go in the constructor's parameter
      // order, and the cast makes the root a ConstraintLayout.
      return new UserActivityUserSettingBinding((ConstraintLayout) rootView, barAboutUs,
          barBindTelephone, barChangePassword, barChangePhone, barCheckVersion, barClearCache,
          barCurrentVersionName, barDayNight, barFontSetting, barInputInviter, barListVideoAutoPlay,
          barLocation, barMessagePush, barNoPic, barNotifyPower, barPrivacyPolicy,
          barPrivacySetting, barShareLogin, barSuggestFeedback, barUserFontSizeSetting,
          barUserPasswordSetting, barUserProtocol, barUserSetting, barVideoMiniWindowPlay,
          btnLoginOut, switchDayNight, switchLocation, switchMessagePush, switchNoPic,
          switchShareLogin, switchVideoAutoPlay, switchVideoMiniWindowPlay, topBar);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
