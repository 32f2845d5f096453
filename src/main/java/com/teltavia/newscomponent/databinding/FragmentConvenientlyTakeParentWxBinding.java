/*
 * Binds the fragment_conveniently_take_parent_wx layout to seven looked-up views: a ViewPager2, a
 * top ConstraintLayout, an image, a LinearLayout and three text views. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and then calls bind. bind finds each
 * view by id, stops at the first one that is absent, and builds the binding through the private
 * constructor. The root must itself be a ConstraintLayout and is returned by getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class FragmentConvenientlyTakeParentWxBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final XHLImageView ivTopBack;

  @NonNull
  public final LinearLayout llshoot;

  @NonNull
  public final TextView tvmyshoot;

  @NonNull
  public final TextView tvrank;

  @NonNull
  public final TextView tvshoot;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it. The binding only holds the
   * reference and sets nothing.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentConvenientlyTakeParentWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTop, @NonNull XHLImageView ivTopBack,
      @NonNull LinearLayout llshoot, @NonNull TextView tvmyshoot, @NonNull TextView tvrank,
      @NonNull TextView tvshoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintLayoutTop = constraintLayoutTop;
    this.ivTopBack = ivTopBack;
    this.llshoot = llshoot;
    this.tvmyshoot = tvmyshoot;
    this.tvrank = tvrank;
    this.tvshoot = tvshoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvenientlyTakeParentWxBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root have no container to build
    // LayoutParams from until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvenientlyTakeParentWxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that attaching happens only through the addView call below, which
    // runs when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conveniently_take_parent_wx, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call is made on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvenientlyTakeParentWxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvrank is missing, id holds R.id.tvrank when the break fires. tvshoot and viewPager are
    // never looked up, and the exception names tvrank.
    missingId: {
      id = R.id.constraintLayoutTop;
      ConstraintLayout constraintLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      XHLImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.llshoot;
      LinearLayout llshoot = ViewBindings.findChildViewById(rootView, id);
      if (llshoot == null) {
        break missingId;
      }

      id = R.id.tvmyshoot;
      TextView tvmyshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvmyshoot == null) {
        break missingId;
      }

      id = R.id.tvrank;
      TextView tvrank = ViewBindings.findChildViewById(rootView, id);
      if (tvrank == null) {
        break missingId;
      }

      id = R.id.tvshoot;
      TextView tvshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvshoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentConvenientlyTakeParentWxBinding((ConstraintLayout) rootView,
          constraintLayoutTop, ivTopBack, llshoot, tvmyshoot, tvrank, tvshoot, viewPager);
    }
    // getResourceName gives the package:type/name form of the failing id for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
