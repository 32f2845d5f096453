/*
 * Wraps the adapter_search layout in an object with fields for its source, time, title and type
 * texts, a top line container and the root LinearLayout. inflate builds the item with its own root
 * returned, adds it to the parent only when asked, and passes it to bind. bind casts the root and
 * finds the five children by id in order. It then either throws naming the first missing one or
 * builds the instance.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; it is obtained by casting the root, so it has no id of
   * its own to look up.
   */
  @NonNull
  public final LinearLayout ordinaryRootLayout;

  @NonNull
  public final TextView searchSource;

  @NonNull
  public final TextView searchTime;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final FrameLayout searchTopLine;

  @NonNull
  public final TextView searchType;

  private AdapterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ordinaryRootLayout, @NonNull TextView searchSource,
      @NonNull TextView searchTime, @NonNull TextView searchTitle,
      @NonNull FrameLayout searchTopLine, @NonNull TextView searchType) {
    this.rootView = rootView;
    this.ordinaryRootLayout = ordinaryRootLayout;
    this.searchSource = searchSource;
    this.searchTime = searchTime;
    this.searchTitle = searchTitle;
    this.searchTopLine = searchTopLine;
    this.searchType = searchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this item's root; with attachToParent true the
    // parent must not be null, as addView is called on it.
    View root = inflater.inflate(R.layout.adapter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of the wrong class throws ClassCastException
      // instead of the NullPointerException below.
      LinearLayout ordinaryRootLayout = (LinearLayout) rootView;

      id = R.id.search_source;
      TextView searchSource = ViewBindings.findChildViewById(rootView, id);
      if (searchSource == null) {
        break missingId;
      }

      id = R.id.search_time;
      TextView searchTime = ViewBindings.findChildViewById(rootView, id);
      if (searchTime == null) {
        break missingId;
      }

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.search_top_line;
      FrameLayout searchTopLine = ViewBindings.findChildViewById(rootView, id);
      if (searchTopLine == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      return new AdapterSearchBinding((LinearLayout) rootView, ordinaryRootLayout, searchSource,
          searchTime, searchTitle, searchTopLine, searchType);
    }
    // id holds the failed lookup; checks run source, time, title, top line, type, so with source
    // and type both missing, source is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
