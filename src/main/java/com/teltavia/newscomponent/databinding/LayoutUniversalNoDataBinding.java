/*
 * Binds an empty-state layout that holds an image and a text view inside a ConstraintLayout root.
 * inflate creates the views and defers to bind, which looks up ivNoData and then tvNoData and
 * reuses the root as noDataParentLayout.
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

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/** @noinspection ALL*/
public final class LayoutUniversalNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Same object as the root returned by getRoot; it is never searched for by id.
   */
  @NonNull
  public final ConstraintLayout noDataParentLayout;

  @NonNull
  public final XHLTextView tvNoData;

  private LayoutUniversalNoDataBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivNoData, @NonNull ConstraintLayout noDataParentLayout,
                                       @NonNull XHLTextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.noDataParentLayout = noDataParentLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUniversalNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUniversalNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_universal_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUniversalNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNoData;
      // findChildViewById takes its return type from the variable, so a view of a different class
      // at this id throws ClassCastException on assignment rather than yielding null.
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a ConstraintLayout passes
      // the ivNoData check and then fails here before tvNoData is searched.
      ConstraintLayout noDataParentLayout = (ConstraintLayout) rootView;

      id = R.id.tvNoData;
      XHLTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutUniversalNoDataBinding((ConstraintLayout) rootView, ivNoData,
          noDataParentLayout, tvNoData);
    }
    // getResourceName turns the integer id into its package-qualified name, of the form
    // package:id/tvNoData, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
