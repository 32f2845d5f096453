/*
 * Holds typed references into the news tab pager item layout: a LinearLayoutCompat root holding a
 * RecyclerView, rvContent, and a TextView, tvItemMore. Both inflate overloads end in bind, which
 * requires both children and throws naming the first one it cannot find. The resulting fields are
 * final and non-null for the life of the binding.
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

public final class AdapterItemNewsTabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvItemMore;

  private AdapterItemNewsTabPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvItemMore) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvItemMore = tvItemMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root. Attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_item_news_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsTabPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      // rvContent is checked before tvItemMore. If both are absent, only rvContent is reported,
      // because the first break leaves the block.
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvItemMore;
      TextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other type fails with ClassCastException
      // rather than the missing-view error.
      return new AdapterItemNewsTabPagerBinding((LinearLayoutCompat) rootView, rvContent,
          tvItemMore);
    }
    // The exception message carries the resource name of whichever ID was being resolved when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
