/*
 * Wraps one inflated layout with a header image, a list view and a more-text view under a
 * BLConstraintLayout root. The inflate overloads build the tree and defer to bind. bind looks up
 * headImg, recyclerView and tvMore by id in that order and throws on the first missing one, naming
 * its resource. parentProvider is taken from the root itself.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderNewsTwoNoPicBinding implements ViewBinding {
  /**
   * bind casts the incoming root to BLConstraintLayout, so the layout's top element must be of
   * that type or the cast throws.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final BLConstraintLayout parentProvider;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final TextView tvMore;

  private ProviderNewsTwoNoPicBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView headImg, @NonNull BLConstraintLayout parentProvider,
      @NonNull XHLRecycleview recyclerView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.parentProvider = parentProvider;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNewsTwoNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNewsTwoNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provider_news_two_no_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNewsTwoNoPicBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a check breaks out it names the child just missed.
    // For example, a missing list leaves R.id.recyclerView and the message ends in
    // package:id/recyclerView.
    int id;
    missingId: {
      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      BLConstraintLayout parentProvider = (BLConstraintLayout) rootView;

      id = R.id.recyclerView;
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ProviderNewsTwoNoPicBinding((BLConstraintLayout) rootView, headImg, parentProvider,
          recyclerView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
