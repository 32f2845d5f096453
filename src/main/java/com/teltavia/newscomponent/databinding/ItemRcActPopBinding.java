/*
 * Gives typed access to the item_rc_act_pop layout, whose root is a ConstraintLayout holding one
 * XHLTextView, itemTv. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up the
 * child, and if the child is absent it throws with the resource name of the missing id.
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

public final class ItemRcActPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView itemTv;

  /**
   * The constructor is private, so instances come only from bind, after itemTv has been checked
   * for null.
   */
  private ItemRcActPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcActPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent set to false, so parent only supplies layout
   * params. The root is then added by hand when asked. Passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemRcActPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rc_act_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each inflate path ends here, so a layout that lacks itemTv throws instead of returning a
    // binding with a null field.
    return bind(root);
  }

  @NonNull
  public static ItemRcActPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // In the labeled block, id always holds the last id tried, so after a break it names the view
    // that was not found.
    missingId: {
      id = R.id.itemTv;
      XHLTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, not with the NullPointerException below.
      return new ItemRcActPopBinding((ConstraintLayout) rootView, itemTv);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
