/*
 * Binds the item_zhuanti_list_sub_new layout, whose root is a RelativeLayout, to a LinearLayout, a
 * TextView and a CircleImageView. inflate creates the views and hands the root to bind. bind finds
 * each child by id in turn and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemZhuantiListSubNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the given root to RelativeLayout, and any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSuperposition;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final CircleImageView onePicImg;

  private ItemZhuantiListSubNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSuperposition, @NonNull TextView newsTitleTv,
      @NonNull CircleImageView onePicImg) {
    this.rootView = rootView;
    this.llSuperposition = llSuperposition;
    this.newsTitleTv = newsTitleTv;
    this.onePicImg = onePicImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuantiListSubNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuantiListSubNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater, so the view passed to bind is the RelativeLayout root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zhuanti_list_sub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuantiListSubNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.ll_superposition;
      LinearLayout llSuperposition = ViewBindings.findChildViewById(rootView, id);
      if (llSuperposition == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.onePicImg;
      CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
      if (onePicImg == null) {
        break missingId;
      }

      return new ItemZhuantiListSubNewBinding((RelativeLayout) rootView, llSuperposition,
          newsTitleTv, onePicImg);
    }
    // For example, if ll_superposition is present but newsTitleTv is not, the message names
    // newsTitleTv, and onePicImg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
