/*
 * Inflates or wraps the fragment_main_magazine_list layout and exposes its two required children,
 * the mainRc list and the mainSwp refresh layout. Both inflate overloads end in bind, which checks
 * mainRc and then mainSwp. bind returns the binding only when both are found and otherwise throws
 * naming the first one missing.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;

public final class FragmentMainMagazineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private FragmentMainMagazineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMagazineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView runs without a null
   * check.
   */
  @NonNull
  public static FragmentMainMagazineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root, the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_main_magazine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMagazineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If mainRc is present and mainSwp is not, id holds R.id.mainSwp at the break. If neither is
    // present, only mainRc is reported, because the second lookup never runs.
    missingId: {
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

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMainMagazineListBinding((ConstraintLayout) rootView, mainRc, mainSwp);
    }
    // Only a break reaches this line, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
