/*
 * Binds the adapter_item_bauhinia_magazine_recommend layout to an image view and a title view,
 * held beside its ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * finds both children by ID or throws naming the first one absent. The result is an immutable
 * holder whose fields callers fill with data.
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

public final class AdapterItemBauhiniaMagazineRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bauhiniaMagazineRecommendItemImg;

  @NonNull
  public final TextView bauhiniaMagazineRecommendItemTitle;

  private AdapterItemBauhiniaMagazineRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bauhiniaMagazineRecommendItemImg,
      @NonNull TextView bauhiniaMagazineRecommendItemTitle) {
    this.rootView = rootView;
    this.bauhiniaMagazineRecommendItemImg = bauhiniaMagazineRecommendItemImg;
    this.bauhiniaMagazineRecommendItemTitle = bauhiniaMagazineRecommendItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBauhiniaMagazineRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the returned root is detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBauhiniaMagazineRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params on the root, and bind runs on the same root view whether or not it was attached.
    View root = inflater.inflate(R.layout.adapter_item_bauhinia_magazine_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBauhiniaMagazineRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the title, so when both are absent the message names only the
    // image ID.
    missingId: {
      id = R.id.bauhiniaMagazineRecommendItemImg;
      ImageView bauhiniaMagazineRecommendItemImg = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMagazineRecommendItemImg == null) {
        break missingId;
      }

      id = R.id.bauhiniaMagazineRecommendItemTitle;
      TextView bauhiniaMagazineRecommendItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMagazineRecommendItemTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AdapterItemBauhiniaMagazineRecommendBinding((ConstraintLayout) rootView,
          bauhiniaMagazineRecommendItemImg, bauhiniaMagazineRecommendItemTitle);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
