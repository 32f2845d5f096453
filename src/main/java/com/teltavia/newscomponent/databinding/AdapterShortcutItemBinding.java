/*
 * Holds typed references into the shortcut item layout: a ConstraintLayout root with an ImageView
 * icon and a TextView title. bind also exposes the root as rootLayout, so rootLayout and getRoot()
 * return the same object. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the first missing child.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class AdapterShortcutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShortcutIcon;

  @NonNull
  public final TextView ivShortcutTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  private AdapterShortcutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShortcutIcon, @NonNull TextView ivShortcutTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivShortcutIcon = ivShortcutIcon;
    this.ivShortcutTitle = ivShortcutTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root and not the parent. Attaching
    // is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShortcutItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.iv_shortcut_icon;
      ImageView ivShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutIcon == null) {
        break missingId;
      }

      // ivShortcutTitle is declared as a TextView despite its prefix. If the view under
      // R.id.iv_shortcut_title has an unrelated type, the implicit cast of the generic result
      // fails with ClassCastException.
      id = R.id.iv_shortcut_title;
      TextView ivShortcutTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutTitle == null) {
        break missingId;
      }

      // This cast runs after both lookups succeed. A missing child is therefore reported before
      // any root-type mismatch, and a wrong root type still fails with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AdapterShortcutItemBinding((ConstraintLayout) rootView, ivShortcutIcon,
          ivShortcutTitle, rootLayout);
    }
    // id names iv_shortcut_icon or iv_shortcut_title, whichever lookup broke out of the block
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
