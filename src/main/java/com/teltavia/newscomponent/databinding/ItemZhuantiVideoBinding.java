/*
 * Binds the item_zhuanti_video layout to a CircleImageView and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves ivZhuantiCover,
 * tvZhuantiTitle and viewCountTv in that order. bind returns a binding only when all three are
 * found; the first one missing is reported in a NullPointerException with its resource name.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemZhuantiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivZhuantiCover;

  @NonNull
  public final TextView tvZhuantiTitle;

  @NonNull
  public final TextView viewCountTv;

  /**
   * Reached only from bind after every lookup succeeded, so each argument here is a non-null view
   * from the same tree.
   */
  private ItemZhuantiVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivZhuantiCover, @NonNull TextView tvZhuantiTitle,
      @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.ivZhuantiCover = ivZhuantiCover;
    this.tvZhuantiTitle = tvZhuantiTitle;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuantiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuantiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the item root itself; if attachToParent is set, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_zhuanti_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuantiVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The three lookups share one exit, so a missing title stops the search before viewCountTv is
    // checked.
    missingId: {
      id = R.id.ivZhuantiCover;
      CircleImageView ivZhuantiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuantiCover == null) {
        break missingId;
      }

      id = R.id.tvZhuantiTitle;
      TextView tvZhuantiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuantiTitle == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      return new ItemZhuantiVideoBinding((ConstraintLayout) rootView, ivZhuantiCover, tvZhuantiTitle,
          viewCountTv);
    }
    // id still holds the failed lookup, for example R.id.viewCountTv when only the last child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
