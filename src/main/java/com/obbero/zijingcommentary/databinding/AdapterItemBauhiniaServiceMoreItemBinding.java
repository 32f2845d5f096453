/*
 * Maps one list-item layout with a LinearLayout root to typed fields for its six required
 * children. Both inflate overloads end in bind, which finds the children in declaration order and
 * hands them, with the root, to the private constructor. An instance therefore exists only when
 * every child was found. The first absent child stops binding with a NullPointerException whose
 * message carries that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class AdapterItemBauhiniaServiceMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bauhiniaMoreItemDesc;

  @NonNull
  public final TextView bauhiniaMoreItemFollow;

  /**
   * The view under this id must be a CircleImageView or a subclass of it; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView bauhiniaMoreItemIcon;

  @NonNull
  public final View bauhiniaMoreItemLine;

  @NonNull
  public final TextView bauhiniaMoreItemName;

  @NonNull
  public final ImageView bauhiniaMoreItemType;

  private AdapterItemBauhiniaServiceMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bauhiniaMoreItemDesc, @NonNull TextView bauhiniaMoreItemFollow,
      @NonNull CircleImageView bauhiniaMoreItemIcon, @NonNull View bauhiniaMoreItemLine,
      @NonNull TextView bauhiniaMoreItemName, @NonNull ImageView bauhiniaMoreItemType) {
    this.rootView = rootView;
    this.bauhiniaMoreItemDesc = bauhiniaMoreItemDesc;
    this.bauhiniaMoreItemFollow = bauhiniaMoreItemFollow;
    this.bauhiniaMoreItemIcon = bauhiniaMoreItemIcon;
    this.bauhiniaMoreItemLine = bauhiniaMoreItemLine;
    this.bauhiniaMoreItemName = bauhiniaMoreItemName;
    this.bauhiniaMoreItemType = bauhiniaMoreItemType;
  }

  /**
   * Returns the LinearLayout that bind received as its root.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout parameters.
   */
  @NonNull
  public static AdapterItemBauhiniaServiceMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added through
   * parent.addView.
   */
  @NonNull
  public static AdapterItemBauhiniaServiceMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the addView call
    // below.
    View root = inflater.inflate(R.layout.adapter_item_bauhinia_service_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If bauhinia_more_item_icon is absent, id was last set to the icon's id before the break, so
   * the message names the icon even though desc and follow were already found.
   */
  @NonNull
  public static AdapterItemBauhiniaServiceMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed check jumps past the return to the reporting code below this block.
    missingId: {
      id = R.id.bauhinia_more_item_desc;
      TextView bauhiniaMoreItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemDesc == null) {
        break missingId;
      }

      id = R.id.bauhinia_more_item_follow;
      TextView bauhiniaMoreItemFollow = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemFollow == null) {
        break missingId;
      }

      id = R.id.bauhinia_more_item_icon;
      CircleImageView bauhiniaMoreItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemIcon == null) {
        break missingId;
      }

      id = R.id.bauhinia_more_item_line;
      View bauhiniaMoreItemLine = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemLine == null) {
        break missingId;
      }

      id = R.id.bauhinia_more_item_name;
      TextView bauhiniaMoreItemName = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemName == null) {
        break missingId;
      }

      id = R.id.bauhinia_more_item_type;
      ImageView bauhiniaMoreItemType = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMoreItemType == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new AdapterItemBauhiniaServiceMoreItemBinding((LinearLayout) rootView,
          bauhiniaMoreItemDesc, bauhiniaMoreItemFollow, bauhiniaMoreItemIcon, bauhiniaMoreItemLine,
          bauhiniaMoreItemName, bauhiniaMoreItemType);
    }
    // Turns the failed id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
