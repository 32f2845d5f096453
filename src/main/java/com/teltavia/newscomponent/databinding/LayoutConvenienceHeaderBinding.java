/*
 * Binds the convenience header layout, a ConstraintLayout root with two TextViews looked up under
 * the enter_mall and title IDs and exposed as public final fields. Callers either use an inflate
 * overload or call bind on a view they already inflated. Both routes end in bind, which checks the
 * two children in order and throws on the first one absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class LayoutConvenienceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLayoutConvenienceHeaderEnterMall;

  @NonNull
  public final TextView tvLayoutConvenienceHeaderTitle;

  private LayoutConvenienceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLayoutConvenienceHeaderEnterMall,
      @NonNull TextView tvLayoutConvenienceHeaderTitle) {
    this.rootView = rootView;
    this.tvLayoutConvenienceHeaderEnterMall = tvLayoutConvenienceHeaderEnterMall;
    this.tvLayoutConvenienceHeaderTitle = tvLayoutConvenienceHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConvenienceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attach, so the root gets no parent
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConvenienceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_convenience_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConvenienceHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // The enter-mall view is checked first, so if both IDs are absent the error names
      // tv_layout_convenience_header_enter_mall.
      id = R.id.tv_layout_convenience_header_enter_mall;
      TextView tvLayoutConvenienceHeaderEnterMall = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutConvenienceHeaderEnterMall == null) {
        break missingId;
      }

      id = R.id.tv_layout_convenience_header_title;
      TextView tvLayoutConvenienceHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutConvenienceHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new LayoutConvenienceHeaderBinding((ConstraintLayout) rootView,
          tvLayoutConvenienceHeaderEnterMall, tvLayoutConvenienceHeaderTitle);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
