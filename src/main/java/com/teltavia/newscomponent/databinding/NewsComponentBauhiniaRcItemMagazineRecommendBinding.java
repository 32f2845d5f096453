/*
 * Gives typed access to a magazine recommendation item: a plain View, a RecyclerView, a ViewPager2
 * and a NestedScrollableHost under a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind, which finds the four children by ID in a fixed order and then calls the
 * private constructor.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.newscomponent.R;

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

  /**
   * Only stores references and does no checks of its own, so the non-null arguments rest on bind
   * having found every view.
   */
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
    // Leaves the root unattached and without parent layout params; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemMagazineRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here so inflate returns the item root; attaching happens below,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemMagazineRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order line, recycler view, pager, scroll host; the first missing one ends
    // the block with its ID left in id.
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
      // scrollHost is typed as the base component's NestedScrollableHost, so the view under this
      // ID in the layout must be that class or a subclass.
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      return new NewsComponentBauhiniaRcItemMagazineRecommendBinding((ConstraintLayout) rootView,
          magazineRecommendLine, magazineRecommendRecyclerView, magazineRecommendViewPager2,
          scrollHost);
    }
    // Example: if the ViewPager2 is absent, id equals R.id.magazineRecommendViewPager2, scrollHost
    // is never searched, and the thrown message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
