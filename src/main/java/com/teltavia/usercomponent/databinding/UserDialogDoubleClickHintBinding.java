/*
 * Holds typed references to the four XHLTextView children of the double-click hint dialog, whose
 * root is a ConstraintLayout. inflate builds the tree from R.layout.user_dialog_double_click_hint
 * and hands it to bind; bind can also wrap an already inflated tree. Either way bind throws before
 * constructing if a child is missing, so every field is non-null.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserDialogDoubleClickHintBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView hintMessage;

  @NonNull
  public final XHLTextView tvCancel;

  @NonNull
  public final XHLTextView tvHintMessageContent;

  @NonNull
  public final XHLTextView tvSure;

  private UserDialogDoubleClickHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView hintMessage, @NonNull XHLTextView tvCancel,
      @NonNull XHLTextView tvHintMessageContent, @NonNull XHLTextView tvSure) {
    this.rootView = rootView;
    this.hintMessage = hintMessage;
    this.tvCancel = tvCancel;
    this.tvHintMessageContent = tvHintMessageContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent-derived layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_dialog_double_click_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDoubleClickHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order hintMessage, tvCancel, tvHintMessageContent, tvSure; the first null
    // breaks out with id set to that view's id, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.hintMessage;
      XHLTextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      XHLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHintMessageContent;
      XHLTextView tvHintMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMessageContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      XHLTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new UserDialogDoubleClickHintBinding((ConstraintLayout) rootView, hintMessage, tvCancel,
          tvHintMessageContent, tvSure);
    }
    // getResourceName turns the int id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
