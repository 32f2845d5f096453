/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up. Bind casts
 * the given view and stores it both as the root and as channelName.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbero.zijingcommentary.R;

public final class TabColumnManageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView channelName;

  private TabColumnManageBinding(@NonNull TextView rootView, @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabColumnManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabColumnManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_column_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabColumnManageBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the binding would hold null views. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. The channelName field and getRoot()
    // return the same object.
    TextView channelName = (TextView) rootView;

    return new TabColumnManageBinding((TextView) rootView, channelName);
  }
}
