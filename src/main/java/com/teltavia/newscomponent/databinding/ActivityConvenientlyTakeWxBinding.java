/*
 * Binds the activity_conveniently_take_wx layout, whose ConstraintLayout root must hold one
 * FrameLayout under the fragmentContainer id. inflate inflates the layout detached, attaches it
 * only when asked, and passes the root to bind. bind builds the binding once the FrameLayout is
 * found and otherwise throws with the id's resource name.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

@SuppressWarnings("all")
public final class ActivityConvenientlyTakeWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single FrameLayout child found by bind; it is never null once the binding exists.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityConvenientlyTakeWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvenientlyTakeWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvenientlyTakeWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root for bind; attaching to parent is done
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conveniently_take_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvenientlyTakeWxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityConvenientlyTakeWxBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // Reached only when fragmentContainer is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
