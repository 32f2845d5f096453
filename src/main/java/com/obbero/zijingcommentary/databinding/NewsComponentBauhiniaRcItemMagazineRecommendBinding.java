/*
 * Wraps the magazine-recommend list item layout so callers reach its divider line, RecyclerView,
 * ViewPager2 and scroll host through typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind resolves each
 * required child in turn and constructs the instance only after all four are found. A gap stops
 * the lookups at the first missing view and surfaces as a NullPointerException carrying that id's
 * resource name.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;

public final class NewsComponentBauhiniaRcItemMagazineRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View magazineRecommendLine;

  @NonNull
  public final RecyclerView magazineRecommendRecyclerView;

  @NonNull
  public final ViewPager2 magazineRecommendViewPager2;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private NewsComponentBauhiniaRcItemMagazineRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View magazineRecommendLine, @NonNull RecyclerView magazineRecommendRecyclerView,
      @NonNull ViewPager2 magazineRecommendViewPager2, @NonNull NestedScrollableHost scrollHost) {
    this.rootView = rootView;
    this.magazineRecommendLine = magazineRecommendLine;
    this.magazineRecommendRecyclerView = magazineRecommendRecyclerView;
    this.magazineRecommendViewPager2 = magazineRecommendViewPager2;
    this.scrollHost = scrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemMagazineRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemMagazineRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // and the add happens explicitly below; when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemMagazineRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that after a break it still holds the id that failed;
    // checks run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.magazineRecommendLine;
      View magazineRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendLine == null) {
        break missingId;
      }

      id = R.id.magazineRecommendRecyclerView;
      RecyclerView magazineRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.magazineRecommendViewPager2;
      ViewPager2 magazineRecommendViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendViewPager2 == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NewsComponentBauhiniaRcItemMagazineRecommendBinding((ConstraintLayout) rootView,
          magazineRecommendLine, magazineRecommendRecyclerView, magazineRecommendViewPager2,
          scrollHost);
    }
    // Reached only through a break; converts the numeric id to a name such as
    // com.obbero.zijingcommentary:id/scrollHost for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
