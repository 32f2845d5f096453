/*
 * Exposes shortcut_vp_layout's indicator, divider image, ViewPager2 and NestedScrollableHost, all
 * below a ConstraintLayout root. inflate builds the tree and defers to bind, which checks the four
 * child ids in a fixed order and stops at the first one that is absent. The root also serves as
 * the public container field, so getRoot() and mainShortCutVpContainer return the same object.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView;
import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.newscomponent.R;

public final class ShortcutVpLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StrokeIndicatorView indicatorView;

  @NonNull
  public final ImageView ivShortcutVpLayoutDivider;

  /**
   * Same object as rootView and getRoot(); bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout mainShortCutVpContainer;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final NestedScrollableHost vpScrollHost;

  private ShortcutVpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StrokeIndicatorView indicatorView, @NonNull ImageView ivShortcutVpLayoutDivider,
      @NonNull ConstraintLayout mainShortCutVpContainer, @NonNull ViewPager2 vp,
      @NonNull NestedScrollableHost vpScrollHost) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.ivShortcutVpLayoutDivider = ivShortcutVpLayoutDivider;
    this.mainShortCutVpContainer = mainShortCutVpContainer;
    this.vp = vp;
    this.vpScrollHost = vpScrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutVpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutVpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shortcut_vp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutVpLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets the reported id: if both the indicator and the pager are missing, only
      // the indicator's id appears in the exception.
      id = R.id.indicatorView;
      StrokeIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_vp_layout_divider;
      ImageView ivShortcutVpLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutVpLayoutDivider == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById searches only below the root, so
      // the root is cast and reused here instead of being looked up.
      ConstraintLayout mainShortCutVpContainer = (ConstraintLayout) rootView;

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vpScrollHost;
      NestedScrollableHost vpScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (vpScrollHost == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same instance, which fills both
      // the rootView and mainShortCutVpContainer fields.
      return new ShortcutVpLayoutBinding((ConstraintLayout) rootView, indicatorView,
          ivShortcutVpLayoutDivider, mainShortCutVpContainer, vp, vpScrollHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
