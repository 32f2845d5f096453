/*
 * Uses ButterKnife to wire a MineFragment's layout to the fragment's fields, and sends clicks on
 * all eleven views to its single onViewClicked handler. The constructor finds each view by id
 * inside the given root and casts it to the field's type. It then stores the view on the fragment,
 * keeps a private reference to it and attaches a debounced click listener. unbind may run only
 * once: it clears the fragment's fields and detaches every listener, and a second call throws.
 */
package com.obbero.zijingcommentary.ui.mine.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Each private View field keeps the raw view, so unbind can still remove its listener after the
   * fragment's typed field has been cleared.
   */
  private View ivHeaderView;

  private View tvLoginRegisterView;

  private View rlCollectView;

  private View rlAttentionView;

  private View rlHistoryView;

  private View rlQuestionView;

  private View rlMessageView;

  private View ivNightView;

  private View rlFeedbackView;

  private View rlSettingView;

  private View tvUpdateMessageView;

  /**
   * Each lookup throws IllegalStateException, naming the field and method, if the layout lacks the
   * id or the view has another class. A layout change that drops or retypes one of these views
   * therefore fails at bind time rather than at the first click.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every view in turn, so its value must be copied to the matching
    // private field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap gives
    // one onViewClicked call; the fragment tells the eleven views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attention, "field 'rlAttention' and method 'onViewClicked'");
    target.rlAttention = Utils.castView(view, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
    rlAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'onViewClicked'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_night, "field 'ivNight' and method 'onViewClicked'");
    target.ivNight = Utils.castView(view, R.id.iv_night, "field 'ivNight'", ImageView.class);
    ivNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_message, "field 'tvUpdateMessage' and method 'onViewClicked'");
    target.tvUpdateMessage = Utils.castView(view, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
    tvUpdateMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's fields can still be
    // cleared below. @CallSuper means an overriding subclass must call this.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be collected even if the fragment object
    // lives on.
    target.ivHeader = null;
    target.tvLoginRegister = null;
    target.rlCollect = null;
    target.rlAttention = null;
    target.rlHistory = null;
    target.rlQuestion = null;
    target.rlMessage = null;
    target.ivNight = null;
    target.rlFeedback = null;
    target.rlSetting = null;
    target.tvUpdateMessage = null;

    // Every anonymous listener captures target, so the listeners are removed; otherwise the views
    // would keep the fragment reachable.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlAttentionView.setOnClickListener(null);
    rlAttentionView = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivNightView.setOnClickListener(null);
    ivNightView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    tvUpdateMessageView.setOnClickListener(null);
    tvUpdateMessageView = null;
  }
}
