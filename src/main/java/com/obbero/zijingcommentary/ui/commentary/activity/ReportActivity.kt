/*
 * Lets the user report an item by ticking one or more reasons and adding an optional description.
 * The presenter loads the reason list into ReportAdapter, whose sparse boolean array records which
 * positions are ticked. Submitting joins the ticked titles and sends them with the objectId and
 * type from the extras, and the reportSuccess callback closes the screen.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import butterknife.OnClick

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import com.obbero.zijingcommentary.model.commentray.ReportBean
import com.obbero.zijingcommentary.ui.commentary.contract.ReportContract
import com.obbero.zijingcommentary.ui.commentary.adapter.ReportAdapter
import com.obbero.zijingcommentary.ui.commentary.model.ReportModel
import com.obbero.zijingcommentary.ui.commentary.presenter.ReportPresenter

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

/**
 * 举报
 */
class ReportActivity : BaseActivity<ReportPresenter, ReportModel>(), ReportContract.ReportView {


    private lateinit var adapter: ReportAdapter
    private val tv_length: TextView get() = findViewById(R.id.tv_length)
    private val rv_list: RecyclerView get() = findViewById(R.id.rv_list)
    private val et_content: EditText get() = findViewById(R.id.et_content)

    override fun initView(savedInstanceState: Bundle?) {
        tv_length.text = getString(R.string.text_length, 0)
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter = ReportAdapter(R.layout.rv_item_report, null)
        rv_list.adapter = adapter
        presenter.getReportList()
    }

    override fun initListener() {
        // A tap flips the stored flag for that position; an unset position reads as false, so the
        // first tap ticks it.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.mSparseBooleanArray.put(position, !adapter.mSparseBooleanArray.get(position))
            adapter.notifyItemChanged(position)
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current text length and falls back to 0 when the text is
                // null.
                tv_length.text = getString(R.string.text_length, s?.length ?: 0)
            }

        })
    }

    override fun getLayoutResId(): Int = R.layout.activity_report

    override fun getReportList(data: List<ReportBean>) {
        adapter.setList(data)
    }

    @OnClick
    fun onClick(view: View) {
        submitReport()
    }

    private fun submitReport() {
        val sb = StringBuilder()
        // Each ticked title is followed by a bar, so ticking A and C gives "A|C|", and the
        // substring calls below drop the last bar to send "A|C".
        adapter.data.forEachIndexed { index, reportBean ->
            if (adapter.mSparseBooleanArray.get(index, false)) {
                sb.append(reportBean.title).append("|")
            }
        }
        // With nothing ticked, the user sees a tip and no request is sent; this also stops the
        // substring below from running with an end index of -1 on an empty builder.
        if (sb.isEmpty()) {
            showMessage(R.string.report_tip)
            return
        }
        Timber.d(sb.substring(0, sb.length - 1))
        val desc = et_content.text.toString()
        presenter.userReport(mutableMapOf("objectId" to objectId, "type" to type,
                "content" to sb.substring(0, sb.length - 1),
                "description" to desc.trim()))
    }

    override fun reportSuccess() {
        finish()
    }

    /**
     * These defaults apply only when there are no extras; with extras, a missing TYPE key reads as
     * 0 and a missing or null objectId becomes an empty string.
     */
    private var objectId: String = ""
    private var type: Int = 1

    override fun getBundleExtras(extras: Bundle?) {
        if (extras != null) {
            objectId = extras.getString(OBJECTID) ?: ""
            type = extras.getInt(TYPE)
        }
    }

    companion object {
        const val OBJECTID = "objectId"
        const val TYPE = "type"
    }
}
