/*
 * Holds the views of a layout with a LinearLayout root and four TextView children: textView,
 * textView2, tvinfoLabel and tvinfoLabel2. The inflate overloads build the root and pass it to
 * bind, which finds the four children by id in that order. It builds the instance only when all
 * are present and otherwise throws a NullPointerException that names the first missing id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class ViewGalleryInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share the type TextView, so the constructor's argument order alone decides
   * which view lands in which field.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvinfoLabel;

  @NonNull
  public final TextView tvinfoLabel2;

  private ViewGalleryInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvinfoLabel,
      @NonNull TextView tvinfoLabel2) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvinfoLabel = tvinfoLabel;
    this.tvinfoLabel2 = tvinfoLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout params are not fitted to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gallery_information_item, parent, false);
    if (attachToParent) {
      // Runs only when asked; parent must then be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvinfoLabel;
      TextView tvinfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvinfoLabel == null) {
        break missingId;
      }

      id = R.id.tvinfoLabel2;
      TextView tvinfoLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvinfoLabel2 == null) {
        // If tvinfoLabel2 alone is missing, the first three were still found, but the method ends
        // with the NullPointerException instead of returning them.
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new ViewGalleryInformationItemBinding((LinearLayout) rootView, textView, textView2,
          tvinfoLabel, tvinfoLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
