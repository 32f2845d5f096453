/*
 * Binds the user-comment layout, giving typed access to its top bar, ViewPager2 and tab layout.
 * inflate loads the layout and passes its root to bind. bind finds each required child below the
 * root and throws with the missing view's resource name if any lookup fails. getRoot returns the
 * ConstraintLayout root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityUserCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final XHLTabLayout xhlTabLayout;

  private UserActivityUserCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTopBar userXhlTopBar, @NonNull ViewPager2 viewPager2,
      @NonNull XHLTabLayout xhlTabLayout) {
    this.rootView = rootView;
    this.userXhlTopBar = userXhlTopBar;
    this.viewPager2 = viewPager2;
    this.xhlTabLayout = xhlTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout
    // parameters. When attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.user_activity_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order top bar, pager, tab layout, and the first null stops the
   * search, so only that one missing view is reported even if later ones are absent too.
   */
  @NonNull
  public static UserActivityUserCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.xhlTabLayout;
      XHLTabLayout xhlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xhlTabLayout == null) {
        break missingId;
      }

      return new UserActivityUserCommentBinding((ConstraintLayout) rootView, userXhlTopBar,
          viewPager2, xhlTabLayout);
    }
    // At this point id holds the failing lookup's id; its resource name, such as one ending in
    // id/viewPager2, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
