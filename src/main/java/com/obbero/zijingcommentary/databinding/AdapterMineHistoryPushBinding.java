/*
 * Wraps the adapter_mine_history_push layout in an object holding its separator view and its time
 * and title texts, each looked up once by id. inflate builds the tree with the item root returned,
 * attaches it only when asked, and passes it to bind. bind throws on the first missing child and
 * otherwise calls the private constructor.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterMineHistoryPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View historyPushItemLine;

  @NonNull
  public final TextView historyPushItemTime;

  @NonNull
  public final TextView historyPushItemTitle;

  private AdapterMineHistoryPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull View historyPushItemLine, @NonNull TextView historyPushItemTime,
      @NonNull TextView historyPushItemTitle) {
    this.rootView = rootView;
    this.historyPushItemLine = historyPushItemLine;
    this.historyPushItemTime = historyPushItemTime;
    this.historyPushItemTitle = historyPushItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.adapter_mine_history_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineHistoryPushBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.history_push_item_line;
      View historyPushItemLine = ViewBindings.findChildViewById(rootView, id);
      if (historyPushItemLine == null) {
        break missingId;
      }

      id = R.id.history_push_item_time;
      TextView historyPushItemTime = ViewBindings.findChildViewById(rootView, id);
      if (historyPushItemTime == null) {
        break missingId;
      }

      id = R.id.history_push_item_title;
      TextView historyPushItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyPushItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other class throws
      // ClassCastException here, after all three lookups have passed.
      return new AdapterMineHistoryPushBinding((ConstraintLayout) rootView, historyPushItemLine,
          historyPushItemTime, historyPushItemTitle);
    }
    // The failed id is turned into its full resource name; with the line view absent, the line id
    // is named whatever else is missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
