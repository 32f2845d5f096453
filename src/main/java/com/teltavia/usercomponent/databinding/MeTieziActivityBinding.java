/*
 * Binds me_tiezi_activity, a LinearLayout root holding a nested LinearLayout (linearContent) and
 * an XHLTopBar (topbar). inflate hands the new tree to bind, which resolves linear_content before
 * topbar. bind throws on the first absent id, so a returned binding always has both views.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class MeTieziActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout like the root, but it is a separate view found under the root by the id
   * linear_content.
   */
  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final XHLTopBar topbar;

  private MeTieziActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearContent, @NonNull XHLTopBar topbar) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeTieziActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeTieziActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflated root's layout attributes be
    // resolved against parent without adding the root yet.
    View root = inflater.inflate(R.layout.me_tiezi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeTieziActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      XHLTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding accepts only a view tree whose top
      // element is that type.
      return new MeTieziActivityBinding((LinearLayout) rootView, linearContent, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
