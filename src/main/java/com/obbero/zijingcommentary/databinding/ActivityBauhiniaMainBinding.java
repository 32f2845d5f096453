/*
 * Gives typed access to the main screen's layout: a ConstraintLayout root, a FrameLayout container
 * and a XHLTopBar. inflate builds the tree and passes it to bind. bind checks the container before
 * the top bar and throws naming the first missing id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityBauhiniaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout myMainContainer;

  @NonNull
  public final XHLTopBar topBar;

  private ActivityBauhiniaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout myMainContainer, @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.myMainContainer = myMainContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBauhiniaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBauhiniaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; the attaching step below calls
    // parent.addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bauhinia_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBauhiniaMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_main_container;
      // my_main_container is checked first, so a layout missing both views reports
      // my_main_container.
      FrameLayout myMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (myMainContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBauhiniaMainBinding((ConstraintLayout) rootView, myMainContainer, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
