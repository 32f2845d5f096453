/*
 * Provides a titled multi-line text field that can be flagged as required and can show a live
 * character counter. The constructor inflates the layout, then reads title, required flag, hint,
 * input type and an optional length limit from the InfoInputView XML attributes; without
 * attributes the children keep their layout defaults. Callers read and write the text through
 * getInputValue and setInputValue, and call checkInputData before submitting, which shows a toast
 * on a hosting SupportActivity when a required field is blank.
 */
package com.obbero.zijingcommentary.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;

@SuppressLint({"Recycle", "CustomViewStyleable"})
public class InfoMultiInputView extends LinearLayout {

    private final TextView title;
    // The visibility of this icon is the required flag: isMust treats the field as required only
    // while the icon is VISIBLE.
    private final ImageView must;
    private final EditText content;
    private final TextView maxLength;

    public InfoMultiInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_info_multi_input, this);

        title = findViewById(R.id.multi_input_title);
        must = findViewById(R.id.multi_input_must);
        content = findViewById(R.id.multi_input_content);
        maxLength = findViewById(R.id.multi_input_max_length);

        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.InfoInputView);
            title.setText(attributes.getString(R.styleable.InfoInputView_inputTitle));
            // The inputMust attribute is read as a visibility value; when it is absent the icon
            // stays INVISIBLE and checkInputData accepts any input.
            must.setVisibility(attributes.getInt(R.styleable.InfoInputView_inputMust, INVISIBLE));
            content.setHint(attributes.getString(R.styleable.InfoInputView_inputHint));
            // Falls back to plain text with the multi-line flag when inputType is not set.
            content.setInputType(attributes.getInt(R.styleable.InfoInputView_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));

            final int inputMaxLength = attributes.getInt(R.styleable.InfoInputView_inputMaxLength, -1);
            // -1 is the sentinel for no limit; the counter is then hidden with INVISIBLE, so it
            // still keeps its space in the layout.
            if (inputMaxLength == -1) {
                maxLength.setVisibility(INVISIBLE);
            } else {
                maxLength.setVisibility(VISIBLE);
                // The filter also applies to text set through setInputValue, so longer values are
                // cut to the limit.
                content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLength)});
                maxLength.setText(String.format("0/%s", inputMaxLength));
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Counts the raw, untrimmed length: with a limit of 200 and 12 typed
                        // characters the counter reads 12/200.
                        maxLength.setText(String.format("%s/%s", editable.length(), inputMaxLength));
                    }
                });
            }

            attributes.recycle();
        }
    }

    /**
     * Gets input value.
     *
     * @return the input value
     */
    public String getInputValue() {
        // Trimmed, so input made only of spaces reads as empty and fails a required check.
        return content.getText().toString().trim();
    }

    /**
     * Sets input value.
     *
     * @param value the value
     */
    public void setInputValue(String value) {
        content.setText(value);
    }

    private boolean isMust() {
        return must.getVisibility() == VISIBLE;
    }

    /**
     * Check input data boolean.
     *
     * @return the boolean
     */
    public boolean checkInputData() {
        // Passes when the field is optional or its trimmed text is non-empty; only a required,
        // blank field falls through to the toast.
        if (!isMust() || !TextUtils.isEmpty(getInputValue())) {
            return true;
        } else {
            final String titleStr = title.getText().toString().trim();
            final String toast = String.format(getContext().getString(R.string.check_must_hint), titleStr);
            // The toast is shown only when the view sits in a SupportActivity; the method returns
            // false either way.
            if (getContext() instanceof SupportActivity) {
                ((SupportActivity) getContext()).showToast(toast);
            }
            return false;
        }
    }
}
