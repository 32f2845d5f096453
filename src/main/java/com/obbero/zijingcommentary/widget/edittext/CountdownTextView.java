/*
 * Shows a once-per-second countdown in a text view, such as the wait before a code can be
 * requested again. prepareCountdown stores the seconds and builds a timer task, and startCountdown
 * runs that task on a Timer thread. Each tick lowers the shared second field and posts TICK to
 * tickHandler, which updates the text on the handler's thread. stopCountdown cancels and drops
 * both task and timer, so prepareCountdown must be called again before every startCountdown.
 */
package com.obbero.zijingcommentary.widget.edittext;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Function:最简单可靠实用的倒数定时
 */

public class CountdownTextView extends TextView {

    private long second;
    private String finish;
    final int TICK = 1;
    private String TAG = "CountdownTextView";
    private TimerTask task;
    private Timer timer;
    public boolean countIng = false;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 准备获取验证码倒计时 **/
    public void prepareCountdown(long second) {
        this.second = second;
        // The task only decrements and posts. For 60 it runs 60 times, leaving second at 0, and
        // later runs do nothing until the timer is cancelled.
        task = new TimerTask() {
            @Override
            public void run() {
                if (CountdownTextView.this.second > 0) {
                    --CountdownTextView.this.second;
                    tickHandler.sendEmptyMessage(TICK);
                }
            }
        };
    }

    /** 设置动作结束后显示的文字 **/
    public void setmText(String finish) {
        this.finish = finish;
        setText(finish);
    }

    /** 倒计时开始 **/
    public void startCountdown() {
        countIng = true;
        timer = new Timer();
        // A delay of 0 and a period of 1000 ms make the first tick fire at once, so a countdown of
        // 60 first shows the resend text with 59s.
        timer.schedule( task, 0, 1000);
    }

    @Override
    public void removeOnLayoutChangeListener(View.OnLayoutChangeListener listener) {
        Log.e(TAG, "removeOnLayoutChangeListener");
        super.removeOnLayoutChangeListener(listener);
    }

    @Override
    public void removeOnAttachStateChangeListener(View.OnAttachStateChangeListener listener) {
        Log.e(TAG, "removeOnAttachStateChangeListener");
        super.removeOnAttachStateChangeListener(listener);
    }

    public boolean isCounting() {
        return countIng;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountdown();
        // Stopping first ends new ticks, and clearing queued messages keeps a late TICK from
        // setting text after the view is detached.
        tickHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /** 倒计时 Handler **/
    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TICK) {
                // Reads the field when the message is handled, not a value carried in the message.
                // At zero it shows the finish text, or the get_code string if none was set, and
                // cancels the timer.
                if (second <= 0) {
                    if (finish != null) {
                        setText(finish);
                    } else {
                        setText(getResources().getString(R.string.get_code));
                    }
                    stopCountdown();
                } else {
                    setText(getResources().getString(R.string.resend) + second + "s");
                }
            }
        }
    };

    /** 停止倒计时 **/
    public void stopCountdown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countIng = false;
    }

}
