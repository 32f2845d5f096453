/*
 * Binds the item_video_news_list layout to typed fields for its cover image, play icon and two
 * text views. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * the four children one at a time in declaration order and stores them, with the root, in a new
 * instance. bind can also be called on a root that was inflated elsewhere. The first child it
 * cannot find ends the lookups with a NullPointerException that names that child's resource id.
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
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ItemVideoNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivVideoNewsCover;

  @NonNull
  public final XHLImageView ivVideoPlay;

  @NonNull
  public final XHLTextView tvHintLiving;

  @NonNull
  public final XHLTextView tvVideoNewsTitle;

  private ItemVideoNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivVideoNewsCover, @NonNull XHLImageView ivVideoPlay,
      @NonNull XHLTextView tvHintLiving, @NonNull XHLTextView tvVideoNewsTitle) {
    this.rootView = rootView;
    this.ivVideoNewsCover = ivVideoNewsCover;
    this.ivVideoPlay = ivVideoPlay;
    this.tvHintLiving = tvHintLiving;
    this.tvVideoNewsTitle = tvVideoNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; it only uses parent for layout params, so the view
    // returned is always the item root. The manual attach below keeps that true even when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_video_news_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewsListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.ivVideoNewsCover;
      CircleImageView ivVideoNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoNewsCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      XHLImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvHintLiving;
      XHLTextView tvHintLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLiving == null) {
        break missingId;
      }

      id = R.id.tvVideoNewsTitle;
      XHLTextView tvVideoNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNewsTitle == null) {
        break missingId;
      }

      return new ItemVideoNewsListBinding((ConstraintLayout) rootView, ivVideoNewsCover,
          ivVideoPlay, tvHintLiving, tvVideoNewsTitle);
    }
    // This line is reached only through a break, so id is the first lookup that failed. For
    // example, if the cover is found but ivVideoPlay is not, the message names the ivVideoPlay
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
