/*
 * Binds the news tab list item layout, whose root is a LinearLayoutCompat, to typed fields for a
 * banner pager, a title text and a nested RecyclerView. Both inflate overloads end in bind.
 * Callers that already hold an inflated root can call bind directly. bind looks up each child by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;
import com.zhpan.bannerview.BannerViewPager;

public final class NewsComponentRcItemNewsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView componentTitleTv;

  @NonNull
  public final RecyclerView tabView;

  private NewsComponentRcItemNewsTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BannerViewPager bannerView, @NonNull TextView componentTitleTv,
      @NonNull RecyclerView tabView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.componentTitleTv = componentTitleTv;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // here. Attaching this way would make the inflater return the parent instead of the root that
    // bind needs.
    View root = inflater.inflate(R.layout.news_component_rc_item_news_tab, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemNewsTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the single error path below, so reaching the
    // constructor means all three children were found.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.componentTitleTv;
      TextView componentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (componentTitleTv == null) {
        break missingId;
      }

      id = R.id.tabView;
      RecyclerView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayoutCompat, or this cast throws a
      // ClassCastException.
      return new NewsComponentRcItemNewsTabBinding((LinearLayoutCompat) rootView, bannerView,
          componentTitleTv, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
