/*
 * Binds one row of the search history list: a text view and two delete views held under a
 * ConstraintLayout root. inflate delegates to bind, which looks up deleteImg, deleteView and
 * historyTv in that order. It either returns a binding that holds all three or throws a
 * NullPointerException naming the first id it could not find.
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

public final class NewsSearchHistoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final View deleteView;

  @NonNull
  public final TextView historyTv;

  private NewsSearchHistoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImg, @NonNull View deleteView, @NonNull TextView historyTv) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.deleteView = deleteView;
    this.historyTv = historyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the row itself. When attachToParent is
    // true, parent must be non-null and the row is added by hand.
    View root = inflater.inflate(R.layout.news_search_history_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchHistoryItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If deleteImg is present but deleteView is not, id is left at deleteView's id and historyTv
    // is never looked up.
    missingId: {
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.deleteView;
      View deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NewsSearchHistoryItemLayoutBinding((ConstraintLayout) rootView, deleteImg,
          deleteView, historyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
