/*
 * Holds typed references into the multi-image news item layout: a ConstraintLayout root with a
 * CircleImageView and a TextView. inflate builds the view tree and passes it to bind, which finds
 * both children by ID. bind throws if either child is absent, so a returned binding always has
 * non-null fields.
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

public final class AdapterItemNewsMultiImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView picImg;

  @NonNull
  public final TextView tvItemImgNumber;

  private AdapterItemNewsMultiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView picImg, @NonNull TextView tvItemImgNumber) {
    this.rootView = rootView;
    this.picImg = picImg;
    this.tvItemImgNumber = tvItemImgNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsMultiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsMultiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view comes back detached and is added
    // by addView only when asked, so bind always receives the item root, not the parent.
    View root = inflater.inflate(R.layout.adapter_item_news_multi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsMultiImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.picImg;
      CircleImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported. If picImg resolves but tvItemImgNumber does
      // not, id stays R.id.tvItemImgNumber and the message names that view.
      id = R.id.tvItemImgNumber;
      TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemImgNumber == null) {
        break missingId;
      }

      return new AdapterItemNewsMultiImgBinding((ConstraintLayout) rootView, picImg,
          tvItemImgNumber);
    }
    // This line is reached only via break missingId, because the successful path returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
