/*
 * Loads a paged list of topic commentary items through getTopicList and hands each page to the
 * view's getTopic. Both loads write pageSize and pageNum into the view's queryInfo map;
 * loadFirstData restarts at 1, while loadMoreData reuses the current pageIndex.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.TopicListContract

class TopicListPresenter : TopicListContract.Presenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val map = mView.queryInfo
        map.put("pageSize", mView.pageSize)
        map.put("pageNum", pageIndex)

        addDispose(mModel.getTopicList(map)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : ListObserver<List<CommentaryContent>>(mView, isRefresh, pageIndex) {
                    override fun doOnNext(t: List<CommentaryContent>) {
                        mView.getTopic(t)
                        // Incremented after delivery, so with page 1 loaded pageIndex is 2 and the
                        // next loadMoreData sends pageNum 2; a failed request leaves it unchanged
                        // for a retry.
                        pageIndex++
                    }
                }))
    }

    override fun loadMoreData() {
        val map = mView.queryInfo
        map.put("pageSize", mView.pageSize)
        map.put("pageNum", pageIndex)
        addDispose(mModel.getTopicList(map)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : ListObserver<List<CommentaryContent>>(mView,false, pageIndex) {
                    override fun doOnNext(t: List<CommentaryContent>) {
                        mView.getTopic(t)
                        pageIndex++
                    }
                }))
    }
}
