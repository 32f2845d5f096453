/*
 * Looks up recycler_view and swipe_layout in the given root view and assigns them to the
 * fragment's fields. unbind clears those fields and may run only once per binding.
 */
package com.obbero.zijingcommentary.ui.mine.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class CollectFrgament_ViewBinding implements Unbinder {
  private CollectFrgament target;

  @UiThread
  public CollectFrgament_ViewBinding(CollectFrgament target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFrgament target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
