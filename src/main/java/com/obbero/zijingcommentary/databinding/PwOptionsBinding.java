/*
 * Binds a layout made of a title, two buttons and an included options picker. The included layout
 * is exposed as its own nested binding rather than as a raw view. inflate creates the layout and
 * calls bind, which looks up each child in turn and throws, naming the first id it cannot find.
 * Only when all four children are present does it build the holder around the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class PwOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * Holds the nested binding for the included picker rather than the view itself, so callers reach
   * the picker's children through this object.
   */
  @NonNull
  public final IncludeOptionspickerBinding optionspicker;

  @NonNull
  public final TextView tvTitle;

  private PwOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull IncludeOptionspickerBinding optionspicker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.optionspicker = optionspicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pw_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A failed lookup breaks to the error after this block. id keeps the id last searched for, so
    // the message names the view that was missing.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      // The included layout's root is fetched as a plain View first, so its class does not matter
      // at this step.
      View optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }
      // The null check above guarantees that the nested bind receives a real view. Any failure
      // inside it propagates from here, before tvTitle is looked up.
      IncludeOptionspickerBinding binding_optionspicker = IncludeOptionspickerBinding.bind(optionspicker);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after every child lookup has
      // succeeded.
      return new PwOptionsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          binding_optionspicker, tvTitle);
    }
    // The numeric id is turned into its resource name for the message, for example one ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
