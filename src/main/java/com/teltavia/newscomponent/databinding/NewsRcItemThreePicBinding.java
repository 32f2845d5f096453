/*
 * Binds the three-picture news row. inflate builds the tree from R.layout.news_rc_item_three_pic
 * and passes its root to bind, which finds the delete check box, divider, picture RecyclerView,
 * included bottom bar and title text by id, in that order. The included bottom bar is not kept as
 * a plain View but is wrapped by NewsItemBottomIncludeLayoutBinding.bind, so its own children are
 * reached through that nested binding. The first id that cannot be found ends bind with a
 * NullPointerException naming it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsRcItemThreePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbisdelete;

  @NonNull
  public final View divider;

  @NonNull
  public final XHLRecycleview multPicRc;

  /**
   * Nested binding built by NewsItemBottomIncludeLayoutBinding.bind from the view found under
   * R.id.newsItemBottomInclude.
   */
  @NonNull
  public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

  @NonNull
  public final XHLTextView newsTitleTv;

  private NewsRcItemThreePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbisdelete, @NonNull View divider, @NonNull XHLRecycleview multPicRc,
      @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
      @NonNull XHLTextView newsTitleTv) {
    this.rootView = rootView;
    this.cbisdelete = cbisdelete;
    this.divider = divider;
    this.multPicRc = multPicRc;
    this.newsItemBottomInclude = newsItemBottomInclude;
    this.newsTitleTv = newsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRcItemThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching LayoutParams. Adding it to the parent
    // happens below and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_rc_item_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemThreePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbisdelete;
      CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
      if (cbisdelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multPicRc;
      XHLRecycleview multPicRc = ViewBindings.findChildViewById(rootView, id);
      if (multPicRc == null) {
        break missingId;
      }

      id = R.id.newsItemBottomInclude;
      // Looked up as a plain View; typed access to the included layout comes from the nested
      // binding built next.
      View newsItemBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBottomInclude == null) {
        break missingId;
      }
      // Binding of the included layout's inner views is delegated here, and it runs before the
      // title lookup.
      NewsItemBottomIncludeLayoutBinding binding_newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(newsItemBottomInclude);

      id = R.id.newsTitleTv;
      XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      return new NewsRcItemThreePicBinding((ConstraintLayout) rootView, cbisdelete, divider,
          multPicRc, binding_newsItemBottomInclude, newsTitleTv);
    }
    // Reached only through a break, with id set to the failed lookup: e.g. R.id.multPicRc when the
    // check box and divider exist but the RecyclerView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
