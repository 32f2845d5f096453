/*
 * Pages through the current user's notifications and passes each page to the view. The two load
 * methods share pageIndex: a first load resets it, and a load-more raises it before its request.
 * If a load-more request errors, pageIndex is lowered again. Both loads read userId and pageSize
 * from the view at call time.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.MessageBean
import com.obbero.zijingcommentary.ui.mine.contract.MessageContract

class MessagePresenter: MessageContract.MessageContractPresenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        // The user id, page index and page size all go to the request as strings. pageIndex is
        // reset to the first page before the request.
        pageIndex = 1
        addDispose(mModel.getNotification(mView.userId.toString(), pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : ListObserver<MessageBean>(mView, isRefresh, pageIndex) {
                        override fun doOnNext(t: MutableList<MessageBean>) {
                            mView.getNotificationSuccess(t)
                        }
                    }))
    }

    override fun loadMoreData() {
        // Raised before the request, so after a first load the next call asks for page 2. The
        // doOnError below lowers it on failure, so a retry asks for page 2 again.
        pageIndex++
        addDispose(mModel.getNotification(mView.userId.toString(), pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                .doOnError { pageIndex-- }
                    .subscribeWith(object : ListObserver<MessageBean>(mView, false, pageIndex) {
                        // Passing false to ListObserver marks this load as a load-more and not a
                        // refresh.
                        override fun doOnNext(t: MutableList<MessageBean>) {
                            mView.getNotificationSuccess(t)
                        }
                    }))
    }
}
