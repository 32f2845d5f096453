/*
 * Binds the activity_new_message views to typed fields: a tab layout, a ViewPager2, the top bar
 * and the tvAllIsRead text view, all under a LinearLayout root. inflate creates the tree and hands
 * the root to bind. bind fetches the four ids in order and either returns a complete binding or
 * throws, naming the first one missing.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class ActivityNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XHLTabLayout mainTab;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final XHLTopBar topbar;

  @NonNull
  public final TextView tvAllIsRead;

  private ActivityNewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull XHLTabLayout mainTab, @NonNull ViewPager2 mainVp, @NonNull XHLTopBar topbar,
      @NonNull TextView tvAllIsRead) {
    this.rootView = rootView;
    this.mainTab = mainTab;
    this.mainVp = mainVp;
    this.topbar = topbar;
    this.tvAllIsRead = tvAllIsRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Because attaching is done by hand afterwards, a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessageBinding bind(@NonNull View rootView) {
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

      id = R.id.tvAllIsRead;
      // tvAllIsRead is checked last, so a layout missing both it and topbar reports topbar.
      TextView tvAllIsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllIsRead == null) {
        break missingId;
      }

      // bind casts the root to LinearLayout, so passing a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityNewMessageBinding((LinearLayout) rootView, mainTab, mainVp, topbar,
          tvAllIsRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
