/*
 * Holds typed references into the nested pager item layout of the news tab, a LinearLayoutCompat
 * root with an ImageView and a TextView. bind finds ivSub and tvTitle by ID and takes llSub from
 * the root itself, so llSub and getRoot() refer to one view. Callers reach bind either directly
 * with an existing root or through inflate.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class AdapterItemNewsTabPagerItemPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayoutCompat llSub;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemNewsTabPagerItemPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivSub, @NonNull LinearLayoutCompat llSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSub = ivSub;
    this.llSub = llSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsTabPagerItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsTabPagerItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this item's root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.adapter_item_news_tab_pager_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsTabPagerItemPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      // The root is not a child of itself, so findChildViewById could not return it. llSub is
      // therefore the root cast directly, and the step cannot trigger the missing-view path. A
      // non-LinearLayoutCompat root throws ClassCastException here.
      LinearLayoutCompat llSub = (LinearLayoutCompat) rootView;

      // id is reassigned only now. If tvTitle is missing after ivSub was found, the message names
      // R.id.tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemNewsTabPagerItemPagerBinding((LinearLayoutCompat) rootView, ivSub,
          llSub, tvTitle);
    }
    // This line is reached only through break missingId. id then holds R.id.ivSub or R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
