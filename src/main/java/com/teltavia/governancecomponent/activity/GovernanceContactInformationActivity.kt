/*
 * Shows an editable contact field and returns its value to the calling screen. On start, initView
 * binds the views and listeners, then initData prefills the field from the "creatorPhone" extra.
 * The finish button trims the text and either shows a prompt toast when it is blank or returns it
 * as "connectPhone" with RESULT_OK. The top bar's back action hides the keyboard and returns
 * RESULT_OK with no data.
 */
package com.teltavia.governancecomponent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.XHLToastUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.governancecomponent.R

class GovernanceContactInformationActivity : BaseActivity() {

    private var mGovernanceActivityContactInformation: RelativeLayout? = null
    private lateinit var mLine: View
    private lateinit var mRlContactImg: RelativeLayout
    private lateinit var mTextviewMarkedWords: TextView
    private lateinit var mPoliticsIssueEtDescribe: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_governance_contact_information)
        // initView must run before initData, because initData writes to a lateinit field that
        // initView assigns; in the other order it would throw
        // UninitializedPropertyAccessException.
        initView()
        initData()
    }

    private fun initData() {
        val connectPhone = intent.getStringExtra("creatorPhone")
        // Only a present, non-empty extra replaces the text, so a missing extra leaves the field
        // as the layout defines it.
        if(connectPhone!=null&&connectPhone!=""){
            mPoliticsIssueEtDescribe.setText(connectPhone)
        }

    }

    private fun initView() {
        mGovernanceActivityContactInformation =
            findViewById(R.id.governance_activity_contact_information)
        mLine = findViewById(R.id.line)
        mRlContactImg = findViewById(R.id.rl_contact_img)
        mTextviewMarkedWords = findViewById(R.id.textview_marked_words)
        mPoliticsIssueEtDescribe = findViewById(R.id.politics_issue_et_describe)
        // While the text can still scroll, this stops the parent from taking the gesture, so a
        // drag scrolls the field itself; ACTION_UP hands control back. Returning false keeps the
        // EditText's own touch handling, such as focus and cursor placement.
        mPoliticsIssueEtDescribe.setOnTouchListener { view, motionEvent ->
            when (view.id) {
                R.id.politics_issue_et_describe -> if (canVerticalScroll(
                        this,
                        mPoliticsIssueEtDescribe
                    )
                ) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        findViewById<View>(R.id.politics_contact_finish)?.setOnClickListener {
            checkIsEmplty()
        }
        findViewById<XHLTopBar>(R.id.gov_contact_information_topbar)?.apply {
            this.backClickCallback = {
                val  imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    // Inside apply, applicationWindowToken belongs to the top bar, so the keyboard
                    // is closed for that bar's window.
                    imm.hideSoftInputFromWindow(applicationWindowToken, 0)
                }
                this@GovernanceContactInformationActivity.setResult(Activity.RESULT_OK)
                finish()
                true
            }
        }
    }
    /**
     * 判断EditText是否可以垂直滚动
     */
    private fun canVerticalScroll(mContext: BaseActivity, ed: EditText): Boolean {
        val scrollY = ed.scrollY
        // The range is the full text layout height minus the visible content height. For example,
        // a layout of 500 and a view of 300 with 20 padding top and bottom gives 500 - 260 = 240;
        // at scrollY 0 the check 0 < 239 returns true. Text that fits gives a range of zero or
        // below, and the method then returns false.
        val scrollRange =
            ed.layout.height - (ed.height - ed.compoundPaddingTop - ed.compoundPaddingBottom)
        return if (scrollRange == 0) false else scrollY > 0 || scrollY < scrollRange - 1
    }
    /**
     * 去掉首尾空白后为空则提示输入,否则将联系方式返回上一页
     */
    private fun checkIsEmplty() {
        val content = mPoliticsIssueEtDescribe.text.toString()
        // The loop treats every char at or below ' ' as blank. It first moves st past leading
        // blanks, then moves end back past trailing blanks. For "  12 " it gives st = 2 and end =
        // 3, so the result is "12".
        var st = 0
        var end = content.length - 1
        var isFind = false

        //去掉首尾的空白字符
        while (st <= end) {
            val findChar = content[if (!isFind) st else end]
            if (!isFind) {
                if (findChar <= ' ') {
                    st++
                } else {
                    isFind = true
                }
            } else {
                if (findChar <= ' ') {
                    end--
                } else {
                    break
                }
            }
        }
        // All-blank text ends with st = length and end = length - 1, and empty text skips the loop
        // with end = -1; both give an empty subsequence, which leads to the toast.
        val returnContent = content.subSequence(st, end + 1).toString()
        if (returnContent.isEmpty()) {
            XHLToastUtil.toast("请输入您的联系方式", true)
        } else {
            val intent = Intent()
            intent.putExtra("connectPhone", returnContent)
            this.setResult(Activity.RESULT_OK, intent)
            this.finish()
        }
    }
}
