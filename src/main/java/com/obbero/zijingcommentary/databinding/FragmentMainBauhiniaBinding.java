/*
 * Inflates or wraps the fragment_main_bauhinia layout and holds its six required children: three
 * top-bar views, the mainRc list, the mainSwp refresh layout and topLayout. Both inflate overloads
 * end in bind. bind checks the children one by one in field order and builds the binding through
 * the private constructor only when all six exist. Otherwise it throws naming the first missing
 * one. Fields are final and never reassigned after construction.
 */
package com.obbero.zijingcommentary.databinding;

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

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;

public final class FragmentMainBauhiniaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bauhiniaTopLogo;

  @NonNull
  public final ImageView bauhiniaTopPublish;

  @NonNull
  public final TextView bauhiniaTopSearch;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Called only from bind with non-null arguments, so every public field is set and non-null for
   * the instance's lifetime.
   */
  private FragmentMainBauhiniaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bauhiniaTopLogo, @NonNull ImageView bauhiniaTopPublish,
      @NonNull TextView bauhiniaTopSearch, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bauhiniaTopLogo = bauhiniaTopLogo;
    this.bauhiniaTopPublish = bauhiniaTopPublish;
    this.bauhiniaTopSearch = bauhiniaTopSearch;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBauhiniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called unguarded.
   */
  @NonNull
  public static FragmentMainBauhiniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater only borrows parent's layout params, and bind gets
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_bauhinia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBauhiniaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view. For example, with
    // bauhinia_top_search missing, the logo and publish lookups succeed, id holds
    // R.id.bauhinia_top_search, and mainRc, mainSwp and topLayout are never looked up.
    missingId: {
      id = R.id.bauhinia_top_logo;
      ImageView bauhiniaTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaTopLogo == null) {
        break missingId;
      }

      id = R.id.bauhinia_top_publish;
      ImageView bauhiniaTopPublish = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaTopPublish == null) {
        break missingId;
      }

      id = R.id.bauhinia_top_search;
      // The assignment casts the found view to TextView, so a view with this id but an unrelated
      // class throws ClassCastException here rather than counting as missing.
      TextView bauhiniaTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaTopSearch == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout, so bind must be given
      // this layout's top view.
      return new FragmentMainBauhiniaBinding((ConstraintLayout) rootView, bauhiniaTopLogo,
          bauhiniaTopPublish, bauhiniaTopSearch, mainRc, mainSwp, topLayout);
    }
    // Only a break reaches here, so id names the failed lookup, turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
