/*
 * Inflates or wraps the fragment_home_search_new_hot layout, whose single required child is
 * mainRc. Both inflate overloads end in bind, which returns a finished binding or throws naming
 * the missing view.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;

public final class FragmentHomeSearchNewHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  private FragmentHomeSearchNewHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc) {
    this.rootView = rootView;
    this.mainRc = mainRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchNewHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentHomeSearchNewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root and not the parent that
    // attaching would return.
    View root = inflater.inflate(R.layout.fragment_home_search_new_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchNewHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports mainRc, and no binding is created.
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, so only the layout's own
      // top view may be passed in.
      return new FragmentHomeSearchNewHotBinding((ConstraintLayout) rootView, mainRc);
    }
    // The resource name is reported instead of the raw number, e.g.
    // "com.obbero.zijingcommentary:id/mainRc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
