/*
 * Lists and deletes collected items. Each list request reads the collection kind and page size
 * from the view at call time. loadMoreData moves pageIndex forward before requesting and back
 * again on error, and results reach getCollectSuccess through ListObserver.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.model.mine.CollectBean
import com.obbero.zijingcommentary.ui.mine.contract.CollectContract.CollectPresenterBase

class CollectPresenter : CollectPresenterBase() {


    /**
     * The view is told only that deletion succeeded, with no ids or data, so it must keep track of
     * which items it asked to remove.
     */
    override fun deleteMyCollect(ids: String, collectType: Int) {
        addDispose(mModel.deleteMyCollect(ids, collectType)
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(t: Any) {
                        mView.deleteMyCollectSuccess()
                    }
                }))
    }

    override fun loadFirstData(isRefresh: Boolean) {
        // mView.type is converted to a string for each request. If the view changes its type and
        // calls this, the other kind is loaded from the current pageIndex.
        addDispose(mModel.getCollect(mView.type.toString(), pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : ListObserver<CollectBean>(mView, isRefresh, pageIndex) {
                    override fun doOnNext(t: List<CollectBean>) {
                        mView.getCollectSuccess(t)
                    }
                }))
    }

    override fun loadMoreData() {
        // The page is advanced first, so the request and ListObserver both use the new number, for
        // example 3 after 2.
        pageIndex++
        addDispose(mModel.getCollect(mView.type.toString(), pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.transformer())
                .doOnError { pageIndex-- }
                .subscribeWith(object : ListObserver<CollectBean>(mView, false, pageIndex) {
                    override fun doOnNext(t: List<CollectBean>) {
                        mView.getCollectSuccess(t)
                    }
                }))
    }
}
