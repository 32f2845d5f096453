/*
 * Text view that shows a list of strings one at a time. It draws each string itself and, when a
 * string is wider than the view, scrolls it left one pixel per frame. setContent(list) stores the
 * list, and nextMove switches to the next index round-robin after a 200 ms delay, playing
 * slide-out and slide-in animations around the switch. onDraw moves xLocation until the text's
 * right edge reaches the view's right edge, then stopRoll notifies the TextRecordState callback,
 * so callers set that callback before giving content. With the XML flag off, the view acts as a
 * plain TextView showing the first string.
 */
package com.teltavia.basecomponent.view.universal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.teltavia.basecomponent.R;
import com.teltavia.basecomponent.config.Configs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MarqueeView extends AppCompatTextView implements View.OnClickListener {

    /***
     * 外部元素属性
     */
    private int textColor = 0xFF040404;
    private float textSize = 17f;

    /**
     * onDraw clamps this to 0..1 and multiplies it by the measured width to get the starting x.
     */
    private float startLocationDistance = 0f; //其实位置距离 默认为0全部开始 如果为1则为从屏幕最右侧
    private boolean isResetLocation = true; //是否在字符串加载时重置位置
    private float xLocation = 0f; //起始位置
    public boolean isRoll = false;//是否正在滚动文字
    private boolean isTextCanRoll = false;//文字是否需要滚动
    private boolean isTextCanRollXml = true;//xml中是否设置可跑马灯效果
    /**
     * 1 when the current string is wider than the view, 0 when it fits.
     */
    private int mRecordTextCanRoll = 0;//文字是否满足跑马灯条件
    /**
     * Stays true until the first onDraw, because the measured width is only known after layout.
     */
    private boolean resetInit = true;//是否重置初始数据

    private String content = "";//显示的文字 (流动显示)
    private int contentWidth;//文字长度

    private Rect rect; // 返回文本的外切矩形（mPaint为画该文字所用的Paint）
    private TextPaint paint; // 画文字所用的Paint

    /**
     * 两次切换标志和显示的标志
     */
    private boolean hasShown = false; //是否显示完一条
    /**
     * Index in mData of the string now shown, which clicks report; -1 until a string is shown.
     */
    private int currentTextPosition = -1; //显示的位置
    /**
     * Count of strings shown so far; taken modulo the list size to pick the next one, and reset to
     * 0 by a forced change.
     */
    private int mCurrentIndex = 0;//显示摸个item的位置
    private List<String> mData = new ArrayList<>();
    private long lastStopTime = 0L;//上次停止的时间
    /**
     * Runs the delayed switch to the next string on the thread that created the view.
     */
    public final Handler mSwitchHandler = new Handler();

    private float textHeight;//字符串高度
    private Context mContext;
    private String showingTextViewString;

    public int getRecordTextCanRoll() {
        return mRecordTextCanRoll;
    }

    private TextRecordState mTextRecordState;

    /**
     * stopRoll calls this when a string finishes scrolling or needs no scrolling; this view always
     * passes -1 as hideEndPosition.
     */
    public interface TextRecordState {
        void waitOver(boolean isForceChange, int hideEndPosition);
    }

    public void setTextRecordStateInterface(TextRecordState recordState) {
        mTextRecordState = recordState;
    }

    private Function1<? super Integer, Unit> mItemClick;

    public void setItemClick(Function1<? super Integer, Unit> onItemClick) {
        mItemClick = onItemClick;
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Only this one attribute is read; when it is false, no paint or single-line setup is made
        // and every custom drawing path returns early.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyle, 0);
        isTextCanRollXml = array.getBoolean(R.styleable.MarqueeView_marquee_can_text_scoll_xml, isTextCanRollXml);
        if (isTextCanRollXml) {
            setAttr();
            initPaint();
        }
        setOnClickListener(this);
        array.recycle();
    }

    private void initPaint() {
        rect = new Rect();
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(ConvertUtils.sp2px(textSize));

        // The compose configuration takes the semi-bold asset font; otherwise the medium font is
        // used only when custom typefaces are on.
        if (Configs.INSTANCE.getCqnewsCompose()) {
            paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), Configs.INSTANCE.getFONT_SEMI_BOLD()));
        } else {
            if (Configs.INSTANCE.getCustomTypeface()) {
                paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), Configs.INSTANCE.getFONT_MEDIUM()));
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isTextCanRollXml) {
            return;
        }
        // Example: a distance of 1 on a 300 px wide view starts the text at x = 300.
        if (resetInit) {
            //自适应充满
            if (startLocationDistance < 0) {
                startLocationDistance = 0f;
            } else if (startLocationDistance > 1) {
                startLocationDistance = 1f;
            }
            xLocation = startLocationDistance * getMeasuredWidth();
            resetInit = false;
        }
        if (showingTextViewString != null) {
            if (Configs.INSTANCE.getCqnewsCompose()) {
                // Baseline is the vertical center plus half of textHeight; the compose
                // configuration moves it 14 px higher.
                canvas.drawText(showingTextViewString, xLocation, getHeight() / 2 + textHeight / 2f - 14, paint);
            } else {
                canvas.drawText(showingTextViewString, xLocation, getHeight() / 2 + textHeight / 2f, paint);
            }
        }
        if (isTextCanRoll) {
            // Stops when the text's right edge (contentWidth + xLocation) falls 0 to 3 px past the
            // view's right edge; e.g. text 500 px wide in a 300 px view stops at xLocation -200.
            if (contentWidth + (int) xLocation == getMeasuredWidth() || contentWidth + (int) xLocation == getMeasuredWidth() + 1 || contentWidth + (int) xLocation == getMeasuredWidth() + 2 || contentWidth + (int) xLocation == getMeasuredWidth() + 3) {
                isTextCanRoll = false;
                stopRoll(true);
            } else {
                // Each invalidate asks for another onDraw, so the text keeps moving for as long as
                // isTextCanRoll stays true.
                xLocation -= 1;
                invalidate();
            }
        }
    }

    /**
     * 继续滚动
     */
    public void continueRoll() {
        // Keeps a second call from restarting; the movement itself happens in onDraw.
        if (isRoll)
            return;
        isRoll = true;
        invalidate();
    }

    /**
     * 停止滚动
     */
    public void stopRoll(boolean isForceChange) {
        isRoll = false;
        // isForceChange is true when scrolling reached its end and false when the text fit without
        // scrolling.
        mTextRecordState.waitOver(isForceChange, -1);
        lastStopTime = System.currentTimeMillis();
    }

    /**
     * 计算文字长度
     */
    private float getContentWidth(String content) {
        // Returns -1 with marquee off, 0 for null or empty text, otherwise the bounds width in
        // pixels; it also updates textHeight, which onDraw uses for the baseline.
        if (!isTextCanRollXml) {
            return -1;
        }
        if (content == null || content.equals("")) {
            return 0f;
        }
        if (rect == null) {
            rect = new Rect();
        }
        paint.getTextBounds(content, 0, content.length(), rect);
        textHeight = getContentHeight();
        return rect.width();
    }

    /**
     * 计算文字高度
     */
    private float getContentHeight() {
        if (!isTextCanRollXml) {
            return -1;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: top -20 and bottom 6 give a height of 13.
        return Math.abs(fm.bottom - fm.top) / 2;
    }

    public void setContent(ArrayList<String> data) {
        setContent(data, false);
    }

    public void setContent(ArrayList<String> data, boolean isForceChange) {
        if (!isTextCanRollXml) {
            // Only the first element is shown, so an empty list makes get(0) throw.
            setText(data.get(0));
            return;
        }
        mData = data;
        // An empty list is stored but nothing is scheduled.
        if (mData.size() > 0) {
            nextMove(isForceChange);
        }
    }

    public void nextMove(boolean isForceChange) {
        if (!isTextCanRollXml) {
            return;
        }
        // The first string gets no slide-out; later strings slide out before the 200 ms delayed
        // switch.
        if (hasShown) {
            setTextAnimationOut();//隐藏显示
        }
        mSwitchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setContent(isForceChange);
            }
        }, 200L);
    }

    private void setContent(boolean isForceChange) {
        // Example without force: with 3 items and mCurrentIndex 4, item 1 is shown.
        if (isForceChange) {
            currentTextPosition = 0;
            mCurrentIndex = 0;//手动刷新强制刷新位置
        } else {
            currentTextPosition = mCurrentIndex % mData.size();
        }
        mCurrentIndex++;
        // The slide-in plays from the second string on, pairing with the slide-out in nextMove.
        if (hasShown) {
            setTextAnimationIn();//显示显示
        }
        hasShown = true;
        setContent(mData.get(currentTextPosition));
        invalidate();//重新绘制界面
    }

    private void setTextAnimationIn() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.window_down_up_in);
        translateAnimation.setDuration(200);
        translateAnimation.setFillAfter(true);
        startAnimation(translateAnimation);
    }

    private void setTextAnimationOut() {
        Animation translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.window_down_up_out);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        startAnimation(translateAnimation);
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Each new string restarts from the configured start instead of where the last one
        // stopped.
        if (isResetLocation) {
            xLocation = startLocationDistance * getMeasuredWidth();
        }
        this.content = content;
        //计算文字宽度
        contentWidth = (int) (getContentWidth(content) + ConvertUtils.dp2px(2.0f));
        //渲染文字
        showingTextViewString = "";
        Log.i("ooo", "setContent: " + contentWidth + " " + getMeasuredWidth());
        // Text narrower than the view is drawn still and reported as finished at once through
        // stopRoll(false).
        if (contentWidth < getMeasuredWidth()) {
            isTextCanRoll = false;
            mRecordTextCanRoll = 0;
            stopRoll(false);
            showingTextViewString = this.content;
            return;
        }
        isTextCanRoll = true;
        mRecordTextCanRoll = 1;
        showingTextViewString = this.content;
        // continueRoll only sets the flag and redraws; onDraw moves the text whenever
        // isTextCanRoll is true.
        if (!isRoll && contentWidth > getMeasuredWidth()) {
            continueRoll();
        }
    }

    /**
     * Uses the same 2 dp margin as setContent, so both agree on whether the current text fits.
     */
    public boolean checkWidth() {
        float contentWidth = getContentWidth(content);
        return ((int) (contentWidth + ConvertUtils.dp2px(2.0f)) < getMeasuredWidth());
    }

    @Override
    public boolean isFocused() {
        if (!isTextCanRollXml) {
            return super.isFocused();
        }
        // TextView's MARQUEE ellipsizing only animates a focused or selected view, so marquee mode
        // always reports focus.
        return true;
    }

    /**
     * 初始化属性
     */
    private void setAttr() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);// 走马灯
        setMarqueeRepeatLimit(1);// 跑动次数
        setSingleLine();// 只有一行
        setIncludeFontPadding(false);//设置文本的顶部到底部边距
    }

    @Override
    public void onClick(View v) {
        if (!isTextCanRollXml) {
            // In plain mode a click always reports position 0.
            currentTextPosition = 0;
        }
        // Reports the index of the string shown, or -1 if none has been shown yet in marquee mode.
        if (mItemClick != null) {
            mItemClick.invoke(currentTextPosition);
        }
    }
}
