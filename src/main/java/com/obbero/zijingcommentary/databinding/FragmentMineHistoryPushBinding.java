/*
 * Binds the fragment_mine_history_push layout: a ConstraintLayout root with an XHLRecycleview and
 * an XHLSmartRefreshLayout. inflate builds the tree and hands it to bind, which looks up both
 * children by id in a fixed order and constructs the binding only if each is present.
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

public final class FragmentMineHistoryPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private FragmentMineHistoryPushBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMineHistoryPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHistoryPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView, so callers that attach must pass a
    // container.
    View root = inflater.inflate(R.layout.fragment_mine_history_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineHistoryPushBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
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

      // Reaching here means both lookups succeeded; the cast expects the root to be a
      // ConstraintLayout.
      return new FragmentMineHistoryPushBinding((ConstraintLayout) rootView, mainRc, mainSwp);
    }
    // Only the first missing child is reported: if mainRc is absent, mainSwp is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
