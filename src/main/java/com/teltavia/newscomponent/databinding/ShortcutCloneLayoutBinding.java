/*
 * Binds a shortcut list layout whose ConstraintLayout root holds one XHLRecycleview, shortCutRc.
 * Either inflate overload inflates the layout, optionally attaches it, and passes the root to
 * bind, which requires that single id.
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

public final class ShortcutCloneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview shortCutRc;

  private ShortcutCloneLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ShortcutCloneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutCloneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_clone_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutCloneLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, a direct null check takes the place of the labeled block used
    // for longer lists.
    int id = R.id.shortCutRc;
    XHLRecycleview shortCutRc = ViewBindings.findChildViewById(rootView, id);
    if (shortCutRc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after shortCutRc is found, so a root of the wrong type throws
    // ClassCastException here.
    return new ShortcutCloneLayoutBinding((ConstraintLayout) rootView, shortCutRc);
  }
}
