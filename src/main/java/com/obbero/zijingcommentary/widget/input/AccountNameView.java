/*
 * Wraps an account-name text field: the layout is inflated into this view, a watcher keeps a
 * length counter in step with the text, and callers read or set the value and call checkInputData
 * before submitting. Validation fails on blank or whitespace-only input, and it shows a toast only
 * when the hosting context is a SupportActivity.
 */
package com.obbero.zijingcommentary.widget.input;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.SupportActivity;

/**
 * 账户名称输入.
 */
public class AccountNameView extends LinearLayout {
  private final EditText etAccountName;

  public AccountNameView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.widget_view_account_name, this);
    etAccountName = findViewById(R.id.account_name_input_content);
    TextView tvMaxLength = findViewById(R.id.account_name_input_max_length);
    etAccountName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit, so the counter shows the raw length including spaces; for example
        // "ab " shows 3/40. The 40 is a fixed display string, and this watcher does not limit the
        // input.
        tvMaxLength.setText(String.format("%s/%s", s.length(), "40"));
      }
    });
  }

  public String getInputValue() {
    // The value is trimmed, so input of only spaces reads as empty and fails checkInputData.
    return etAccountName.getText().toString().trim();
  }

  public void setInputValue(String value) {
    etAccountName.setText(value);
  }

  public boolean checkInputData() {
    if (TextUtils.isEmpty(getInputValue())) {
      String label = getContext().getString(R.string.bauhinia_account_name);
      String hint = String.format(getContext().getString(R.string.check_must_hint), label);
      if (getContext() instanceof SupportActivity) {
        ((SupportActivity) getContext()).showToast(hint);
      }
      return false;
    }
    return true;
  }
}
