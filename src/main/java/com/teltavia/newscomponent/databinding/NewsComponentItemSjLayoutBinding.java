/*
 * Binds the news_component_item_sj_layout layout: a ConstraintLayout root with a CircleImageView,
 * an ImageView, two TextViews and a BLTextView. inflate creates the tree and passes its root to
 * bind. bind resolves the five children by id in field order, then builds the binding through the
 * private constructor or throws naming the first missing id. Fields are final, so each binding
 * stays tied to the views it was built with.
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

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class NewsComponentItemSjLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHistorianAvatar;

  @NonNull
  public final ImageView ivIsAttention;

  @NonNull
  public final TextView tvHistorianIntroduction;

  /**
   * Typed as BLTextView, so the view with this id must be that class or a subclass, or the
   * assignment after the lookup throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvHistorianLabel;

  @NonNull
  public final TextView tvHistorianName;

  private NewsComponentItemSjLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHistorianAvatar, @NonNull ImageView ivIsAttention,
      @NonNull TextView tvHistorianIntroduction, @NonNull BLTextView tvHistorianLabel,
      @NonNull TextView tvHistorianName) {
    this.rootView = rootView;
    this.ivHistorianAvatar = ivHistorianAvatar;
    this.ivIsAttention = ivIsAttention;
    this.tvHistorianIntroduction = tvHistorianIntroduction;
    this.tvHistorianLabel = tvHistorianLabel;
    this.tvHistorianName = tvHistorianName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentItemSjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemSjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_item_sj_layout, parent, false);
    // Here parent must be non-null, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemSjLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Example: if ivHistorianAvatar, ivIsAttention and tvHistorianIntroduction are found but
    // tvHistorianLabel is not, id ends as R.id.tvHistorianLabel and tvHistorianName is never
    // looked up.
    missingId: {
      id = R.id.ivHistorianAvatar;
      CircleImageView ivHistorianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorianAvatar == null) {
        break missingId;
      }

      id = R.id.ivIsAttention;
      ImageView ivIsAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAttention == null) {
        break missingId;
      }

      id = R.id.tvHistorianIntroduction;
      TextView tvHistorianIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianIntroduction == null) {
        break missingId;
      }

      id = R.id.tvHistorianLabel;
      BLTextView tvHistorianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianLabel == null) {
        break missingId;
      }

      id = R.id.tvHistorianName;
      TextView tvHistorianName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianName == null) {
        break missingId;
      }

      // Built only after all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new NewsComponentItemSjLayoutBinding((ConstraintLayout) rootView, ivHistorianAvatar,
          ivIsAttention, tvHistorianIntroduction, tvHistorianLabel, tvHistorianName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
