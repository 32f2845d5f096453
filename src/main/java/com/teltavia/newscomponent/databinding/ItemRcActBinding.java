/*
 * Inflates or wraps the item_rc_act layout and resolves nine required children, plus layerParent,
 * which is the root ConstraintLayout itself, so the holder has ten public fields. Both inflate
 * overloads end in bind, which looks the children up in a fixed order, casts the root partway
 * through, and builds the holder only after every lookup has succeeded. One missing child stops
 * the whole bind with an exception naming it.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemRcActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivAct;

  @NonNull
  public final XHLImageView ivActEnd;

  @NonNull
  public final XHLImageView ivActRecommend;

  @NonNull
  public final XHLImageView ivActStatusLable;

  @NonNull
  public final XHLImageView ivActTime;

  /**
   * Typed as a plain View, so bind accepts any view class under this id and no cast can fail for
   * it.
   */
  @NonNull
  public final View layerBottom;

  /**
   * Refers to the same object as rootView; it comes from casting the root, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layerParent;

  @NonNull
  public final XHLTextView tvActLabel;

  @NonNull
  public final XHLTextView tvActTime;

  @NonNull
  public final XHLTextView tvActTitle;

  /**
   * Private, so instances come only from bind, where each argument has been found or taken from
   * the root.
   */
  private ItemRcActBinding(@NonNull ConstraintLayout rootView, @NonNull XHLImageView ivAct,
      @NonNull XHLImageView ivActEnd, @NonNull XHLImageView ivActRecommend,
      @NonNull XHLImageView ivActStatusLable, @NonNull XHLImageView ivActTime,
      @NonNull View layerBottom, @NonNull ConstraintLayout layerParent,
      @NonNull XHLTextView tvActLabel, @NonNull XHLTextView tvActTime,
      @NonNull XHLTextView tvActTitle) {
    this.rootView = rootView;
    this.ivAct = ivAct;
    this.ivActEnd = ivActEnd;
    this.ivActRecommend = ivActRecommend;
    this.ivActStatusLable = ivActStatusLable;
    this.ivActTime = ivActTime;
    this.layerBottom = layerBottom;
    this.layerParent = layerParent;
    this.tvActLabel = tvActLabel;
    this.tvActTime = tvActTime;
    this.tvActTitle = tvActTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcActBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the caller attaches
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by addView below, so the result is always
    // the inflated root.
    View root = inflater.inflate(R.layout.item_rc_act, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcActBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // A failed lookup leaves the block with id holding that child's id; if ivActTime is missing,
    // for example, the five lookups before it have run, layerBottom and the three text lookups
    // never run, and the message names ivActTime.
    missingId: {
      id = R.id.iv_act;
      // findChildViewById searches only below rootView and casts to XHLImageView, so a different
      // class under this id throws ClassCastException instead of breaking out.
      XHLImageView ivAct = ViewBindings.findChildViewById(rootView, id);
      if (ivAct == null) {
        break missingId;
      }

      id = R.id.iv_act_end;
      XHLImageView ivActEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivActEnd == null) {
        break missingId;
      }

      id = R.id.iv_act_recommend;
      XHLImageView ivActRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivActRecommend == null) {
        break missingId;
      }

      id = R.id.iv_act_statusLable;
      XHLImageView ivActStatusLable = ViewBindings.findChildViewById(rootView, id);
      if (ivActStatusLable == null) {
        break missingId;
      }

      id = R.id.iv_act_time;
      XHLImageView ivActTime = ViewBindings.findChildViewById(rootView, id);
      if (ivActTime == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      // The root is used here because the child lookups search only below it and would never
      // return the root itself; this cast throws ClassCastException for a non-ConstraintLayout
      // root, but only after the first six lookups have passed.
      ConstraintLayout layerParent = (ConstraintLayout) rootView;

      id = R.id.tv_act_label;
      XHLTextView tvActLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActLabel == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      XHLTextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      XHLTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      // The first argument is the same ConstraintLayout as layerParent, cast a second time.
      return new ItemRcActBinding((ConstraintLayout) rootView, ivAct, ivActEnd, ivActRecommend,
          ivActStatusLable, ivActTime, layerBottom, layerParent, tvActLabel, tvActTime, tvActTitle);
    }
    // Only the first missing child is named, because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
