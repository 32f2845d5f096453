/*
 * Binds the adapter_item_magazine_recommend layout to an image view, the ConstraintLayout that
 * holds it and an indicator text view, together with the ConstraintLayout root. inflate builds the
 * tree and calls bind, which searches for the three children in order and throws at the first one
 * absent, naming its ID. Callers get an immutable holder whose fields and getRoot give access to
 * the row.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.newscomponent.R;

public final class AdapterItemMagazineRecommendBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; never replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView magazineRecommendItemImg;

  /**
   * Found by ID search below the root, so it is a child layout and not the root itself.
   */
  @NonNull
  public final ConstraintLayout magazineRecommendItemImgLayout;

  @NonNull
  public final TextView magazineRecommendItemIndicator;

  private AdapterItemMagazineRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView magazineRecommendItemImg,
      @NonNull ConstraintLayout magazineRecommendItemImgLayout,
      @NonNull TextView magazineRecommendItemIndicator) {
    this.rootView = rootView;
    this.magazineRecommendItemImg = magazineRecommendItemImg;
    this.magazineRecommendItemImgLayout = magazineRecommendItemImgLayout;
    this.magazineRecommendItemIndicator = magazineRecommendItemIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root itself; the parent only lends layout
    // params, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_item_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMagazineRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, image layout, indicator; when several are absent, only the first in this
    // order is reported, because the break leaves its ID in id.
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

      // All three children exist by now; the root cast throws ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new AdapterItemMagazineRecommendBinding((ConstraintLayout) rootView,
          magazineRecommendItemImg, magazineRecommendItemImgLayout, magazineRecommendItemIndicator);
    }
    // getResourceName turns the failing numeric ID into a name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
