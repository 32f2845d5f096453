/*
 * Binds the history_item_layout layout, whose root is a LinearLayout, to a delete icon and a text
 * view. inflate builds the view tree from the layout and passes it to bind. bind looks up both
 * children by id and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class HistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id in the layout is delete_item_news_search; the field is the camelCase form of that id.
   */
  @NonNull
  public final ImageView deleteItemNewsSearch;

  @NonNull
  public final TextView newsSearchItemTv;

  private HistoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteItemNewsSearch, @NonNull TextView newsSearchItemTv) {
    this.rootView = rootView;
    this.deleteItemNewsSearch = deleteItemNewsSearch;
    this.newsSearchItemTv = newsSearchItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The delete icon is checked first, so when both views are missing the message names
    // delete_item_news_search.
    missingId: {
      id = R.id.delete_item_news_search;
      ImageView deleteItemNewsSearch = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemNewsSearch == null) {
        break missingId;
      }

      id = R.id.news_search_item_tv;
      TextView newsSearchItemTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchItemTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or bind fails with
      // ClassCastException.
      return new HistoryItemLayoutBinding((LinearLayout) rootView, deleteItemNewsSearch,
          newsSearchItemTv);
    }
    // getResourceName turns the id recorded before the failed lookup into "package:id/entry" text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
