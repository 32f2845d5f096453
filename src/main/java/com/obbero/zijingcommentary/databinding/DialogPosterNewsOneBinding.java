/*
 * Binds the dialog_poster_news_one layout, a ConstraintLayout root with eleven required
 * descendants that include two inner ConstraintLayouts, a Guideline, two image views, five text
 * views and a plain View. inflate creates the tree and calls bind, which finds each child by ID in
 * a fixed order and passes everything to the private constructor. One more field, parentView, is
 * not looked up but is the root itself, so it and getRoot return the same object. A missing child
 * ends bind with a NullPointerException naming the first ID not found.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class DialogPosterNewsOneBinding implements ViewBinding {
  /**
   * Private root of the tree; parentView refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A Guideline is part of the tree and must be present by ID even though it has no visible
   * content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final XHLImageView ivNewCover;

  @NonNull
  public final XHLImageView ivQRCode;

  /**
   * Set in bind from the root cast rather than from an ID lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final XHLTextView tvDate;

  @NonNull
  public final XHLTextView tvHint1;

  @NonNull
  public final XHLTextView tvHint2;

  @NonNull
  public final XHLTextView tvTitle;

  @NonNull
  public final XHLTextView tvYear;

  /**
   * A plain View with ID view; only View methods are available through this field.
   */
  @NonNull
  public final View view;

  /**
   * Private so bind, which checks every looked-up view, is the only way to build an instance.
   */
  private DialogPosterNewsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clTitle,
      @NonNull Guideline guideline, @NonNull XHLImageView ivNewCover,
      @NonNull XHLImageView ivQRCode, @NonNull ConstraintLayout parentView,
      @NonNull XHLTextView tvDate, @NonNull XHLTextView tvHint1, @NonNull XHLTextView tvHint2,
      @NonNull XHLTextView tvTitle, @NonNull XHLTextView tvYear, @NonNull View view) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clTitle = clTitle;
    this.guideline = guideline;
    this.ivNewCover = ivNewCover;
    this.ivQRCode = ivQRCode;
    this.parentView = parentView;
    this.tvDate = tvDate;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterNewsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterNewsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; with a parent the inflater still builds
    // layout params from it before any explicit add below.
    View root = inflater.inflate(R.layout.dialog_poster_news_one, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterNewsOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // On a failed lookup control leaves this block with id still set to that lookup's ID, and the
    // exception below reports it.
    missingId: {
      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // This assignment does not change id and cannot fail, since it reuses rootView instead of
      // searching under it; a ClassCastException arises here if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // Lookups after parentView continue the same order, so, for example, a layout missing both
      // tvDate and view reports tvDate.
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

      id = R.id.tvHint2;
      XHLTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      XHLTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and parentView receive the same object, so the constructor stores one root under
      // two fields.
      return new DialogPosterNewsOneBinding((ConstraintLayout) rootView, clDate, clTitle, guideline,
          ivNewCover, ivQRCode, parentView, tvDate, tvHint1, tvHint2, tvTitle, tvYear, view);
    }
    // Resolves the missing integer ID into its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
