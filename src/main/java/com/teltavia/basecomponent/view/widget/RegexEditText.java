/*
 * Restricts what can be typed into an edit field by acting as its own InputFilter. Each edit is
 * applied to a copy of the current text, and it is kept only if the whole resulting text matches
 * the compiled pattern. The pattern comes from the inputRegex attribute, from a REGEX_ preset
 * through setRegexType, or from setInputRegex. Until one of these sets a pattern, every edit
 * passes.
 */
package com.teltavia.basecomponent.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltavia.basecomponent.R;

import java.util.regex.Pattern;

/**
 * An EditText that only takes input keeping its text matching inputRegex (or the pattern of
 * regexType: 1 mobile number, 2 Chinese, 3 English, 4 count, 5 name, 6 not blank).
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /**
     * Preset codes for setRegexType. 0 is the attribute default; it and any other unlisted value
     * set no pattern.
     */
    public static final int REGEX_MOBILE = 1;
    public static final int REGEX_CHINESE = 2;
    public static final int REGEX_ENGLISH = 3;
    public static final int REGEX_COUNT = 4;
    public static final int REGEX_NAME = 5;
    public static final int REGEX_NONNULL = 6;

    private Pattern mPattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RegexEditText);
        String regex = a.getString(R.styleable.RegexEditText_inputRegex);
        // A non-empty inputRegex takes precedence, and regexType is read only when it is absent.
        if (regex != null && !regex.isEmpty()) {
            setInputRegex(regex);
        } else {
            setRegexType(a.getInt(R.styleable.RegexEditText_regexType, 0));
        }
        a.recycle();
    }

    public void setRegexType(int type) {
        switch (type) {
            case REGEX_MOBILE: setInputRegex("^1\\d{0,10}$"); break;
            case REGEX_CHINESE: setInputRegex("[\\u4e00-\\u9fa5]*"); break;
            case REGEX_ENGLISH: setInputRegex("[a-zA-Z]*"); break;
            case REGEX_COUNT: setInputRegex("[1-9]\\d*"); break;
            case REGEX_NAME: setInputRegex("[\\u4e00-\\u9fa5a-zA-Z0-9_]*"); break;
            case REGEX_NONNULL: setInputRegex("\\S+"); break;
            // An unknown type leaves any pattern set earlier in place.
            default: break;
        }
    }

    public void setInputRegex(String regex) {
        // An invalid regex throws here. The filter is appended after the filters already set, so
        // limits such as a maximum length still apply.
        mPattern = Pattern.compile(regex);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = this;
        setFilters(filters);
    }

    public String getInputRegex() {
        return mPattern == null ? null : mPattern.pattern();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mPattern == null) {
            return source;
        }
        // Builds the text as it would read after the edit. Under REGEX_COUNT, typing "0" into an
        // empty field gives "0", which fails [1-9]\d*, while typing "0" after "12" gives "120",
        // which passes.
        String next = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning "" drops the whole edit and returning source keeps it. An empty result always
        // passes so the field can be cleared, even under patterns such as \S+ that need at least
        // one character.
        return next.isEmpty() || mPattern.matcher(next).matches() ? source : "";
    }
}
