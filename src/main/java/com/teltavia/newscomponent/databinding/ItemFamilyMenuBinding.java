/*
 * Wraps the item_family_menu layout and exposes its image, its root row and its name text as typed
 * fields, so callers skip repeated view lookups. Both inflate overloads end in bind. bind checks
 * every required child before it builds the instance, so a constructed binding always holds
 * non-null views.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.newscomponent.R;

public final class ItemFamilyMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView familyMenuItemImg;

  /**
   * Refers to the same LinearLayout object as rootView, because bind reuses the root for this
   * field instead of searching for a child.
   */
  @NonNull
  public final LinearLayout familyMenuItemLayout;

  @NonNull
  public final TextView familyMenuItemName;

  private ItemFamilyMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView familyMenuItemImg,
      @NonNull LinearLayout familyMenuItemLayout, @NonNull TextView familyMenuItemName) {
    this.rootView = rootView;
    this.familyMenuItemImg = familyMenuItemImg;
    this.familyMenuItemLayout = familyMenuItemLayout;
    this.familyMenuItemName = familyMenuItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false holds off
    // attaching. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_family_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if the name text is absent, id equals R.id.family_menu_item_name and
    // the thrown message carries that resource's name.
    missingId: {
      id = R.id.family_menu_item_img;
      ImageView familyMenuItemImg = ViewBindings.findChildViewById(rootView, id);
      if (familyMenuItemImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout familyMenuItemLayout = (LinearLayout) rootView;

      id = R.id.family_menu_item_name;
      TextView familyMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (familyMenuItemName == null) {
        break missingId;
      }

      return new ItemFamilyMenuBinding((LinearLayout) rootView, familyMenuItemImg,
          familyMenuItemLayout, familyMenuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
