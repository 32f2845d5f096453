/*
 * Binds the change-email layout. inflate builds the view tree from its layout resource and passes
 * the root to bind, which finds four children by id in a fixed order and only then builds the
 * holder. The root stays private behind getRoot, and the four children become public final fields.
 * A missing child stops bind with a NullPointerException that names its id.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityChangeUserEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final XHLImageView ivClearContent;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  /**
   * Reached only from bind, after all four lookups have returned non-null.
   */
  private UserActivityChangeUserEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFinish, @NonNull AppCompatEditText etUserEmail,
      @NonNull XHLImageView ivClearContent, @NonNull XHLTopBar userCenterTopBar) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.etUserEmail = etUserEmail;
    this.ivClearContent = ivClearContent;
    this.userCenterTopBar = userCenterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityChangeUserEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching. When attachToParent is
    // true, parent must be non-null or the addView call below fails.
    View root = inflater.inflate(R.layout.user_activity_change_user_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityChangeUserEmailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one is reported,
    // btnFinish before etUserEmail and so on.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.etUserEmail;
      AppCompatEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.ivClearContent;
      XHLImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new UserActivityChangeUserEmailBinding((ConstraintLayout) rootView, btnFinish,
          etUserEmail, ivClearContent, userCenterTopBar);
    }
    // getResourceName yields the full resource name for id, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
