/*
 * Wraps one inflated layout holding a constraint Group, an image, a list and two text views under
 * a ConstraintLayout root. Both inflate overloads hand the tree to bind. bind looks up five
 * children by id in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. All five view fields are public and final, set once in the private constructor.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class RcItemAllMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child, so the layout must declare this Group or bind throws.
   */
  @NonNull
  public final Group itemZhuantiHeadGroup;

  @NonNull
  public final XHLImageView ivZhuanti;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final XHLTextView titleTv;

  @NonNull
  public final XHLTextView tvMore;

  private RcItemAllMediaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemZhuantiHeadGroup, @NonNull XHLImageView ivZhuanti,
      @NonNull XHLRecycleview recyclerView, @NonNull XHLTextView titleTv,
      @NonNull XHLTextView tvMore) {
    this.rootView = rootView;
    this.itemZhuantiHeadGroup = itemZhuantiHeadGroup;
    this.ivZhuanti = ivZhuanti;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemAllMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemAllMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_all_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemAllMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and read only after a break, so it names the first missing
    // child. With the first four found and tvMore absent, the message ends in package:id/tvMore.
    missingId: {
      id = R.id.itemZhuantiHeadGroup;
      Group itemZhuantiHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemZhuantiHeadGroup == null) {
        break missingId;
      }

      id = R.id.ivZhuanti;
      XHLImageView ivZhuanti = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanti == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      XHLTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      XHLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new RcItemAllMediaLayoutBinding((ConstraintLayout) rootView, itemZhuantiHeadGroup,
          ivZhuanti, recyclerView, titleTv, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
