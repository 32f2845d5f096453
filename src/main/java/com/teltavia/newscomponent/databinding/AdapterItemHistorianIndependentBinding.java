/*
 * Binds the adapter_item_historian_independent layout to five child views held with its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which looks up the avatar,
 * attention icon, introduction, label and name in that order and throws at the first one absent,
 * naming its ID. The resulting holder is immutable; callers fill its public fields and attach
 * getRoot where needed.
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

public final class AdapterItemHistorianIndependentBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind sets it to the same view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so any ImageView, including subclasses, with this ID satisfies bind.
   */
  @NonNull
  public final ImageView ivHistorianAvatar;

  @NonNull
  public final ImageView ivIsAttention;

  @NonNull
  public final TextView tvHistorianIntroduction;

  @NonNull
  public final TextView tvHistorianLabel;

  @NonNull
  public final TextView tvHistorianName;

  private AdapterItemHistorianIndependentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistorianAvatar, @NonNull ImageView ivIsAttention,
      @NonNull TextView tvHistorianIntroduction, @NonNull TextView tvHistorianLabel,
      @NonNull TextView tvHistorianName) {
    this.rootView = rootView;
    this.ivHistorianAvatar = ivHistorianAvatar;
    this.ivIsAttention = ivIsAttention;
    this.tvHistorianIntroduction = tvHistorianIntroduction;
    this.tvHistorianLabel = tvHistorianLabel;
    this.tvHistorianName = tvHistorianName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistorianIndependentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistorianIndependentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; addView below
    // attaches it, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_item_historian_independent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistorianIndependentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves the failing ID in id. For example, if
    // tvHistorianIntroduction is missing, the avatar and attention views were found, the label and
    // name are never searched, and the message names tvHistorianIntroduction.
    missingId: {
      id = R.id.ivHistorianAvatar;
      ImageView ivHistorianAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorianAvatar == null) {
        break missingId;
      }

      id = R.id.ivIsAttention;
      ImageView ivIsAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivIsAttention == null) {
        break missingId;
      }

      id = R.id.tvHistorianIntroduction;
      TextView tvHistorianIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianIntroduction == null) {
        break missingId;
      }

      id = R.id.tvHistorianLabel;
      TextView tvHistorianLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianLabel == null) {
        break missingId;
      }

      id = R.id.tvHistorianName;
      TextView tvHistorianName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorianName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException at this point.
      return new AdapterItemHistorianIndependentBinding((ConstraintLayout) rootView,
          ivHistorianAvatar, ivIsAttention, tvHistorianIntroduction, tvHistorianLabel,
          tvHistorianName);
    }
    // Converts the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
