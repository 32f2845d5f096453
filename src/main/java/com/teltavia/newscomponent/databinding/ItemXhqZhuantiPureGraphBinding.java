/*
 * Binds the single CircleImageView of the item_xhq_zhuanti_pure_graph layout under its
 * ConstraintLayout root. inflate builds the layout and calls bind. bind either returns a binding
 * holding the root and ivImg, or throws a NullPointerException naming the ivImg resource when that
 * view is absent.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

/**
 * 专题---纯图
 */
public final class ItemXhqZhuantiPureGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child that is looked up; bind never creates an instance without it.
   */
  @NonNull
  public final CircleImageView ivImg;

  private ItemXhqZhuantiPureGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXhqZhuantiPureGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXhqZhuantiPureGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done by hand afterwards so that bind always gets
    // the item root rather than parent.
    View root = inflater.inflate(R.layout.item_xhq_zhuanti_pure_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXhqZhuantiPureGraphBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.ivImg;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new ItemXhqZhuantiPureGraphBinding((ConstraintLayout) rootView, ivImg);
    }
    // With a single lookup, id can only be R.id.ivImg here, so this message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
