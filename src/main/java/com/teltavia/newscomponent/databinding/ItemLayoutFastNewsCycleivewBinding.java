/*
 * Wraps item_layout_fast_news_cycleivew, a ConstraintLayout root holding one NestRecyclerView.
 * inflate builds the tree, and bind looks up that single child, then returns the binding or throws
 * with the child's resource name if it is absent.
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

import com.teltavia.basecomponent.view.reyclerview.NestRecyclerView;
import com.teltavia.newscomponent.R;

public final class ItemLayoutFastNewsCycleivewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding requires; bind fails when the layout lacks rc_item.
   */
  @NonNull
  public final NestRecyclerView rcItem;

  private ItemLayoutFastNewsCycleivewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestRecyclerView rcItem) {
    this.rootView = rootView;
    this.rcItem = rcItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFastNewsCycleivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFastNewsCycleivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_fast_news_cycleivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFastNewsCycleivewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_item;
      NestRecyclerView rcItem = ViewBindings.findChildViewById(rootView, id);
      if (rcItem == null) {
        break missingId;
      }

      // The root cast runs only after rc_item is found, so a missing child is reported before a
      // wrong root type.
      return new ItemLayoutFastNewsCycleivewBinding((ConstraintLayout) rootView, rcItem);
    }
    // With only one lookup, id here is always R.id.rc_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
