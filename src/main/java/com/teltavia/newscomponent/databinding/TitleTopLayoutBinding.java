/*
 * Binds title_top_layout, a ConstraintLayout root with a plain ImageView and TextView. inflate
 * produces the tree and bind turns it into a binding, throwing if either child id is absent. The
 * binding holds direct references, so later reads of its fields do no lookup.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class TitleTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView headTitleTv;

  private TitleTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headImg,
      @NonNull TextView headTitleTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.headTitleTv = headTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_top_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headTitleTv;
      // A TextView subclass with this id also passes, since the assignment checks only the
      // declared type.
      TextView headTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headTitleTv == null) {
        break missingId;
      }

      return new TitleTopLayoutBinding((ConstraintLayout) rootView, headImg, headTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example ending in
    // id/headTitleTv when only that child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
