/*
 * Shows the current column's child columns as a grid of image-and-text items and opens the one
 * tapped. Columns come from injectListColumns when it is non-empty, otherwise from database rows
 * sharing the current column's parentId. initView runs after the view is created: it attaches the
 * adapter, fills it through setData, enables pull-to-refresh and then fires UIFinishedCallBack. A
 * refresh re-reads the columns and closes the spinner after one second, while loadData does
 * nothing.
 */
package com.teltavia.newscomponent.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.teltavia.basecomponent.base.ImgTextRcAdapter
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.ColumnInfoEntity
import com.teltavia.dbcomponent.extension.columnInfo
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.basecomponent.fragmentgenerator.FragmentLayoutResConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 九宫格
 */
open class GridNxNFragment : BaseGenerateFragment(), OnRefreshListener {
    companion object {
        /**
         * Stores the column in the arguments bundle under the "columnInfo" key.
         */
        fun newInstance(columnInfo: ColumnInfoEntity): GridNxNFragment {
            val args = Bundle()
            args.putSerializable("columnInfo", columnInfo)
            val fragment = GridNxNFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When set, a tap passes the matched column here instead of starting
     * GeneratorFragmentActivity.
     */
    var onChildClick: ((ColumnInfoEntity) -> Unit)? = null
    open val mainRcShowMore: XHLImageView by lazy {
        getRootView().findViewById(R.id.mainRcShowMore)
    }
    open val rcTopLeftLabel:XHLImageView? by lazy {
        getRootView().findViewById(R.id.rcTopLeftLabel)
    }
    var UIFinishedCallBack: () -> Unit = {}
    override var mCustomLayoutRes: Int = R.layout.fragment_grid_nxn_layout
    /**
     * If layoutMap has a key equal to relateColumnId as a string (id 12 gives "12", a null id
     * gives "null"), items use the alternate layout; otherwise the adapter's default layout is
     * used. Click handling is the same either way.
     */
    val mAdapter: ImgTextRcAdapter<NewsEntity> by lazy {
        val type = FragmentLayoutResConfig.layoutMap[mColumnsInfo?.relateColumnId.toString()] ?: -1
        if (type != -1) {
            ImgTextRcAdapter<NewsEntity>(R.layout.layout_this_other_same_menu_rc_item).apply {
                onClick = {
                    if (it is NewsEntity) {
                        val columnInfo =
                            getColumnList().first { column -> column.relateColumnId == it.columnsId }
                        // A null onChildClick makes invoke yield null, so the activity starts; a
                        // set callback returns Unit, so the activity does not start.
                        onChildClick?.invoke(columnInfo) ?: GeneratorFragmentActivity.start(
                            requireContext(), columnInfo
                        )
                    }
                }
            }
        } else {
            ImgTextRcAdapter<NewsEntity>().apply {
                onClick = {
                    if (it is NewsEntity) {
                        val columnInfo =
                            getColumnList().first { column -> column.relateColumnId == it.columnsId }
                        onChildClick?.invoke(columnInfo) ?: GeneratorFragmentActivity.start(
                            requireContext(), columnInfo
                        )
                    }
                }
            }
        }
    }
    var injectListColumns: List<ColumnInfoEntity> = mutableListOf()
    private val columnList: List<ColumnInfoEntity> = mutableListOf()
    private fun getColumnList(): List<ColumnInfoEntity> {
        // A non-empty injected list takes priority, and otherwise the database is queried on every
        // call. A missing parentId yields an empty list.
        return if (injectListColumns.size > 0) {
            injectListColumns
        } else {
            mColumnsInfo?.parentId?.let {
                XHLDb.columnInfo().getListByParentId(it)
            } ?: mutableListOf()
        }

    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        mColumnsInfo?.run {
            // The label is nullable, so it is skipped when the layout has no such view.
            rcTopLeftLabel?.run {
                if (NewsComponentConfigs.isShowTopLeftLabel) {
                    visibility = View.VISIBLE
                    XHLImageUtil.load(this,imageUrl3)
                } else {
                    visibility = View.GONE
                }
            }
        }
        // Without a view, nothing is wired and UIFinishedCallBack is not called.
        view?.run {
            mainRc?.adapter = mAdapter
            setData()
            // The qualified this is needed because inside view.run, this refers to the View.
            mainSwp?.setOnRefreshListener(this@GridNxNFragment)
            mainSwp?.setEnableLoadMore(false)
            UIFinishedCallBack.invoke()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        setData()
        // setData runs synchronously, and the delay only keeps the spinner visible for one second.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            mainSwp?.finishRefresh()
        }
    }

    private fun setData() {
        val data = getColumnList().map {
            NewsEntity.of {
                title = it.name
                columnsId = it.relateColumnId
                // A null or blank imageUrl3 becomes an empty string.
                images = if (it.imageUrl3?.isNotBlank() == true) it.imageUrl3 else ""
            }
        }
        // With no columns, the whole refresh layout is hidden.
        if (data.isNotEmpty()) {
            mainSwp?.visibility = View.VISIBLE
        } else {
            mainSwp?.visibility = View.GONE
        }
        mAdapter.setNewInstance(data.toMutableList())
        // The head shows for appIds 9, 10, 23 and 34, and the footer hides for 9, 10, 11 and 34.
        // For example, "10" shows the head and hides the footer, while "23" shows both.
        val isShowHead =
            if (Configs.appId == "9" || Configs.appId == "10" || Configs.appId == "23" || Configs.appId == "34") {
                true
            } else {
                false
            }
        val isShowFooter =
            if (Configs.appId == "9" || Configs.appId == "34" || Configs.appId == "10" || Configs.appId == "11") {
                false
            } else {
                true
            }
        mAdapter.setIsShowMoreData(isShowHead, isShowFooter, getRootView().findViewById(R.id.mainRcShowMore))
    }

}
