/*
 * Loads pages of commentary content for the query the view supplies. Both loads add pageSize and
 * pageNum to the view's query, fetch the list from mModel, and turn the untyped response data into
 * CommentaryContent objects before the view receives them. pageIndex is shared: loadFirstData
 * resets it to 1, loadMoreData reuses its current value, and both raise it by one only after a
 * page reaches the view.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.VideoContract
import com.obbero.zijingcommentary.util.JsonConverter

class VideoPresenter : VideoContract.Presenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val queryInfo = mView.getQueryInfo()
        queryInfo.run {
            put("pageSize", mView.getPageSize())
            put("pageNum", pageIndex)
        }
        mModel.getCommentaryList(queryInfo)
                .compose(RxSchedulers.compose())
                .map {
                    JsonConverter.fromJsonList(JsonConverter.toJson(it.data),
                            CommentaryContent::class.java)
                }
                .subscribeWith(object : ListObserver<List<CommentaryContent>>(mView, isRefresh, pageIndex) {
                    override fun doOnNext(data: List<CommentaryContent>) {
                        mView.getCommentary(data)
                        pageIndex++
                    }

                }).let { addDispose(it) }
    }

    override fun loadMoreData() {
        val queryInfo = mView.getQueryInfo()
        // There is no reset here, so after a first load that delivered page 1 this request carries
        // pageNum 2.
        queryInfo.run {
            put("pageSize", mView.getPageSize())
            put("pageNum", pageIndex)
        }

        mModel.getCommentaryList(queryInfo)
                .compose(RxSchedulers.compose())
                .map { JsonConverter.fromJsonList(JsonConverter.toJson(it.data),
                        CommentaryContent::class.java) }
                .subscribeWith(object : ListObserver<List<CommentaryContent>>(mView, false, pageIndex) {
                    override fun doOnNext(data: List<CommentaryContent>) {
                        mView.getCommentary(data)
                        pageIndex++
                    }

                }).let { addDispose(it) }
    }

}
