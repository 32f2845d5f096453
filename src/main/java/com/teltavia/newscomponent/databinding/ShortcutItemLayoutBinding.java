/*
 * Holds typed references into the shortcut_item_layout resource, an XHLImageView and an
 * XHLTextView below a ConstraintLayout root. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and hand the root to bind. bind is the one place that checks the tree, so
 * an instance exists only when both children were found; otherwise it throws with the missing id's
 * resource name.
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

public final class ShortcutItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView menuImg;

  @NonNull
  public final XHLTextView menuTv;

  private ShortcutItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params that suit that
    // parent, and any attaching is then done by hand below. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.shortcut_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even after both lookups succeed.
      return new ShortcutItemLayoutBinding((ConstraintLayout) rootView, menuImg, menuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
