/*
 * Backs an expert's home page: follow or unfollow requests via userFocusCelebrity, and paged loads
 * of that expert's info via getCelebrityInfo, keyed by the view's celebrityId. Unlike the
 * map-based list presenters, the paging arguments are passed by position as celebrityId, pageSize
 * and pageIndex, and each page arrives as one ExpertInfoBean rather than a list.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.ExpertInfoBean
import com.obbero.zijingcommentary.ui.commentary.contract.ExpertMagazineContract

/**
 * 专家主页
 * */
class ExpertMagazinePresenter : ExpertMagazineContract.Presenter() {
    override fun attentionOperate(expertId: Int, operate: Int) {

        addDispose(mModel.userFocusCelebrity(expertId, operate)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(data: Any) {
                        mView.attentionSuccess()
                    }
                }))
    }

    override fun loadFirstData(isRefresh: Boolean) {
        // Reset before the request so a refresh always starts at page 1; the ListObserver is built
        // with this value, so it receives 1.
        pageIndex = 1

        addDispose(
                mModel
                        .getCelebrityInfo(
                                mView.celebrityId,
                                mView.pageSize,
                                pageIndex
                        )
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(object : ListObserver<ExpertInfoBean>(mView, isRefresh, pageIndex) {
                            override fun doOnNext(t: ExpertInfoBean) {
                                mView.getExperts(t)
                                pageIndex++
                            }
                        })
        )
    }

    override fun loadMoreData() {

        addDispose(
                mModel
                        .getCelebrityInfo(
                                mView.celebrityId,
                                mView.pageSize,
                                pageIndex
                        )
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(object : ListObserver<ExpertInfoBean>(mView, false, pageIndex) {
                            override fun doOnNext(t: ExpertInfoBean) {
                                mView.getExperts(t)
                                // Counts only delivered pages, so a failed load-more retries the
                                // same page number on the next call.
                                pageIndex++
                            }
                        })
        )

    }
}
