/*
 * Binds the item_poster_share_dialog_share layout, a ConstraintLayout root with an ImageView and a
 * TextView looked up by id. inflate builds the tree and passes it to bind, which checks the icon
 * first and the name second and only then constructs the binding with both.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;

public final class ItemPosterShareDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemShareDialogIcon;

  @NonNull
  public final TextView tvItemShareDialogName;

  private ItemPosterShareDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemShareDialogIcon, @NonNull TextView tvItemShareDialogName) {
    this.rootView = rootView;
    this.ivItemShareDialogIcon = ivItemShareDialogIcon;
    this.tvItemShareDialogName = tvItemShareDialogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosterShareDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosterShareDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout params while the
    // caller decides on attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_poster_share_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosterShareDialogShareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_share_dialog_icon;
      ImageView ivItemShareDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemShareDialogIcon == null) {
        break missingId;
      }

      // Only reached once the icon is found, so a layout missing both reports the icon's id.
      id = R.id.tv_item_share_dialog_name;
      TextView tvItemShareDialogName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareDialogName == null) {
        break missingId;
      }

      // rootView must be this layout's ConstraintLayout root; the cast throws ClassCastException
      // for other types.
      return new ItemPosterShareDialogShareBinding((ConstraintLayout) rootView, ivItemShareDialogIcon,
          tvItemShareDialogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
