/*
 * Binds the news_component_item_hot_child layout: a ConstraintLayout root holding an ImageView and
 * an XHLRecycleview. inflate builds the tree and passes its root to bind. bind resolves both
 * children by id and returns the binding, or throws naming the first absent id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class NewsComponentItemHotChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivHotChild;

  @NonNull
  public final XHLRecycleview recyclerViewChild;

  private NewsComponentItemHotChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivHotChild,
      @NonNull XHLRecycleview recyclerViewChild) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivHotChild = ivHotChild;
    this.recyclerViewChild = recyclerViewChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentItemHotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_item_hot_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemHotChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // No lookup happens here, so this line can never break to the missing-id path. A root of
      // another class throws ClassCastException before any child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ivHotChild;
      ImageView ivHotChild = ViewBindings.findChildViewById(rootView, id);
      if (ivHotChild == null) {
        break missingId;
      }

      id = R.id.recyclerViewChild;
      XHLRecycleview recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      // The first two arguments are the same view, so getRoot and constraintLayout return one
      // object.
      return new NewsComponentItemHotChildBinding((ConstraintLayout) rootView, constraintLayout,
          ivHotChild, recyclerViewChild);
    }
    // Example: if ivHotChild is found but recyclerViewChild is not, id holds
    // R.id.recyclerViewChild and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
