/*
 * Loads the paged politics list, filtered by mView.mTitle and mView.type. Unlike the detail
 * presenter, pageIndex advances only after a page arrives, so it always names the next page to
 * fetch. Both loads compose ioToMain, register through addDispose and deliver through
 * ListObserver.
 */
package com.obbero.zijingcommentary.ui.question.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.model.question.QuestionBean
import com.obbero.zijingcommentary.ui.question.contract.QuestionContract

class QuestionPresenter : QuestionContract.QuestionPresenterBase() {

    override fun loadMoreData() {
        // Uses pageIndex as is: after a first load, it is already 2. A failed request leaves it
        // unchanged, so a retry asks for the same page.
        addDispose(mModel.getPoliticsList(mView.mTitle, mView.type, pageIndex, mView.pageSize)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object :
                        ListObserver<QuestionBean>(mView,
                                false, pageIndex) {
                    override fun doOnNext(t: List<QuestionBean>) {
                        mView.getPoliticsListSuccess(t)
                        // Runs after the view gets the data; ListObserver was built with the value
                        // before this increment.
                        pageIndex++
                    }
                }))
    }

    override fun loadFirstData(isRefresh: Boolean) {
        // The isRefresh argument is passed on to ListObserver on this path.
        pageIndex = 1
        // Page 1 is requested; on success pageIndex becomes 2 for the next loadMoreData.
        addDispose(mModel.getPoliticsList(mView.mTitle, mView.type, pageIndex, mView.pageSize)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object :
                        ListObserver<QuestionBean>(mView,
                                isRefresh, pageIndex) {
                    override fun doOnNext(t: List<QuestionBean>) {
                        mView.getPoliticsListSuccess(t)
                        pageIndex++
                    }
                }))
    }

}
