/*
 * Wraps the shortcut_layout resource, whose only required child is an XHLRecycleview with id
 * shortCutRc. Callers either use the inflate overloads, which end in bind, or pass an already
 * inflated root to bind directly. On either path the root must be a ConstraintLayout.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ShortcutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview shortCutRc;

  private ShortcutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview shortCutRc) {
    this.rootView = rootView;
    this.shortCutRc = shortCutRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root gets no parent-based layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shortCutRc;
      XHLRecycleview shortCutRc = ViewBindings.findChildViewById(rootView, id);
      if (shortCutRc == null) {
        break missingId;
      }

      return new ShortcutLayoutBinding((ConstraintLayout) rootView, shortCutRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is resolved to its full resource name, so a missing child is reported by name rather
    // than as a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
