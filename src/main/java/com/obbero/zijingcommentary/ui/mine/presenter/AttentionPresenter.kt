/*
 * Drives the followed list, with paging and a follow toggle. loadFirstData requests the current
 * pageIndex. loadMoreData advances pageIndex first and steps it back if the request errors. Both
 * pass pageIndex and a refresh flag to ListObserver before results reach getMyFocusSuccess. Page
 * size is read from the view on every request.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.model.mine.AttentionBean
import com.obbero.zijingcommentary.ui.mine.contract.AttentionContract.AttentionPresenterBase

class AttentionPresenter : AttentionPresenterBase() {


    /**
     * position is never sent to the server. It is only echoed to the view on success, so the
     * matching row can be updated.
     */
    override fun userFocusCelebrity(position: Int, celebrityId: Int, focus: Int) {
        addDispose(mModel.userFocusCelebrity(celebrityId, focus)
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.userFocusCelebritySuccess(position)
                    }
                }))
    }

    override fun loadFirstData(isRefresh: Boolean) {
        // This method does not change pageIndex. isRefresh and the current page go to ListObserver
        // together with the result.
        addDispose(mModel.getMyFocus(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : ListObserver<AttentionBean>(mView, isRefresh, pageIndex) {
                    override fun doOnNext(t: List<AttentionBean>) {
                        mView.getMyFocusSuccess(t)
                    }
                }))
    }

    override fun loadMoreData() {
        // pageIndex is incremented before the request, so the new page is both requested and given
        // to ListObserver. For example, from 1 it asks for page 2.
        pageIndex++
        addDispose(mModel.getMyFocus(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.transformer())
                .doOnError { pageIndex-- }
                .subscribeWith(object : ListObserver<AttentionBean>(mView, false, pageIndex) {
                    override fun doOnNext(t: List<AttentionBean>) {
                        mView.getMyFocusSuccess(t)
                    }
                }))
    }

}
