/*
 * Assigns the fragment's tabLayout and vpContent fields and wires the required iv_channel view to
 * target.onClick through a debouncing listener. unbind nulls those fields and the listener, and
 * throws if run twice.
 */
package com.obbero.zijingcommentary.ui.commentary.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obbero.zijingcommentary.R;

public class CommentaryFragment_ViewBinding implements Unbinder {
  private CommentaryFragment target;

  private View channelButton;

  @UiThread
  public CommentaryFragment_ViewBinding(CommentaryFragment target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing or the view has another type, so these fields are
    // set whenever the binding exists.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.iv_channel, "method 'onClick'");
    channelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    CommentaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;

    channelButton.setOnClickListener(null);
    channelButton = null;
  }
}
