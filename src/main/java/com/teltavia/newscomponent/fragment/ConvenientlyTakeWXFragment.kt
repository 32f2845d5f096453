/*
 * A fragment that shows a searchable, paged list of ConvenientlyTakeEntity items loaded through
 * NewsRequest, with a no-data panel and two entry points to a release screen. View setup wires the
 * search box, the clear button, the refresh and load-more listeners, and the result launcher.
 * requestList sends the cursor (requestListBean.lastId) and the trimmed search text, appends each
 * returned page to mDataList and hands that list to the adapter. responseEnd then stops the
 * refresh and load-more indicators. A new search, a clear or a pull-to-refresh empties mDataList
 * and lastId before requesting, so the list always restarts from the first page.
 */
package com.teltavia.newscomponent.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.startLogin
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//微信号列表
class ConvenientlyTakeWXFragment(
    private var fragmentPosition: Int,
) :
    BaseGenerateFragment() {
    override var mCustomLayoutRes: Int = R.layout.fragment_conveniently_take_wx
    override fun initViewInOnCreateView(rootView: View) {
        // Kept so hasMineData can switch between the no-data panel and the list.
        rootView.findViewById<Group>(R.id.group_nodata)?.let { groupNodata = it }
        rootView.findViewById<ImageView>(R.id.iv_clear)?.let { clearView ->
            ivClear = clearView
            clearView.setOnClickListener {
                // Emptying the field fires afterTextChanged, which resets the list and reloads, so
                // this handler only needs to clear the text.
                requestListBean.lastId = ""
                etSearchKey.setText("")
            }
        }
        rootView.findViewById<EditText>(R.id.et_searchKey)?.let { editText ->
            etSearchKey = editText
            editText.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    // Besides SEARCH, the UNSPECIFIED and NONE actions also trigger a search, so
                    // an Enter key that reports no specific action still runs it.
                    EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_NONE, EditorInfo.IME_ACTION_SEARCH -> {
                        KeyboardUtils.hideSoftInput(editText)
                        // Every search resets the cursor, so it starts from the first page.
                        requestListBean.lastId = ""
                        mDataList.clear()
                        requestList()
                        return@setOnEditorActionListener true
                    }

                }
                // Any other action returns false, so the default editor handling still runs.
                false
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Every edit resets the cursor and reloads, so typing sends one request per
                // change. requestList cancels the previous job, so only the latest text gets to
                // add results.
                override fun afterTextChanged(s: Editable?) {
                    if (etSearchKey.text.toString().trim { it <= ' ' }.isEmpty()) {
                        ivClear.visibility = View.GONE
                    } else {
                        ivClear.visibility = View.VISIBLE
                    }
                    requestListBean.lastId = ""
                    mDataList.clear()
                    requestList()
                }
            })
        }
        rootView.findViewById<TextView>(R.id.tv_des_nodata_left)?.let { desView ->
            tvDesNodata = desView
            // The description string is built from two substrings and rendered as HTML, so any
            // markup in the template shows as styled text.
            desView.text = Html.fromHtml(
                getString(
                    R.string.conveniently_take_nodata_des,
                    getString(R.string.conveniently_take_nodata_des_left),
                    getString(R.string.conveniently_take_nodata_des_right)
                )
            )
            desView.setOnClickListener {
                // NEW_MODE chooses which release activity opens. This block matches the
                // tv_sendShoot handler below.
                val intent = if (NewsComponentConfigs.IS_RELEASE_NEW_MODE) {
                    Intent(activity, ReleaseConvenientlyTakeNewModeActivity::class.java)
                } else {
                    Intent(activity, ReleaseConvenientlyTakeActivity::class.java)
                }
                // A logged-out user goes through login first, and the release screen opens only
                // from the login callback.
                if (!XHLUserUtil.isLogin()) {
                    startLogin(true) {
                        startActivity.launch(intent)
                    }
                } else {
                    startActivity.launch(intent)
                }
            }
        }
        //列表的item适配器
        mainRc?.setAdapter(adapter.apply {
            setDeleteCallBackInterface(object : ConvenientlyTakeAdapter.DeleteCallBackInterface {
                override fun deleteCallBack() {
                }

            })
        })
        // The fragment itself receives the refresh and load-more events through onRefresh and
        // onLoadMore.
        mainSwp?.setOnRefreshListener(this)
        mainSwp?.setOnLoadMoreListener(this)
        rootView.findViewById<TextView>(R.id.tv_sendShoot)?.setOnClickListener {
            val intent = if (NewsComponentConfigs.IS_RELEASE_NEW_MODE) {
                Intent(activity, ReleaseConvenientlyTakeNewModeActivity::class.java)
            } else {
                Intent(activity, ReleaseConvenientlyTakeActivity::class.java)
            }
            if (!XHLUserUtil.isLogin()) {
                startLogin(true) {
                    startActivity.launch(intent)
                }
            } else {
                startActivity.launch(intent)
            }
        }
        // The launcher is registered here during view creation. This happens before either click
        // handler can call startActivity.launch.
        goToReleaseActivity()
    }


    //跳转到发布信息的页面的回调
    private fun goToReleaseActivity() {
        startActivity =
            this@ConvenientlyTakeWXFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK reloads the list. autoRefresh ends up in onRefresh, which clears
                // the data and requests the first page again.
                if (it.resultCode == Activity.RESULT_OK) {
                    mainSwp?.autoRefresh()
                }
            }
    }

    private lateinit var ivClear: ImageView
    private lateinit var groupNodata: Group
    private lateinit var etSearchKey: EditText
    private lateinit var tvDesNodata: TextView
    /**
     * Holds the paging cursor (lastId, where empty means first page) and the type value stamped on
     * each item.
     */
    val requestListBean by lazy { RequestListBean() }
    val adapter by lazy { ConvenientlyTakeAdapter() }
    /**
     * Collects every loaded page. The adapter is given this same list after each page.
     */
    val mDataList by lazy { mutableListOf<ConvenientlyTakeEntity>() }
    internal lateinit var startActivity: ActivityResultLauncher<Intent>
    /**
     * The in-flight request, kept so that a newer request can cancel it.
     */
    private var requestJob: Job? = null

    /**
     * Position 2 uses type "2". hasMineData reads this value to decide whether to show the no-data
     * panel.
     */
    init {
        if (fragmentPosition == 2) {
            requestListBean.type = "2"
        }
    }

    /**
     * The cursor becomes the id of the last loaded item. For example, if the last item's id is
     * "57", the next request sends lastId "57". If the list is empty after a reset, lastId stays
     * "" and loading stops right away.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (mDataList.isNotEmpty()) {
            requestListBean.lastId = mDataList.last().id.orEmpty()
        }
        if (requestListBean.lastId.isNotEmpty()) {
            requestList()
        } else {
            mainSwp?.finishLoadMore()
        }
    }

    /**
     * Hides the no-data panel and restarts from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        groupNodata.disappear()
        requestListBean.lastId = ""
        mDataList.clear()
        requestList()
    }

    override fun loadData() {
        requestList()
    }

    /**
     * The no-data check runs only when a first-page request produced nothing. After a load-more
     * page, the items already shown are left alone.
     */
    fun responseEnd() {
        if (mDataList.isEmpty() && requestListBean.lastId.isEmpty()) {
            adapter.setList(mDataList)
            hasMineData()
        }
        mainSwp?.finishRefresh()
        mainSwp?.finishLoadMore()
    }

    /**
     * 列表请求
     */
    fun requestList() {
        // Cancelling first keeps a slower, older response from adding items after a newer search
        // has cleared the list.
        requestJob?.cancel()
        requestJob = lifecycleScope.launch {
            // Position 2 sends type "2" and every other position sends "1". Only position 1 sends
            // sort "1". So position 0 sends type "1" with an empty sort.
            XHLNet.create(NewsRequest::class.java)
                .getConvenientlyTakeList(
                    paramMap(
                        "v" to "1",
                        "type" to if (fragmentPosition == 2) "2" else "1",
                        "shootInfoId" to "",
                        "lastId" to requestListBean.lastId,
                        "sort" to if (fragmentPosition == 1) "1" else "",
                        "content" to etSearchKey.text.toString().trim()
                    )
                ).onSuccess(arrayListOf(-1, 1)) { result ->
                    result.data?.dataList?.takeIf { it.isNotEmpty() }?.run {
                        // A null or empty page changes nothing here, and responseEnd handles the
                        // empty first page.
                        forEach {
                            // Each item gets the fragment's type, so items from different tabs can
                            // be told apart.
                            it.convenientlyTakeType = requestListBean.type
                            mDataList.add(it)
                        }
                        adapter.setList(mDataList)
                        hasMineData()
                    }
                }.onError(false) {
                    responseEnd()
                }.onFinal {
                    responseEnd()
                }
        }
    }


    /**
     * A mutable cursor and type shared by the request, the paging and the no-data logic.
     */
    class RequestListBean(
        var lastId: String = "",
        var type: String = ""
    )

    /**
     * 是否有我的数据，没有的话显示无数据
     */
    fun hasMineData() {
        /**
         * The no-data panel appears only for type "2". Other tabs keep an empty list visible
         * instead.
         */
        if (mDataList.isEmpty() && requestListBean.type == "2") {
            groupNodata.show()
            mainSwp?.disappear()
            mainRc?.disappear()
        } else {
            groupNodata.disappear()
            mainSwp?.show()
            mainRc?.show()
        }
    }
}
