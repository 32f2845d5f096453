/*
 * Wraps the adapter_magazine_item_monthly_detail layout in an object whose fields hold its
 * describe and title text views, each found once by id. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child, throws on the first one that is absent, and
 * otherwise calls the private constructor. Callers that already hold an inflated root may call
 * bind directly.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterMagazineItemMonthlyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView magazineMonthlyDetailItemDescribe;

  @NonNull
  public final TextView magazineMonthlyDetailItemTitle;

  /**
   * Private, so instances exist only after bind has found both children, which is what backs the
   * non-null fields.
   */
  private AdapterMagazineItemMonthlyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView magazineMonthlyDetailItemDescribe,
      @NonNull TextView magazineMonthlyDetailItemTitle) {
    this.rootView = rootView;
    this.magazineMonthlyDetailItemDescribe = magazineMonthlyDetailItemDescribe;
    this.magazineMonthlyDetailItemTitle = magazineMonthlyDetailItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMagazineItemMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMagazineItemMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.adapter_magazine_item_monthly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMagazineItemMonthlyDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.magazine_monthly_detail_item_describe;
      TextView magazineMonthlyDetailItemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyDetailItemDescribe == null) {
        break missingId;
      }

      id = R.id.magazine_monthly_detail_item_title;
      TextView magazineMonthlyDetailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyDetailItemTitle == null) {
        break missingId;
      }

      return new AdapterMagazineItemMonthlyDetailBinding((ConstraintLayout) rootView,
          magazineMonthlyDetailItemDescribe, magazineMonthlyDetailItemTitle);
    }
    // Reached only by a break, with id naming the lookup that failed; if both children are
    // missing, the describe id is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
