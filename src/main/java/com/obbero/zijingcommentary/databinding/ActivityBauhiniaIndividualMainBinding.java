/*
 * Maps the individual main screen's layout, a RelativeLayout root, onto twenty typed final fields:
 * profile text and image views, several grouping layouts, an ExpandTextView, a CircleImageView, a
 * ConstraintLayout named fragmentContainer and a XHLTopBar. Either inflate overload produces the
 * view tree and passes it to bind. bind walks the twenty ids one after another, recording each id
 * before its lookup, and stops at the first null. That id's resource name goes into the thrown
 * NullPointerException. Only when all twenty are found does it cast the root and call the private
 * constructor.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.ExpandTextView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

/**
 * Holds nothing beyond the root and the views found in it, all final, so one instance stays tied
 * to one inflated tree.
 */
public final class ActivityBauhiniaIndividualMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, non-null once bind returns, since bind throws before construction if
   * any of the twenty views is absent.
   */
  @NonNull
  public final TextView bauhiniaIndividualMainAuthentication;

  @NonNull
  public final LinearLayout bauhiniaIndividualMainBottomLayout;

  @NonNull
  public final ImageView bauhiniaIndividualMainEdit;

  @NonNull
  public final TextView bauhiniaIndividualMainFans;

  @NonNull
  public final LinearLayout bauhiniaIndividualMainFansLayout;

  @NonNull
  public final TextView bauhiniaIndividualMainFollow;

  /**
   * Declared as CircleImageView: a plain ImageView at this id fails the assignment in bind with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CircleImageView bauhiniaIndividualMainHeadPicture;

  @NonNull
  public final RelativeLayout bauhiniaIndividualMainInfoLayout;

  @NonNull
  public final FrameLayout bauhiniaIndividualMainLeftLayout;

  @NonNull
  public final RelativeLayout bauhiniaIndividualMainMiddleLayout;

  @NonNull
  public final TextView bauhiniaIndividualMainName;

  @NonNull
  public final TextView bauhiniaIndividualMainPublish;

  @NonNull
  public final LinearLayout bauhiniaIndividualMainPublishLayout;

  @NonNull
  public final ImageView bauhiniaIndividualMainPublishManuscript;

  @NonNull
  public final ImageView bauhiniaIndividualMainQrcode;

  @NonNull
  public final LinearLayout bauhiniaIndividualMainRightLayout;

  /**
   * The same type rule applies here: the view at bauhinia_individual_main_summary must be an
   * ExpandTextView or a subclass of it.
   */
  @NonNull
  public final ExpandTextView bauhiniaIndividualMainSummary;

  @NonNull
  public final ImageView bauhiniaIndividualMainType;

  /**
   * Typed as ConstraintLayout; the view at id fragmentContainer must be one, even though the root
   * of this layout is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * Looked up last in bind, so it is reported missing only when the nineteen views before it are
   * all present.
   */
  @NonNull
  public final XHLTopBar topBar;

  /**
   * Private, so instances come only from bind; arguments arrive in the order the fields are
   * declared, which is alphabetical by id.
   */
  private ActivityBauhiniaIndividualMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bauhiniaIndividualMainAuthentication,
      @NonNull LinearLayout bauhiniaIndividualMainBottomLayout,
      @NonNull ImageView bauhiniaIndividualMainEdit, @NonNull TextView bauhiniaIndividualMainFans,
      @NonNull LinearLayout bauhiniaIndividualMainFansLayout,
      @NonNull TextView bauhiniaIndividualMainFollow,
      @NonNull CircleImageView bauhiniaIndividualMainHeadPicture,
      @NonNull RelativeLayout bauhiniaIndividualMainInfoLayout,
      @NonNull FrameLayout bauhiniaIndividualMainLeftLayout,
      @NonNull RelativeLayout bauhiniaIndividualMainMiddleLayout,
      @NonNull TextView bauhiniaIndividualMainName,
      @NonNull TextView bauhiniaIndividualMainPublish,
      @NonNull LinearLayout bauhiniaIndividualMainPublishLayout,
      @NonNull ImageView bauhiniaIndividualMainPublishManuscript,
      @NonNull ImageView bauhiniaIndividualMainQrcode,
      @NonNull LinearLayout bauhiniaIndividualMainRightLayout,
      @NonNull ExpandTextView bauhiniaIndividualMainSummary,
      @NonNull ImageView bauhiniaIndividualMainType,
      @NonNull ConstraintLayout fragmentContainer, @NonNull XHLTopBar topBar) {
    // Each assignment stores a reference to the found view; nothing here checks for null again,
    // relying on bind having done so.
    this.rootView = rootView;
    this.bauhiniaIndividualMainAuthentication = bauhiniaIndividualMainAuthentication;
    this.bauhiniaIndividualMainBottomLayout = bauhiniaIndividualMainBottomLayout;
    this.bauhiniaIndividualMainEdit = bauhiniaIndividualMainEdit;
    this.bauhiniaIndividualMainFans = bauhiniaIndividualMainFans;
    this.bauhiniaIndividualMainFansLayout = bauhiniaIndividualMainFansLayout;
    this.bauhiniaIndividualMainFollow = bauhiniaIndividualMainFollow;
    this.bauhiniaIndividualMainHeadPicture = bauhiniaIndividualMainHeadPicture;
    this.bauhiniaIndividualMainInfoLayout = bauhiniaIndividualMainInfoLayout;
    this.bauhiniaIndividualMainLeftLayout = bauhiniaIndividualMainLeftLayout;
    this.bauhiniaIndividualMainMiddleLayout = bauhiniaIndividualMainMiddleLayout;
    this.bauhiniaIndividualMainName = bauhiniaIndividualMainName;
    this.bauhiniaIndividualMainPublish = bauhiniaIndividualMainPublish;
    this.bauhiniaIndividualMainPublishLayout = bauhiniaIndividualMainPublishLayout;
    this.bauhiniaIndividualMainPublishManuscript = bauhiniaIndividualMainPublishManuscript;
    this.bauhiniaIndividualMainQrcode = bauhiniaIndividualMainQrcode;
    this.bauhiniaIndividualMainRightLayout = bauhiniaIndividualMainRightLayout;
    this.bauhiniaIndividualMainSummary = bauhiniaIndividualMainSummary;
    this.bauhiniaIndividualMainType = bauhiniaIndividualMainType;
    this.fragmentContainer = fragmentContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that inflate created or that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaIndividualMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given layout params from a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaIndividualMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attachment is done by
    // hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bauhinia_individual_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, since bind only searches below the root
    // it is given.
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaIndividualMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id variable must be set before each lookup; if a step skipped it, the exception would
      // name the previously checked view.
      id = R.id.bauhinia_individual_main_authentication;
      // Searches below rootView for this id; a null result means the layout has no such view.
      TextView bauhiniaIndividualMainAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainAuthentication == null) {
        break missingId;
      }

      // Later views are not looked up once an earlier one is missing, so a call reports only one
      // missing id even if several are absent.
      id = R.id.bauhinia_individual_main_bottom_layout;
      LinearLayout bauhiniaIndividualMainBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainBottomLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_edit;
      ImageView bauhiniaIndividualMainEdit = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainEdit == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_fans;
      TextView bauhiniaIndividualMainFans = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainFans == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_fans_layout;
      LinearLayout bauhiniaIndividualMainFansLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainFansLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_follow;
      TextView bauhiniaIndividualMainFollow = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainFollow == null) {
        break missingId;
      }

      // Example: if every view up to bauhinia_individual_main_follow is found but this one is not,
      // id still holds bauhinia_individual_main_head_picture and the message names it.
      id = R.id.bauhinia_individual_main_head_picture;
      CircleImageView bauhiniaIndividualMainHeadPicture = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainHeadPicture == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_info_layout;
      RelativeLayout bauhiniaIndividualMainInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainInfoLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_left_layout;
      FrameLayout bauhiniaIndividualMainLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainLeftLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_middle_layout;
      RelativeLayout bauhiniaIndividualMainMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainMiddleLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_name;
      TextView bauhiniaIndividualMainName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainName == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_publish;
      TextView bauhiniaIndividualMainPublish = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainPublish == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_publish_layout;
      LinearLayout bauhiniaIndividualMainPublishLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainPublishLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_publish_manuscript;
      ImageView bauhiniaIndividualMainPublishManuscript = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainPublishManuscript == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_qrcode;
      ImageView bauhiniaIndividualMainQrcode = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainQrcode == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_right_layout;
      LinearLayout bauhiniaIndividualMainRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainRightLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_summary;
      ExpandTextView bauhiniaIndividualMainSummary = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainSummary == null) {
        break missingId;
      }

      id = R.id.bauhinia_individual_main_type;
      ImageView bauhiniaIndividualMainType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaIndividualMainType == null) {
        break missingId;
      }

      // fragmentContainer and topBar come after all the bauhinia ids, matching the alphabetical
      // field order.
      id = R.id.fragmentContainer;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's own type; any other root class
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityBauhiniaIndividualMainBinding((RelativeLayout) rootView,
          bauhiniaIndividualMainAuthentication, bauhiniaIndividualMainBottomLayout,
          bauhiniaIndividualMainEdit, bauhiniaIndividualMainFans, bauhiniaIndividualMainFansLayout,
          bauhiniaIndividualMainFollow, bauhiniaIndividualMainHeadPicture,
          bauhiniaIndividualMainInfoLayout, bauhiniaIndividualMainLeftLayout,
          bauhiniaIndividualMainMiddleLayout, bauhiniaIndividualMainName,
          bauhiniaIndividualMainPublish, bauhiniaIndividualMainPublishLayout,
          bauhiniaIndividualMainPublishManuscript, bauhiniaIndividualMainQrcode,
          bauhiniaIndividualMainRightLayout, bauhiniaIndividualMainSummary, bauhiniaIndividualMainType,
          fragmentContainer, topBar);
    }
    // getResourceName gives package:id/name, so a missing qrcode view yields a message ending in
    // :id/bauhinia_individual_main_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers get either a complete binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
