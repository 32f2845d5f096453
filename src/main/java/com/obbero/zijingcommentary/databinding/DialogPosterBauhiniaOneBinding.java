/*
 * Binds the dialog_poster_bauhinia_one layout, a ConstraintLayout root with ten required
 * descendants: a content container, an avatar, three image views and five text views. The public
 * inflate methods create the tree and pass its root to bind, which resolves each ID in a fixed
 * order and builds the instance through the private constructor only when all ten are present. A
 * missing view ends bind with a NullPointerException carrying the resource name of the first ID
 * not found. Fields are final and public, so callers read and update the views directly but cannot
 * swap them.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class DialogPosterBauhiniaOneBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is how callers obtain the tree to show in a dialog
   * or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final XHLImageView ivNewCover;

  @NonNull
  public final XHLImageView ivQRCode;

  @NonNull
  public final XHLImageView ivTriangle;

  @NonNull
  public final XHLTextView tvDate;

  @NonNull
  public final XHLTextView tvHint1;

  @NonNull
  public final XHLTextView tvInstitutionDescribe;

  @NonNull
  public final XHLTextView tvInstitutionName;

  @NonNull
  public final XHLTextView tvTitle;

  /**
   * Reachable only from bind, so no instance can hold a null view reference.
   */
  private DialogPosterBauhiniaOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CircleImageView ivAvatar,
      @NonNull XHLImageView ivNewCover, @NonNull XHLImageView ivQRCode,
      @NonNull XHLImageView ivTriangle, @NonNull XHLTextView tvDate, @NonNull XHLTextView tvHint1,
      @NonNull XHLTextView tvInstitutionDescribe, @NonNull XHLTextView tvInstitutionName,
      @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivNewCover = ivNewCover;
    this.ivQRCode = ivQRCode;
    this.ivTriangle = ivTriangle;
    this.tvDate = tvDate;
    this.tvHint1 = tvHint1;
    this.tvInstitutionDescribe = tvInstitutionDescribe;
    this.tvInstitutionName = tvInstitutionName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterBauhiniaOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the layout is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterBauhiniaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with a parent the inflater still derives layout params
    // for the root from it, and attachment, if wanted, happens explicitly afterward.
    View root = inflater.inflate(R.layout.dialog_poster_bauhinia_one, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterBauhiniaOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the lookup that
    // failed for the message below.
    missingId: {
      // The order of these lookups decides which ID is reported: with both clContent and tvTitle
      // missing, the message names clContent.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNewCover;
      XHLImageView ivNewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCover == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      XHLImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      XHLImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      XHLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      XHLTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvInstitutionDescribe;
      XHLTextView tvInstitutionDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionDescribe == null) {
        break missingId;
      }

      id = R.id.tvInstitutionName;
      XHLTextView tvInstitutionName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new DialogPosterBauhiniaOneBinding((ConstraintLayout) rootView, clContent, ivAvatar,
          ivNewCover, ivQRCode, ivTriangle, tvDate, tvHint1, tvInstitutionDescribe,
          tvInstitutionName, tvTitle);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
