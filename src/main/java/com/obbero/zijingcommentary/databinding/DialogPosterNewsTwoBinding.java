/*
 * Holds typed references to the views of the dialog_poster_news_two layout, so callers can reach
 * them without looking them up again. The constructor is private, so an instance comes only from
 * inflate, which builds the layout and passes its root to bind, or from bind called directly on a
 * root that is already inflated. bind finds each required child by id in a fixed order and throws
 * at the first one that is absent, so every field of a returned instance is set.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;

public final class DialogPosterNewsTwoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as the view that callers attach or show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivLogo;

  @NonNull
  public final XHLImageView ivNewCover;

  @NonNull
  public final XHLImageView ivQRCode;

  /**
   * Not looked up by id. bind fills it by casting the root itself, so it refers to the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final XHLTextView tvDay;

  @NonNull
  public final XHLTextView tvHint1;

  @NonNull
  public final XHLTextView tvHint2;

  @NonNull
  public final XHLTextView tvTitle;

  @NonNull
  public final TextView tvYearMonth;

  private DialogPosterNewsTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivLogo, @NonNull XHLImageView ivNewCover,
      @NonNull XHLImageView ivQRCode, @NonNull ConstraintLayout parentView,
      @NonNull XHLTextView tvDay, @NonNull XHLTextView tvHint1, @NonNull XHLTextView tvHint2,
      @NonNull XHLTextView tvTitle, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivNewCover = ivNewCover;
    this.ivQRCode = ivQRCode;
    this.parentView = parentView;
    this.tvDay = tvDay;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterNewsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterNewsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view; the single add happens below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_poster_news_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterNewsTwoBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    // id is set before each search, so when a break leaves this block it still holds the id that
    // failed; every break follows an assignment, which is why id needs no initial value. For
    // example, if ivLogo and ivNewCover exist but ivQRCode does not, the third break fires with id
    // equal to R.id.ivQRCode and no later lookup runs.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It comes after
      // the first three lookups, so a missing image view is reported before a wrong root type.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.tvDay;
      XHLTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new DialogPosterNewsTwoBinding((ConstraintLayout) rootView, ivLogo, ivNewCover, ivQRCode,
          parentView, tvDay, tvHint1, tvHint2, tvTitle, tvYearMonth);
    }
    // getResourceName turns the stored id into its full name in package:type/entry form, so the
    // message ends in something like id/ivQRCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
