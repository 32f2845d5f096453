/*
 * Inflates or wraps the item_layout_program layout and resolves its eight required children into
 * public fields next to a LinearLayout root. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order and builds the holder only after every lookup has succeeded. The
 * holder keeps these references from then on, so callers reach the views through the fields and
 * the top view through getRoot.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.widget.DividerView;
import com.teltavia.newscomponent.R;

/**
 * An instance pins one inflated tree: the references are taken once in bind and never looked up
 * again, so a child swapped into the tree later is not seen through these fields.
 */
public final class ItemLayoutProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLivingStatues;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final LinearLayout rlTimeline;

  @NonNull
  public final TextView stepTvDes;

  @NonNull
  public final TextView stepTvTime;

  @NonNull
  public final DividerView tvLine;

  @NonNull
  public final DividerView tvTopLine;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemLayoutProgramBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivLivingStatues, @NonNull RelativeLayout rlCenter,
      @NonNull LinearLayout rlTimeline, @NonNull TextView stepTvDes, @NonNull TextView stepTvTime,
      @NonNull DividerView tvLine, @NonNull DividerView tvTopLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivLivingStatues = ivLivingStatues;
    this.rlCenter = rlCenter;
    this.rlTimeline = rlTimeline;
    this.stepTvDes = stepTvDes;
    this.stepTvTime = stepTvTime;
    this.tvLine = tvLine;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's own
    // layout_ attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attach is always false here;
    // attaching is done below instead, so the returned view is always the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_layout_program, parent, false);
    // Passing attachToParent as true with a null parent fails on the next line with a
    // NullPointerException, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutProgramBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed; for example, if ivDot is found but ivLivingStatues is not,
    // id equals R.id.ivLivingStatues when the block is left.
    missingId: {
      id = R.id.ivDot;
      // findChildViewById searches only below rootView, not rootView itself, and the result is
      // cast to the declared type, so a child of another class with this id throws
      // ClassCastException.
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivLivingStatues;
      ImageView ivLivingStatues = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingStatues == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlTimeline;
      LinearLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeline == null) {
        break missingId;
      }

      id = R.id.step_tv_des;
      TextView stepTvDes = ViewBindings.findChildViewById(rootView, id);
      if (stepTvDes == null) {
        break missingId;
      }

      id = R.id.step_tv_time;
      TextView stepTvTime = ViewBindings.findChildViewById(rootView, id);
      if (stepTvTime == null) {
        break missingId;
      }

      id = R.id.tvLine;
      DividerView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvTopLine;
      DividerView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout passes every lookup and
      // then throws ClassCastException.
      return new ItemLayoutProgramBinding((LinearLayout) rootView, ivDot, ivLivingStatues, rlCenter,
          rlTimeline, stepTvDes, stepTvTime, tvLine, tvTopLine);
    }
    // Only the first missing child is reported, because the lookups after it never run; the name
    // comes in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
