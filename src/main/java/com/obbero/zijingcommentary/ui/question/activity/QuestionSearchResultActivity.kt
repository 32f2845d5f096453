/*
 * Lists question search results for a keyword passed in the "content" extra and lets the user
 * refine it in a search box. A right-button press or debounced typing stores the trimmed text in
 * searchKeyword, saves it to history and asks the presenter to reload the first page. Results
 * arrive in getPoliticsListSuccess and go to setListData, and an optional submit button opens
 * MyQuizActivity.
 */
package com.obbero.zijingcommentary.ui.question.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import butterknife.OnClick
import butterknife.Optional
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.question.QuestionBean
import com.obbero.zijingcommentary.ui.question.contract.QuestionContract
import com.obbero.zijingcommentary.ui.question.adapter.QuestionAdapter
import com.obbero.zijingcommentary.ui.question.model.QuestionModel
import com.obbero.zijingcommentary.ui.question.presenter.QuestionPresenter
import com.obbero.zijingcommentary.util.LoadingDialogUtils
import com.obbero.zijingcommentary.util.HistoryUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 问题搜索结果
 */
class QuestionSearchResultActivity : BaseListActivity<QuestionPresenter, QuestionModel, QuestionAdapter>(), QuestionContract.ContentView {

    companion object {
        const val CONTENT = "content"
    }

    private var searchKeyword = ""

    override fun showLoadingDialog(msg: String?) {
        // Keeps the keyboard state unchanged while the loading dialog shows.
        LoadingDialogUtils.showLoadingDialog(context).window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
    }

    override fun initListener() {
        //adapter  item点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val itemData = adapter.getItem(position)
            // getItem returns a nullable item, which is asserted non-null here.
            QuestionDetailActivity.startQuestionDetailActivity(this, itemData!!.id)
        }
        //输入防抖
        addDisposable(RxTextView.textChanges(findViewById<EditText>(R.id.et_search))
                .skip(1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // After 800 ms without typing, non-empty text takes the same path as the right
                    // button, so a paused partial keyword is also saved to history.
                    if (it.length > 0) {
                        onClickRightCtv()
                    }
                })
    }


    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            // A missing key gives an empty keyword, and the cursor is placed after the filled-in
            // text.
            searchKeyword = extras.getString(CONTENT) ?: ""
            findViewById<EditText>(R.id.et_search).setText(searchKeyword)
            findViewById<EditText>(R.id.et_search).setSelection(searchKeyword.length)
        }
    }

    override fun getType() = 0

    /**
     * Returns the last accepted keyword, not the live box text, so typing without a search leaves
     * it unchanged.
     */
    override fun getMTitle() = searchKeyword

    override fun onClickRightCtv() {
        val keyword = findViewById<EditText>(R.id.et_search).text.toString().trim()

        if (keyword.isNotEmpty()) {
            // Save search keyword
            HistoryUtils.saveHistory(keyword, "SAVE_HISTORY_QUESTION")

            // searchKeyword is updated before loadFirstData, so getMTitle already returns the new
            // keyword during that reload.
            searchKeyword = keyword
            presenter.loadFirstData(false)
        }
    }

    override fun getPoliticsListSuccess(data: MutableList<QuestionBean>) {
        setListData(data)
        KeyboardUtils.showSoftInput(this)
    }

    @OnClick(R.id.btn_submit)
    @Optional
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit ->
                startActivity(MyQuizActivity::class.java)
        }
    }

    override fun getLayoutResId() = R.layout.activity_question_search_result

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initAdapter() {
        adapter = QuestionAdapter(R.layout.item_fragment_question, null)
        //设置布局管理器
        setLayoutManagerConfig(0, true)
    }
}
