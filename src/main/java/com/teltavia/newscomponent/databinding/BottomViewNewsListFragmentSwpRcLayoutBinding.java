/*
 * Finds the views of the bottom_view_news_list_fragment_swp_rc_layout layout once and keeps them
 * in final fields. Either inflate overload inflates that layout and passes the root to bind. bind
 * finds all nine required children by ID and hands them, with the root, to the private
 * constructor. A caller may also call bind directly on a view already inflated from that layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class BottomViewNewsListFragmentSwpRcLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout without a check, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this is a ConstraintLayout Group, changing its visibility also changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group bottomView;

  @NonNull
  public final ImageView downLoadImg;

  @NonNull
  public final ImageView ivQuxianClose;

  @NonNull
  public final ImageView ivQuxianIcon;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvQuxianAppname;

  @NonNull
  public final TextView tvQuxianName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomViewNewsListFragmentSwpRcLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomView, @NonNull ImageView downLoadImg, @NonNull ImageView ivQuxianClose,
      @NonNull ImageView ivQuxianIcon, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull TextView tipsTv,
      @NonNull TextView tvQuxianAppname, @NonNull TextView tvQuxianName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.downLoadImg = downLoadImg;
    this.ivQuxianClose = ivQuxianClose;
    this.ivQuxianIcon = ivQuxianIcon;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.tipsTv = tipsTv;
    this.tvQuxianAppname = tvQuxianAppname;
    this.tvQuxianName = tvQuxianName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewNewsListFragmentSwpRcLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewNewsListFragmentSwpRcLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type from
    // the root's layout attributes. Attaching is done by hand below, so inflate returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_view_news_list_fragment_swp_rc_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewNewsListFragmentSwpRcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Any failed lookup jumps out of this labelled block with id still holding the ID that was not
    // found. Reaching the return means all nine views exist.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches beneath rootView by ID and returns null when no view matches.
      Group bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.downLoadImg;
      ImageView downLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (downLoadImg == null) {
        break missingId;
      }

      id = R.id.iv_quxian_close;
      ImageView ivQuxianClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxianClose == null) {
        break missingId;
      }

      id = R.id.iv_quxian_icon;
      ImageView ivQuxianIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuxianIcon == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_quxian_appname;
      TextView tvQuxianAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxianAppname == null) {
        break missingId;
      }

      id = R.id.tv_quxian_name;
      TextView tvQuxianName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxianName == null) {
        break missingId;
      }

      return new BottomViewNewsListFragmentSwpRcLayoutBinding((ConstraintLayout) rootView, bottomView,
          downLoadImg, ivQuxianClose, ivQuxianIcon, mainRc, mainSwp, tipsTv, tvQuxianAppname,
          tvQuxianName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing mainRc
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
