/*
 * Shows a report dialog where the user picks up to three reasons from a string-array resource and
 * submits them. The view setup builds one ItemViewModel per resource entry and hands the list to
 * ReportItemAdapter. It keeps the same list so selections can be read later. Submitting turns the
 * selected positions into a comma-separated code string. requestReport posts that string with the
 * sourceId, sourceType and reportType arguments supplied through newInstance.
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.adapter.ReportItemAdapter
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.onClick
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.stringArray
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.view.reyclerview.itemdecoration.GridSudokuItemDecoration
import kotlinx.coroutines.launch

/**
 * @功能描述 举报弹窗
 */
class ReportDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_report_dialog

    /**
     * The same list instance goes to the adapter and is later scanned by submitReport, so
     * selections are read from these objects.
     */
    private lateinit var mReportItemList: ArrayList<ReportItemAdapter.ItemViewModel>

    override fun initViewInOnCreateView(rootView: View) {

        mReportItemList = arrayListOf()
        stringArray(R.array.base_report_dialog_report_name_list).forEach { name ->
            val itemViewModel = ReportItemAdapter.ItemViewModel()
            itemViewModel.name = name
            mReportItemList.add(itemViewModel)
        }

        // 初始化举报选项
        rootView.findViewById<RecyclerView>(R.id.rv_fragment_report_dialog_report_item_list).also { recyclerView ->
            recyclerView.addItemDecoration(
                GridSudokuItemDecoration(
                    ConvertUtils.dp2px(30f),
                    ConvertUtils.dp2px(10f)
                )
            )
            // The callback allows a click only while fewer than MAX_SELECTION_COUNT items are
            // selected: with two selected, 2 <= 2 allows it; with three, 3 <= 2 refuses it.
            recyclerView.adapter = ReportItemAdapter(mReportItemList).also {
                // 已选数量未达上限时才允许点击
                it.itemClickCallback = {
                    mReportItemList.count { item -> item.selected } <= MAX_SELECTION_COUNT - 1
                }
            }
        }

        // 关闭弹窗
        rootView.onClick(R.id.v_fragment_report_dialog_close_trigger) { dismissAllowingStateLoss() }

        // 提交举报信息
        rootView.onClick(R.id.btn_fragment_report_dialog_submit) {
            submitReport()
        }

    }

    /**
     * 提交举报
     */
    private fun submitReport() {
        // At least one item must be selected before any request is sent.
        if (mReportItemList.none { it.selected }) {
            ToastUtils.showShort(R.string.base_report_tip_least_selection_count)
            return
        }
        val selectedValueList = arrayListOf<Int>()
        // Codes are 1-based positions in the resource array, so selecting the first and third
        // items gives "1,3".
        mReportItemList.forEachIndexed { index, item ->
            if (item.selected) {
                // number 从 1 开始
                selectedValueList.add(index + 1)
            }
        }
        val reportCode = selectedValueList.joinToString(",") { it.toString() }
        requestReport(reportCode)
    }

    /**
     * 网络请求举报
     */
    private fun requestReport(reportCode: String) {
        // The request runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            XHLNet.create(BaseRequest::class.java)
                .report(
                    HashMap<String, Any?>(paramMap(
                        "content" to "",
                        "sourceId" to arguments.string("sourceId"),
                        "sourceType" to arguments.string("sourceType"),
                        "type" to arguments.string("reportType"),
                        "reportCodes" to reportCode
                    ))
                )
                .onSuccess {
                    toast(it.message alternative getString(R.string.base_report_succeed))
                    // Only a successful report closes the dialog; on error a toast is shown and
                    // the dialog stays open for another try. dismissAllowingStateLoss avoids an
                    // exception if state was already saved.
                    dismissAllowingStateLoss()
                }.onErrorFull { _, msg, _ ->
                    toast(msg alternative getString(R.string.base_report_failed))
                }.onFinal()
        }
    }

    companion object {

        /**
         * Values for the reportType argument, kept as strings because newInstance takes String
         * pairs.
         */
        const val REPORT_TYPE_NEWS = "0"
        const val REPORT_TYPE_COMMENT = "1"

        /**
         * 最多可选举报项数
         */
        private const val MAX_SELECTION_COUNT = 3

        @JvmStatic
        fun newInstance(vararg params: Pair<String, String>): ReportDialogFragment {
            val fragment = ReportDialogFragment()
            fragment.arguments = bundleOf(*params)
            return fragment
        }

    }

}
