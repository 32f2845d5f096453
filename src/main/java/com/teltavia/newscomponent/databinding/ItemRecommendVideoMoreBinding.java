/*
 * Gives typed access to the item_recommend_video_more layout, whose root is a CardView rather than
 * a ConstraintLayout. That root holds a CircleImageView, ivZhuantiCover, and a plain TextView,
 * tvZhuantiTitle. bind resolves both children in that order, and both inflate overloads go through
 * it.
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

public final class ItemRecommendVideoMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivZhuantiCover;

  @NonNull
  public final TextView tvZhuantiTitle;

  private ItemRecommendVideoMoreBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivZhuantiCover, @NonNull TextView tvZhuantiTitle) {
    this.rootView = rootView;
    this.ivZhuantiCover = ivZhuantiCover;
    this.tvZhuantiTitle = tvZhuantiTitle;
  }

  /**
   * This returns the CardView type, so callers get the card directly without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can provide layout params. Attaching is done by hand
    // afterwards, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds whichever lookup ran last, so a break reports the first child that was not found.
    // For example, a missing cover image reports ivZhuantiCover even if the title is also absent.
    missingId: {
      id = R.id.ivZhuantiCover;
      CircleImageView ivZhuantiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuantiCover == null) {
        break missingId;
      }

      id = R.id.tvZhuantiTitle;
      // Because the lookup is assigned to TextView, any TextView subclass with this id is
      // accepted.
      TextView tvZhuantiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuantiTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemRecommendVideoMoreBinding((CardView) rootView, ivZhuantiCover, tvZhuantiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
