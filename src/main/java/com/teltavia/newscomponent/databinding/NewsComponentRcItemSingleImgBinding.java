/*
 * Binds the single image item layout, a ConstraintLayout root with a LinearLayout container and a
 * title text view, to typed fields. Inflation goes through one of the two inflate overloads and
 * finishes in bind, as does binding a view that already exists. bind resolves the two children in
 * order and builds the object only when both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemSingleImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container exposed as is; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout newsDynamicLayout;

  @NonNull
  public final TextView newsDynamicTitleTv;

  private NewsComponentRcItemSingleImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newsDynamicLayout, @NonNull TextView newsDynamicTitleTv) {
    this.rootView = rootView;
    this.newsDynamicLayout = newsDynamicLayout;
    this.newsDynamicTitleTv = newsDynamicTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemSingleImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params, while
    // keeping the returned view the root rather than the parent.
    View root = inflater.inflate(R.layout.news_component_rc_item_single_img, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemSingleImgBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The container is checked first, so a layout missing both children reports
      // newsDynamicLayout.
      id = R.id.newsDynamicLayout;
      LinearLayout newsDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDynamicLayout == null) {
        break missingId;
      }

      id = R.id.newsDynamicTitleTv;
      TextView newsDynamicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsDynamicTitleTv == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout for this cast to succeed.
      return new NewsComponentRcItemSingleImgBinding((ConstraintLayout) rootView,
          newsDynamicLayout, newsDynamicTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
