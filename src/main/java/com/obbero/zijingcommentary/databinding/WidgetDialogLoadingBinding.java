/*
 * Exposes the two children of the widget_dialog_loading layout, a FrameLayout container and a
 * TextView label, beneath a RelativeLayout root. The inflate overloads create the tree and defer
 * to bind. bind looks up rce_container and then rce_details_label, and either returns a binding or
 * throws naming the id it could not find.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

@SuppressWarnings("unused")
public final class WidgetDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rceContainer;

  @NonNull
  public final TextView rceDetailsLabel;

  private WidgetDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rceContainer, @NonNull TextView rceDetailsLabel) {
    this.rootView = rootView;
    this.rceContainer = rceContainer;
    this.rceDetailsLabel = rceDetailsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. It is attached manually below, so bind always gets
    // the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.widget_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.rce_container;
      FrameLayout rceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rceContainer == null) {
        break missingId;
      }

      id = R.id.rce_details_label;
      TextView rceDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rceDetailsLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WidgetDialogLoadingBinding((RelativeLayout) rootView, rceContainer, rceDetailsLabel);
    }
    // With rce_container found but rce_details_label missing, id still holds rce_details_label,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
