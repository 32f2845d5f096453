/*
 * Gives typed, non-null access to the fragment_bottom_comment_dialog layout. That means its
 * ConstraintLayout root plus 26 children: an XHLCheckbox, an EditText, a ConstraintLayout Group,
 * seven ImageViews, nine TextViews, two BLViews, one BLConstraintLayout and four plain Views. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and then hand
 * the root to bind. bind resolves the children one by one in a fixed order and builds the binding
 * through the private constructor only when every lookup succeeds, so no field is ever null once
 * an instance exists. The first missing id ends the sweep and is reported in a
 * NullPointerException that carries its resource name.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.teltavia.basecomponent.view.universal.XHLCheckbox;

public final class FragmentBottomCommentDialogBinding implements ViewBinding {
  /**
   * Held apart from the 26 child fields and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with its concrete XHLCheckbox type, so callers can use that class's API without
   * casting.
   */
  @NonNull
  public final XHLCheckbox cbFragmentBottomCommentDialog;

  @NonNull
  public final EditText etFragmentBottomCommentDialogContent;

  /**
   * ConstraintLayout applies a Group's visibility to the views it references, so changing this one
   * field shows or hides that set of views together.
   */
  @NonNull
  public final Group groupFragmentBottomCommentDialogVoiceBar;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogCommentImage;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogHoldToSpeakButton;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogIconLocation;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogRemoveLocation;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogSelectImage;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogTakePhoto;

  @NonNull
  public final ImageView ivFragmentBottomCommentDialogToggleInputType;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogCancel;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogCommentAgreement;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogHoldToSpeak;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogLocation;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogNotClear;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogPleaseSpeakLouder;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogRelease;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogRemoveCommentImage;

  @NonNull
  public final TextView tvFragmentBottomCommentDialogVoiceHelperComplete;

  /**
   * Typed as BLView rather than View, so callers get that class's API without a cast;
   * vFragmentBottomCommentDialogVoiceBarBg is typed the same way, and
   * vFragmentBottomCommentDialogLocationBg as BLConstraintLayout.
   */
  @NonNull
  public final BLView vFragmentBottomCommentDialogCommentArea;

  /**
   * Plain View fields such as this one promise only that a view with this id exists, and expose
   * nothing beyond the View API.
   */
  @NonNull
  public final View vFragmentBottomCommentDialogDivider;

  @NonNull
  public final BLConstraintLayout vFragmentBottomCommentDialogLocationBg;

  @NonNull
  public final View vFragmentBottomCommentDialogLocationDivider;

  @NonNull
  public final View vFragmentBottomCommentDialogOperatingMask;

  @NonNull
  public final BLView vFragmentBottomCommentDialogVoiceBarBg;

  @NonNull
  public final View vFragmentBottomCommentDialogVoiceButtonBg;

  /**
   * Takes the root plus the 26 children in the same order bind finds them; being private, only
   * bind can supply them, which is why all the fields can be final and non-null.
   */
  private FragmentBottomCommentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLCheckbox cbFragmentBottomCommentDialog,
      @NonNull EditText etFragmentBottomCommentDialogContent,
      @NonNull Group groupFragmentBottomCommentDialogVoiceBar,
      @NonNull ImageView ivFragmentBottomCommentDialogCommentImage,
      @NonNull ImageView ivFragmentBottomCommentDialogHoldToSpeakButton,
      @NonNull ImageView ivFragmentBottomCommentDialogIconLocation,
      @NonNull ImageView ivFragmentBottomCommentDialogRemoveLocation,
      @NonNull ImageView ivFragmentBottomCommentDialogSelectImage,
      @NonNull ImageView ivFragmentBottomCommentDialogTakePhoto,
      @NonNull ImageView ivFragmentBottomCommentDialogToggleInputType,
      @NonNull TextView tvFragmentBottomCommentDialogCancel,
      @NonNull TextView tvFragmentBottomCommentDialogCommentAgreement,
      @NonNull TextView tvFragmentBottomCommentDialogHoldToSpeak,
      @NonNull TextView tvFragmentBottomCommentDialogLocation,
      @NonNull TextView tvFragmentBottomCommentDialogNotClear,
      @NonNull TextView tvFragmentBottomCommentDialogPleaseSpeakLouder,
      @NonNull TextView tvFragmentBottomCommentDialogRelease,
      @NonNull TextView tvFragmentBottomCommentDialogRemoveCommentImage,
      @NonNull TextView tvFragmentBottomCommentDialogVoiceHelperComplete,
      @NonNull BLView vFragmentBottomCommentDialogCommentArea,
      @NonNull View vFragmentBottomCommentDialogDivider,
      @NonNull BLConstraintLayout vFragmentBottomCommentDialogLocationBg,
      @NonNull View vFragmentBottomCommentDialogLocationDivider,
      @NonNull View vFragmentBottomCommentDialogOperatingMask,
      @NonNull BLView vFragmentBottomCommentDialogVoiceBarBg,
      @NonNull View vFragmentBottomCommentDialogVoiceButtonBg) {
    // Assignments only: no view is queried or changed, so building the binding has no side effect
    // on the layout.
    this.rootView = rootView;
    this.cbFragmentBottomCommentDialog = cbFragmentBottomCommentDialog;
    this.etFragmentBottomCommentDialogContent = etFragmentBottomCommentDialogContent;
    this.groupFragmentBottomCommentDialogVoiceBar = groupFragmentBottomCommentDialogVoiceBar;
    this.ivFragmentBottomCommentDialogCommentImage = ivFragmentBottomCommentDialogCommentImage;
    this.ivFragmentBottomCommentDialogHoldToSpeakButton = ivFragmentBottomCommentDialogHoldToSpeakButton;
    this.ivFragmentBottomCommentDialogIconLocation = ivFragmentBottomCommentDialogIconLocation;
    this.ivFragmentBottomCommentDialogRemoveLocation = ivFragmentBottomCommentDialogRemoveLocation;
    this.ivFragmentBottomCommentDialogSelectImage = ivFragmentBottomCommentDialogSelectImage;
    this.ivFragmentBottomCommentDialogTakePhoto = ivFragmentBottomCommentDialogTakePhoto;
    this.ivFragmentBottomCommentDialogToggleInputType = ivFragmentBottomCommentDialogToggleInputType;
    this.tvFragmentBottomCommentDialogCancel = tvFragmentBottomCommentDialogCancel;
    this.tvFragmentBottomCommentDialogCommentAgreement = tvFragmentBottomCommentDialogCommentAgreement;
    this.tvFragmentBottomCommentDialogHoldToSpeak = tvFragmentBottomCommentDialogHoldToSpeak;
    this.tvFragmentBottomCommentDialogLocation = tvFragmentBottomCommentDialogLocation;
    this.tvFragmentBottomCommentDialogNotClear = tvFragmentBottomCommentDialogNotClear;
    this.tvFragmentBottomCommentDialogPleaseSpeakLouder = tvFragmentBottomCommentDialogPleaseSpeakLouder;
    this.tvFragmentBottomCommentDialogRelease = tvFragmentBottomCommentDialogRelease;
    this.tvFragmentBottomCommentDialogRemoveCommentImage = tvFragmentBottomCommentDialogRemoveCommentImage;
    this.tvFragmentBottomCommentDialogVoiceHelperComplete = tvFragmentBottomCommentDialogVoiceHelperComplete;
    this.vFragmentBottomCommentDialogCommentArea = vFragmentBottomCommentDialogCommentArea;
    this.vFragmentBottomCommentDialogDivider = vFragmentBottomCommentDialogDivider;
    this.vFragmentBottomCommentDialogLocationBg = vFragmentBottomCommentDialogLocationBg;
    this.vFragmentBottomCommentDialogLocationDivider = vFragmentBottomCommentDialogLocationDivider;
    this.vFragmentBottomCommentDialogOperatingMask = vFragmentBottomCommentDialogOperatingMask;
    this.vFragmentBottomCommentDialogVoiceBarBg = vFragmentBottomCommentDialogVoiceBarBg;
    this.vFragmentBottomCommentDialogVoiceButtonBg = vFragmentBottomCommentDialogVoiceButtonBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received: for a binding made by inflate that is the freshly inflated
    // root, and for a direct bind call it is the caller's own view.
    return rootView;
  }

  @NonNull
  public static FragmentBottomCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params, and the root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because an inflater asked
    // to attach returns the parent, and bind must search this layout's own root.
    View root = inflater.inflate(R.layout.fragment_bottom_comment_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent combined with true throws
      // NullPointerException here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCommentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The labelled block lets 26 sequential checks share one failure path below; at any break, id
    // names the lookup that just failed.
    missingId: {
      id = R.id.cb_fragment_bottom_comment_dialog;
      // The lookup result is cast to the local's declared type, so if the layout puts a different
      // view class under this id, bind fails here with ClassCastException instead of the
      // missing-view error.
      XHLCheckbox cbFragmentBottomCommentDialog = ViewBindings.findChildViewById(rootView, id);
      if (cbFragmentBottomCommentDialog == null) {
        break missingId;
      }

      id = R.id.et_fragment_bottom_comment_dialog_content;
      EditText etFragmentBottomCommentDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentBottomCommentDialogContent == null) {
        break missingId;
      }

      // The Group is found like any other view, so it must carry this id itself; the views it
      // references are bound separately by their own ids.
      id = R.id.group_fragment_bottom_comment_dialog_voice_bar;
      Group groupFragmentBottomCommentDialogVoiceBar = ViewBindings.findChildViewById(rootView, id);
      if (groupFragmentBottomCommentDialogVoiceBar == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_comment_image;
      ImageView ivFragmentBottomCommentDialogCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogCommentImage == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_hold_to_speak_button;
      ImageView ivFragmentBottomCommentDialogHoldToSpeakButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogHoldToSpeakButton == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_icon_location;
      ImageView ivFragmentBottomCommentDialogIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogIconLocation == null) {
        break missingId;
      }

      // Every check follows the same pattern: set id, look up, break on null. Adding a view to the
      // binding means a new field, a constructor parameter, a block here and a constructor
      // argument, all at matching positions, since the constructor is positional.
      id = R.id.iv_fragment_bottom_comment_dialog_remove_location;
      ImageView ivFragmentBottomCommentDialogRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogRemoveLocation == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_select_image;
      ImageView ivFragmentBottomCommentDialogSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_take_photo;
      ImageView ivFragmentBottomCommentDialogTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_fragment_bottom_comment_dialog_toggle_input_type;
      ImageView ivFragmentBottomCommentDialogToggleInputType = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentBottomCommentDialogToggleInputType == null) {
        break missingId;
      }

      // Order among the checks only decides which id gets reported: if both the cancel and
      // location text views are missing, only the cancel id appears in the message.
      id = R.id.tv_fragment_bottom_comment_dialog_cancel;
      TextView tvFragmentBottomCommentDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_comment_agreement;
      TextView tvFragmentBottomCommentDialogCommentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogCommentAgreement == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_hold_to_speak;
      TextView tvFragmentBottomCommentDialogHoldToSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogHoldToSpeak == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_location;
      TextView tvFragmentBottomCommentDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogLocation == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_not_clear;
      TextView tvFragmentBottomCommentDialogNotClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogNotClear == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_please_speak_louder;
      TextView tvFragmentBottomCommentDialogPleaseSpeakLouder = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogPleaseSpeakLouder == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_release;
      TextView tvFragmentBottomCommentDialogRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogRelease == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_remove_comment_image;
      TextView tvFragmentBottomCommentDialogRemoveCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogRemoveCommentImage == null) {
        break missingId;
      }

      id = R.id.tv_fragment_bottom_comment_dialog_voice_helper_complete;
      TextView tvFragmentBottomCommentDialogVoiceHelperComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentBottomCommentDialogVoiceHelperComplete == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_comment_area;
      BLView vFragmentBottomCommentDialogCommentArea = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogCommentArea == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_divider;
      View vFragmentBottomCommentDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogDivider == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_location_bg;
      BLConstraintLayout vFragmentBottomCommentDialogLocationBg = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogLocationBg == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_location_divider;
      View vFragmentBottomCommentDialogLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogLocationDivider == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_operating_mask;
      View vFragmentBottomCommentDialogOperatingMask = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogOperatingMask == null) {
        break missingId;
      }

      id = R.id.v_fragment_bottom_comment_dialog_voice_bar_bg;
      BLView vFragmentBottomCommentDialogVoiceBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogVoiceBarBg == null) {
        break missingId;
      }

      // Last check; getting past it means all 26 children were found.
      id = R.id.v_fragment_bottom_comment_dialog_voice_button_bg;
      View vFragmentBottomCommentDialogVoiceButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentBottomCommentDialogVoiceButtonBg == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A non-ConstraintLayout root
      // that is also missing a child therefore reports the missing id first; with all children
      // present, the same root throws ClassCastException here.
      return new FragmentBottomCommentDialogBinding((ConstraintLayout) rootView,
          cbFragmentBottomCommentDialog, etFragmentBottomCommentDialogContent,
          groupFragmentBottomCommentDialogVoiceBar, ivFragmentBottomCommentDialogCommentImage,
          ivFragmentBottomCommentDialogHoldToSpeakButton, ivFragmentBottomCommentDialogIconLocation,
          ivFragmentBottomCommentDialogRemoveLocation, ivFragmentBottomCommentDialogSelectImage,
          ivFragmentBottomCommentDialogTakePhoto, ivFragmentBottomCommentDialogToggleInputType,
          tvFragmentBottomCommentDialogCancel, tvFragmentBottomCommentDialogCommentAgreement,
          tvFragmentBottomCommentDialogHoldToSpeak, tvFragmentBottomCommentDialogLocation,
          tvFragmentBottomCommentDialogNotClear, tvFragmentBottomCommentDialogPleaseSpeakLouder,
          tvFragmentBottomCommentDialogRelease, tvFragmentBottomCommentDialogRemoveCommentImage,
          tvFragmentBottomCommentDialogVoiceHelperComplete, vFragmentBottomCommentDialogCommentArea,
          vFragmentBottomCommentDialogDivider, vFragmentBottomCommentDialogLocationBg,
          vFragmentBottomCommentDialogLocationDivider, vFragmentBottomCommentDialogOperatingMask,
          vFragmentBottomCommentDialogVoiceBarBg, vFragmentBottomCommentDialogVoiceButtonBg);
    }
    // The message is the fixed prefix plus the package:type/name resource name, e.g. ending in
    // id/tv_fragment_bottom_comment_dialog_release when that view is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and a mismatch between
    // layout and binding shows up only at runtime when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
