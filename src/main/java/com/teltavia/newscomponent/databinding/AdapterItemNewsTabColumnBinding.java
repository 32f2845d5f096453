/*
 * Holds typed references into the news tab column item layout, a LinearLayoutCompat root
 * containing an ImageView and a TextView. bind looks up the icon and the title by ID and reuses
 * the root itself as llColumn, so getRoot() and llColumn are the same object. Both inflate
 * overloads route through bind, and a missing child ends in a NullPointerException that names its
 * resource.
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

public final class AdapterItemNewsTabColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llColumn;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemNewsTabColumnBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat llColumn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llColumn = llColumn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewsTabColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemNewsTabColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the item root instead of the parent, and that
    // root is the view bind needs.
    View root = inflater.inflate(R.layout.adapter_item_news_tab_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewsTabColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root and never matches the root
      // itself, so llColumn is taken by casting the root. This step cannot hit missingId and
      // leaves id unchanged. A root of another type fails with ClassCastException.
      LinearLayoutCompat llColumn = (LinearLayoutCompat) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemNewsTabColumnBinding((LinearLayoutCompat) rootView, ivIcon, llColumn,
          tvTitle);
    }
    // When a break fires, id holds R.id.ivIcon or R.id.tvTitle, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
