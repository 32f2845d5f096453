/*
 * Wraps the fragment_hot_line_peng_shui_child layout, whose only required child is an
 * XHLRecycleview under a ConstraintLayout root. inflate builds the view tree and hands it to bind,
 * which throws a NullPointerException naming the ID if that child is absent.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class FragmentHotLinePengShuiChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview xHLRecyclerview;

  private FragmentHotLinePengShuiChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview xHLRecyclerview) {
    this.rootView = rootView;
    this.xHLRecyclerview = xHLRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container. The caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentHotLinePengShuiChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLinePengShuiChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hot_line_peng_shui_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLinePengShuiChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xHLRecyclerview;
      XHLRecycleview xHLRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xHLRecyclerview == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast needs the layout's root to be a
      // ConstraintLayout; otherwise it throws ClassCastException here.
      return new FragmentHotLinePengShuiChildBinding((ConstraintLayout) rootView, xHLRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
