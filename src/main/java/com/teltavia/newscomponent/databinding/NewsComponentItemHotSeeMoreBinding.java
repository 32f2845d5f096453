/*
 * Binds the news_component_item_hot_see_more layout, whose root is a RelativeLayout with one
 * required ImageView. inflate builds the tree, optionally adds it to the parent, and passes the
 * root to bind, which looks up that one child and returns the binding or throws.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentItemHotSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeeMore;

  private NewsComponentItemHotSeeMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeeMore) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static NewsComponentItemHotSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemHotSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_item_hot_see_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because there is no null check
      // before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemHotSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.ivSeeMore when the block is left early.
    missingId: {
      id = R.id.ivSeeMore;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      return new NewsComponentItemHotSeeMoreBinding((RelativeLayout) rootView, ivSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
