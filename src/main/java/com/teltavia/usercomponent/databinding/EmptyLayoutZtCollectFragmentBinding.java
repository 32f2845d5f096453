/*
 * Binds the empty_layout_zt_collect_fragment layout, whose single required child is emptyViewImg.
 * inflate creates the layout and hands its root to bind. With only one view to find, bind checks
 * it directly instead of using a labeled block, and throws with the view's resource name when it
 * is absent.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.usercomponent.R;

public final class EmptyLayoutZtCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind has found it, so it is never null on a built binding.
   */
  @NonNull
  public final ImageView emptyViewImg;

  private EmptyLayoutZtCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyViewImg) {
    this.rootView = rootView;
    this.emptyViewImg = emptyViewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutZtCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutZtCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_layout_zt_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutZtCollectFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.emptyViewImg;
    ImageView emptyViewImg = ViewBindings.findChildViewById(rootView, id);
    if (emptyViewImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new EmptyLayoutZtCollectFragmentBinding((ConstraintLayout) rootView, emptyViewImg);
  }
}
