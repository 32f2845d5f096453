/*
 * Binds the important-carousel item, a ConstraintLayout root holding one AutoMarqueeRecycleView.
 * The inflate overloads create the root and pass it to bind. bind finds the single child and
 * returns the binding, or throws with the child's resource name when it is absent.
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

public final class NewsComponentRcItemImportantCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoMarqueeRecycleView rcItemImportantCarouselMarqueeRc;

  private NewsComponentRcItemImportantCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoMarqueeRecycleView rcItemImportantCarouselMarqueeRc) {
    this.rootView = rootView;
    this.rcItemImportantCarouselMarqueeRc = rcItemImportantCarouselMarqueeRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemImportantCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemImportantCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.news_component_rc_item_important_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemImportantCarouselBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With one required child, the only way out of this block besides returning is a failed lookup
    // of rc_item_important_carousel_marquee_rc.
    missingId: {
      id = R.id.rc_item_important_carousel_marquee_rc;
      // The generic lookup casts to AutoMarqueeRecycleView, so a view of another class under this
      // ID throws ClassCastException.
      AutoMarqueeRecycleView rcItemImportantCarouselMarqueeRc = ViewBindings.findChildViewById(rootView, id);
      if (rcItemImportantCarouselMarqueeRc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new NewsComponentRcItemImportantCarouselBinding((ConstraintLayout) rootView,
          rcItemImportantCarouselMarqueeRc);
    }
    // Example: if the marquee list is absent, the message reads "Missing required view with ID: "
    // followed by its name, of the form package:id/rc_item_important_carousel_marquee_rc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
