/*
 * Pages through the user's question list and sends batch requests for given ids, passing each
 * result to the view. A first load starts pageIndex at 0, and each load-more raises it by one. If
 * a load-more request errors, doOnError lowers pageIndex again. Every subscription is handed to
 * addDispose.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.MQuestionBean
import com.obbero.zijingcommentary.ui.mine.contract.MQuestionContract

/*
* 我的题库
*/
class MQuestionPresenter: MQuestionContract.MQuestionContractPresenter(){
    override fun loadFirstData(isRefresh: Boolean) {
        // The first page here is index 0, so a first load followed by one load-more requests pages
        // 0 and then 1. The same index goes to ListObserver.
        pageIndex = 0
        addDispose(mModel.getMyQuestion(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : ListObserver<MQuestionBean>(mView, isRefresh, pageIndex) {
                        override fun doOnNext(t: MutableList<MQuestionBean>) {
                            mView.getMyQuestionSuccess(t)
                        }
                    }))
    }

    override fun loadMoreData() {
        // If the request errors, doOnError lowers pageIndex again, so a failed page 1 leaves the
        // index at 0.
        pageIndex++
        addDispose(mModel.getMyQuestion(pageIndex.toString(), mView.pageSize.toString())
                .compose(RxSchedulers.ioMain())
                    .doOnError { pageIndex-- }
                    .subscribeWith(object : ListObserver<MQuestionBean>(mView, false, pageIndex) {
                        override fun doOnNext(t: MutableList<MQuestionBean>) {
                            mView.getMyQuestionSuccess(t)
                        }
                    }))
    }

    /**
     * The view learns only of success, through batchCompileSuccess; the list is not reloaded here.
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
