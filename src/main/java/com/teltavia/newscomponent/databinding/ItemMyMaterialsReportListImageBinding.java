/*
 * Inflates or wraps the item_my_materials_report_list_image layout and exposes two required
 * children next to a ConstraintLayout root. Either inflate call ends in bind, which returns a
 * fully set holder or throws on the first child it cannot find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemMyMaterialsReportListImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivPlayBtn;

  /**
   * Private, so instances are built only by bind after both lookups.
   */
  private ItemMyMaterialsReportListImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivPlayBtn) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlayBtn = ivPlayBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMaterialsReportListImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMaterialsReportListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag is honoured only by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_materials_report_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMaterialsReportListImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If ivImage is missing, control leaves the block at once with id naming ivImage, and
    // ivPlayBtn is not looked up.
    missingId: {
      id = R.id.ivImage;
      // Only views below rootView are searched, and ivImage must be a CircleImageView or the
      // assignment throws ClassCastException.
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayBtn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of another class throws ClassCastException
      // here.
      return new ItemMyMaterialsReportListImageBinding((ConstraintLayout) rootView, ivImage,
          ivPlayBtn);
    }
    // Reports the missing child by its resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
