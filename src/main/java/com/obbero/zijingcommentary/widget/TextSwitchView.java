/*
 * Cycles news titles in a text switcher. A Timer runs a task every stillTime milliseconds that
 * sends message 1 to a Handler, which moves currentIndex on by one with wrap-around and shows that
 * title. The timer is created and scheduled again on attach, and cancelled on detach. Tapping the
 * shown text opens that item's page in the web view screen.
 */
package com.obbero.zijingcommentary.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obbero.zijingcommentary.bean.home.NewsFlashInfo;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Starts at -1 so the first tick shows item 0.
     */
    private int currentIndex = -1;
    private MyTask myTask;
    private Timer timer;
    /**
     * Interval in milliseconds, kept so onAttachedToWindow can schedule the task again after a
     * detach.
     */
    private long stillTime;
    private final Context mContext;
    private final List<NewsFlashInfo> flashInfoList = new ArrayList<>();

    public TextSwitchView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = null;
        }
        setFactory(this);
    }

    /**
     * Replaces the current items; the shown index is kept within the new list.
     */
    public void setResources(List<NewsFlashInfo> list) {
        flashInfoList.clear();
        flashInfoList.addAll(list);
        // Keeps the index within the new list. Example: index 7 with a new list of 5 becomes 4; an
        // empty list gives -1.
        currentIndex = Math.min(currentIndex, flashInfoList.size() - 1);
    }

    public void setTextStillTime(long time) {
        // The interval is stored only while no task is scheduled, so a running cycle keeps its
        // first interval.
        if (myTask == null) stillTime = time;
        if (timer == null) {
            timer = new Timer();
        } else {
            if (myTask == null) {
                myTask = new MyTask();
                // Starts after 1 ms, so the first title shows almost at once.
                timer.scheduleAtFixedRate(myTask, 1, time);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timer == null) {
            timer = new Timer();
        }
        // No task is scheduled until a positive interval has been set.
        if (myTask == null && stillTime > 0) {
            myTask = new MyTask();
            timer.scheduleAtFixedRate(myTask, 1, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so it is dropped and a new one is made on
            // the next attach.
            timer.cancel();
            timer = null;
        }
        myTask = null;
        // Removes ticks already queued so none change the text after the view is gone.
        mHandler.removeMessages(1);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                currentIndex = next();
                updateText();
            }
            super.handleMessage(msg);
        }
    };

    private int next() {
        int temp;
        temp = currentIndex + 1;
        // Wraps past the end to 0. Example: size 4, index 3 gives 0, and index -1 gives 0.
        if (temp > flashInfoList.size() - 1) {
            temp = temp - flashInfoList.size();
        }
        return temp;
    }

    private void updateText() {
        // An empty list leaves the current text; an index left out of range is caught and logged.
        if (flashInfoList.size() == 0) return;
        try {
            setText(flashInfoList.get(currentIndex).getTitle());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View makeView() {
        // Called by the switcher for each of its child views, so all of them share this style and
        // click action.
        TextView view = new TextView(mContext);
        view.setTextColor(Color.parseColor("#000000"));
        view.setTextSize(15f);
        view.setLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);

        view.setOnClickListener(v -> {
            if (flashInfoList.size() == 0) return;
            BrowseWebHelper.from((Activity) mContext)
                    .setTitle(flashInfoList.get(currentIndex).getTitle())
                    .setUrl(flashInfoList.get(currentIndex).getUrl())
                    .start();
        });

        return view;
    }

    private class MyTask extends TimerTask {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }
}
