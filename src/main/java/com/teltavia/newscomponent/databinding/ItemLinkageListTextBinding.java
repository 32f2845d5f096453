/*
 * Inflates or wraps the item_linkage_list_text layout and resolves its two required children next
 * to a ConstraintLayout root. The inflate overloads only create the view tree and then call bind,
 * so bind is the single place where the children are checked and the holder is built.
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

public final class ItemLinkageListTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView xHLHintImageView;

  @NonNull
  public final XHLTextView xHLTextView;

  /**
   * Private, so the only way to get an instance is through bind with children already checked.
   */
  private ItemLinkageListTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView xHLHintImageView, @NonNull XHLTextView xHLTextView) {
    this.rootView = rootView;
    this.xHLHintImageView = xHLHintImageView;
    this.xHLTextView = xHLTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkageListTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkageListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the flag is honoured by addView below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_linkage_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkageListTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in order, and the first null jumps out with id naming that child; when
    // xHLHintImageView is missing, xHLTextView is never looked up.
    missingId: {
      id = R.id.xHLHintImageView;
      // Only descendants of rootView are searched, and a view of a different class under this id
      // throws ClassCastException on assignment.
      XHLImageView xHLHintImageView = ViewBindings.findChildViewById(rootView, id);
      if (xHLHintImageView == null) {
        break missingId;
      }

      id = R.id.xHLTextView;
      XHLTextView xHLTextView = ViewBindings.findChildViewById(rootView, id);
      if (xHLTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLinkageListTextBinding((ConstraintLayout) rootView, xHLHintImageView,
          xHLTextView);
    }
    // Reports only the first missing child, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
