/*
 * Binds a recommendation-item layout to an image, its enclosing layout, an indicator text and a
 * field for the root itself. The inflate overloads feed the inflated root to bind. bind looks up
 * three children and reuses the root for the fourth field, then builds the instance. A missing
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

public final class AdapterItemMagazineRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView magazineRecommendItemImg;

  @NonNull
  public final ConstraintLayout magazineRecommendItemImgLayout;

  @NonNull
  public final TextView magazineRecommendItemIndicator;

  /**
   * Refers to the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout magazineRecommendItemParentLayout;

  private AdapterItemMagazineRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView magazineRecommendItemImg,
      @NonNull ConstraintLayout magazineRecommendItemImgLayout,
      @NonNull TextView magazineRecommendItemIndicator,
      @NonNull ConstraintLayout magazineRecommendItemParentLayout) {
    this.rootView = rootView;
    this.magazineRecommendItemImg = magazineRecommendItemImg;
    this.magazineRecommendItemImgLayout = magazineRecommendItemImgLayout;
    this.magazineRecommendItemIndicator = magazineRecommendItemIndicator;
    this.magazineRecommendItemParentLayout = magazineRecommendItemParentLayout;
  }

  /**
   * Returns the root, which is also reachable through magazineRecommendItemParentLayout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved.
   */
  @NonNull
  public static AdapterItemMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AdapterItemMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The image is checked first and the indicator last. For example, a layout without
   * magazineRecommendItemIndicator passes the first two checks and then fails, naming the
   * indicator.
   */
  @NonNull
  public static AdapterItemMagazineRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.magazineRecommendItemImg;
      ImageView magazineRecommendItemImg = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendItemImg == null) {
        break missingId;
      }

      id = R.id.magazineRecommendItemImgLayout;
      ConstraintLayout magazineRecommendItemImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendItemImgLayout == null) {
        break missingId;
      }

      id = R.id.magazineRecommendItemIndicator;
      TextView magazineRecommendItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendItemIndicator == null) {
        break missingId;
      }

      // The parent layout is the root itself, so it is taken by cast instead of by a child lookup,
      // and no missing-view check applies to it.
      ConstraintLayout magazineRecommendItemParentLayout = (ConstraintLayout) rootView;

      return new AdapterItemMagazineRecommendBinding((ConstraintLayout) rootView,
          magazineRecommendItemImg, magazineRecommendItemImgLayout, magazineRecommendItemIndicator,
          magazineRecommendItemParentLayout);
    }
    // Only the three looked-up children can reach this point; a wrong root class fails earlier
    // with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
