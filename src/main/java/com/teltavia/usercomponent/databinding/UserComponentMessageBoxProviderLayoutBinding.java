/*
 * Binds user_component_message_box_provider_layout to typed fields: the root ConstraintLayout,
 * three TextView children and one ImageView. inflate creates the tree and passes it to bind. bind
 * checks each id in order and throws with the resource name of the first one that is absent.
 */
package com.teltavia.usercomponent.databinding;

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

import com.teltavia.usercomponent.R;

public final class UserComponentMessageBoxProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickToDetailTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView notificationTypeImg;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is null.
   */
  private UserComponentMessageBoxProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickToDetailTv, @NonNull TextView dateTv, @NonNull TextView nameTv,
      @NonNull ImageView notificationTypeImg) {
    this.rootView = rootView;
    this.clickToDetailTv = clickToDetailTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.notificationTypeImg = notificationTypeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserComponentMessageBoxProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserComponentMessageBoxProviderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view is returned rather than parent; parent can still
    // shape its layout params.
    View root = inflater.inflate(R.layout.user_component_message_box_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserComponentMessageBoxProviderLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // Looked up first. When several views are absent, this order alone decides which one the
      // message names.
      id = R.id.clickToDetailTv;
      TextView clickToDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (clickToDetailTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.notificationTypeImg;
      // The only ImageView lookup. A view under this id of another class fails with
      // ClassCastException, not with the missing-view message.
      ImageView notificationTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeImg == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a ConstraintLayout.
      return new UserComponentMessageBoxProviderLayoutBinding((ConstraintLayout) rootView,
          clickToDetailTv, dateTv, nameTv, notificationTypeImg);
    }
    // The break leaves id at the failed lookup, so the name here matches the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
