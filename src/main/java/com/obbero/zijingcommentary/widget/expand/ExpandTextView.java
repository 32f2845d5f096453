/*
 * A TextView that shows its text either cut to a line limit with a clickable span at the end, or
 * in full with a second span appended. init records the collapsed line limit, converts the text's
 * character widths, picks the two spans (the caller's or the defaults) and calls toggle. toggle
 * posts its work so that getWidth returns the measured width, then runs setCloseText or
 * setExpandText. Both methods count lines with a StaticLayout built at that width, so they share
 * mWidth, mMaxLines, mIsExpanding and originText.
 */
package com.obbero.zijingcommentary.widget.expand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * description:展开收起文本View
 */
@SuppressLint("AppCompatCustomView")
public class ExpandTextView extends TextView {

    /**
     * The converted text that every redraw starts from; the view's own text holds the cut or
     * span-appended copy.
     */
    private String originText;

    /**
     * Stays Integer.MAX_VALUE until the first posted toggle runs, so any layout built before then
     * breaks lines only at explicit newlines.
     */
    private int mWidth = Integer.MAX_VALUE;
    /**
     * The collapsed line limit. 0 means none was recorded, and setCloseText then shows the whole
     * text with no span.
     */
    private int mMaxLines = 0;
    private int mOriginTextLines;
    /**
     * Spans appended to the shown text: the first when collapsed, the second when expanded.
     */
    private SpannableString SPAN_TO_EXPAND = null;
    private SpannableString SPAN_TO_CLOSE = null;

    /**
     * true sends text through ToDBC, false through toDBC.
     */
    private boolean ToDBC = true;

    /**
     * true while the full text is shown. toggle() reads it to choose the next state.
     */
    private boolean mIsExpanding = false;

    /**
     * Extra width in pixels that setCloseText reserves next to the expand span when it trims the
     * cut text.
     */
    private int mToExpandImageWidth = 0;
    private int mToCloseImageWidth = 0;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 真正初始化的地方
     *
     * @param isExpand            是否展开
     * @param text                要展示的文本
     * @param appenderListener 添加展开 / 收缩 文字
     */
    public void init(boolean isExpand, String text, @Nullable CreateAppenderListener appenderListener) {
        // Read before anything else so the collapsed line limit from XML is kept; while expanded
        // maxLines is Integer.MAX_VALUE, so the earlier limit stays. The setMaxLines override below
        // only records a value while mMaxLines is still 0.
        if (!mIsExpanding) mMaxLines = this.getMaxLines();
        // Only affects text passed to later init calls, because setToDBC merely sets the flag.
        originText = ToDBC ? ToDBC(text) : toDBC(text);

        // Spans supplied by the caller replace both defaults. The view adds no click handling of
        // its own to them.
        if (appenderListener != null) {
            SPAN_TO_CLOSE = appenderListener.getDefaultToCloseSpannableString();
            SPAN_TO_EXPAND = appenderListener.getDefaultToExpandSpannableString();
        } else {
            SPAN_TO_CLOSE = getDefaultToCloseSpannableString();
            SPAN_TO_EXPAND = getDefaultToExpandSpannableString();
        }

        // Counted at the current mWidth. setCloseText and setExpandText count again after the
        // width is measured.
        mOriginTextLines = createWorkingLayout(originText).getLineCount();

        this.toggle(isExpand);
    }

    /**
     * Posting delays the work until after layout, so getWidth returns the real size instead of 0.
     * The width is read when the runnable runs, not when toggle is called.
     */
    public void toggle(boolean isExpanding) {
        this.post(() -> {
            mWidth = this.getWidth();
            if (isExpanding) {
                setExpandText();
            } else {
                setCloseText();
            }
        });
    }

    /**
     * Flips the state. The default expand span calls this from its click handler.
     */
    public void toggle() {
        if (mIsExpanding)
            this.toggle(false);
        else
            this.toggle(true);
    }

    /**
     * Records the first value set while mMaxLines is 0, so the Integer.MAX_VALUE set by
     * setExpandText does not replace the collapsed limit. The TextView still receives every value.
     */
    @Override
    public void setMaxLines(int maxLines) {
        if (mMaxLines == 0) {
            mMaxLines = maxLines;
        }

        super.setMaxLines(maxLines);
    }

    public void setToDBC(boolean toDBC) {
        ToDBC = toDBC;
    }

    public int getToExpandImageWidth() {
        return mToExpandImageWidth;
    }

    public int getToCloseImageWidth() {
        return mToCloseImageWidth;
    }

    public void setToExpandImageWidth(int mToExpandImageWidth) {
        this.mToExpandImageWidth = mToExpandImageWidth;
    }

    public void setToCloseImageWidth(int mToCloseImageWidth) {
        this.mToCloseImageWidth = mToCloseImageWidth;
    }

