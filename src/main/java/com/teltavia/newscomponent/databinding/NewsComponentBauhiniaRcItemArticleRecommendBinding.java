/*
 * Binds a layout whose ConstraintLayout root contains one RecyclerView; inflate creates the tree
 * and bind resolves the list or throws, returning an object that exposes the list next to the
 * root.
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

import com.teltavia.newscomponent.R;

/** @noinspection ALL*/
public final class NewsComponentBauhiniaRcItemArticleRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets its adapter or layout manager; that is left to the caller.
   */
  @NonNull
  public final RecyclerView bauhiniaArticleRecommendRecyclerView;

  private NewsComponentBauhiniaRcItemArticleRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bauhiniaArticleRecommendRecyclerView) {
    this.rootView = rootView;
    this.bauhiniaArticleRecommendRecyclerView = bauhiniaArticleRecommendRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_article_recommend, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the lookup is checked inline, and id
    // needs no reassignment before the error path.
    int id = R.id.bauhiniaArticleRecommendRecyclerView;
    RecyclerView bauhiniaArticleRecommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if(bauhiniaArticleRecommendRecyclerView == null) {
      // getResourceName gives the id's package-qualified name, so the message ends with something
      // of the form package:id/bauhiniaArticleRecommendRecyclerView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NewsComponentBauhiniaRcItemArticleRecommendBinding((ConstraintLayout) rootView,
        bauhiniaArticleRecommendRecyclerView);
  }
}
