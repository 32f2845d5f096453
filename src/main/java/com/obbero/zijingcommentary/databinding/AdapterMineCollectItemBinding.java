/*
 * Wraps the adapter_mine_collect_item layout in an object with typed fields for its check image,
 * its column name, time and title texts, a line container and the root LinearLayout itself.
 * inflate builds the tree without the inflater attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind finds each child by id in order, throws on the first
 * one missing, and builds the instance through the private constructor.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterMineCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectItemCheck;

  @NonNull
  public final TextView collectItemColumnName;

  @NonNull
  public final FrameLayout collectItemLineLayout;

  /**
   * Holds the very same object as rootView: bind casts the root instead of looking this up, so
   * both fields always refer to one view.
   */
  @NonNull
  public final LinearLayout collectItemRootLayout;

  @NonNull
  public final TextView collectItemTime;

  @NonNull
  public final TextView collectItemTitle;

  private AdapterMineCollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectItemCheck, @NonNull TextView collectItemColumnName,
      @NonNull FrameLayout collectItemLineLayout, @NonNull LinearLayout collectItemRootLayout,
      @NonNull TextView collectItemTime, @NonNull TextView collectItemTitle) {
    this.rootView = rootView;
    this.collectItemCheck = collectItemCheck;
    this.collectItemColumnName = collectItemColumnName;
    this.collectItemLineLayout = collectItemLineLayout;
    this.collectItemRootLayout = collectItemRootLayout;
    this.collectItemTime = collectItemTime;
    this.collectItemTitle = collectItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; attaching,
    // if asked for, happens in addView just after.
    View root = inflater.inflate(R.layout.adapter_mine_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineCollectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.collect_item_check;
      ImageView collectItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (collectItemCheck == null) {
        break missingId;
      }

      id = R.id.collect_item_column_name;
      TextView collectItemColumnName = ViewBindings.findChildViewById(rootView, id);
      if (collectItemColumnName == null) {
        break missingId;
      }

      id = R.id.collect_item_line_layout;
      FrameLayout collectItemLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectItemLineLayout == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast to LinearLayout, so a root of another
      // class throws ClassCastException, and the reported id can never be the root's.
      LinearLayout collectItemRootLayout = (LinearLayout) rootView;

      id = R.id.collect_item_time;
      TextView collectItemTime = ViewBindings.findChildViewById(rootView, id);
      if (collectItemTime == null) {
        break missingId;
      }

      id = R.id.collect_item_title;
      TextView collectItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectItemTitle == null) {
        break missingId;
      }

      return new AdapterMineCollectItemBinding((LinearLayout) rootView, collectItemCheck,
          collectItemColumnName, collectItemLineLayout, collectItemRootLayout, collectItemTime,
          collectItemTitle);
    }
    // id still holds the last lookup attempted, which is the one that failed; with
    // collect_item_line_layout missing, its name is reported even if time and title are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
