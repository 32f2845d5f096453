/*
 * Wraps one inflated news list item, the special-topic layout with an image, title, subtitle and
 * included bottom layout, and exposes those views as typed final fields. inflate builds the view
 * tree and hands it to bind. bind finds each required child by id in order and either builds the
 * binding or throws, naming the first id that was absent.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;

/**
 * Instances come only from bind through the private constructor, so all fields are non-null.
 */
public final class NewsComponentRcItemSpecialTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * The include is held as its own binding, so its inner views are reached through it.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvItemTitle;

  private NewsComponentRcItemSpecialTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItem, @NonNull ConstraintLayout layoutItem,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull TextView tvItemSubTitle, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.layoutItem = layoutItem;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemSpecialTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemSpecialTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.news_component_rc_item_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemSpecialTopicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups stop at the first miss; if imgItem is absent, id stays R.id.imgItem and nothing
    // later is searched.
    missingId: {
      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // Only the include's root is checked here; the binding's own bind resolves its children.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.tvItemSubTitle;
      TextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new NewsComponentRcItemSpecialTopicBinding((ConstraintLayout) rootView, imgItem,
          layoutItem, binding_newsItemBottomInclude, tvItemSubTitle, tvItemTitle);
    }
    // The message carries the id's package:type/entry name, for example one ending in
    // id/tvItemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
