/*
 * Wraps user_dialog_double_click_hint, a ConstraintLayout root with four XHLTextView children.
 * Callers get an instance from inflate, which creates the tree and then calls bind, or from bind
 * on a root they already hold. Both paths check all four ids before any field is set. Every field
 * has the same type, so the compiler cannot catch an argument-order mix-up; only the ids tell the
 * four views apart.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class UserDialogDoubleClickHintBinding implements ViewBinding {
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
    // With a null parent the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogDoubleClickHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is governed by attachToParent alone, and the inflater itself never attaches, so
    // the root is not added twice.
    View root = inflater.inflate(R.layout.user_dialog_double_click_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogDoubleClickHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order hintMessage, tvCancel, tvHintMessageContent, tvSure decides which id is named
      // when more than one is missing.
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

      return new UserDialogDoubleClickHintBinding((ConstraintLayout) rootView, hintMessage,
          tvCancel, tvHintMessageContent, tvSure);
    }
    // Resolving the name needs the root's Resources; the result is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
