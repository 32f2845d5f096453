/*
 * Gives typed access to the recommend list item: its apply text and wrapping layout, follow and
 * more texts, inner RecyclerView, and top and bottom sections. inflate creates the views from the
 * layout resource and always ends in bind, which looks up the seven children one after another.
 * The binding is built only when every lookup succeeds; otherwise the first absent child is
 * reported by resource name in a NullPointerException.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class NewsComponentBauhiniaRcItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bauhiniaItemRecommendApply;

  @NonNull
  public final RelativeLayout bauhiniaItemRecommendApplyLayout;

  @NonNull
  public final TextView bauhiniaItemRecommendFollow;

  @NonNull
  public final TextView bauhiniaItemRecommendMore;

  @NonNull
  public final RecyclerView bauhiniaItemRecommendRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so the only route in is bind, which has already confirmed that every view argument
   * exists.
   */
  private NewsComponentBauhiniaRcItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bauhiniaItemRecommendApply,
      @NonNull RelativeLayout bauhiniaItemRecommendApplyLayout,
      @NonNull TextView bauhiniaItemRecommendFollow, @NonNull TextView bauhiniaItemRecommendMore,
      @NonNull RecyclerView bauhiniaItemRecommendRecyclerView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bauhiniaItemRecommendApply = bauhiniaItemRecommendApply;
    this.bauhiniaItemRecommendApplyLayout = bauhiniaItemRecommendApplyLayout;
    this.bauhiniaItemRecommendFollow = bauhiniaItemRecommendFollow;
    this.bauhiniaItemRecommendMore = bauhiniaItemRecommendMore;
    this.bauhiniaItemRecommendRecyclerView = bauhiniaItemRecommendRecyclerView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root keeps no parent layout params and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater; the explicit addView below does it, so passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, leaving the failing id in place when a break jumps
    // out of this block, so the error names the exact view.
    missingId: {
      id = R.id.bauhinia_item_recommend_apply;
      TextView bauhiniaItemRecommendApply = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaItemRecommendApply == null) {
        break missingId;
      }

      id = R.id.bauhinia_item_recommend_apply_layout;
      RelativeLayout bauhiniaItemRecommendApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaItemRecommendApplyLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_item_recommend_follow;
      TextView bauhiniaItemRecommendFollow = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaItemRecommendFollow == null) {
        break missingId;
      }

      id = R.id.bauhinia_item_recommend_more;
      TextView bauhiniaItemRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaItemRecommendMore == null) {
        break missingId;
      }

      id = R.id.bauhinia_item_recommend_recycler_view;
      RecyclerView bauhiniaItemRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaItemRecommendRecyclerView == null) {
        break missingId;
      }

      // bottomLayout and topLayout are nested ConstraintLayouts found below the root, separate
      // from the root ConstraintLayout held in rootView.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even though all children were found.
      return new NewsComponentBauhiniaRcItemRecommendBinding((ConstraintLayout) rootView,
          bauhiniaItemRecommendApply, bauhiniaItemRecommendApplyLayout, bauhiniaItemRecommendFollow,
          bauhiniaItemRecommendMore, bauhiniaItemRecommendRecyclerView, bottomLayout, topLayout);
    }
    // Only a break lands here; the resource name, e.g. com.obbero.zijingcommentary:id/topLayout,
    // makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
