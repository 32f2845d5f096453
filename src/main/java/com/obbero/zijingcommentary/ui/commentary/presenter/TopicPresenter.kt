/*
 * Fetches topic data through the model's getTopicList, using the view's query map plus paging
 * fields. It reshapes the response's data into a single TopicBean and binds it to the view.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.TopicBean
import com.obbero.zijingcommentary.ui.commentary.contract.TopicContract
import com.obbero.zijingcommentary.util.JsonConverter

/**
 * 专题列表
 * */
class TopicPresenter : TopicContract.Presenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val map = mView.queryInfo
        map.put("pageSize", mView.pageSize)
        map.put("pageNum", pageIndex)


        addDispose(
                mModel.getTopicList(map)
                        .compose(RxSchedulers.ioMain())
                        // 返回数据经 JSON 转换为 TopicBean
                        .map {
                            // Serializing data to JSON and parsing it back as TopicBean turns the
                            // response's generic payload into the typed bean the observer expects.
                            val json = JsonConverter.toJson(it.data)
                            JsonConverter.fromJson(json, TopicBean::class.java)
                        }
                        .subscribeWith(object : ListObserver<TopicBean>(mView, isRefresh, pageIndex) {
                            override fun doOnNext(t: TopicBean) {
                                mView.bindTopicInfo(t)
                                // Advanced only after a successful bind, starting from the 1 set
                                // above.
                                pageIndex++
                            }
                        })
        )
    }

    override fun loadMoreData() {
    }
}
