/*
 * Binds fragment_me_tiezi_layout, which holds the XHLTabLayout childLevelTab, the ViewPager2
 * childLevelVp and the NestedScrollableHost vpScrollHost. inflate builds the view tree, and bind
 * resolves those three views in that order. bind builds the binding only if all three exist;
 * otherwise it throws, naming the first absent id. The root is cast to ConstraintLayout, so the
 * layout must use one.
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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.usercomponent.R;

public final class FragmentMeTieziLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTabLayout childLevelTab;

  @NonNull
  public final ViewPager2 childLevelVp;

  /**
   * Found by the id vpScrollHost, the same id name that ActivityShopOrderCenterBinding uses. Each
   * binding resolves it only within its own root.
   */
  @NonNull
  public final NestedScrollableHost vpScrollHost;

  private FragmentMeTieziLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTabLayout childLevelTab, @NonNull ViewPager2 childLevelVp,
      @NonNull NestedScrollableHost vpScrollHost) {
    this.rootView = rootView;
    this.childLevelTab = childLevelTab;
    this.childLevelVp = childLevelVp;
    this.vpScrollHost = vpScrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeTieziLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeTieziLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_me_tiezi_layout, parent, false);
    // A non-null parent is required here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeTieziLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.childLevelTab;
      XHLTabLayout childLevelTab = ViewBindings.findChildViewById(rootView, id);
      if (childLevelTab == null) {
        break missingId;
      }

      id = R.id.childLevelVp;
      ViewPager2 childLevelVp = ViewBindings.findChildViewById(rootView, id);
      if (childLevelVp == null) {
        break missingId;
      }

      id = R.id.vpScrollHost;
      NestedScrollableHost vpScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (vpScrollHost == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws if the layout root is of another class.
      return new FragmentMeTieziLayoutBinding((ConstraintLayout) rootView, childLevelTab,
          childLevelVp, vpScrollHost);
    }
    // If childLevelVp is absent, id holds R.id.childLevelVp and the message names it, while
    // vpScrollHost is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
