/*
 * Drives a 60-second countdown in one-second steps on a verify-code TextView: while running it
 * disables clicks and shows the remaining seconds in a grey style, and on finish restores the
 * prompt text, clickability and the active style. The caller must call start().
 */
package com.obbero.zijingcommentary.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

import java.lang.ref.WeakReference;

/**
 * 获取验证码倒计时
 *
 */

public class SmsCountDownTimerUtils extends CountDownTimer {

  /**
   * Held weakly so a pending timer does not keep the view alive; once it is collected, either
   * callback cancels the timer.
   */
  private final WeakReference<TextView> mTextView;

  /**
   * @param textView        显示倒计时信息的TextView
   */
  public SmsCountDownTimerUtils(TextView textView) {
    super(60000, 1000);
    mTextView = new WeakReference<>(textView);
  }

  @Override
  public void onTick(long millisUntilFinished) {

    if (mTextView.get() == null) {

      this.cancel();
      return;
    }

    // Whole seconds, truncated: 59987 ms shows 59; the 0 case is skipped so the view never shows 0
    // before onFinish resets it.
    long time = millisUntilFinished / 1000;
    if (time == 0) {
      return;
    }

    mTextView.get().setClickable(false);
    Context context = mTextView.get().getContext();
    String resendTxt = context.getString(R.string.sms_count_down_hint);
    mTextView.get().setText(String.format(resendTxt, time + ""));
    mTextView.get().setTextColor(context.getResources().getColor(R.color.c99));
    mTextView.get().setBackgroundResource(R.drawable.shape_login_verify_code_bg_normal);
  }

  @Override
  public void onFinish() {

    if (mTextView.get() == null) {
      this.cancel();
      return;
    }

    mTextView.get().setText(mTextView.get().getContext().getString(R.string.get_verify_code));
    mTextView.get().setClickable(true);
    mTextView.get().setBackgroundResource(R.drawable.shape_login_verify_code_bg);
    mTextView.get().setTextColor(mTextView.get().getContext().getResources().getColor(R.color.white));
  }
}
