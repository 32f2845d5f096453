/*
 * Wraps the fragment_convenience layout so callers reach its list and header through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds the RecyclerView and the header view, turns the header into a
 * LayoutConvenienceHeaderBinding, and then builds this object. Every field is final and is set
 * once in the private constructor.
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

public final class FragmentConvenienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentConvenienceList;

  /**
   * Holds the binding that LayoutConvenienceHeaderBinding.bind returned for the header view, not
   * the raw header View.
   */
  @NonNull
  public final LayoutConvenienceHeaderBinding vFragmentConvenienceHeader;

  private FragmentConvenienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFragmentConvenienceList,
      @NonNull LayoutConvenienceHeaderBinding vFragmentConvenienceHeader) {
    this.rootView = rootView;
    this.rvFragmentConvenienceList = rvFragmentConvenienceList;
    this.vFragmentConvenienceHeader = vFragmentConvenienceHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout parameters, and attaching
    // happens separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_convenience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvenienceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before trying it, so a break leaves id at the first missing view
    // and the throw below names that view. The header is bound only after the list has been found.
    missingId: {
      id = R.id.rv_fragment_convenience_list;
      RecyclerView rvFragmentConvenienceList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentConvenienceList == null) {
        break missingId;
      }

      id = R.id.v_fragment_convenience_header;
      View vFragmentConvenienceHeader = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentConvenienceHeader == null) {
        break missingId;
      }
      LayoutConvenienceHeaderBinding binding_vFragmentConvenienceHeader = LayoutConvenienceHeaderBinding.bind(vFragmentConvenienceHeader);

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException if
      // it is any other view type.
      return new FragmentConvenienceBinding((ConstraintLayout) rootView, rvFragmentConvenienceList,
          binding_vFragmentConvenienceHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
