/*
 * Binds the item_zhuanti layout, whose root is a CardView, to a CircleImageView field and a
 * TextView field. inflate creates the tree and passes its root to bind. bind looks up
 * ivZhuantiCover and then tvZhuantiTitle, and throws a NullPointerException naming the first id
 * that is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemZhuantiBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivZhuantiCover;

  @NonNull
  public final TextView tvZhuantiTitle;

  private ItemZhuantiBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivZhuantiCover, @NonNull TextView tvZhuantiTitle) {
    this.rootView = rootView;
    this.ivZhuantiCover = ivZhuantiCover;
    this.tvZhuantiTitle = tvZhuantiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the returned view is the card itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.item_zhuanti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuantiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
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

      // If the layout's root is changed away from CardView, this cast throws ClassCastException
      // even though both children are found.
      return new ItemZhuantiBinding((CardView) rootView, ivZhuantiCover, tvZhuantiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
