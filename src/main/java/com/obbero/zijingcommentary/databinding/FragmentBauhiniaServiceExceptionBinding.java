/*
 * Binds the fragment_bauhinia_service_exception layout's ConstraintLayout root and its three
 * required children, one ImageView and two TextViews, to typed non-null fields. Both inflate
 * overloads finish in bind. bind looks the children up by id in declaration order and constructs
 * the binding only when all three exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;

public final class FragmentBauhiniaServiceExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView serviceExceptionIcon;

  @NonNull
  public final TextView serviceExceptionOption;

  @NonNull
  public final TextView serviceExceptionSummary;

  private FragmentBauhiniaServiceExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView serviceExceptionIcon, @NonNull TextView serviceExceptionOption,
      @NonNull TextView serviceExceptionSummary) {
    this.rootView = rootView;
    this.serviceExceptionIcon = serviceExceptionIcon;
    this.serviceExceptionOption = serviceExceptionOption;
    this.serviceExceptionSummary = serviceExceptionSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBauhiniaServiceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBauhiniaServiceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView rather than by the inflater because an inflater asked to
    // attach returns the parent, and bind must always receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_bauhinia_service_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBauhiniaServiceExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // With serviceExceptionIcon present but serviceExceptionOption absent, the break leaves id at
    // service_exception_option and the lookup of serviceExceptionSummary never runs.
    missingId: {
      id = R.id.service_exception_icon;
      ImageView serviceExceptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceExceptionIcon == null) {
        break missingId;
      }

      id = R.id.service_exception_option;
      TextView serviceExceptionOption = ViewBindings.findChildViewById(rootView, id);
      if (serviceExceptionOption == null) {
        break missingId;
      }

      id = R.id.service_exception_summary;
      TextView serviceExceptionSummary = ViewBindings.findChildViewById(rootView, id);
      if (serviceExceptionSummary == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentBauhiniaServiceExceptionBinding((ConstraintLayout) rootView,
          serviceExceptionIcon, serviceExceptionOption, serviceExceptionSummary);
    }
    // Turns the failing id into its package:type/name resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
