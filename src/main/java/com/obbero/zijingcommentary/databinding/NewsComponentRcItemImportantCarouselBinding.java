/*
 * Binds the important-news carousel item, whose only required child is the AutoMarqueeRecycleView.
 * inflate creates the layout from its resource and hands it to bind, which finds that view below
 * the root and builds the binding, or throws a NullPointerException with the id's resource name
 * when it is absent.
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
import com.teltavia.basecomponent.view.reyclerview.AutoMarqueeRecycleView;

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
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemImportantCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_component_rc_item_important_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemImportantCarouselBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean the marquee view is missing, and id names
    // it.
    missingId: {
      id = R.id.rc_item_important_carousel_marquee_rc;
      AutoMarqueeRecycleView rcItemImportantCarouselMarqueeRc = ViewBindings.findChildViewById(rootView, id);
      if (rcItemImportantCarouselMarqueeRc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new NewsComponentRcItemImportantCarouselBinding((ConstraintLayout) rootView,
          rcItemImportantCarouselMarqueeRc);
    }
    // Turns the failing id into a readable name such as
    // com.obbero.zijingcommentary:id/rc_item_important_carousel_marquee_rc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
