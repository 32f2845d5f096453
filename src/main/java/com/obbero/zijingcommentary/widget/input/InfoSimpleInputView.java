/*
 * Provides a titled single-line text field with an optional required flag and character counter,
 * configured from the InfoInputView XML attributes much like the multi-line variant. It can also
 * serve as an invitation code input: addContentFocusChangeListener reports the trimmed text
 * whenever the field loses focus and drops focus by itself once six or more characters are
 * entered. clearFocus is overridden to clear the inner EditText, which is what lets that automatic
 * report fire.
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
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaInvitationCodeListener;

@SuppressLint({"Recycle", "CustomViewStyleable"})
public class InfoSimpleInputView extends LinearLayout {

    private final TextView title;
    // The visibility of this icon is the required flag read by isMust.
    private final ImageView must;
    private final EditText content;
    private final TextView maxLength;

    public InfoSimpleInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_info_simple_input, this);

        title = findViewById(R.id.simple_input_title);
        must = findViewById(R.id.simple_input_must);
        content = findViewById(R.id.simple_input_content);
        maxLength = findViewById(R.id.simple_input_max_length);

        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.InfoInputView);
            title.setText(attributes.getString(R.styleable.InfoInputView_inputTitle));
            // Read as a visibility value; when absent it is INVISIBLE, so the field counts as
            // optional.
            must.setVisibility(attributes.getInt(R.styleable.InfoInputView_inputMust, INVISIBLE));
            content.setHint(attributes.getString(R.styleable.InfoInputView_inputHint));
            // Falls back to a single-line text type when inputType is not set.
            content.setInputType(attributes.getInt(R.styleable.InfoInputView_inputType, InputType.TYPE_CLASS_TEXT));

            final int inputMaxLength = attributes.getInt(R.styleable.InfoInputView_inputMaxLength, -1);
            // Without a limit the counter is removed with GONE and takes no space.
            if (inputMaxLength == -1) {
                maxLength.setVisibility(GONE);
            } else {
                content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxLength)});
                maxLength.setVisibility(VISIBLE);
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
                        // Shows the untrimmed length, for example 6/20 after six characters with a
                        // limit of 20.
                        maxLength.setText(String.format("%s/%s", editable.length(), inputMaxLength));
                    }
                });
            }

            attributes.recycle();
        }
    }

    public void addContentFocusChangeListener(BauhiniaInvitationCodeListener listener) {
        // Only focus loss is reported, with the trimmed value, so the listener gets the code when
        // the user leaves the field.
        content.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                listener.invitationCodeLossFocus(getInputValue());
            }
        });

        // Added next to any counter watcher; every call of this method adds one more watcher and
        // replaces the focus listener.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drop focus once six characters are entered so the code gets reported
                if (editable.length() >= 6) {
                    // Goes through the overridden clearFocus, so the EditText loses focus and the
                    // focus listener above reports the code; any later edit that keeps six or more
                    // characters drops focus again.
                    clearFocus();
                }
            }
        });
    }

    /**
     * Gets input value.
     *
     * @return the input value
     */
    public String getInputValue() {
        // Trimmed, so whitespace-only text counts as empty in checkInputData.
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
        // True when optional or filled; only a required blank field shows the toast and returns
        // false.
        if (!isMust() || !TextUtils.isEmpty(getInputValue())) {
            return true;
        } else {
            final String titleStr = title.getText().toString().trim();
            final String toast = String.format(getContext().getString(R.string.check_must_hint), titleStr);
            // The toast needs a SupportActivity context; elsewhere the check just returns false
            // without a message.
            if (getContext() instanceof SupportActivity) {
                ((SupportActivity) getContext()).showToast(toast);
            }
            return false;
        }
    }

    @Override
    public void clearFocus() {
        // Targets the EditText, so the focus listener set in addContentFocusChangeListener sees
        // the loss of focus.
        content.clearFocus();
    }
}
