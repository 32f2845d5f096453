/*
 * Binds the message-details layout: three XHLTextViews and a top bar under a ConstraintLayout
 * root. inflate hands the loaded root to bind. bind finds all four views by id and builds the
 * object, or throws with the name of the first one missing.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityUserMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three text fields share the XHLTextView type, so only their ids tell them apart; bind
   * looks each one up by its own id.
   */
  @NonNull
  public final XHLTextView tvMessageDetails;

  @NonNull
  public final XHLTextView tvMessageTime;

  @NonNull
  public final XHLTextView tvMessageTitle;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  private UserActivityUserMessageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTextView tvMessageDetails, @NonNull XHLTextView tvMessageTime,
      @NonNull XHLTextView tvMessageTitle, @NonNull XHLTopBar userCenterTopBar) {
    this.rootView = rootView;
    this.tvMessageDetails = tvMessageDetails;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.userCenterTopBar = userCenterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root but is not attached to here. When
    // attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.user_activity_user_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is details, time, title, then top bar. If tvMessageTime and userCenterTopBar are
   * both absent, the second lookup ends the block and only tvMessageTime is reported.
   */
  @NonNull
  public static UserActivityUserMessageDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvMessageDetails;
      XHLTextView tvMessageDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDetails == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      XHLTextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      XHLTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      return new UserActivityUserMessageDetailsBinding((ConstraintLayout) rootView, tvMessageDetails,
          tvMessageTime, tvMessageTitle, userCenterTopBar);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
