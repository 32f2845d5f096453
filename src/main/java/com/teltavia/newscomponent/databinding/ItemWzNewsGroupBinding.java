/*
 * Holds direct references to the five child views of the item_wz_news_group layout under its
 * ConstraintLayout root: two ImageViews, a TextView and two plain View elements. inflate builds
 * the layout and delegates to bind. bind resolves each child by id, stops at the first one that is
 * absent, and constructs the binding only when all five are present. The fields are final and set
 * once in the private constructor, so an instance never changes which views it points to.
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

public final class ItemWzNewsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final View vGroupBg;

  @NonNull
  public final View vRedLine;

  private ItemWzNewsGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUp, @NonNull TextView tvGroupDate,
      @NonNull View vGroupBg, @NonNull View vRedLine) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.tvGroupDate = tvGroupDate;
    this.vGroupBg = vGroupBg;
    this.vRedLine = vRedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWzNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied and nothing is attached;
    // callers that need those params use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWzNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wz_news_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWzNewsGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.tvGroupDate;
      TextView tvGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDate == null) {
        break missingId;
      }

      id = R.id.vGroupBg;
      View vGroupBg = ViewBindings.findChildViewById(rootView, id);
      if (vGroupBg == null) {
        break missingId;
      }

      id = R.id.vRedLine;
      View vRedLine = ViewBindings.findChildViewById(rootView, id);
      if (vRedLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a ConstraintLayout or a
      // subclass of it as the root; any other root throws ClassCastException.
      return new ItemWzNewsGroupBinding((ConstraintLayout) rootView, ivArrowDown, ivArrowUp,
          tvGroupDate, vGroupBg, vRedLine);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For example, if only the last lookup failed, the message names the vRedLine id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
