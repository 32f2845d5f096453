/*
 * Binds the fragment_hotline_v2 layout, which holds two RecyclerViews, rvCategory and rvHotline,
 * under a ConstraintLayout root. inflate creates the tree and bind resolves both children in that
 * order before building the object. bind throws for the first child it cannot find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class FragmentHotlineV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvHotline;

  private FragmentHotlineV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvHotline) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvHotline = rvHotline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotlineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotlineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hotline_v2, parent, false);
    // With attachToParent true, the root is added as the last child of parent, so parent must not
    // be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotlineV2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the end of this labelled block. For example, if rvCategory is found
    // but rvHotline is not, id still equals R.id.rvHotline and the message names it.
    missingId: {
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvHotline;
      RecyclerView rvHotline = ViewBindings.findChildViewById(rootView, id);
      if (rvHotline == null) {
        break missingId;
      }

      return new FragmentHotlineV2Binding((ConstraintLayout) rootView, rvCategory, rvHotline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
