/*
 * Binds the fragment_new_district layout: an ImageView, a nested ConstraintLayout, a ViewPager2
 * and a TextView under a ConstraintLayout root. bind finds the four children in field order and
 * builds the object only if all exist. inflate creates the tree and then calls bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.newscomponent.R;

public final class FragmentNewDistrictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConcentration;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView. The later lookups may find
   * views inside it, since each search covers every level below the root.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ViewPager2 newDistrictViewPager;

  @NonNull
  public final TextView tvLocationName;

  private FragmentNewDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConcentration, @NonNull ConstraintLayout llTop,
      @NonNull ViewPager2 newDistrictViewPager, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.ivConcentration = ivConcentration;
    this.llTop = llTop;
    this.newDistrictViewPager = newDistrictViewPager;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the four IDs, but the final cast requires that view
   * itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentNewDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_concentration;
      ImageView ivConcentration = ViewBindings.findChildViewById(rootView, id);
      if (ivConcentration == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.newDistrictViewPager;
      ViewPager2 newDistrictViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newDistrictViewPager == null) {
        break missingId;
      }

      // Last lookup, reached only if the first three succeeded. If it fails, the message names
      // tv_location_name, the resource's underscore name, not tvLocationName.
      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new FragmentNewDistrictBinding((ConstraintLayout) rootView, ivConcentration, llTop,
          newDistrictViewPager, tvLocationName);
    }
    // Only reached via break, so id holds the single ID that failed; lookups after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
