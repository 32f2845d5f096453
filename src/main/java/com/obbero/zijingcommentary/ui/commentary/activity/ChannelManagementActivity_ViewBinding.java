/*
 * Connects the activity's btn_edit view, if the layout has one, to target.onClick through a
 * debouncing listener, and removes that listener in unbind. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.obbero.zijingcommentary.ui.commentary.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.zijingcommentary.R;

public final class ChannelManagementActivity_ViewBinding implements Unbinder {
  private ChannelManagementActivity target;

  private View channelButton;

  @UiThread
  public ChannelManagementActivity_ViewBinding(ChannelManagementActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btn_edit);
    // The lookup is optional: if the id is absent, no listener is set and channelButton stays
    // null, so unbind skips it.
    if (view != null) {
      channelButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (channelButton != null) {
      channelButton.setOnClickListener(null);
      channelButton = null;
    }
  }
}
