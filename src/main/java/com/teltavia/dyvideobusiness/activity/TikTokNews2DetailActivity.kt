/*
 * Pages mixed news items for one column into a vertical video detail list, replacing the list on
 * refresh and appending on load-more. The fields page and isClear carry state between calls:
 * onRefresh resets page and sets isClear, loadMoreData records the last id and clears isClear, and
 * getNewsList reads both when the response arrives. The onFinal block closes the refresh,
 * load-more and up-fetch indicators after both success and error.
 */
package com.teltavia.dyvideobusiness.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TikTokNews2DetailActivity : TikTokDetailActivity() {

    /**
     * Sent as pageRow. It goes up only when the response reports hasNext, so after the last page
     * another load-more asks for the same page again.
     */
    var page = 1

    /**
     * True makes the next successful response replace the adapter contents. False makes it append.
     */
    var isClear = true

    override var listOrNot = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mType is assigned after super.onCreate, so anything that runs inside the super call sees
        // the value from before this line.
        mType = 4
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        super.onRefresh(refreshLayout)
        // Set after the super call, so anything the super call reads still sees the old isClear.
        isClear = true
    }

    override fun loadMoreData() {
        // Uses the id of the last shown item. orEmpty covers an adapter or list that is null.
        mLastId = adapter?.data?.lastOrNull()?.id.orEmpty()
        isClear = false
        getNewsList(FlipDirection.FLIP_BOTTOM)
    }


    override fun adapterSetting() {
        adapter?.canPlayHorizenVideo = true
        // This activity listens for both up-fetch and load-more. Up-fetch fires from preGetIndex.
        adapter?.upFetchModule?.startUpFetchPosition = preGetIndex
        adapter?.upFetchModule?.setOnUpFetchListener(this)
        adapter?.option?.setScrollVerticalVideo(true)
        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
    }


    override fun getNewsList(direction: FlipDirection) {
        lifecycleScope.launch(Dispatchers.Main) {
            XHLNet.create(BaseRequest::class.java)
                .getMixNewsList(columnsId = mExtraNewItemInfo?.columnsId.orEmpty(),
                    lastId = mLastId,
                    pageRow = page,
                    contextType = "5")
                .onSuccessSimple {
                    // Column id and name from the extras fill in only where the server left them
                    // null.
                    it?.dataList?.forEach {
                        it.typeFromCode = true
                        it.columnId = it.columnId ?: mExtraNewItemInfo?.columnsId
                        it.columnName = it.columnName ?: mExtraNewItemInfo?.name
                        it.configToChild()
                        it.getChildDict(lifecycleScope)
                    }
                    // Only the first element of each entry's object list is kept, and entries with
                    // a null or empty list are dropped. For example, 10 entries with 2 lacking
                    // objects give 8 rows.
                    val newItems = it?.dataList?.toMutableList().orEmpty().mapNotNull { it.`object`?.firstOrNull() }
                    if (isClear) {
                        // The emptiness test uses dataList, not newItems. If every entry lacks an
                        // object, the adapter gets an empty list instead of null.
                        if ((it?.dataList?.size ?: 0) > 0) adapter?.setNewInstance(newItems.toMutableList()) else adapter?.setNewInstance(
                            null) //下拉时老数据有，请求下来后的数据没有，需要将之前的数据清掉
                    } else {
                        adapter?.addData(newItems.toMutableList())
                    }
                    // An empty response keeps the previous mLastId.
                    mLastId = it?.dataList?.lastOrNull()?.id ?: mLastId
                    if (it?.hasNext.orFalse()) {
                        page++
                    }

                }
                .onErrorFull { code, message, tr ->
                }
                .onFinal {
                    mMainSwp?.finishLoadMore()
                    mMainSwp?.finishRefresh()
                    adapter?.upFetchModule?.isUpFetching = false
                    adapter?.loadMoreModule?.loadMoreComplete()

                }
        }
    }


    companion object {
        /**
         * Routes to dy/dyvideodetail2. EXTRA_list_or_not is always true here, which matches the
         * listOrNot override.
         */
        fun start(
            context: Context,
            type: Int,
            newListInfo: ArrayList<NewsEntity>?,
            currentPos: Int,
            canScroll: Boolean,
            columnsId: String?
        ) {
            Router.with(context)
                .hostAndPath("dy/dyvideodetail2")
                .putSerializable("EXTRA_NEWS_LIST_INFO", newListInfo)
                .putBoolean("EXTRA_CAN_SCROLL", canScroll)
                .putInt("EXTRA_CURRENT_POS", currentPos)
                .putString("extra_columnsid", columnsId)
                .putBoolean("EXTRA_list_or_not", true)
                .putInt("EXTRA_VIDEO_TYPE", type)
                .forward()
        }
    }
}
