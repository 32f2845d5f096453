/*
 * Binds the fragment_poster_share_dialog layout, a ConstraintLayout root with six children fetched
 * by id: a cancel TextView and the CardView around it, a bottom ConstraintLayout, a RecyclerView,
 * a plain View and a ViewPager2. The inflate overloads create the tree and call bind, which
 * resolves the children in declaration order and constructs the binding only when all six exist,
 * so every field of an instance is non-null. The fields are final and public, so callers act on
 * the views directly.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;

public final class FragmentPosterShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFragmentShareDialogCancel;

  @NonNull
  public final CardView btnFragmentShareDialogCancelLayout;

  @NonNull
  public final ConstraintLayout rvFragmentShareDialogBottomLayout;

  @NonNull
  public final RecyclerView rvFragmentShareDialogList;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vFragmentShareDialogOutsideTrigger;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPosterShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFragmentShareDialogCancel,
      @NonNull CardView btnFragmentShareDialogCancelLayout,
      @NonNull ConstraintLayout rvFragmentShareDialogBottomLayout,
      @NonNull RecyclerView rvFragmentShareDialogList,
      @NonNull View vFragmentShareDialogOutsideTrigger, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFragmentShareDialogCancel = btnFragmentShareDialogCancel;
    this.btnFragmentShareDialogCancelLayout = btnFragmentShareDialogCancelLayout;
    this.rvFragmentShareDialogBottomLayout = rvFragmentShareDialogBottomLayout;
    this.rvFragmentShareDialogList = rvFragmentShareDialogList;
    this.vFragmentShareDialogOutsideTrigger = vFragmentShareDialogOutsideTrigger;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; the real attach is the addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poster_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosterShareDialogBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is updated before each, so a break always carries the
      // id of the view just searched for.
      id = R.id.btn_fragment_share_dialog_cancel;
      TextView btnFragmentShareDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentShareDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_fragment_share_dialog_cancel_layout;
      CardView btnFragmentShareDialogCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnFragmentShareDialogCancelLayout == null) {
        break missingId;
      }

      id = R.id.rv_fragment_share_dialog_bottom_layout;
      ConstraintLayout rvFragmentShareDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentShareDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_fragment_share_dialog_list;
      RecyclerView rvFragmentShareDialogList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentShareDialogList == null) {
        break missingId;
      }

      id = R.id.v_fragment_share_dialog_outside_trigger;
      View vFragmentShareDialogOutsideTrigger = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentShareDialogOutsideTrigger == null) {
        break missingId;
      }

      // viewPager is the last check; reaching the constructor means all six lookups returned
      // non-null.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new FragmentPosterShareDialogBinding((ConstraintLayout) rootView,
          btnFragmentShareDialogCancel, btnFragmentShareDialogCancelLayout,
          rvFragmentShareDialogBottomLayout, rvFragmentShareDialogList,
          vFragmentShareDialogOutsideTrigger, viewPager);
    }
    // For example, if the cancel button and its card are found but the bottom layout is missing,
    // id holds rv_fragment_share_dialog_bottom_layout and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
