/*
 * Pages through history records and sends batch requests for given ids through the model, passing
 * results to the view. The two load methods share pageIndex: a first load sets it to 1, and each
 * load-more raises it by one before its request. If a load-more request errors, pageIndex is
 * lowered again. Every subscription goes to addDispose.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean
import com.obbero.zijingcommentary.ui.mine.contract.HistoryContract

/*
*
* 历史记录
*/
class HistoryRecordPresenter: HistoryContract.HistoryRecordContractPresenter(){

    /**
     * Sets pageIndex back to the first page and requests it. isRefresh and that index go to
     * ListObserver.
     */
    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        addDispose(mModel.getHistoryRecord(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : ListObserver<HistoryRecordBean>(mView, isRefresh, pageIndex) {
                        override fun doOnNext(t: MutableList<HistoryRecordBean>) {
                            mView.getHistoryRecordSuccess(t)
                        }
                    }))
    }

    override fun loadMoreData() {
        // Raised before the request so the call asks for the next page, for example 2 after a
        // first load. The doOnError below lowers it on failure, so a retry asks for the same page
        // again.
        pageIndex++
        addDispose(mModel.getHistoryRecord(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                .doOnError { pageIndex-- }
                    .subscribeWith(object : ListObserver<HistoryRecordBean>(mView,false, pageIndex) {
                        override fun doOnNext(t: MutableList<HistoryRecordBean>) {
                            mView.getHistoryRecordSuccess(t)
                        }
                    }))
    }

    /**
     * ids goes to the model as one string. On success the view is only told through
     * batchCompileSuccess; this method does not reload the list.
     */
    override fun batchCompile(ids: String) {
        addDispose(mModel.batchCompile(ids)
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<Any?>(mView) {
                        override fun doOnNext(t: Any?) {
                            mView.batchCompileSuccess()
                        }
                    }))
    }
}
