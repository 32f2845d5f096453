/*
 * Binds the fragment_wz_news layout to typed references: a main list under a refresh layout, a
 * video view, and a drawer container that holds a close icon, a date text, a divider and a second
 * list. inflate builds the view tree from the layout and passes it to bind. bind resolves all
 * eight children by id in a fixed order and stops at the first one it cannot find. A binding is
 * returned only when every reference is non-null, so callers can use the public fields without
 * null checks.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.newscomponent.R;

public final class FragmentWzNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseDrawer;

  @NonNull
  public final RecyclerView rvDrawerList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final XHLSmartRefreshLayout srlRefresher;

  @NonNull
  public final TextView tvDrawerDate;

  /**
   * Each lookup result is cast to its field type when assigned, so if the view under this id is
   * not a ConstraintLayout, bind fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final ConstraintLayout vDrawer;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vDrawerDivider;

  @NonNull
  public final XHLVideoView video;

  /**
   * All nine references are final and set only here, so a binding always points at the same views
   * as the tree it was made from.
   */
  private FragmentWzNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseDrawer, @NonNull RecyclerView rvDrawerList,
      @NonNull RecyclerView rvList, @NonNull XHLSmartRefreshLayout srlRefresher,
      @NonNull TextView tvDrawerDate, @NonNull ConstraintLayout vDrawer,
      @NonNull View vDrawerDivider, @NonNull XHLVideoView video) {
    this.rootView = rootView;
    this.ivCloseDrawer = ivCloseDrawer;
    this.rvDrawerList = rvDrawerList;
    this.rvList = rvList;
    this.srlRefresher = srlRefresher;
    this.tvDrawerDate = tvDrawerDate;
    this.vDrawer = vDrawer;
    this.vDrawerDivider = vDrawerDivider;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWzNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWzNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attaching happens afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wz_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWzNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups run in field order, and the first null ends the block. For example, if
    // tvDrawerDate is missing, the four views found before it are discarded and vDrawer,
    // vDrawerDivider and video are never checked. The message then names tvDrawerDate even when
    // later views are also missing.
    missingId: {
      id = R.id.ivCloseDrawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.rvDrawerList;
      RecyclerView rvDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresher;
      XHLSmartRefreshLayout srlRefresher = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresher == null) {
        break missingId;
      }

      id = R.id.tvDrawerDate;
      TextView tvDrawerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerDate == null) {
        break missingId;
      }

      id = R.id.vDrawer;
      ConstraintLayout vDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vDrawer == null) {
        break missingId;
      }

      id = R.id.vDrawerDivider;
      View vDrawerDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDrawerDivider == null) {
        break missingId;
      }

      id = R.id.video;
      XHLVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentWzNewsBinding((ConstraintLayout) rootView, ivCloseDrawer, rvDrawerList,
          rvList, srlRefresher, tvDrawerDate, vDrawer, vDrawerDivider, video);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into "package:id/entry" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
