/*
 * Binds the views of a user recommendation item: three ConstraintLayout sections, a RecyclerView,
 * a NestedScrollableHost and an ImageView, all below a ConstraintLayout root. inflate builds the
 * tree from one layout and hands it to bind; bind checks all six IDs in order and either returns a
 * complete binding or throws, so callers never see a binding with a missing field.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.newscomponent.R;

public final class NewsComponentBauhiniaRcItemUserRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three fields share the ConstraintLayout type and only their IDs tell them apart, so swapping
   * the matching constructor arguments would compile and bind the wrong views.
   */
  @NonNull
  public final ConstraintLayout bauhiniaEnterLayout;

  @NonNull
  public final ConstraintLayout bauhiniaMoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final ImageView userRecommendBauhiniaIcon;

  @NonNull
  public final ConstraintLayout userRecommendBauhiniaTopLayout;

  private NewsComponentBauhiniaRcItemUserRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bauhiniaEnterLayout, @NonNull ConstraintLayout bauhiniaMoreLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollableHost scrollHost,
      @NonNull ImageView userRecommendBauhiniaIcon,
      @NonNull ConstraintLayout userRecommendBauhiniaTopLayout) {
    this.rootView = rootView;
    this.bauhiniaEnterLayout = bauhiniaEnterLayout;
    this.bauhiniaMoreLayout = bauhiniaMoreLayout;
    this.recyclerView = recyclerView;
    this.scrollHost = scrollHost;
    this.userRecommendBauhiniaIcon = userRecommendBauhiniaIcon;
    this.userRecommendBauhiniaTopLayout = userRecommendBauhiniaTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemUserRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemUserRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_user_recommend, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemUserRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on any break, getResourceName below reports
    // exactly the view that was missing.
    missingId: {
      id = R.id.bauhiniaEnterLayout;
      ConstraintLayout bauhiniaEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaEnterLayout == null) {
        break missingId;
      }

      id = R.id.bauhiniaMoreLayout;
      ConstraintLayout bauhiniaMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // IDs like recyclerView and scrollHost are generic; findChildViewById takes the first match
      // while walking the root's children in order, so a nested layout reusing either ID could
      // bind the wrong view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.userRecommendBauhiniaIcon;
      ImageView userRecommendBauhiniaIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendBauhiniaIcon == null) {
        break missingId;
      }

      id = R.id.userRecommendBauhiniaTopLayout;
      ConstraintLayout userRecommendBauhiniaTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendBauhiniaTopLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is changed away
      // from ConstraintLayout.
      return new NewsComponentBauhiniaRcItemUserRecommendBinding((ConstraintLayout) rootView,
          bauhiniaEnterLayout, bauhiniaMoreLayout, recyclerView, scrollHost,
          userRecommendBauhiniaIcon, userRecommendBauhiniaTopLayout);
    }
    // Example: with all views present except userRecommendBauhiniaIcon, id holds that ID when the
    // block is left, the last lookup is skipped, and the thrown message contains the icon's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
