/*
 * Binds the two children of the fragment_bauhinia_magazine_recommend resource, an ImageView and an
 * androidx RecyclerView, to typed final fields under a ConstraintLayout root. inflate creates the
 * tree and hands its root to bind. bind finds both children by id, then builds the binding through
 * the private constructor. If either child is absent it throws a NullPointerException that names
 * the resource id, so every field of a returned binding is set.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class FragmentBauhiniaMagazineRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView magazineRecommendRightSupernatant;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBauhiniaMagazineRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView magazineRecommendRightSupernatant, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.magazineRecommendRightSupernatant = magazineRecommendRightSupernatant;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBauhiniaMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The returned root has no container LayoutParams
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBauhiniaMagazineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bauhinia_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBauhiniaMagazineRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ImageView id is checked first. If both views are missing, only
    // magazineRecommendRightSupernatant appears in the message.
    missingId: {
      id = R.id.magazineRecommendRightSupernatant;
      ImageView magazineRecommendRightSupernatant = ViewBindings.findChildViewById(rootView, id);
      if (magazineRecommendRightSupernatant == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root unchecked, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new FragmentBauhiniaMagazineRecommendBinding((ConstraintLayout) rootView,
          magazineRecommendRightSupernatant, recyclerView);
    }
    // getResourceName gives the full package:type/entry name. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
