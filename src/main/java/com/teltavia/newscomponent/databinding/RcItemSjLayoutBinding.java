/*
 * Binds the row layout rc_item_sj_layout, which has a ConstraintLayout root, and exposes a top
 * ConstraintLayout, a head image and title, two custom recycler views, a more label and a view
 * named viewFirst. inflate builds the tree and passes the root to bind. bind looks up seven
 * children in field order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, and no later lookup runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class RcItemSjLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found by the id cl_top, not clTop, so failure messages show the underscore form.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView headTitleTv;

  /**
   * newsRc and recyclerView share the same type and differ only by id, so a layout that swaps the
   * two ids swaps these fields without any error.
   */
  @NonNull
  public final XHLRecycleview newsRc;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final TextView tvMore;

  /**
   * This field is found by the id view_first; it is typed only as View.
   */
  @NonNull
  public final View viewFirst;

  private RcItemSjLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView headImg, @NonNull TextView headTitleTv,
      @NonNull XHLRecycleview newsRc, @NonNull XHLRecycleview recyclerView,
      @NonNull TextView tvMore, @NonNull View viewFirst) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.headImg = headImg;
    this.headTitleTv = headTitleTv;
    this.newsRc = newsRc;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the row root with layout params from parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_sj_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSjLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break reports the failed one. For example, if
    // cl_top, headImg, headTitleTv and newsRc are found but recyclerView is not, the message names
    // recyclerView and tvMore and view_first are never searched for.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headTitleTv;
      TextView headTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headTitleTv == null) {
        break missingId;
      }

      id = R.id.newsRc;
      XHLRecycleview newsRc = ViewBindings.findChildViewById(rootView, id);
      if (newsRc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed; the root is cast to ConstraintLayout
      // here.
      return new RcItemSjLayoutBinding((ConstraintLayout) rootView, clTop, headImg, headTitleTv,
          newsRc, recyclerView, tvMore, viewFirst);
    }
    // The message shows the resource entry name, such as view_first, rather than the field name or
    // the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
