/*
 * Shows a paged list of quick-shot entries with two tabs, "1" for all entries and "2" for the
 * user's own, and buttons that open the publish screen. A tab click starts an auto refresh, and
 * onRefresh clears the cursor and the list and then calls requestList. onLoadMore pages on from
 * the id of the last loaded item. Each page is appended to mDataList and passed to the adapter,
 * then responseEnd unlocks the tabs and closes the refresh or load-more state. requestListBean
 * holds the tab type and cursor shared by all these steps, and a successful publish result
 * triggers a refresh.
 */
package com.teltavia.newscomponent.fragment

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.integer
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.basecomponent.extension.stringTag
import com.teltavia.basecomponent.fragmentgenerator.BaseGenerateFragment
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeActivity
import com.teltavia.newscomponent.activity.ReleaseConvenientlyTakeNewModeActivity
import com.teltavia.newscomponent.adapter.ConvenientlyTakeAdapter
import com.teltavia.newscomponent.config.NewsComponentConfigs
import com.teltavia.newscomponent.entity.ConvenientlyTakeEntity
import com.teltavia.newscomponent.request.NewsRequest
import kotlinx.coroutines.launch

/**
 * 极妙快拍列表界面
 */
class ConvenientlyTakeFragment : BaseGenerateFragment() {

    private lateinit var ivRelease: ImageView

    /**
     * Read from the fragment arguments with 0 as default; only the value 1 makes loadData open the
     * user's own tab, and every other value opens the all tab.
     */
    private val mDefaultListType: Int by lazy {
        arguments.integer("conveniently_take_params_list_type", 0)
    }
    /**
     * Holds the state shared by the tab clicks, onRefresh, onLoadMore and requestList: the tab
     * type sent to the server and the paging cursor.
     */
    val requestListBean: RequestListBean by lazy {
        RequestListBean()
    }

    val adapter: ConvenientlyTakeAdapter by lazy {
        ConvenientlyTakeAdapter(isShowTime = NewsComponentConfigs.IS_SHOW_TIME)
    }
    /**
     * Accumulates every loaded page until the next refresh clears it; the adapter is handed this
     * same list on each update.
     */
    val mDataList: MutableList<ConvenientlyTakeEntity> by lazy {
        arrayListOf<ConvenientlyTakeEntity>()
    }

    private lateinit var tvDesNodata: TextView
    private lateinit var groupNodata: Group
    private lateinit var tvLeft: TextView
    lateinit var tvRight: TextView

    override var mCustomLayoutRes = R.layout.fragment_conveniently_take
    lateinit var startActivity: ActivityResultLauncher<Intent>

    override fun initViewInOnCreateView(rootView: View) {
        // The lambda receives the tag's string: an empty value or "true" turns on three-line
        // content, and any other value such as "false" turns it off.
        rootView.stringTag(R.id.tagConvenientlyTakeFragmentListContentLines3) {
            adapter.setContentLines3(isEmpty() || toBoolean())
        }

        rootView.findViewById<TextView>(R.id.tv_des_nodata_left)?.apply {
            tvDesNodata = this
            text = Html.fromHtml(
                getString(
                    R.string.conveniently_take_nodata_des,
                    getString(R.string.conveniently_take_nodata_des_left),
                    getString(R.string.conveniently_take_nodata_des_right)
                )
            )
            // Same flow as the floating publish button: pick the publish screen by config, and if
            // the user is not logged in, log in first and launch it from the login callback.
            setOnClickListener {
                // 点击晒一晒跳转到发布界面
                var intent = Intent(activity, ReleaseConvenientlyTakeActivity::class.java)
                if (NewsComponentConfigs.IS_RELEASE_NEW_MODE) {
                    intent = Intent(activity, ReleaseConvenientlyTakeNewModeActivity::class.java)
                }
                if (!XHLUserUtil.isLogin()) {
                    this@ConvenientlyTakeFragment.startLogin {
                        startActivity.launch(intent)
                    }
                } else {
                    startActivity.launch(intent)
                }

            }
        }

        rootView.findViewById<Group?>(R.id.group_nodata)?.apply {
            groupNodata = this
        }

        rootView.findViewById<TextView>(R.id.tv_left)?.apply {
            tvLeft = this
            setOnClickListener {
                // SmartRefreshLayout returns true only when it schedules the refresh, here 200 ms
                // later. The type is therefore set before onRefresh reads it, and a click that
                // fails to start a refresh changes neither the type nor the selection.
                if (mainSwp?.autoRefresh(200) == true) {
                    requestListBean.type = "1"
                    tvLeft.isSelected = true
                    tvRight.isSelected = false
                }
            }
        }
        rootView.findViewById<TextView>(R.id.tv_right)?.apply {
            tvRight = this
            setOnClickListener {
                // The own-list tab needs a login; after logging in, the listener clicks the tab
                // again so the same refresh path runs.
                if (XHLUserUtil.isLogin()) {
                    if (mainSwp?.autoRefresh(200) == true) {
                        requestListBean.type = "2"
                        tvLeft.isSelected = false
                        tvRight.isSelected = true
                    }
                } else {
                    requireContext().startLogin {
                        tvRight.callOnClick()
                    }
                }
            }
        }

        mainRc?.apply {
            this@ConvenientlyTakeFragment.adapter.setDeleteCallBackInterface(object :
                ConvenientlyTakeAdapter.DeleteCallBackInterface {
                // Refreshes through the right tab, so after a delete the list switches to the
                // user's own entries even if the all tab was showing.
                override fun deleteCallBack() {
                    // 我的 -> 删除后刷新
                    tvRight.callOnClick()
                }
            })
            adapter = this@ConvenientlyTakeFragment.adapter

        }
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)

