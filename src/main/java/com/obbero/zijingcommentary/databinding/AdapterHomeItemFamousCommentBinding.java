/*
 * Binds the adapter_home_item_famous_comment layout to typed fields for a flag ImageView and a
 * name TextView under a ConstraintLayout root. Both inflate overloads inflate the layout and call
 * bind, which finds the two views by id and builds an instance only when both are present.
 * Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;

public final class AdapterHomeItemFamousCommentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView famousCommentItemFlag;

  @NonNull
  public final TextView famousCommentItemName;

  private AdapterHomeItemFamousCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView famousCommentItemFlag, @NonNull TextView famousCommentItemName) {
    this.rootView = rootView;
    this.famousCommentItemFlag = famousCommentItemFlag;
    this.famousCommentItemName = famousCommentItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeItemFamousCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeItemFamousCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind sees the item root. Any attaching is done
    // below, and only on request.
    View root = inflater.inflate(R.layout.adapter_home_item_famous_comment, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeItemFamousCommentBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first miss, report its id.
    int id;
    // The flag is looked up before the name, so if both are missing the message names
    // famous_comment_item_flag.
    missingId: {
      id = R.id.famous_comment_item_flag;
      ImageView famousCommentItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (famousCommentItemFlag == null) {
        break missingId;
      }

      id = R.id.famous_comment_item_name;
      TextView famousCommentItemName = ViewBindings.findChildViewById(rootView, id);
      if (famousCommentItemName == null) {
        break missingId;
      }

      return new AdapterHomeItemFamousCommentBinding((ConstraintLayout) rootView,
          famousCommentItemFlag, famousCommentItemName);
    }
    // Reached only via a break. id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
