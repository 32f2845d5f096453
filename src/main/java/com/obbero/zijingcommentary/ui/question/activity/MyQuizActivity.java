/*
 * Screen for writing and submitting a question: the user enters a title, picks a category from a
 * wheel picker and types a description of up to 500 characters. Categories arrive asynchronously.
 * initData asks the presenter for them, and the presenter's getCategory callback stores the list
 * that both the picker and submitForm read. submitForm checks the three inputs and hands a map to
 * the presenter, and its submitSuccess callback closes the screen.
 */
package com.obbero.zijingcommentary.ui.question.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.question.QuestionCategoryBean;
import com.obbero.zijingcommentary.ui.question.contract.QuizContract;
import com.obbero.zijingcommentary.ui.question.model.QuizModel;
import com.obbero.zijingcommentary.ui.question.presenter.QuizPresenter;

import java.util.HashMap;
import java.util.List;

public class MyQuizActivity extends BaseActivity<QuizPresenter, QuizModel> implements QuizContract.QuizView {


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null until the presenter delivers the list; while it is null, showCategoryPicker does
     * nothing.
     */
    private List<QuestionCategoryBean> categories;
    private OptionsPickerView categoryPicker;
    /**
     * Index into categories of the chosen item. -1 means nothing has been chosen yet, and
     * submitForm rejects that.
     */
    private int selectedIndex = -1;


    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_quiz;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.getCategory();
    }

    @Override
    public void initListener() {
        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            @SuppressLint("SetTextI18n")
            public void afterTextChanged(Editable editable) {
                // Cuts anything past 500 characters; a paste that makes 520 loses the last 20. The
                // delete fires afterTextChanged again, which then finds 500 and only refreshes the
                // counter to 500/500.
                if (editable.length() > 500) {
                    editable.delete(500, editable.length());
                }
                tvNumber.setText(String.valueOf(editable.length()) + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    @OnClick({R.id.rl_type, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                showCategoryPicker();
                break;
            case R.id.tv_submit:
                submitForm();
                break;
        }
    }

    private void submitForm() {
        final String title = etTitle.getText().toString().trim();
        final String quiz = etDescribe.getText().toString().trim();
        HashMap<String, Object> map = new HashMap<>(16);
        // Checks run in order: title, then type, then description. The first failure shows its
        // message and returns, so one tap shows at most one prompt.
        if (StringUtils.isEmpty(title)) {
            showMessage(R.string.please_enter_the_question_title);
            return;
        }
        if (selectedIndex == -1) {
            showMessage(R.string.please_select_the_question_type);
            return;
        }
        if (StringUtils.isEmpty(quiz)) {
            showMessage(R.string.please_enter_the_question_desc);
            return;
        }
        map.put("title", title);
        // Sends the chosen category's id, not its position in the list.
        map.put("classifyId", categories.get(selectedIndex).getId());
        map.put("question", quiz);
        presenter.submitQuestion(map);
    }


    private void showCategoryPicker() {
        if (categories == null) return;
        // The picker is built on first use and reused afterwards, holding the list that categories
        // pointed to at that moment.
        if (categoryPicker == null) {
            categoryPicker = new OptionsPickerBuilder(this, this::onCategorySelected)
                    .setCancelColor(ContextCompat.getColor(context, R.color.color_920882))
                    .setSubmitColor(ContextCompat.getColor(context, R.color.color_920882)).build();
            categoryPicker.setPicker(categories);
        }
        categoryPicker.show();
    }

    /**
     * Only the first wheel's index is read, since the picker was given a single level of options.
     */
    private void onCategorySelected(int options1, int option2, int options3, View v) {
        selectedIndex = options1;
        tvType.setText(categories.get(options1).getTitle());
    }

    @Override
    public void getCategory(List<QuestionCategoryBean> categories) {
        this.categories = categories;
    }

    @Override
    public void submitSuccess() {
        // Closing the screen is the only reaction to a successful submit.
        finish();
    }


}
