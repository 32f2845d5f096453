/*
 * Inflates or wraps the item_materials_report layout and resolves four required image children
 * next to a ConstraintLayout root. Either inflate call ends in bind, which looks the children up
 * in a fixed order and either returns a holder whose fields are all set or throws on the first
 * child it cannot find.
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

public final class ItemMaterialsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final CircleImageView ivThumb;

  /**
   * Called only by bind, which has found every view before passing it in.
   */
  private ItemMaterialsReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlayBtn, @NonNull CircleImageView ivThumb) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPlayBtn = ivPlayBtn;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are dropped and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the result is always the inflated root; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.item_materials_report, parent, false);
    // With attachToParent true, a null parent leads to a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialsReportBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // A failed lookup breaks out of this block with id still naming that child; if ivDelete and
    // ivThumb are both missing, only ivDelete is reported because it is checked first.
    missingId: {
      id = R.id.ivAdd;
      // Searches the descendants of rootView only; a child of another class under this id throws
      // ClassCastException on assignment instead of breaking out.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlayBtn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // ivThumb is the only child typed as CircleImageView, so its id must belong to that class or
      // a subclass of it.
      CircleImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The root is cast only after all four lookups have succeeded.
      return new ItemMaterialsReportBinding((ConstraintLayout) rootView, ivAdd, ivDelete, ivPlayBtn,
          ivThumb);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
