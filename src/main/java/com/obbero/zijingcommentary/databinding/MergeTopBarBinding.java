/*
 * Binds the merge_top_bar merge layout: inflate adds its views straight into parent, then bind
 * searches parent for the XHLTopBar and the line View by id. The binding's root is the parent
 * container, not a view from this layout, and an instance exists only when both children are
 * found.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

import java.util.Objects;

public final class MergeTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final View topBarLine;

  private MergeTopBarBinding(@NonNull View rootView, @NonNull XHLTopBar topBar,
      @NonNull View topBarLine) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.topBarLine = topBarLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.merge_top_bar, parent);
    // bind runs on parent, so the lookups search all of parent's children, not just the views this
    // call added.
    return bind(parent);
  }

  @NonNull
  public static MergeTopBarBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarLine;
      View topBarLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarLine == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any view type that contains both ids.
      return new MergeTopBarBinding(rootView, topBar, topBarLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
