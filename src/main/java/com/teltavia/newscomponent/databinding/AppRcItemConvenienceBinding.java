/*
 * Holds typed references into the convenience item layout: a ConstraintLayout root with an
 * XHLImageView icon and an XHLTextView name. inflate builds the tree and passes it to bind. bind
 * resolves both children by ID and either returns a binding with non-null fields or throws naming
 * the first absent view.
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

public final class AppRcItemConvenienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivAppRcItemConvenienceIcon;

  @NonNull
  public final XHLTextView tvAppRcItemConvenienceName;

  private AppRcItemConvenienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivAppRcItemConvenienceIcon,
      @NonNull XHLTextView tvAppRcItemConvenienceName) {
    this.rootView = rootView;
    this.ivAppRcItemConvenienceIcon = ivAppRcItemConvenienceIcon;
    this.tvAppRcItemConvenienceName = tvAppRcItemConvenienceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRcItemConvenienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRcItemConvenienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. bind needs the item root, and
    // addView attaches it afterwards only if asked.
    View root = inflater.inflate(R.layout.app_rc_item_convenience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRcItemConvenienceBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.iv_app_rc_item_convenience_icon;
      // findChildViewById is generic, so the declared XHLImageView type becomes a cast at this
      // assignment. A view of another class under this ID throws ClassCastException instead of
      // reaching missingId.
      XHLImageView ivAppRcItemConvenienceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRcItemConvenienceIcon == null) {
        break missingId;
      }

      // id is updated before the second lookup. If the icon resolves but the name does not, the
      // message names tv_app_rc_item_convenience_name.
      id = R.id.tv_app_rc_item_convenience_name;
      XHLTextView tvAppRcItemConvenienceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRcItemConvenienceName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type fails here after both children
      // were found.
      return new AppRcItemConvenienceBinding((ConstraintLayout) rootView,
          ivAppRcItemConvenienceIcon, tvAppRcItemConvenienceName);
    }
    // This line is reached only by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
