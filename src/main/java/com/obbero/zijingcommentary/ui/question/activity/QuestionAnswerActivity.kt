/*
 * Shows a question list with a search header and an underlined two-link footer, both inflated and
 * added to the adapter in initAdapter. The lateinit headerView and footerView exist only after
 * that, so it has to run before initListener, getMTitle or any result handling touches them.
 * Typing in the header box is debounced and, for non-empty text, asks the presenter to reload from
 * the first page, while getMTitle reports the trimmed box text. Results come back through
 * getPoliticsListSuccess, which passes a copy to loadData to replace or append items and then
 * updates the header tip and the footer and search group visibility.
 */
package com.obbero.zijingcommentary.ui.question.activity

import android.graphics.Paint
import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseListActivity
import com.obbero.zijingcommentary.model.UserInfoData
import com.obbero.zijingcommentary.model.question.QuestionBean
import com.obbero.zijingcommentary.ui.question.contract.QuestionContract
import com.obbero.zijingcommentary.ui.question.adapter.QuestionAdapter
import com.obbero.zijingcommentary.ui.question.model.QuestionModel
import com.obbero.zijingcommentary.ui.question.presenter.QuestionPresenter
import com.obbero.zijingcommentary.util.LoadingDialogUtils
import com.obbero.zijingcommentary.util.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class QuestionAnswerActivity : BaseListActivity<QuestionPresenter, QuestionModel, QuestionAdapter>(), QuestionContract.ContentView {

    private var keyword: String? = ""//关键词
    private lateinit var headerView: View
    private lateinit var footerView: View//底部可点击样式

    override fun showLoadingDialog(msg: String?) {
        // The dialog window keeps the soft input state unchanged, so showing the loading dialog
        // neither hides nor pops up the keyboard over the search box.
        LoadingDialogUtils.showLoadingDialog(context).window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
    }

    override fun initListener() {
        //输入防抖
        addDisposable(RxTextView.textChanges(headerView.findViewById<EditText>(R.id.et_search))
                .skip(1)
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // textChanges emits the current text on subscribe, which skip(1) drops, and
                    // debounce waits for 800 ms without a change, so typing "abc" quickly gives
                    // one reload; clearing the box gives no reload and the last results stay.
                    if (it.length > 0) {
                        presenter.loadFirstData(false)
                    }
                })
        //查看其他解答
        footerView.findViewById<TextView>(R.id.tv_solve).setOnClickListener {
            //获得group_tip
            val groupTip = footerView.findViewById<Group>(R.id.group_tip)
            //显示
            groupTip.visibility = View.VISIBLE
            //用post实现滚动到底的功能
            recyclerView.post {
                // Posting defers the scroll until the just-shown tip group has been laid out, so
                // the scroll target reflects the taller footer.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                lm.scrollToPositionWithOffset(adapter.data.size - 1, 0)
            }
        }
        //去提问
        footerView.findViewById<TextView>(R.id.tv_unSolve).setOnClickListener {
            //首先判断用户是否登录,然后跳转到我的提问
            if (checkLogin())
                // When checkLogin returns false nothing opens from this click.
                startActivity(MyQuizActivity::class.java)
        }
        //条目点击进入详情
        adapter.setOnItemClickListener { _, _, position ->
            QuestionDetailActivity.startQuestionDetailActivity(context, adapter.data[position].id)
        }
    }

    /**
     * 获得headerView相关信息
     */
    private fun createHeaderView(): View {
        // Inflated with the RecyclerView's parent for layout params but with attachToRoot false,
        // because the adapter attaches it as a header.
        headerView = layoutInflater.inflate(R.layout.layout_question_answer_header, recyclerView.parent as ViewGroup, false)
        val uInfoData = UserInfoData.instance
        // The avatar comes from the current user singleton at creation time and is not reloaded
        // later.
        ImageLoader.loadAvatar(headerView.findViewById<ImageView>(R.id.iv_photo), uInfoData.headImage)
        return headerView
    }

    /**
     * 获得footerView相关信息
     */
    private fun createFooterView(): View {
        footerView = layoutInflater.inflate(R.layout.layout_question_answer_footer, recyclerView.parent as ViewGroup, false)
        // Assigning flags replaces every paint flag with the underline flag alone, rather than
        // adding it to the existing ones.
        footerView.findViewById<TextView>(R.id.tv_solve).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        footerView.findViewById<TextView>(R.id.tv_unSolve).paint.flags = Paint.UNDERLINE_TEXT_FLAG

        return footerView
    }

    override fun getType() = 0

    /**
     * Reads the header box on each call, so it returns whatever is typed at that moment, with
     * surrounding spaces trimmed.
     */
    override fun getMTitle() = headerView.findViewById<EditText>(R.id.et_search)?.text.toString().trim()

    /**
     * group_solve is set visible only for non-empty data, and no branch here hides it again; the
     * search group and keyboard are shown for empty and non-empty results alike.
     */
    override fun getPoliticsListSuccess(data: MutableList<QuestionBean>) {
        //保证对应的list不出现影射
        loadData(data.toMutableList())
        //根据是否获取到数据,视图发生变化
        if (data.isNotEmpty()) {
            //header更换文字,header
            headerView.findViewById<TextView>(R.id.tv_tip_visible).text = getString(R.string.question_answer_tip_one)
            //footer显示出当前待提问按钮
            footerView.findViewById<Group>(R.id.group_solve).visibility = View.VISIBLE
        } else {
            //无数据时更换文字
            headerView.findViewById<TextView>(R.id.tv_tip_visible).text = getString(R.string.question_no_data_tip)
        }
        //显示搜索甘
        headerView.findViewById<Group>(R.id.group_search).visibility = View.VISIBLE
        // The keyboard is raised after every result, including later pages.
        KeyboardUtils.showSoftInput(this)
    }

    /**
     * 添加数据
     */
    fun loadData(list: MutableList<QuestionBean>?) {
        // pageIndex 1 replaces the list; any other page appends. For example, page 2 with 0 items
        // ends load-more, while page 2 with 10 items appends them and re-arms load-more.
        when (presenter.pageIndex) {
            1 -> {
                //延迟让输入框获取焦点
                headerView.findViewById<EditText>(R.id.et_search).postDelayed({
                    headerView.findViewById<EditText>(R.id.et_search).requestFocus()
                }, 500)

                adapter.setList(list)
                // A first page too short to fill the screen disables load-more, so it does not
                // fire at once.
                adapter.loadMoreModule.checkDisableLoadMoreIfNotFullPage()
            }
            else -> {
                if (list == null || list.size == 0) {
                    // true hides the "no more data" end view rather than showing it.
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.addData(list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Pull-to-refresh is off here, and creating the header and footer initializes headerView and
     * footerView.
     */
    override fun initAdapter() {
        //设置刷新为false
        setRefreshEnabled(false)
        //设置适配器
        adapter = QuestionAdapter(R.layout.item_fragment_question, null)
        //headerView
        adapter.addHeaderView(createHeaderView())
        //footerView,主动设置footerView
        adapter.addFooterView(createFooterView())
        //设置布局管理器
        setLayoutManagerConfig(0, true)

        // Attached after adapter is assigned, because the listener belongs to the adapter.
        setLoadMoreListener()
    }

    override fun getLayoutResId() = R.layout.activity_question_answer

    override fun getBundleExtras(extras: Bundle?) {

    }
}
