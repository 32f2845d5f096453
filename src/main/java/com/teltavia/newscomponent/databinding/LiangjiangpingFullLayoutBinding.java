/*
 * Binds a layout holding a single image, onePicImg, inside a ConstraintLayout root; inflate
 * produces the tree and bind resolves the image or throws.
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

import com.teltavia.newscomponent.R;

/** @noinspection ALL*/
public final class LiangjiangpingFullLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onePicImg;

  private LiangjiangpingFullLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView onePicImg) {
    this.rootView = rootView;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiangjiangpingFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiangjiangpingFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires to be
    // a ConstraintLayout; parent only supplies layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.liangjiangping_full_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiangjiangpingFullLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds a single lookup here; a null result breaks out to the shared error
    // path, which reports onePicImg as the missing id.
    missingId: {
      id = R.id.onePicImg;
      ImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      // The cast happens only after the image is found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view exception.
      return new LiangjiangpingFullLayoutBinding((ConstraintLayout) rootView, onePicImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
