/*
 * Maps the widget_view_special_column layout onto typed fields: a flag ImageView, a nested
 * ConstraintLayout for "more", a RecyclerView and a title TextView, all under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind resolves the four ids in order
 * and either builds the binding or throws naming the first id it cannot find. The binding sets no
 * adapter or listeners; it only hands these view references to the caller, who configures them.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

@SuppressWarnings("unused")
public final class WidgetViewSpecialColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView specialColumnFlag;

  @NonNull
  public final ConstraintLayout specialColumnMoreLayout;

  @NonNull
  public final RecyclerView specialColumnRecyclerView;

  @NonNull
  public final TextView specialColumnTitle;

  private WidgetViewSpecialColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView specialColumnFlag,
      @NonNull ConstraintLayout specialColumnMoreLayout,
      @NonNull RecyclerView specialColumnRecyclerView,
      @NonNull TextView specialColumnTitle) {
    this.rootView = rootView;
    this.specialColumnFlag = specialColumnFlag;
    this.specialColumnMoreLayout = specialColumnMoreLayout;
    this.specialColumnRecyclerView = specialColumnRecyclerView;
    this.specialColumnTitle = specialColumnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetViewSpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetViewSpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, so the value passed
    // to bind is the inflated ConstraintLayout itself.
    View root = inflater.inflate(R.layout.widget_view_special_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetViewSpecialColumnBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.special_column_flag;
      ImageView specialColumnFlag = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnFlag == null) {
        break missingId;
      }

      id = R.id.special_column_more_layout;
      // findChildViewById looks among the root's descendants, so this returns the nested layout
      // even though the root is also a ConstraintLayout.
      ConstraintLayout specialColumnMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnMoreLayout == null) {
        break missingId;
      }

      id = R.id.special_column_recycler_view;
      RecyclerView specialColumnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnRecyclerView == null) {
        break missingId;
      }

      id = R.id.special_column_title;
      TextView specialColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different top element throws ClassCastException
      // here.
      return new WidgetViewSpecialColumnBinding((ConstraintLayout) rootView, specialColumnFlag,
          specialColumnMoreLayout, specialColumnRecyclerView, specialColumnTitle);
    }
    // For example, if special_column_recycler_view is absent, the flag and more-layout checks pass
    // and the message names special_column_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
