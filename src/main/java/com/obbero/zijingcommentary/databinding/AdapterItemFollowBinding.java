/*
 * Binds the follow-list item layout, whose root is a ConstraintLayout, to six typed child fields.
 * Inflation through either overload leads to bind. bind resolves each child by id, from avatar to
 * type, and stops at the first one absent. Only when all six are found does it build the instance,
 * whose fields are final and never null. A missing child raises a NullPointerException carrying
 * that child's resource name.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class AdapterItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under this id must be a CircleImageView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView followItemAvatar;

  /**
   * Held as a CardView, so CardView methods are available without a cast.
   */
  @NonNull
  public final CardView followItemCardView;

  @NonNull
  public final LinearLayout followItemContainer;

  @NonNull
  public final TextView followItemName;

  @NonNull
  public final TextView followItemStatus;

  @NonNull
  public final ImageView followItemType;

  private AdapterItemFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView followItemAvatar, @NonNull CardView followItemCardView,
      @NonNull LinearLayout followItemContainer, @NonNull TextView followItemName,
      @NonNull TextView followItemStatus, @NonNull ImageView followItemType) {
    this.rootView = rootView;
    this.followItemAvatar = followItemAvatar;
    this.followItemCardView = followItemCardView;
    this.followItemContainer = followItemContainer;
    this.followItemName = followItemName;
    this.followItemStatus = followItemStatus;
    this.followItemType = followItemType;
  }

  /**
   * Gives the ConstraintLayout root captured when bind ran.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout_* attributes are ignored.
   */
  @NonNull
  public static AdapterItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so bind still checks the tree even when the root is added
    // to parent.
    View root = inflater.inflate(R.layout.adapter_item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from avatar to type. For example, with the avatar, card view and
   * container present but follow_item_name absent, the message names follow_item_name.
   */
  @NonNull
  public static AdapterItemFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Leaving this block by break means a lookup failed and id still holds that lookup's id.
    missingId: {
      id = R.id.follow_item_avatar;
      CircleImageView followItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (followItemAvatar == null) {
        break missingId;
      }

      id = R.id.follow_item_card_view;
      CardView followItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (followItemCardView == null) {
        break missingId;
      }

      id = R.id.follow_item_container;
      LinearLayout followItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (followItemContainer == null) {
        break missingId;
      }

      id = R.id.follow_item_name;
      TextView followItemName = ViewBindings.findChildViewById(rootView, id);
      if (followItemName == null) {
        break missingId;
      }

      id = R.id.follow_item_status;
      TextView followItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (followItemStatus == null) {
        break missingId;
      }

      id = R.id.follow_item_type;
      ImageView followItemType = ViewBindings.findChildViewById(rootView, id);
      if (followItemType == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new AdapterItemFollowBinding((ConstraintLayout) rootView, followItemAvatar,
          followItemCardView, followItemContainer, followItemName, followItemStatus, followItemType);
    }
    // The resource name becomes part of the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
