/*
 * Binds the row layout rc_item_roll_list_title_1_sub, which has a ConstraintLayout root, and
 * exposes a title TextView and a BLView named vPoint. inflate builds the tree and passes the root
 * to bind. bind looks up tvTitle first and vPoint second, and throws a NullPointerException for
 * the first one that is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.teltavia.newscomponent.R;

public final class RcItemRollListTitle1SubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as BLView from the background library, so a layout that puts a different view class
   * under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final BLView vPoint;

  private RcItemRollListTitle1SubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull BLView vPoint) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRollListTitle1SubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRollListTitle1SubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_roll_list_title_1_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRollListTitle1SubBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The break leaves id at the lookup that failed. If tvTitle is missing, vPoint is never
    // searched for and the message names tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPoint;
      BLView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // This line is reached only when both children exist; the root is cast to ConstraintLayout
      // here.
      return new RcItemRollListTitle1SubBinding((ConstraintLayout) rootView, tvTitle, vPoint);
    }
    // The readable resource name goes into the message instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
