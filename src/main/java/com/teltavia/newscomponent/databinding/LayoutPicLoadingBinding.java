/*
 * Binds the picture-loading layout, a RelativeLayout root holding an XHLImageView and a
 * ProgressBar exposed as fields. Either inflate overload inflates the layout and passes its root
 * to bind, which finds both children and throws, naming the first one missing.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class LayoutPicLoadingBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XHLImageView ivBigPicLoading;

  @NonNull
  public final ProgressBar probarBigPicLoading;

  private LayoutPicLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull XHLImageView ivBigPicLoading, @NonNull ProgressBar probarBigPicLoading) {
    this.rootView = rootView;
    this.ivBigPicLoading = ivBigPicLoading;
    this.probarBigPicLoading = probarBigPicLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as this layout's root, so bind searches it.
    View root = inflater.inflate(R.layout.layout_pic_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // The image is checked before the progress bar, and the first null breaks out with id holding
    // that ID.
    missingId: {
      id = R.id.iv_big_pic_loading;
      XHLImageView ivBigPicLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPicLoading == null) {
        break missingId;
      }

      id = R.id.probar_big_pic_loading;
      ProgressBar probarBigPicLoading = ViewBindings.findChildViewById(rootView, id);
      if (probarBigPicLoading == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutPicLoadingBinding((RelativeLayout) rootView, ivBigPicLoading,
          probarBigPicLoading);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
