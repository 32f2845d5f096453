/*
 * Gives typed access to the item_roll_list_title layout: a ConstraintLayout root holding a
 * CustomHorizontalScroll and a LinearLayout. bind looks up the scroll view first, then the linear
 * layout, and constructs the binding only when both are found. The inflate overloads inflate the
 * layout and end in bind.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;
import com.teltavia.newscomponent.view.CustomHorizontalScroll;

public final class ItemRollListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHorizontalScroll horizontalScrollView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The constructor is private and receives only non-null children already verified by bind.
   */
  private ItemRollListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHorizontalScroll horizontalScrollView, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params until it is added to
   * a container.
   */
  @NonNull
  public static ItemRollListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only shapes layout params, and the explicit
    // addView below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_roll_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollListTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The shared exit reads id after a break. Since id is assigned just before each lookup, it
    // names the view that was missing.
    missingId: {
      id = R.id.horizontalScrollView;
      // Assigning to CustomHorizontalScroll casts the found view, so a view with this id of
      // another class throws ClassCastException.
      CustomHorizontalScroll horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast of the root requires a ConstraintLayout root layout.
      return new ItemRollListTitleBinding((ConstraintLayout) rootView, horizontalScrollView,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
