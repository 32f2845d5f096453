/*
 * Binds the empty-state screen layout, holding an image, a text view and a top bar, to typed
 * references. inflate inflates the layout resource, optionally adds it to a parent, then calls
 * bind. bind finds the three children by id, in order, and throws on the first one that is absent.
 * A binding is built only when all three are present, so its fields are never null.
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

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityNoActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView imgNoData;

  @NonNull
  public final XHLTextView tvNoData;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  /**
   * Private, so bind's checks cannot be bypassed when creating a binding.
   */
  private UserActivityNoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView imgNoData, @NonNull XHLTextView tvNoData,
      @NonNull XHLTopBar userCenterTopBar) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.tvNoData = tvNoData;
    this.userCenterTopBar = userCenterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityNoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityNoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.user_activity_no_activity, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityNoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgNoData;
      XHLImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      XHLTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      return new UserActivityNoActivityBinding((ConstraintLayout) rootView, imgNoData, tvNoData,
          userCenterTopBar);
    }
    // The id of the failed lookup is converted into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
