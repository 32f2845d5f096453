/*
 * Binds a three-child magazine tile layout, with a ConstraintLayout root, to an image field and
 * two text fields. Either inflate overload leads to bind, which finds the image, name and
 * subscribe views in that order. Only when all three exist does it build the instance. An absent
 * child ends binding with a NullPointerException that names its resource.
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

public final class AdapterItemMagazineListMonthlyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView magazineMonthlyItemImg;

  @NonNull
  public final TextView magazineMonthlyItemName;

  @NonNull
  public final TextView magazineMonthlyItemSubscribe;

  /**
   * Private, so bind is the only route to an instance, and it passes only views it has checked.
   */
  private AdapterItemMagazineListMonthlyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView magazineMonthlyItemImg, @NonNull TextView magazineMonthlyItemName,
      @NonNull TextView magazineMonthlyItemSubscribe) {
    this.rootView = rootView;
    this.magazineMonthlyItemImg = magazineMonthlyItemImg;
    this.magazineMonthlyItemName = magazineMonthlyItemName;
    this.magazineMonthlyItemSubscribe = magazineMonthlyItemSubscribe;
  }

  /**
   * The root held here is the same view that was passed to bind.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tile detached, with its root layout attributes unapplied.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but the inflater itself attaches nothing.
    View root = inflater.inflate(R.layout.adapter_item_magazine_list_monthly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, when magazineMonthlyItemImg and magazineMonthlyItemName resolve but
   * magazineMonthlyItemSubscribe does not, id holds the subscribe id at the break and the message
   * names it.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.magazineMonthlyItemImg;
      ImageView magazineMonthlyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyItemImg == null) {
        break missingId;
      }

      id = R.id.magazineMonthlyItemName;
      TextView magazineMonthlyItemName = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyItemName == null) {
        break missingId;
      }

      id = R.id.magazineMonthlyItemSubscribe;
      TextView magazineMonthlyItemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyItemSubscribe == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new AdapterItemMagazineListMonthlyItemBinding((ConstraintLayout) rootView,
          magazineMonthlyItemImg, magazineMonthlyItemName, magazineMonthlyItemSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
