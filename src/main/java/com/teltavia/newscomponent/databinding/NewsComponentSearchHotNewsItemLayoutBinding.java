/*
 * Wraps a hot-news search item layout whose only required child is a title text view. Inflate
 * builds the tree, and bind looks up that view and pairs it with the ConstraintLayout root.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentSearchHotNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsComponentSearchHotNewsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentSearchHotNewsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters unless attachToParent is true, in which case it must
   * be non-null, and the root is added before binding.
   */
  @NonNull
  public static NewsComponentSearchHotNewsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_search_hot_news_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentSearchHotNewsItemLayoutBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: if the title is absent, the NullPointerException
    // names its resource at once.
    int id = R.id.tvNewsTitle;
    TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting without a check means a layout whose root is not a ConstraintLayout throws
    // ClassCastException here.
    return new NewsComponentSearchHotNewsItemLayoutBinding((ConstraintLayout) rootView, tvNewsTitle);
  }
}
