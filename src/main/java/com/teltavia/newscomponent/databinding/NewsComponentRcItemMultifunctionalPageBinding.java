/*
 * Binds the multifunctional page item. Unlike the other item bindings shown, its root is a
 * LinearLayoutCompat, holding a divider view, an IndicatorView and a BannerViewPager. The inflate
 * overloads pass the inflated root to bind, which resolves the three children in order. bind then
 * builds the binding, or throws for the first child it cannot find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class NewsComponentRcItemMultifunctionalPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Declared with the raw BannerViewPager type, so no item type is fixed by this binding.
   */
  @NonNull
  public final BannerViewPager vpSubColumn;

  private NewsComponentRcItemMultifunctionalPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomLine, @NonNull IndicatorView indicatorView,
      @NonNull BannerViewPager vpSubColumn) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.indicatorView = indicatorView;
    this.vpSubColumn = vpSubColumn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemMultifunctionalPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemMultifunctionalPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflated root is returned. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_component_rc_item_multifunctional_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemMultifunctionalPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run bottom_line, indicator_view, vpSubColumn, and a miss breaks out with id naming
    // that child.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The resource ID is the snake_case indicator_view, while the field is indicatorView.
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.vpSubColumn;
      // The generic lookup casts to BannerViewPager; a view of another class with this ID throws
      // ClassCastException.
      BannerViewPager vpSubColumn = ViewBindings.findChildViewById(rootView, id);
      if (vpSubColumn == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayoutCompat; a ConstraintLayout root,
      // as in the other item layouts, would throw here.
      return new NewsComponentRcItemMultifunctionalPageBinding((LinearLayoutCompat) rootView,
          bottomLine, indicatorView, vpSubColumn);
    }
    // Example: if bottom_line is present but indicator_view is not, vpSubColumn is never checked
    // and the message carries the indicator's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
