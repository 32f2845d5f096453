/*
 * Binds the views of activity_my_history_layout. inflate turns the layout into a view tree and
 * hands its root to bind. bind looks up the tab layout, the ViewPager2 and the top bar by id. The
 * constructor then stores them, with the ConstraintLayout root, in final fields. Callers that
 * already hold an inflated root can call bind directly. A root that lacks any of the three ids
 * yields an exception instead of an instance.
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

public final class ActivityMyHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTabLayout mainTab;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final XHLTopBar topbar;

  private ActivityMyHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTabLayout mainTab, @NonNull ViewPager2 mainVp, @NonNull XHLTopBar topbar) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.mainVp = mainVp;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params. Attaching is
    // done by hand on the next line, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHistoryLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.mainTab;
      XHLTabLayout mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.mainVp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.topbar;
      XHLTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException.
      return new ActivityMyHistoryLayoutBinding((ConstraintLayout) rootView, mainTab, mainVp,
          topbar);
    }
    // Example: if mainTab is found but mainVp is not, id still holds R.id.mainVp, so the message
    // carries that id's full resource name and topbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
