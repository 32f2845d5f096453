/*
 * Binds the feedback layout, exposing a top bar, a ViewPager2 and a tab layout as public final
 * fields next to a private ConstraintLayout root. inflate creates the tree from the layout
 * resource and defers to bind. bind fetches the three views by id and constructs the holder only
 * when none is null; otherwise it throws a NullPointerException naming the first missing id.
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

public final class UserActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final XHLTabLayout xhlTabLayout;

  /**
   * Only bind calls this, so all three fields are non-null once an instance exists.
   */
  private UserActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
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
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params suited to it, while false defers
    // attaching to the check below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFeedbackBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Checks run top bar, then pager, then tab layout, and the first null one decides which id is
    // reported.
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

      return new UserActivityFeedbackBinding((ConstraintLayout) rootView, userXhlTopBar, viewPager2,
          xhlTabLayout);
    }
    // Turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
