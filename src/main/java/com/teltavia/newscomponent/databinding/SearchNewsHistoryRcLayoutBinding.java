/*
 * Binds a search-history section on a ConstraintLayout root holding a clear-history TextView and
 * an XHLRecycleview. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and pass the root to bind. bind checks both ids in order and throws for the first one
 * missing.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class SearchNewsHistoryRcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearHistoryTv;

  @NonNull
  public final XHLRecycleview searchHistoryRc;

  private SearchNewsHistoryRcLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearHistoryTv, @NonNull XHLRecycleview searchHistoryRc) {
    this.rootView = rootView;
    this.clearHistoryTv = clearHistoryTv;
    this.searchHistoryRc = searchHistoryRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewsHistoryRcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewsHistoryRcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached to it.
    View root = inflater.inflate(R.layout.search_news_history_rc_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewsHistoryRcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clearHistoryTv;
      TextView clearHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryTv == null) {
        break missingId;
      }

      id = R.id.searchHistoryRc;
      XHLRecycleview searchHistoryRc = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRc == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when both views exist.
      return new SearchNewsHistoryRcLayoutBinding((ConstraintLayout) rootView, clearHistoryTv,
          searchHistoryRc);
    }
    // For example, if clearHistoryTv is found but searchHistoryRc is not, id still holds
    // R.id.searchHistoryRc and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
