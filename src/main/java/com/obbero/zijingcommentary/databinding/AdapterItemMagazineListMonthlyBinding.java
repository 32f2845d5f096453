/*
 * Binds a layout that holds a title, a subscribe label, a top bar and a nested RecyclerView under
 * a ConstraintLayout root to typed fields. Either inflate overload inflates the layout and passes
 * the root to bind. bind checks four required children and hands them to the private constructor.
 * The first missing child is reported by resource name through a NullPointerException.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterItemMagazineListMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested list inside this item, held as a RecyclerView so callers can set its adapter and
   * layout manager directly.
   */
  @NonNull
  public final RecyclerView magazineListMonthlyRecyclerView;

  @NonNull
  public final TextView magazineListMonthlySubscribe;

  @NonNull
  public final TextView magazineListMonthlyTitle;

  /**
   * The view under this id must be a LinearLayoutCompat; any other class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat magazineListMonthlyTopLayout;

  private AdapterItemMagazineListMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView magazineListMonthlyRecyclerView,
      @NonNull TextView magazineListMonthlySubscribe, @NonNull TextView magazineListMonthlyTitle,
      @NonNull LinearLayoutCompat magazineListMonthlyTopLayout) {
    this.rootView = rootView;
    this.magazineListMonthlyRecyclerView = magazineListMonthlyRecyclerView;
    this.magazineListMonthlySubscribe = magazineListMonthlySubscribe;
    this.magazineListMonthlyTitle = magazineListMonthlyTitle;
    this.magazineListMonthlyTopLayout = magazineListMonthlyTopLayout;
  }

  /**
   * Returns the ConstraintLayout root given to bind.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, leaving the root's layout parameters unresolved.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here; adding the root happens below.
    View root = inflater.inflate(R.layout.adapter_item_magazine_list_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the RecyclerView first and the top layout last. If magazineListMonthlyTitle is missing,
   * the error names it, and the top layout is never looked up.
   */
  @NonNull
  public static AdapterItemMagazineListMonthlyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break here carries the failing id to the reporting code after the block.
    missingId: {
      id = R.id.magazineListMonthlyRecyclerView;
      RecyclerView magazineListMonthlyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (magazineListMonthlyRecyclerView == null) {
        break missingId;
      }

      id = R.id.magazineListMonthlySubscribe;
      TextView magazineListMonthlySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (magazineListMonthlySubscribe == null) {
        break missingId;
      }

      id = R.id.magazineListMonthlyTitle;
      TextView magazineListMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (magazineListMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.magazineListMonthlyTopLayout;
      LinearLayoutCompat magazineListMonthlyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (magazineListMonthlyTopLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here.
      return new AdapterItemMagazineListMonthlyBinding((ConstraintLayout) rootView,
          magazineListMonthlyRecyclerView, magazineListMonthlySubscribe, magazineListMonthlyTitle,
          magazineListMonthlyTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
