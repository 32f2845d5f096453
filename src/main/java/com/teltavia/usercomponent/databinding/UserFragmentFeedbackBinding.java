/*
 * Binds the feedback form layout: a ConstraintLayout root with a submit Button and two EditText
 * fields. Either inflate overload creates the tree from R.layout.user_fragment_feedback and passes
 * it to bind, which checks all three children exist before building the instance. After that,
 * callers read the entered text and wire the button through the public fields.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.usercomponent.R;

public final class UserFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etFeedbackTitle;

  private UserFragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedbackContent, @NonNull EditText etFeedbackTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedbackContent = etFeedbackContent;
    this.etFeedbackTitle = etFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_feedback, parent, false);
    // addView runs only for a true flag, and it dereferences parent, so attaching requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups in order btnSubmit, etFeedbackContent, etFeedbackTitle; e.g. a layout
    // lacking only etFeedbackTitle passes the first two checks and breaks with id set to
    // R.id.etFeedbackTitle.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedbackContent;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.etFeedbackTitle;
      EditText etFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so the constructor receives no nulls.
      return new UserFragmentFeedbackBinding((ConstraintLayout) rootView, btnSubmit,
          etFeedbackContent, etFeedbackTitle);
    }
    // Reached only through a break; the message appends the resource name of the id recorded just
    // before the failed lookup, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
