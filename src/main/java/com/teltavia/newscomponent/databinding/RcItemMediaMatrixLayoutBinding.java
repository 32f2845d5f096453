/*
 * Gives typed access to six children of a layout with a ConstraintLayout root: a Group, an arrow
 * image, a plain View, an XHLRecycleview and two text views. Both inflate overloads inflate the
 * layout and finish in bind. bind resolves every child ID in a fixed order and throws at the first
 * one that is missing, so a returned instance has all of its fields set.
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

public final class RcItemMediaMatrixLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This Group propagates its visibility to each view it references, so hiding it hides them
   * together.
   */
  @NonNull
  public final Group itemZhuantiHeadGroup;

  @NonNull
  public final XHLImageView ivArrow;

  /**
   * Declared only as View, so code using it sees View methods unless it casts.
   */
  @NonNull
  public final View ivZhuanti;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final XHLTextView tvMore;

  @NonNull
  public final XHLTextView tvZhuanti;

  private RcItemMediaMatrixLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemZhuantiHeadGroup, @NonNull XHLImageView ivArrow, @NonNull View ivZhuanti,
      @NonNull XHLRecycleview recyclerView, @NonNull XHLTextView tvMore,
      @NonNull XHLTextView tvZhuanti) {
    this.rootView = rootView;
    this.itemZhuantiHeadGroup = itemZhuantiHeadGroup;
    this.ivArrow = ivArrow;
    this.ivZhuanti = ivZhuanti;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvZhuanti = tvZhuanti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMediaMatrixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMediaMatrixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters; adding the view happens next.
    // attachToParent true with a null parent throws from parent.addView.
    View root = inflater.inflate(R.layout.rc_item_media_matrix_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMediaMatrixLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break leaves it on the view that is absent. For example,
    // if recyclerView is missing, the three lookups before it succeed and the message names
    // recyclerView.
    missingId: {
      id = R.id.itemZhuantiHeadGroup;
      Group itemZhuantiHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemZhuantiHeadGroup == null) {
        break missingId;
      }

      // This ID is in snake case while the others are camelCase, so renaming it in the layout
      // means changing this line as well.
      id = R.id.iv_arrow;
      XHLImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivZhuanti;
      View ivZhuanti = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanti == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      XHLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvZhuanti;
      XHLTextView tvZhuanti = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanti == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new RcItemMediaMatrixLayoutBinding((ConstraintLayout) rootView, itemZhuantiHeadGroup,
          ivArrow, ivZhuanti, recyclerView, tvMore, tvZhuanti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
