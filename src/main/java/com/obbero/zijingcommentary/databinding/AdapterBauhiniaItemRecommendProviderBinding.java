/*
 * Holds typed references to the eight child views of the adapter_bauhinia_item_recommend_provider
 * layout, from the circular avatar image to the container named followItemContainer. Both inflate
 * overloads inflate that layout and pass the root to bind, which finds each child by id in a fixed
 * order. It constructs an instance only when every lookup succeeds; on the first failure it throws
 * with that view's resource name. The fields are final and public, so an adapter reads them
 * directly after a single bind.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class AdapterBauhiniaItemRecommendProviderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the view it receives to ConstraintLayout, so a
   * layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bauhiniaRecommendProviderItemAvatar;

  @NonNull
  public final CardView bauhiniaRecommendProviderItemCardView;

  @NonNull
  public final FrameLayout bauhiniaRecommendProviderItemIconLayout;

  @NonNull
  public final View bauhiniaRecommendProviderItemLeftView;

  @NonNull
  public final TextView bauhiniaRecommendProviderItemName;

  @NonNull
  public final TextView bauhiniaRecommendProviderItemStatus;

  @NonNull
  public final ImageView bauhiniaRecommendProviderItemType;

  /**
   * A nested ConstraintLayout found by id beneath the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout followItemContainer;

  /**
   * Private so that every instance comes from bind after all eight lookups have succeeded.
   */
  private AdapterBauhiniaItemRecommendProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView bauhiniaRecommendProviderItemAvatar,
      @NonNull CardView bauhiniaRecommendProviderItemCardView,
      @NonNull FrameLayout bauhiniaRecommendProviderItemIconLayout,
      @NonNull View bauhiniaRecommendProviderItemLeftView,
      @NonNull TextView bauhiniaRecommendProviderItemName,
      @NonNull TextView bauhiniaRecommendProviderItemStatus,
      @NonNull ImageView bauhiniaRecommendProviderItemType,
      @NonNull ConstraintLayout followItemContainer) {
    this.rootView = rootView;
    this.bauhiniaRecommendProviderItemAvatar = bauhiniaRecommendProviderItemAvatar;
    this.bauhiniaRecommendProviderItemCardView = bauhiniaRecommendProviderItemCardView;
    this.bauhiniaRecommendProviderItemIconLayout = bauhiniaRecommendProviderItemIconLayout;
    this.bauhiniaRecommendProviderItemLeftView = bauhiniaRecommendProviderItemLeftView;
    this.bauhiniaRecommendProviderItemName = bauhiniaRecommendProviderItemName;
    this.bauhiniaRecommendProviderItemStatus = bauhiniaRecommendProviderItemStatus;
    this.bauhiniaRecommendProviderItemType = bauhiniaRecommendProviderItemType;
    this.followItemContainer = followItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBauhiniaItemRecommendProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets default layout
    // params rather than ones taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBauhiniaItemRecommendProviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root itself. The parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_bauhinia_item_recommend_provider, parent, false);
    // Attaching happens only on request, and then parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBauhiniaItemRecommendProviderBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first miss, report its id.
    int id;
    // A failed lookup breaks out of this block to the throw below. id keeps the last value
    // assigned, so it names the view that was not found.
    missingId: {
      id = R.id.bauhinia_recommend_provider_item_avatar;
      CircleImageView bauhiniaRecommendProviderItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemAvatar == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_card_view;
      CardView bauhiniaRecommendProviderItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemCardView == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_icon_layout;
      FrameLayout bauhiniaRecommendProviderItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemIconLayout == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_left_view;
      View bauhiniaRecommendProviderItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemLeftView == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_name;
      TextView bauhiniaRecommendProviderItemName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemName == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_status;
      TextView bauhiniaRecommendProviderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemStatus == null) {
        break missingId;
      }

      id = R.id.bauhinia_recommend_provider_item_type;
      ImageView bauhiniaRecommendProviderItemType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaRecommendProviderItemType == null) {
        break missingId;
      }

      // For example, if the first seven views are found but this one is missing, id now holds
      // follow_item_container, and the message names it.
      id = R.id.follow_item_container;
      ConstraintLayout followItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (followItemContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view. Missing the icon layout, by
      // contrast, would have stopped at the third lookup, and the later five would never run.
      return new AdapterBauhiniaItemRecommendProviderBinding((ConstraintLayout) rootView,
          bauhiniaRecommendProviderItemAvatar, bauhiniaRecommendProviderItemCardView,
          bauhiniaRecommendProviderItemIconLayout, bauhiniaRecommendProviderItemLeftView,
          bauhiniaRecommendProviderItemName, bauhiniaRecommendProviderItemStatus,
          bauhiniaRecommendProviderItemType, followItemContainer);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
