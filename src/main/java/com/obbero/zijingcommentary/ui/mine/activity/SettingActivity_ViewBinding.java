/*
 * Connects SettingActivity's annotated view fields and its click handler to a concrete layout. The
 * constructor looks up each required view by id and casts it into the matching field on the
 * target. For the six clickable ids it also attaches a listener that forwards to onViewClicked. It
 * keeps its own reference to each clickable view so that unbind can remove those listeners and
 * drop every reference, and unbind may run only once.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach the listener; the other five view fields below serve the same
   * purpose.
   */
  private View viewPreferences;

  private View viewShowTextSize;

  private View viewWifiVideo;

  private View viewCache;

  private View viewAbout;

  private View viewLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so every one of
    // these ids must exist in the layout passed as source.
    view = Utils.findRequiredView(source, R.id.rl_preferences, "field 'rlPreferences' and method 'onViewClicked'");
    target.rlPreferences = Utils.castView(view, R.id.rl_preferences, "field 'rlPreferences'", RelativeLayout.class);
    viewPreferences = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTextSize and tvCache are bound as fields only and get no click listener.
    target.tvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_textSize, "field 'rlShowTextSize' and method 'onViewClicked'");
    target.rlShowTextSize = Utils.castView(view, R.id.rl_show_textSize, "field 'rlShowTextSize'", RelativeLayout.class);
    viewShowTextSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_video, "field 'ivWifiVideo' and method 'onViewClicked'");
    target.ivWifiVideo = Utils.castView(view, R.id.iv_wifi_video, "field 'ivWifiVideo'", ImageView.class);
    viewWifiVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call to unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the activity's views be released. Any later read of those
    // fields on the activity sees null.
    target.rlPreferences = null;
    target.tvTextSize = null;
    target.rlShowTextSize = null;
    target.ivWifiVideo = null;
    target.tvCache = null;
    target.rlCache = null;
    target.rlAbout = null;
    target.tvLoginOut = null;

    // Listeners are removed before their references are dropped, so a click after unbinding no
    // longer reaches onViewClicked.
    viewPreferences.setOnClickListener(null);
    viewPreferences = null;
    viewShowTextSize.setOnClickListener(null);
    viewShowTextSize = null;
    viewWifiVideo.setOnClickListener(null);
    viewWifiVideo = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
  }
}
