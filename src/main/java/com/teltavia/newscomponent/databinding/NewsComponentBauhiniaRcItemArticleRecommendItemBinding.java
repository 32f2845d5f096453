/*
 * Holds typed references to the views of a recommendation list item: a follow text, circular icon,
 * icon frame, name text, top layout and type image under a ConstraintLayout root. Both inflate
 * overloads build the tree from one layout resource and pass its root to bind, which resolves each
 * child by ID and alone calls the private constructor. Every field is final and points into the
 * tree that getRoot returns.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class NewsComponentBauhiniaRcItemArticleRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bauhiniaArticleRecommendItemFollow;

  @NonNull
  public final CircleImageView bauhiniaArticleRecommendItemIcon;

  @NonNull
  public final FrameLayout bauhiniaArticleRecommendItemIconLayout;

  @NonNull
  public final TextView bauhiniaArticleRecommendItemName;

  @NonNull
  public final ConstraintLayout bauhiniaArticleRecommendItemTopLayout;

  @NonNull
  public final ImageView bauhiniaArticleRecommendItemType;

  private NewsComponentBauhiniaRcItemArticleRecommendItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView bauhiniaArticleRecommendItemFollow,
      @NonNull CircleImageView bauhiniaArticleRecommendItemIcon,
      @NonNull FrameLayout bauhiniaArticleRecommendItemIconLayout,
      @NonNull TextView bauhiniaArticleRecommendItemName,
      @NonNull ConstraintLayout bauhiniaArticleRecommendItemTopLayout,
      @NonNull ImageView bauhiniaArticleRecommendItemType) {
    this.rootView = rootView;
    this.bauhiniaArticleRecommendItemFollow = bauhiniaArticleRecommendItemFollow;
    this.bauhiniaArticleRecommendItemIcon = bauhiniaArticleRecommendItemIcon;
    this.bauhiniaArticleRecommendItemIconLayout = bauhiniaArticleRecommendItemIconLayout;
    this.bauhiniaArticleRecommendItemName = bauhiniaArticleRecommendItemName;
    this.bauhiniaArticleRecommendItemTopLayout = bauhiniaArticleRecommendItemTopLayout;
    this.bauhiniaArticleRecommendItemType = bauhiniaArticleRecommendItemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the layout_
    // attributes on the root element are lost and the container it is later added to supplies
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets parent build the root's layout params
    // while inflate still returns the new root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.news_component_bauhinia_rc_item_article_recommend_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentBauhiniaRcItemArticleRecommendItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found; reaching the end of the block returns, so the code after it runs only on failure.
    missingId: {
      id = R.id.bauhiniaArticleRecommendItemFollow;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; a match of the wrong class fails with ClassCastException at
      // this assignment.
      TextView bauhiniaArticleRecommendItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemFollow == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemIcon;
      CircleImageView bauhiniaArticleRecommendItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemIcon == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemIconLayout;
      FrameLayout bauhiniaArticleRecommendItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemIconLayout == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemName;
      TextView bauhiniaArticleRecommendItemName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemName == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemTopLayout;
      ConstraintLayout bauhiniaArticleRecommendItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemTopLayout == null) {
        break missingId;
      }

      id = R.id.bauhiniaArticleRecommendItemType;
      ImageView bauhiniaArticleRecommendItemType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaArticleRecommendItemType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsComponentBauhiniaRcItemArticleRecommendItemBinding((ConstraintLayout) rootView,
          bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon,
          bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName,
          bauhiniaArticleRecommendItemTopLayout, bauhiniaArticleRecommendItemType);
    }
    // Example: if the follow view is found but the icon is not, id still holds
    // R.id.bauhiniaArticleRecommendItemIcon, the later four lookups never run, and the message
    // names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
