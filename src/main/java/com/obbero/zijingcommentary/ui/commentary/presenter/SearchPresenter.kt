/*
 * Runs paged commentary searches with searchCommentary, using the view's queryInfo as the search
 * criteria plus pageSize and pageNum. loadFirstData restarts at page 1, and loadMoreData continues
 * from the shared pageIndex, which only a delivered page advances.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.ui.commentary.contract.SearchContract

class SearchPresenter : SearchContract.Presenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1

        val map = mView.queryInfo
        map.put("pageSize", mView.pageSize)
        // pageIndex was just reset, so the first request always carries pageNum 1, whatever was
        // loaded before.
        map.put("pageNum", pageIndex)

        addDispose(
                mModel.searchCommentary(map)
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(object : ListObserver<List<CommentaryContent>>(mView, isRefresh, pageIndex) {
                            override fun doOnNext(t: List<CommentaryContent>) {
                                mView.getCommentary(t)
                                pageIndex++
                            }
                        })
        )
    }

    override fun loadMoreData() {

        val map = mView.queryInfo
        map.put("pageSize", mView.pageSize)
        map.put("pageNum", pageIndex)


        // Passes false for isRefresh, since a load-more is not a refresh, along with the pageIndex
        // value at the moment the observer is built.
        val o = object : ListObserver<List<CommentaryContent>>(mView, false, pageIndex) {
            override fun doOnNext(t: List<CommentaryContent>) {
                mView.getCommentary(t)
                pageIndex++
            }
        }

        addDispose(
                mModel.searchCommentary(map)
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(o)
        )
    }
}
