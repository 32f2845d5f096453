/*
 * Binds the row layout rc_item_running_news, which has a ConstraintLayout root, and exposes its
 * one child, an AutoMarqueeRecycleView. inflate builds the tree and passes the root to bind, which
 * finds marqueeRc by id and wraps it, or throws a NullPointerException naming the id if it is
 * absent.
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

import com.teltavia.basecomponent.view.reyclerview.AutoMarqueeRecycleView;
import com.teltavia.newscomponent.R;

public final class RcItemRunningNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoMarqueeRecycleView marqueeRc;

  private RcItemRunningNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoMarqueeRecycleView marqueeRc) {
    this.rootView = rootView;
    this.marqueeRc = marqueeRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRunningNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRunningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the row root itself is returned and only gets layout params from parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_running_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRunningNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Only one lookup is made, so id is always R.id.marqueeRc when the block breaks.
    missingId: {
      id = R.id.marqueeRc;
      AutoMarqueeRecycleView marqueeRc = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRc == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new RcItemRunningNewsBinding((ConstraintLayout) rootView, marqueeRc);
    }
    // The resource name identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
