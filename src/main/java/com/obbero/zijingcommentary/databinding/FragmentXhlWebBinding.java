/*
 * Binds the fragment_xhl_web layout: a ConstraintLayout root holding a divider View, an ImageView,
 * an XHLTopBar and an XHLWebBottomView. bind looks up those four children by id, then builds the
 * binding with the root passed twice, once as rootView and once as webviewContainer. All inflation
 * paths go through bind, so an instance exists only with every lookup satisfied.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.universal.XHLWebBottomView;

public final class FragmentXhlWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBottomBack;

  @NonNull
  public final XHLTopBar tbFragmentXhlWebTopBar;

  @NonNull
  public final XHLWebBottomView wbvFragmentXhlWebBottomBar;

  /**
   * Always the same object as the root; it has no separate lookup.
   */
  @NonNull
  public final ConstraintLayout webviewContainer;

  private FragmentXhlWebBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivBottomBack, @NonNull XHLTopBar tbFragmentXhlWebTopBar,
      @NonNull XHLWebBottomView wbvFragmentXhlWebBottomBar,
      @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBottomBack = ivBottomBack;
    this.tbFragmentXhlWebTopBar = tbFragmentXhlWebTopBar;
    this.wbvFragmentXhlWebBottomBar = wbvFragmentXhlWebBottomBar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXhlWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXhlWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_xhl_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXhlWebBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBottomBack;
      ImageView ivBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBack == null) {
        break missingId;
      }

      id = R.id.tb_fragment_xhl_web_top_bar;
      XHLTopBar tbFragmentXhlWebTopBar = ViewBindings.findChildViewById(rootView, id);
      if (tbFragmentXhlWebTopBar == null) {
        break missingId;
      }

      id = R.id.wbv_fragment_xhl_web_bottom_bar;
      XHLWebBottomView wbvFragmentXhlWebBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (wbvFragmentXhlWebBottomBar == null) {
        break missingId;
      }

      // webviewContainer is the root view itself, cast rather than searched for, so no id check
      // can fail for it and getRoot and webviewContainer return the same ConstraintLayout.
      ConstraintLayout webviewContainer = (ConstraintLayout) rootView;

      return new FragmentXhlWebBinding((ConstraintLayout) rootView, divider, ivBottomBack,
          tbFragmentXhlWebTopBar, wbvFragmentXhlWebBottomBar, webviewContainer);
    }
    // Reached only through a break, with id naming the first of the four children that was not
    // found, e.g. ivBottomBack when the divider exists but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
