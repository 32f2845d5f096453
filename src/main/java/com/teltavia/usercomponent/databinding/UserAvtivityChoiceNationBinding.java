/*
 * Binds the user_avtivity_choice_nation layout to typed fields. inflate builds the tree and hands
 * it to bind, which looks up rvNationality and then userXhlTopBar and throws naming the first one
 * it cannot find.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserAvtivityChoiceNationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNationality;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  /**
   * Private, so only bind creates instances, and it does so only with both child views non-null.
   */
  private UserAvtivityChoiceNationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNationality, @NonNull XHLTopBar userXhlTopBar) {
    this.rootView = rootView;
    this.rvNationality = rvNationality;
    this.userXhlTopBar = userXhlTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvtivityChoiceNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvtivityChoiceNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the inflated layout view. If a parent is given, it only
    // supplies layout params before the explicit addView.
    View root = inflater.inflate(R.layout.user_avtivity_choice_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvtivityChoiceNationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // Checked first, so if both views are absent the message names rvNationality.
      id = R.id.rvNationality;
      RecyclerView rvNationality = ViewBindings.findChildViewById(rootView, id);
      if (rvNationality == null) {
        break missingId;
      }

      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new UserAvtivityChoiceNationBinding((ConstraintLayout) rootView, rvNationality,
          userXhlTopBar);
    }
    // When the break ran, id still held the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
