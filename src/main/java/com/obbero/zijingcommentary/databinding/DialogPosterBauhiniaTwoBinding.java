/*
 * Binds the dialog_poster_bauhinia_two layout, a ConstraintLayout root holding three image views
 * and six text views that must all be present. inflate creates the view tree and calls bind, which
 * looks up each child by ID in a fixed order and passes the results to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException whose message carries the resource
 * name of the first missing ID. Unlike the first Bauhinia poster binding, this one has a logo and
 * a second hint field and no avatar or inner content container.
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
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class DialogPosterBauhiniaTwoBinding implements ViewBinding {
  /**
   * Private root returned through getRoot for callers to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks for, so a layout lacking it reports ivLogo before anything else.
   */
  @NonNull
  public final XHLImageView ivLogo;

  @NonNull
  public final XHLImageView ivNewCover;

  @NonNull
  public final XHLImageView ivQRCode;

  @NonNull
  public final XHLTextView tvDate;

  @NonNull
  public final XHLTextView tvHint1;

  @NonNull
  public final XHLTextView tvHint2;

  @NonNull
  public final XHLTextView tvInstitutionDescribe;

  @NonNull
  public final XHLTextView tvInstitutionName;

  @NonNull
  public final XHLTextView tvTitle;

  /**
   * Private so bind remains the only path that builds a binding, keeping every field non-null.
   */
  private DialogPosterBauhiniaTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivLogo, @NonNull XHLImageView ivNewCover,
      @NonNull XHLImageView ivQRCode, @NonNull XHLTextView tvDate, @NonNull XHLTextView tvHint1,
      @NonNull XHLTextView tvHint2, @NonNull XHLTextView tvInstitutionDescribe,
      @NonNull XHLTextView tvInstitutionName, @NonNull XHLTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivNewCover = ivNewCover;
    this.ivQRCode = ivQRCode;
    this.tvDate = tvDate;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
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
  public static DialogPosterBauhiniaTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent to base layout params on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterBauhiniaTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it; the add happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_poster_bauhinia_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterBauhiniaTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id still set to the missing view's ID; the return inside
    // runs only when all nine lookups succeed.
    missingId: {
      id = R.id.ivLogo;
      XHLImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tvDate;
      XHLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tvHint1 and tvHint2 are separate IDs, and each must exist on its own for bind to succeed.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogPosterBauhiniaTwoBinding((ConstraintLayout) rootView, ivLogo, ivNewCover,
          ivQRCode, tvDate, tvHint1, tvHint2, tvInstitutionDescribe, tvInstitutionName, tvTitle);
    }
    // The integer ID is resolved to its resource name so the failure message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
