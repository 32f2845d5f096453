/*
 * Wraps a header layout whose root is itself the only bound view, a single XHLTextView, so no
 * child search takes place.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class MyHistoryHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final XHLTextView rootView;

  @NonNull
  public final XHLTextView titleTv;

  private MyHistoryHeaderViewLayoutBinding(@NonNull XHLTextView rootView,
      @NonNull XHLTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public XHLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHistoryHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHistoryHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_history_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHistoryHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard, and a null root
    // is reported as NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTv is the root itself, so titleTv and getRoot() return the same object. A root of any
    // other type throws ClassCastException.
    XHLTextView titleTv = (XHLTextView) rootView;

    return new MyHistoryHeaderViewLayoutBinding((XHLTextView) rootView, titleTv);
  }
}
