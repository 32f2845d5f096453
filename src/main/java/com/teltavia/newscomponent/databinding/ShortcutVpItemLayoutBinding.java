/*
 * Gives typed access to shortcut_vp_item_layout, a ConstraintLayout root holding one
 * XHLRecycleview under id shortCutRc. It has the same id and field as the shortcut_layout binding
 * but inflates a different resource. inflate always routes through bind, so every instance has
 * passed the id lookup.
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

public final class ShortcutVpItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview shortCutRc;

  private ShortcutVpItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ShortcutVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the view is added exactly once,
    // by the addView call below.
    View root = inflater.inflate(R.layout.shortcut_vp_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutVpItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shortCutRc;
      // The lookup searches below the root. A view with this id but a type other than
      // XHLRecycleview fails this assignment with a ClassCastException instead of taking the
      // break.
      XHLRecycleview shortCutRc = ViewBindings.findChildViewById(rootView, id);
      if (shortCutRc == null) {
        break missingId;
      }

      return new ShortcutVpItemLayoutBinding((ConstraintLayout) rootView, shortCutRc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
