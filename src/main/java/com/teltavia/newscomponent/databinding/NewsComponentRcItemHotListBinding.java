/*
 * Holds the views of the hot-list item: a header ImageView, an XHLRecycleview and a "more"
 * TextView under a ConstraintLayout root. Inflation always ends in bind, so a successfully built
 * instance has all three children, and a missing one aborts with an exception naming it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final TextView tvMore;

  private NewsComponentRcItemHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImg, @NonNull XHLRecycleview recyclerView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root for bind. Manual attachment
    // follows, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.news_component_rc_item_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemHotListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order headImg, recyclerView, tvMore, and a miss breaks out with id left
    // on that child's resource.
    missingId: {
      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to XHLRecycleview, so a differently typed view with this ID
      // throws ClassCastException.
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new NewsComponentRcItemHotListBinding((ConstraintLayout) rootView, headImg,
          recyclerView, tvMore);
    }
    // Example: if headImg resolves but recyclerView does not, tvMore is never looked up and the
    // message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