    /**
     * The span is a leading ideographic space plus two characters. Only the last two characters
     * carry the click handler and the colour, so the space cannot be tapped.
     */
    public SpannableString getDefaultToExpandSpannableString() {
        SpannableString moreString = new SpannableString("　更多");
        moreString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }
        }, moreString.length() - 2, moreString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        moreString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#2AA6F4"));
                // Colour comes from updateDrawState, and underlining is turned off.
                ds.setUnderlineText(false);
            }
        }, moreString.length() - 2, moreString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return moreString;
    }

    /**
     * A single space with no spans attached.
     */
    public SpannableString getDefaultToCloseSpannableString() {
        return new SpannableString(" ");
    }

    public void setCloseText() {
        mIsExpanding = false;
        this.setMaxLines(this.mMaxLines);

        String contentText = originText;
        boolean needAppend = false;
        // With no recorded limit there is nothing to cut, so the full text is shown.
        if (mMaxLines == 0) {
            setText(contentText);
            setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }

        Layout layout = createWorkingLayout(originText);
        mOriginTextLines = layout.getLineCount();

        // Example: with a limit of 3, getLineEnd(2) is the offset just after the third line, so
        // the cut keeps exactly three lines of text.
        if (mOriginTextLines > mMaxLines) {
            needAppend = true;
            contentText = originText.substring(0, layout.getLineEnd(mMaxLines - 1)).trim();
            // The cut text is measured as one run, even though it spans several lines.
            float widthContentText = getPaint().measureText(contentText);
            float widthContentTextMore = getPaint().measureText(contentText + SPAN_TO_EXPAND);
            int imageSize = mToExpandImageWidth;
            // Drops one character at a time until text plus span plus image is no wider than the
            // untrimmed cut. Example: cut 900 px, span 60, image 20 gives remaining text of about
            // 820 px or less.
            while (widthContentTextMore + imageSize > widthContentText) {
                int subindex = contentText.length() - 1;

                if (subindex == -1) {  // nothing left to cut
                    break;
                }

                contentText = contentText.substring(0, subindex);
                widthContentTextMore = getPaint().measureText(contentText + SPAN_TO_EXPAND);
                imageSize = mToExpandImageWidth;
            }
        }

        // Plain text is set first and the span appended after it, so the span keeps its click and
        // colour.
        setText(contentText);

        if (needAppend) {
            append(SPAN_TO_EXPAND);
        }

        // Without LinkMovementMethod, a ClickableSpan does not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setExpandText() {
        mOriginTextLines = createWorkingLayout(originText).getLineCount();
        // When the text already fits the collapsed limit there is nothing to expand, so it falls
        // back to the collapsed form without a span.
        if (mOriginTextLines <= mMaxLines) {
            setCloseText();
            return;
        }

        mIsExpanding = true;
        // Lifts the line limit. The setMaxLines override leaves mMaxLines unchanged.
        this.setMaxLines(Integer.MAX_VALUE);

        Layout originTextLayout = createWorkingLayout(originText);
        Layout originFollowedTextLayout = createWorkingLayout(originText + SPAN_TO_CLOSE);

        // If appending the span would add a line, a newline is inserted first so the span starts
        // on its own line. Example: text filling 4 lines whose span would wrap onto a 5th.
        if (originFollowedTextLayout.getLineCount() > originTextLayout.getLineCount()) {
            setText(originText + "\n");
        } else {
            setText(originText);
        }

        append(SPAN_TO_CLOSE);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a StaticLayout with the view's paint and a width of mWidth minus left and right
     * padding. Line counts therefore depend only on the text, the paint and that width. The
     * Builder branch runs on API levels above M; older levels use the constructor.
     */
    private Layout createWorkingLayout(String workingText) {
        Layout workingLayout;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            workingLayout = StaticLayout.Builder.obtain(workingText, 0, workingText.length(), getPaint(),
                    mWidth - getPaddingLeft() - getPaddingRight())
                    .build();
        } else {
            workingLayout = new StaticLayout(workingText, getPaint(),
                    mWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
        }

        return workingLayout;
    }

    /**
     * Ignores the argument and always passes false.
     */
    @Override
    public void setLongClickable(boolean longlickable) {
        super.setLongClickable(false);
    }

    /**
     * Keeps newlines, turns the ASCII space (32) into 12288, and adds 65248 to every other
     * character below 127. Example: 'A' (65) becomes 65313.
     */
    private static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\n') {
                continue;
            }
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }

            if (c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }

        return new String(c);
    }

    /**
     * Turns 12288 into a space (32) and subtracts 65248 from characters 65281 to 65374. Example:
     * 65313 becomes 'A' (65).
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Supplies the two spans init uses in place of the defaults. Any tap behaviour must be inside
     * the spans themselves.
     */
    public interface CreateAppenderListener {
        /**
         * 获取默认的“展开”文字
         *
         * @return 将要展示的文字
         */
        SpannableString getDefaultToExpandSpannableString();

        /**
         * 获取默认的“收起”文字
         *
         * @return 将要展示的文字
         */
        SpannableString getDefaultToCloseSpannableString();
    }
}
