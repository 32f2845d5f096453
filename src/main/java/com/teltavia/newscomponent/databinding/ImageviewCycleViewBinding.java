/*
 * Binds the imageview_cycle_view layout to typed references for a LinearLayout container, a
 * RecyclerView, a line view and a RelativeLayout that holds an indicator. inflate builds the view
 * tree and passes it to bind, which looks up four children by id in order. Unlike the other
 * references, llTopLayout is not looked up: it is the root itself. bind returns a binding only
 * when all four lookups succeed; otherwise it throws, naming the first missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class ImageviewCycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecyclerView;

  /**
   * Holds the same object as rootView, because bind assigns the root to it directly; getRoot and
   * this field therefore return one view.
   */
  @NonNull
  public final ConstraintLayout llTopLayout;

  /**
   * 一条主要的线
   */
  @NonNull
  public final View mainLine;

  @NonNull
  public final RecyclerView recycleMenu;

  /**
   * 放置导航指示器的布局
   */
  @NonNull
  public final RelativeLayout rlIndicator;

  /**
   * The root is passed twice, once as rootView and once as llTopLayout, and both fields are final.
   */
  private ImageviewCycleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecyclerView, @NonNull ConstraintLayout llTopLayout,
      @NonNull View mainLine, @NonNull RecyclerView recycleMenu,
      @NonNull RelativeLayout rlIndicator) {
    this.rootView = rootView;
    this.llRecyclerView = llRecyclerView;
    this.llTopLayout = llTopLayout;
    this.mainLine = mainLine;
    this.recycleMenu = recycleMenu;
    this.rlIndicator = rlIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewCycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; the root is added on the next lines only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.imageview_cycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewCycleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four id lookups run in field order, and the first null ends the block. For example, if
    // recycleMenu is missing, the message names recycleMenu and rl_indicator is never checked.
    missingId: {
      id = R.id.llRecyclerView;
      LinearLayout llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      // The top layout is the root of this layout, so it is taken by casting rootView rather than
      // by a lookup, and it cannot cause a missing-view failure.
      ConstraintLayout llTopLayout = (ConstraintLayout) rootView;

      // The id main_line maps to the camelCase field mainLine, as rl_indicator maps to
      // rlIndicator.
      id = R.id.main_line;
      View mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.recycleMenu;
      RecyclerView recycleMenu = ViewBindings.findChildViewById(rootView, id);
      if (recycleMenu == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field; a non-ConstraintLayout root would
      // already have failed at the earlier cast.
      return new ImageviewCycleViewBinding((ConstraintLayout) rootView, llRecyclerView, llTopLayout,
          mainLine, recycleMenu, rlIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