        rootView.findViewById<ImageView>(R.id.ivwrite_shoot)?.apply {
            ivRelease = this
            setOnClickListener {
                // 点击晒一晒跳转到发布界面
                var intent = Intent(activity, ReleaseConvenientlyTakeActivity::class.java)
                if (NewsComponentConfigs.IS_RELEASE_NEW_MODE) {
                    intent = Intent(activity, ReleaseConvenientlyTakeNewModeActivity::class.java)
                }
                if (!XHLUserUtil.isLogin()) {
                    this@ConvenientlyTakeFragment.startLogin {
                        startActivity.launch(intent)
                    }
                } else {
                    startActivity.launch(intent)
                }

            }
        }

        // Registers the result launcher during view creation. Both publish listeners use
        // startActivity only when clicked, by which time it is assigned.
        goToReleaseActivity()
    }

    private fun goToReleaseActivity() {
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Refreshes the currently selected tab only when the publish screen returns
                // RESULT_OK; a cancelled publish leaves the list as it was.
                mainSwp?.autoRefresh()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The cursor becomes the id of the last loaded item, so a list ending with id "57"
        // requests the page after "57". With an empty list the cursor keeps its post-refresh empty
        // value, and load-more just finishes.
        if (mDataList.isNotEmpty()) {
            requestListBean.lastId = mDataList.last().id.orEmpty()
        }

        if (requestListBean.lastId.isNotEmpty()) {
            requestList()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        groupNodata.disappear()
        requestListBean.lastId = ""
        mDataList.clear()
        // Both tabs stay unclickable until responseEnd, so the type cannot change while a request
        // for the old type is in flight.
        tvLeft.isClickable = false
        tvRight.isClickable = false
        requestList()
    }

    /**
     * The first load goes through a tab click, so it uses the same type selection and auto refresh
     * as a manual switch.
     */
    override fun loadData() {
        // 1:默认显示我的极妙快拍，其他则显示全部极妙快拍
        if (mDefaultListType == 1) {
            tvRight.callOnClick()
        } else {
            tvLeft.callOnClick()
        }
    }

    /**
     * Called from both onError and onFinal. It resets the adapter and empty state only when a
     * refresh returned nothing; otherwise it only unlocks the tabs and stops both loading
     * indicators.
     */
    fun responseEnd() {
        if (mDataList.isEmpty() && requestListBean.lastId.isEmpty()) {
            adapter.setList(mDataList)
            hasMineData()
        }
        tvLeft.isClickable = true
        tvRight.isClickable = true
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    // 获取极妙快拍列表
    private fun requestList() {
        lifecycleScope.launch {
            XHLNet.create(NewsRequest::class.java).getConvenientlyTakeList(
                paramMap(
                    // 接口版本号
                    "v" to "1",
                    // 1表示全部极拍 2表示我的极拍
                    "type" to requestListBean.type,
                    "shootInfoId" to "",
                    // 最后一条数据id，为空时表示刷新列表
                    "lastId" to requestListBean.lastId,
                )
            ).onSuccess(arrayListOf(-1, 1)) {
                // A successful but empty page leaves the list and views as they are; an empty
                // result after a refresh is handled in responseEnd.
                it.data?.dataList?.also { dataList ->
                    if (dataList.isNotEmpty()) {
                        dataList.forEach { convenientlyTakeEntity ->
                            convenientlyTakeEntity.convenientlyTakeType = requestListBean.type
                            mDataList.add(convenientlyTakeEntity)
                        }
                        adapter.setList(mDataList)
                        hasMineData()
                    }
                }
            }.onError(false) {
                responseEnd()
            }.onFinal {
                responseEnd()
            }
        }
    }

    fun hasMineData() {
        // The empty state and hidden list and publish button apply only to an empty own-list tab;
        // an empty all-tab list just shows an empty list.
        if (mDataList.isEmpty() && "2" == requestListBean.type) {
            groupNodata.show()
            mainSwp?.disappear()
            mainRc?.disappear()
            ivRelease.disappear()
        } else {
            groupNodata.disappear()
            mainSwp?.show()
            mainRc?.show()
            ivRelease.show()
        }
    }

    /**
     * An empty lastId asks for the first page; type is "1" for all entries or "2" for the user's
     * own.
     */
    class RequestListBean(
        var lastId: String = "",
        var type: String = ""
    )
}
