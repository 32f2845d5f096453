/*
 * Binds a shortcut menu item on a ConstraintLayout root with an XHLImageView icon, menuImg, and an
 * XHLTextView label, menuTv. The inflate overloads inflate and optionally attach the layout, then
 * bind requires both ids and returns a binding holding them with the root.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ShortcutCloneItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView menuImg;

  @NonNull
  public final XHLTextView menuTv;

  private ShortcutCloneItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView menuImg, @NonNull XHLTextView menuTv) {
    this.rootView = rootView;
    this.menuImg = menuImg;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutCloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutCloneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.shortcut_clone_item_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutCloneItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menuImg;
      XHLImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuTv;
      XHLTextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root of another type throws
      // ClassCastException.
      return new ShortcutCloneItemLayoutBinding((ConstraintLayout) rootView, menuImg, menuTv);
    }
    // For example, if menuImg is found but menuTv is missing, the message names the menuTv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
