/*
 * Wraps the adapter_mine_message layout in an object with fields for a separator view and the time
 * and title texts of one message row. inflate builds the tree, leaves attaching to an explicit
 * addView when requested, and passes the root to bind. bind checks the three ids in order and
 * either throws for the first missing one or constructs the instance.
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

public final class AdapterMineMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View myMessageItemLine;

  @NonNull
  public final TextView myMessageItemTime;

  @NonNull
  public final TextView myMessageItemTitle;

  /**
   * Private; reachable only from bind once every child has been found, so no field is ever null.
   */
  private AdapterMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View myMessageItemLine, @NonNull TextView myMessageItemTime,
      @NonNull TextView myMessageItemTitle) {
    this.rootView = rootView;
    this.myMessageItemLine = myMessageItemLine;
    this.myMessageItemTime = myMessageItemTime;
    this.myMessageItemTitle = myMessageItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root; the parent argument, when given,
    // only supplies layout parameters here.
    View root = inflater.inflate(R.layout.adapter_mine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.my_message_item_line;
      // The line is checked first, so when it is missing the error names it even if the title and
      // time are missing as well.
      View myMessageItemLine = ViewBindings.findChildViewById(rootView, id);
      if (myMessageItemLine == null) {
        break missingId;
      }

      id = R.id.my_message_item_time;
      TextView myMessageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myMessageItemTime == null) {
        break missingId;
      }

      id = R.id.my_message_item_title;
      TextView myMessageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (myMessageItemTitle == null) {
        break missingId;
      }

      return new AdapterMineMessageBinding((ConstraintLayout) rootView, myMessageItemLine,
          myMessageItemTime, myMessageItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
