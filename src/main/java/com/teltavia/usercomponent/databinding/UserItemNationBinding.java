/*
 * Wraps the user_item_nation layout, whose ConstraintLayout root holds a single XHLTextView,
 * tvSingleNationality. inflate creates the tree and hands its root to bind, which checks that the
 * child exists before it builds the object.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class UserItemNationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTextView tvSingleNationality;

  private UserItemNationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView tvSingleNationality) {
    this.rootView = rootView;
    this.tvSingleNationality = tvSingleNationality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static UserItemNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemNationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvSingleNationality;
      XHLTextView tvSingleNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleNationality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // the child was found.
      return new UserItemNationBinding((ConstraintLayout) rootView, tvSingleNationality);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
