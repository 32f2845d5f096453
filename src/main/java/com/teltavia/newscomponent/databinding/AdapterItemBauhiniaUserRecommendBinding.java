/*
 * Binds the adapter_item_bauhinia_user_recommend layout to eight child views (avatar, card, icon
 * frame, left view, name, status, type icon and a container) held with the ConstraintLayout root.
 * inflate builds the tree and calls bind, which runs the eight ID lookups in a fixed order and
 * stops at the first absent one with an exception naming it. Once built, the holder never changes;
 * callers read the public fields to fill the row and use getRoot to place it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class AdapterItemBauhiniaUserRecommendBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it and it is never
   * replaced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bauhiniaServiceWidgetItemAvatar;

  @NonNull
  public final CardView bauhiniaServiceWidgetItemCardView;

  @NonNull
  public final FrameLayout bauhiniaServiceWidgetItemIconLayout;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind.
   */
  @NonNull
  public final View bauhiniaServiceWidgetItemLeftView;

  @NonNull
  public final TextView bauhiniaServiceWidgetItemName;

  @NonNull
  public final TextView bauhiniaServiceWidgetItemStatus;

  @NonNull
  public final ImageView bauhiniaServiceWidgetItemType;

  /**
   * Found by ID search below the root rather than taken from the root itself, so it is a child
   * view with its own ID.
   */
  @NonNull
  public final ConstraintLayout followItemContainer;

  private AdapterItemBauhiniaUserRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView bauhiniaServiceWidgetItemAvatar,
      @NonNull CardView bauhiniaServiceWidgetItemCardView,
      @NonNull FrameLayout bauhiniaServiceWidgetItemIconLayout,
      @NonNull View bauhiniaServiceWidgetItemLeftView,
      @NonNull TextView bauhiniaServiceWidgetItemName,
      @NonNull TextView bauhiniaServiceWidgetItemStatus,
      @NonNull ImageView bauhiniaServiceWidgetItemType,
      @NonNull ConstraintLayout followItemContainer) {
    this.rootView = rootView;
    this.bauhiniaServiceWidgetItemAvatar = bauhiniaServiceWidgetItemAvatar;
    this.bauhiniaServiceWidgetItemCardView = bauhiniaServiceWidgetItemCardView;
    this.bauhiniaServiceWidgetItemIconLayout = bauhiniaServiceWidgetItemIconLayout;
    this.bauhiniaServiceWidgetItemLeftView = bauhiniaServiceWidgetItemLeftView;
    this.bauhiniaServiceWidgetItemName = bauhiniaServiceWidgetItemName;
    this.bauhiniaServiceWidgetItemStatus = bauhiniaServiceWidgetItemStatus;
    this.bauhiniaServiceWidgetItemType = bauhiniaServiceWidgetItemType;
    this.followItemContainer = followItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBauhiniaUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBauhiniaUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params; the view is attached by the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_bauhinia_user_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBauhiniaUserRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id already set. For
    // example, if the name view is missing, the avatar, card, icon frame and left view were found,
    // status, type and container are never searched, and the message names
    // bauhinia_service_widget_item_name.
    missingId: {
      id = R.id.bauhinia_service_widget_item_avatar;
      // findChildViewById searches below rootView, and assigning its result to a CircleImageView
      // throws ClassCastException if a different widget carries this ID.
      CircleImageView bauhiniaServiceWidgetItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemAvatar == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_card_view;
      CardView bauhiniaServiceWidgetItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemCardView == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_icon_layout;
      FrameLayout bauhiniaServiceWidgetItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemIconLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_left_view;
      View bauhiniaServiceWidgetItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemLeftView == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_name;
      TextView bauhiniaServiceWidgetItemName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemName == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_status;
      TextView bauhiniaServiceWidgetItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemStatus == null) {
        break missingId;
      }

      id = R.id.bauhinia_service_widget_item_type;
      ImageView bauhiniaServiceWidgetItemType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaServiceWidgetItemType == null) {
        break missingId;
      }

      id = R.id.follow_item_container;
      ConstraintLayout followItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (followItemContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; a root that is not a
      // ConstraintLayout fails at this cast.
      return new AdapterItemBauhiniaUserRecommendBinding((ConstraintLayout) rootView,
          bauhiniaServiceWidgetItemAvatar, bauhiniaServiceWidgetItemCardView,
          bauhiniaServiceWidgetItemIconLayout, bauhiniaServiceWidgetItemLeftView,
          bauhiniaServiceWidgetItemName, bauhiniaServiceWidgetItemStatus,
          bauhiniaServiceWidgetItemType, followItemContainer);
    }
    // Converts the failing numeric ID into its resource name so the thrown message can be read
    // without resource tables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
