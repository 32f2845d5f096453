/*
 * Binds the news_component_rc_hot_view layout, a ConstraintLayout root holding one
 * RecommendHotListView. inflate creates the tree and passes its root to bind, which finds that
 * single child by id and returns the binding, or throws naming the id when the child is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;
import com.teltavia.newscomponent.view.RecommendHotListView;

public final class NewsComponentRcHotViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendHotListView recommendHotListView;

  private NewsComponentRcHotViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendHotListView recommendHotListView) {
    this.rootView = rootView;
    this.recommendHotListView = recommendHotListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcHotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcHotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_rc_hot_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because parent is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcHotViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommendHotListView;
      // The lookup's result is cast to RecommendHotListView, so a view with this id of an
      // unrelated class throws ClassCastException instead of reaching the missing-id path.
      RecommendHotListView recommendHotListView = ViewBindings.findChildViewById(rootView, id);
      if (recommendHotListView == null) {
        break missingId;
      }

      return new NewsComponentRcHotViewBinding((ConstraintLayout) rootView, recommendHotListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
