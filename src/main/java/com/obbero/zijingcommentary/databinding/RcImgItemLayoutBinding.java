/*
 * Binds a small item layout holding a CircleImageView and a number text view, inside a
 * ConstraintLayout root. bind looks up both children and throws, naming whichever required id is
 * absent first. The inflate methods create the layout and delegate to bind.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class RcImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView picImg;

  @NonNull
  public final TextView tvItemImgNumber;

  /**
   * Private; only bind, after both lookups succeed, constructs instances.
   */
  private RcImgItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView picImg, @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.picImg = picImg;
    this.tvItemImgNumber = tvItemImgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_img_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImgItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On a failed lookup, control breaks past the return to the error, with id holding the id that
    // was being searched.
    missingId: {
      // picImg is checked first, so if both children are absent, the error names picImg.
      id = R.id.picImg;
      CircleImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after both
      // children have been found.
      return new RcImgItemLayoutBinding((ConstraintLayout) rootView, picImg, tvItemImgNumber);
    }
    // The message uses the resource name instead of the raw integer, for example ending in
    // id/tvItemImgNumber when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
