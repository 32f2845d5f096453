/*
 * Binds the adapter_historian_item_header layout to typed view references. inflate builds the view
 * tree and passes it to bind, which looks up five child views by resource ID and wraps them with
 * the ConstraintLayout root in one immutable holder. Callers set data through the public final
 * fields and reach the whole tree through getRoot. If any required view is absent, construction
 * stops with an exception that names that ID.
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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class AdapterHistorianItemHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHistorianAvatar;

  @NonNull
  public final ImageView ivIsAttention;

  @NonNull
  public final TextView tvHistorianIntroduction;

  @NonNull
  public final TextView tvHistorianLabel;

  @NonNull
  public final TextView tvHistorianName;

  private AdapterHistorianItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHistorianAvatar, @NonNull ImageView ivIsAttention,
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
  public static AdapterHistorianItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistorianItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attaching is done by
    // hand below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_historian_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistorianItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // absent view. For example, if tvHistorianLabel is missing, the avatar, attention and
    // introduction views were found, tvHistorianName is never searched, and the message names
    // tvHistorianLabel.
    missingId: {
      id = R.id.ivHistorianAvatar;
      CircleImageView ivHistorianAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException when the given view is not a ConstraintLayout, even
      // after all five children were found.
      return new AdapterHistorianItemHeaderBinding((ConstraintLayout) rootView, ivHistorianAvatar,
          ivIsAttention, tvHistorianIntroduction, tvHistorianLabel, tvHistorianName);
    }
    // Reached only through a break; the numeric ID in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
