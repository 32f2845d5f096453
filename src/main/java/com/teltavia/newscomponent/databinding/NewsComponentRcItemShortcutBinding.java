/*
 * Binds the shortcut item layout: a ConstraintLayout root holding one ShortcutView. The inflate
 * overloads inflate the layout, optionally add it to a parent and then call bind. bind looks up
 * the single child and throws a NullPointerException with its resource name if it is absent.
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

import com.teltavia.newscomponent.R;
import com.teltavia.newscomponent.view.ShortcutView;

public final class NewsComponentRcItemShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShortcutView shortcutView;

  private NewsComponentRcItemShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortcutView shortcutView) {
    this.rootView = rootView;
    this.shortcutView = shortcutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent then adds the root to it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.news_component_rc_item_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemShortcutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The layout id is shortcut_view while the field is shortcutView, so renaming the id in the
      // layout means changing this lookup too.
      id = R.id.shortcut_view;
      ShortcutView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      // Reached only when the ShortcutView was found. The root must also be a ConstraintLayout for
      // the cast to succeed.
      return new NewsComponentRcItemShortcutBinding((ConstraintLayout) rootView, shortcutView);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
