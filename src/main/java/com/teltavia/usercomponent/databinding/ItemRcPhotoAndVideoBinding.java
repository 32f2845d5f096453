/*
 * Binds an item layout with two XHLImageView children, exposed as ivShow and ivDelete, on a
 * ConstraintLayout root. inflate feeds the new tree to bind, which resolves both children and
 * builds the instance.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.usercomponent.R;

public final class ItemRcPhotoAndVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the camel-case forms of the layout ids: ivDelete holds the view found under
   * R.id.iv_delete and ivShow the one under R.id.iv_show.
   */
  @NonNull
  public final XHLImageView ivDelete;

  @NonNull
  public final XHLImageView ivShow;

  private ItemRcPhotoAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivDelete, @NonNull XHLImageView ivShow) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's own root, which bind
    // needs. Attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_rc_photo_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcPhotoAndVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      XHLImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_show;
      XHLImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      return new ItemRcPhotoAndVideoBinding((ConstraintLayout) rootView, ivDelete, ivShow);
    }
    // This line is reachable only after a break, so id always holds the id whose lookup just
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
