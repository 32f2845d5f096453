/*
 * Inflates or wraps the item_my_materials_report_list layout and exposes five required children
 * next to a ConstraintLayout root. The children come from several classes: plain ImageView and
 * TextView, BLTextView and XHLRecycleview. bind checks them in a fixed order and builds the holder
 * only when all are present, so a returned holder never has a null field.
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

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ItemMyMaterialsReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Only the list view is held here; nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final XHLRecycleview rvImageList;

  @NonNull
  public final BLTextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all five children are found.
   */
  private ItemMyMaterialsReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull XHLRecycleview rvImageList,
      @NonNull BLTextView tvReason, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rvImageList = rvImageList;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMaterialsReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMaterialsReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done below, so the return value is always
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_materials_report_list, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMaterialsReportListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Leaving the block early skips the return and keeps the failing id; for example, if tvReason
    // is absent, ivStatus and rvImageList have been found, tvTime and tvTitle are never checked,
    // and the message names tvReason.
    missingId: {
      id = R.id.ivStatus;
      // findChildViewById looks only below rootView; the result is cast to the declared class, so
      // a mismatched view under this id throws ClassCastException.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      XHLRecycleview rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tvReason;
      // tvReason must resolve to a BLTextView, not a plain TextView, or the assignment throws
      // ClassCastException.
      BLTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong class gets through every lookup and fails
      // only here.
      return new ItemMyMaterialsReportListBinding((ConstraintLayout) rootView, ivStatus, rvImageList,
          tvReason, tvTime, tvTitle);
    }
    // Converts the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
